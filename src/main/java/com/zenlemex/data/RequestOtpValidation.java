/*
 * Pairs a mobile number with a code. The constructor normalizes the number through
 * Utils.getStandardPhone, so a null number throws.
 */
package com.zenlemex.data;

import java.io.Serializable;

public class RequestOtpValidation implements Serializable {

    String mobile;
    String code;

    public RequestOtpValidation(String phoneNumber, String code) {
        this.mobile = Utils.getStandardPhone(phoneNumber);
        this.code = code;
    }
}
