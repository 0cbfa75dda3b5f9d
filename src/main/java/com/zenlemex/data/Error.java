/*
 * Wraps an optional ErrorDetail and reads its fields through null-safe getters, next to integer
 * constants that callers can compare with getCode. Each getter returns the matching field of error
 * when it is set, and otherwise returns a fallback: -1 for the code, an empty string for type,
 * message and parameter, and null for the entity.
 */
package com.zenlemex.data;

public class Error {

    public static final int USER_EXIST_CODE = 6553;

    // Captcha Error Codes
    public static final int CAPTCHA_NOT_ENTERED_CODE = 1101;
    public static final int WRONG_CAPTCHA_CODE = 4004;
    public static final int FORBIDDEN_ACCESS_CODE = 4003;

    public static final int EMAIL_NOT_FOUND_CODE = 3001;


    public static final int INVALID_EMAIL_CODE = 1102;
    public static final int UNTRUSTED_EMAIL = 6555;

    // Coupon Error Codes
    public static final int COUPON_NOT_VALID_CODE = 6951;
    public static final int COUPON_IS_USED_CODE = 6952;
    public static final int COUPON_IS_EXPIRED_CODE = 6953;

    public static final int GIFT_TO_HIM_SELF = 6401;

    public static final int ALBUM_ALREADY_ADDED = 6102;


    public static final int TRACK_ALREADY_BOUGHT = 6103;

    public static final int NOT_ENOUGH_CREDIT = 6053;
    public static final int SINGLE_DOWNLOAD_NOT_ALLOWED = 6102;

    public static final int COUNTRY_RESTRICTED_CONTENT = 4100;

    public static final int GIFT_CODE_LIMIT_EXCEED = 6955;
    public static final int GIFT_CODE_COULD_NOT_BE_APPLIED_TO_CART = 6956;
    public static final int GIFT_CODE_CURRENCY_IS_NOT_COMPATIBLE = 6958;
    public static final int GIFT_CODE_MIN_CART_NOT_SATISFIED = 6960;
    public static final int GIFT_CODE_IS_USED_BY_USER = 6961;
    public static final int GIFT_CODE_CURRENCY_MISMATCH = 6965;


    /**
     * May be null when no detail is present, so every getter below checks it before reading.
     */
    public ErrorDetail error;

    public int getCode() {
        if (error != null) {
            return error.code;
        }
        // With no detail the code is -1, which differs from every constant above because they are
        // all positive.
        return -1;
    }

    public String getType() {
        if (error != null) {
            return error.type;
        }
        return "";
    }

    public String getMessage() {
        if (error != null) {
            return error.message;
        }
        return "";
    }

    public String getParameter() {
        if (error != null) {
            return error.parameter;
        }
        return "";
    }

    public ErrorDetail.Entity getEntity() {
        if (error != null) {
            return error.entity;
        }
        // Unlike the string getters, there is no empty fallback here, so callers must handle null.
        return null;
    }
}
