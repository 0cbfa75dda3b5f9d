/*
 * Holds a PayPal order number and its total price as an int.
 */
package com.zenlemex.data;

import java.io.Serializable;

public class PaypalInvoice implements Serializable {
    public String orderNumber;

    public int totalPrice;
}
