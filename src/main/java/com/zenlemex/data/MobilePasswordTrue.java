/*
 * Pairs a mobile number with a boolean flag named password.
 */
package com.zenlemex.data;

public class MobilePasswordTrue {
    public String mobile;
    public boolean password;
}
