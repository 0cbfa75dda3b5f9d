/*
 * Carries a password reset request: the email plus a captcha answer and its session id, mapped by
 * Gson.
 */
package com.zenlemex.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest {
    @Expose
    @SerializedName("email")
    public String email;
    /**
     * Serialized as session_id, which matches the field name the other captcha requests in this
     * package use.
     */
    @Expose
    @SerializedName("session_id")
    public String sessionId;
    @Expose
    @SerializedName("captchaAnswer")
    public String captchaAnswer;

    public ResetPasswordRequest() {
    }

    public ResetPasswordRequest(String email, String sessionId, String captchaAnswer) {
        this.email = email;
        this.sessionId = sessionId;
        this.captchaAnswer = captchaAnswer;
    }
}
