/*
 * Holds the outcome of registration, read by Gson under the keys in @SerializedName. Boxed types
 * let each field stay null when the response leaves it out.
 */
package com.zenlemex.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterResponse {

    @Expose
    @SerializedName("success")
    public Boolean success;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("identifier")
    public Integer identifier;
    @Expose
    @SerializedName("error")
    public ZenlemexError error;

    /**
     * No-argument constructor, which Gson uses to create the instance before filling its fields.
     */
    public RegisterResponse() {
    }

    public RegisterResponse(Boolean success, String message, Integer identifier, ZenlemexError error) {
        this.success = success;
        this.message = message;
        this.identifier = identifier;
        this.error = error;
    }

}
