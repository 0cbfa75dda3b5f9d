/*
 * Response that wraps a single Gift.
 */
package com.zenlemex.data;

public class CouponResponse {

    public Gift gift;
}
