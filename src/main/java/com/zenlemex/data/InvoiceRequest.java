/*
 * Builds payment invoice requests through static factories, each of which sets gateway and payFor.
 * Voucher invoices carry a one-item voucher list with count 1 and leave cartId at 0. Cart invoices
 * set cartId and leave vouchers null.
 */
package com.zenlemex.data;

import java.util.ArrayList;

public class InvoiceRequest {

    public ArrayList<VoucherRequest> vouchers;
    public long cartId;
    public String gateway;
    public String payFor;

    /**
     * Pays for exactly one unit of a single voucher through CafeBazaar; the voucher id goes into
     * the list as given.
     */
    public static InvoiceRequest createInvoiceForCafeBazaar(String voucherId) {
        InvoiceRequest request = new InvoiceRequest();
        request.vouchers = new ArrayList<>();
        request.vouchers.add(new VoucherRequest(voucherId, 1));
        request.gateway = "CafeBazaar";
        request.payFor = "VOUCHER";
        return request;
    }

    public static InvoiceRequest createInvoiceForPayPal(String voucherId) {
        InvoiceRequest request = new InvoiceRequest();
        request.vouchers = new ArrayList<>();
        request.vouchers.add(new VoucherRequest(voucherId, 1));
        request.gateway = "Paypal";
        request.payFor = "VOUCHER";
        return request;
    }

    public static InvoiceRequest createCartInvoiceForPayPal(long cartId) {
        InvoiceRequest request = new InvoiceRequest();
        request.cartId = cartId;
        request.gateway = "Paypal";
        request.payFor = "CART";
        return request;
    }

    /**
     * Builds the same request as createCartInvoiceForPayPal: gateway Paypal and payFor CART, so a
     * gift is paid as a cart.
     */
    public static InvoiceRequest createGiftInvoiceForPayPal(long cartId) {
        InvoiceRequest request = new InvoiceRequest();
        request.cartId = cartId;
        request.gateway = "Paypal";
        request.payFor = "CART";
        return request;
    }
}
