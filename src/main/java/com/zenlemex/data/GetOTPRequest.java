/*
 * OTP request body whose mobile number is passed through Utils.getStandardPhone in the
 * constructor.
 */
package com.zenlemex.data;

import java.io.Serializable;

@SuppressWarnings("unused")
public class GetOTPRequest implements Serializable {

    String mobile;

    public GetOTPRequest(String mobile) {

        this.mobile = Utils.getStandardPhone(mobile);
    }
}
