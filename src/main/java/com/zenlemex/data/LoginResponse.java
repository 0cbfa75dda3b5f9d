/*
 * Holds the result of a login: success flag, message and error code, the token, the two credit
 * balances, and the user's profile fields.
 */
package com.zenlemex.data;

public class LoginResponse {

    public boolean result;

    public String message;

    public long errorCode;

    public String token;

    public int credit;
    public int dollarCredit;

    public long id;
    public String firstName;
    public String lastName;
    public String email;
    public String mobileNumber;
    public String pictureUrl;

    /**
     * Prints key=value pairs for result, message, errorCode, token, id, firstName, email, mobile
     * and both credits. lastName and pictureUrl are not included.
     */
    @Override
    public String toString() {
        return "result=" + result +
                ", message=" + message +
                ", errorCode=" + errorCode +
                ", token=" + token +
                ", id=" + id +
                ", firstName=" + firstName +
                ", email=" + email +
                ", mobileNumber=" + mobileNumber +
                ", credit=" + credit +
                ", dollar credit=" + dollarCredit;
    }
}
