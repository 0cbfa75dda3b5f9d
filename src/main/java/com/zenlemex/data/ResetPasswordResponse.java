/*
 * Holds the outcome of a password reset, read by Gson under its @SerializedName keys.
 */
package com.zenlemex.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordResponse {
    /**
     * Primitive fields, so a missing success or identifier reads as false or 0 rather than null.
     */
    @Expose
    @SerializedName("success")
    public boolean success;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("identifier")
    public int identifier;

    public ResetPasswordResponse() {
    }

    public ResetPasswordResponse(boolean success, String message, int identifier) {
        this.success = success;
        this.message = message;
        this.identifier = identifier;
    }
}
