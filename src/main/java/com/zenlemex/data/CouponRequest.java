/*
 * Request body carrying a coupon code; the no-argument constructor leaves code null.
 */
package com.zenlemex.data;

public class CouponRequest {

    public String code;

    public CouponRequest() {
    }

    public CouponRequest(String code) {
        this.code = code;
    }
}
