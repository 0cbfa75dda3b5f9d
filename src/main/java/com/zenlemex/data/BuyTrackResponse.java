package com.zenlemex.data;

public class BuyTrackResponse {

    public static final int ERROR_CODE_INSUFFICIENT_CREDIT = 3005;

    /**
     * Flat error fields, unlike the nested ErrorDetail in ZenlemexError.
     */
    public boolean success;
    public boolean hasBought;
    public String hqLink;
    public String lqLink;
    public int errorCode;
    public String type;
    public String previewLink;
    public String message;
}
