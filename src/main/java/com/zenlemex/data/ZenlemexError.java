package com.zenlemex.data;

/**
 * Error body of a failed call; the constants name values of error.code.
 */
public class ZenlemexError {

    //Captcha is wrong
    public static final int WRONG_CAPTCHA_CODE = 4004;

    //Access is forbidden
    public static final int FORBIDDEN_ACCESS_CODE = 4003;

    public static final int USER_EXIST_CODE = 6553;

    public static final int EMAIL_NOT_FOUND_CODE = 3001;

    public static final int ERROR_CODE_USER_NOT_FOUND = 3001;

    public static final int INVALID_EMAIL_CODE = 1102;

    //Captcha is not entered . Code is not email or mobile number
    public static final int CAPTCHA_NOT_ENTERED_CODE = 1101;

    //Coupon is not valid
    public static final int COUPON_NOT_VALID_CODE = 6951;

    //Coupon is used
    public static final int COUPON_IS_USED_CODE = 6952;

    //Coupon is expired
    public static final int COUPON_IS_EXPIRED_CODE = 6953;

    //Gift code limit exceeded
    public static final int GIFT_CODE_LIMIT_EXCEED = 6955;

    //Currency of the gift code does not match
    public static final int GIFT_CODE_CURRENCY_MISMATCH = 6965;

    //Gift code couldn't be applied to cart
    public static final int GIFT_CODE_COULD_NOT_BE_APPLIED_TO_CART = 6956;

    //Gift code User is used the gift code
    public static final int GIFT_CODE_IS_USED_BY_USER = 6961;

    //Currency of the gift code is not compatible with user's country
    public static final int GIFT_CODE_CURRENCY_IS_NOT_COMPATIBLE = 6958;

    //The specified cart does not satisfy the minimum amount defined in the cart
    public static final int GIFT_CODE_MIN_CART_NOT_SATISFIED = 6960;

    //Sender must not buy gift for his own.
    public static final int GIFT_TO_HIM_SELF = 6401;

    //The gift code is wrong.
    public static final int ERROR_CODE_WRONG_CODE = 6551;

    //The gift code is invalid.
    public static final int ERROR_CODE_INVALID_CODE = 8301;

    //Single download of the album is not allowed.
    public static final int SINGLE_DOWNLOAD_NOT_ALLOWED = 6102;

    //There is no enough credit available.
    public static final int NOT_ENOUGH_CREDIT = 6053;

    //This email has been recorded as a disposable email address which cannot be used for registration.
    public static final int UNTRUSTED_EMAIL = 6555;

    //Content is restricted in the user's country
    public static final int COUNTRY_RESTRICTED_CONTENT = 4100;

    //This album is already in your cart
    public static final int ALBUM_ALREADY_ADDED = 6102;

    //This track is already bought. You can download it from My Music
    public static final int TRACK_ALREADY_BOUGHT = 6103;

    /**
     * Null when the body carried no error object; every getter below guards against that.
     */
    public ErrorDetail error;

    /**
     * Returns -1 without an error, so it never matches any constant above.
     */
    public int getCode() {
        return error != null ? error.code : -1;
    }

    /**
     * Empty string, not null, when error is missing; a present error can still hold a null type.
     */
    public String getType() {
        return error != null ? error.type : "";
    }

    /**
     * Empty when error is missing; the message itself may still be null.
     */
    public String getMessage() {
        return error != null ? error.message : "";
    }

    public String getParameter() {
        return error != null ? error.parameter : "";
    }

    /**
     * Unlike the string getters, returns null when error is missing.
     */
    public ErrorDetail.Entity getEntity() {
        return error != null ? error.entity : null;
    }
}
