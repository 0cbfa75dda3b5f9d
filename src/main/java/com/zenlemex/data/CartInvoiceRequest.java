/*
 * Invoice request for paying a cart through a named gateway; the constructor fixes payFor to cart.
 */
package com.zenlemex.data;

public class CartInvoiceRequest {

    public long cartId;
    public String gateway;
    public String payFor;

    public CartInvoiceRequest(long cartId, String gateway) {
        this.cartId = cartId;
        this.gateway = gateway;
        this.payFor = "cart";
    }
}
