/*
 * Carries an invoice's date, number and integer price figures with VAT, plus the public key,
 * payload and timestamp for a Bazaar in-app purchase.
 */
package com.zenlemex.data;

import java.io.Serializable;

public class InvoiceProforma implements Serializable {
    public String invoiceDate;
    public String invoiceNumber;
    public int amount;
    public int totalPrice;
    public int vatPercent;
    public int amountWithVAT;

    public String bazaarInAppPublicKey;
    public String payload;
    public String timeStamp;
}
