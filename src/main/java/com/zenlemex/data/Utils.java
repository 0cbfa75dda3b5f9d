/*
 * Normalizes phone numbers to a single form that starts with 0098.
 */
package com.zenlemex.data;

public class Utils {

    /**
     * The input must not be null, because equals is called on it. "09123456789" drops its leading
     * 0, "+989123456789" drops +98, and "9123456789" is kept whole; each then gets 0098 in front,
     * giving "00989123456789".
     */
    public static String getStandardPhone(String phoneNumber) {

        if (!phoneNumber.equals("")) {

            if (phoneNumber.startsWith("09")) {
                return "".concat("0098").concat(phoneNumber.substring(1));
            } else if (phoneNumber.startsWith("0098")) {
                // Input already starting with 0098 passes through unchanged.
                return phoneNumber;
            } else if (phoneNumber.startsWith("+98")) {
                return "".concat("0098").concat(phoneNumber.substring(3));
            } else if (phoneNumber.startsWith("9")) {
                return "".concat("0098").concat(phoneNumber);
            }
        }

        // Reached for "" and for any other prefix, such as "0212345678", so unrecognized numbers
        // become an empty string.
        return "";
    }

}
