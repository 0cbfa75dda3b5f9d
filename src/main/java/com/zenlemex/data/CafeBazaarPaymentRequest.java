/*
 * Payment request bundling purchase token, purchase data and signature, optionally with order
 * number and date; its fields are package-private and set only through the two constructors.
 */
package com.zenlemex.data;

@SuppressWarnings("unused")
public class CafeBazaarPaymentRequest {

    String orderNumber;
    String orderDate;
    String purchaseToken;
    String purchaseData;
    String signature;

    public CafeBazaarPaymentRequest(String orderNumber, String orderDate,
                                    String purchaseToken, String purchaseData,
                                    String signature) {

        this.orderNumber = orderNumber;
        this.orderDate = orderDate;
        this.purchaseToken = purchaseToken;
        this.purchaseData = purchaseData;
        this.signature = signature;
    }

    /**
     * Variant without order details: the chained assignment leaves orderNumber and orderDate both
     * null.
     */
    public CafeBazaarPaymentRequest(String purchaseToken, String purchaseData,
                                    String signature) {

        orderDate = orderNumber = null;
        this.purchaseToken = purchaseToken;
        this.purchaseData = purchaseData;
        this.signature = signature;
    }
}
