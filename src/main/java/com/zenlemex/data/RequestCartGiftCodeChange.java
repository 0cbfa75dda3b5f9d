/*
 * Wraps a single gift code string for a cart change request.
 */
package com.zenlemex.data;

public class RequestCartGiftCodeChange {
    public String code;

    public RequestCartGiftCodeChange(String code) {
        this.code = code;
    }
}
