/*
 * Pairs a voucher id string with the quantity to order.
 */
package com.zenlemex.data;

public class VoucherRequest {
    public String id; // Voucher ID
    public int count;

    public VoucherRequest(String id, int count) {
        this.id = id;
        this.count = count;
    }
}
