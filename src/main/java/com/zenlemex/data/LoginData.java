/*
 * Holds login credentials. The constructor normalizes the phone through Utils.getStandardPhone, so
 * a null phone throws and an empty phone stores an empty mobile.
 */
package com.zenlemex.data;

import java.io.Serializable;

public class LoginData implements Serializable {
    final String email;
    final String mobile;
    final String password;


    public LoginData(String email, String phone, String password) {
        this.email = email;
        this.mobile = Utils.getStandardPhone(phone);
        this.password = password;
    }
}
