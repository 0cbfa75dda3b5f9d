/*
 * Carries a mobile sign-up with its verification code and password, and optionally the user's
 * first and last names. Both constructors normalize the phone through Utils.getStandardPhone, so a
 * null number throws.
 */
package com.zenlemex.data;

public class RegisterWithMobileRequest {
    public String mobile;
    public String password;
    public String code;
    public String firstName;
    public String lastName;

    public RegisterWithMobileRequest(String phoneNumber, String password,
                                     String code, String firstName, String lastName) {
        this.mobile = Utils.getStandardPhone(phoneNumber);
        this.password = password;
        this.code = code;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /**
     * Leaves firstName and lastName null, for a request sent without names.
     */
    public RegisterWithMobileRequest(String phoneNumber, String password,
                                     String code) {
        this.mobile = Utils.getStandardPhone(phoneNumber);
        this.password = password;
        this.code = code;
    }
}
