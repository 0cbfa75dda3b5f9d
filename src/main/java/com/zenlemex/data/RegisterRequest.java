/*
 * Carries a sign-up form: names, phone, email, password with its confirmation, and a captcha
 * answer with its session id. The constructor normalizes the phone number through
 * Utils.getStandardPhone.
 */
package com.zenlemex.data;

import java.io.Serializable;

public class RegisterRequest implements Serializable {
    public String firstName;
    public String lastName;
    public String phone;
    public String email;
    public String password;
    public String passwordConfirmation;
    public String captchaAnswer;
    public String session_id;


    public RegisterRequest(String firstName, String lastName,
                           String phoneNumber, String email,
                           String password, String passwordConfirmation,
                           String captchaAnswer, String session_id) {
        this.firstName = firstName;
        this.lastName = lastName;
        // A null phoneNumber throws here. A number in none of the accepted forms is stored as an
        // empty string.
        this.phone = Utils.getStandardPhone(phoneNumber);
        this.email = email;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
        this.captchaAnswer = captchaAnswer;
        this.session_id = session_id;
    }

    /**
     * Stores the number as given, without normalization, and sets the email to an empty string, so
     * the request carries the phone with an empty email.
     */
    public void setPhone(String mobileNumber) {
        this.phone = mobileNumber;
        this.email = "";
    }
}
