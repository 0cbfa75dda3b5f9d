/*
 * Carries a comment's text with an id, a captcha answer and its session id.
 */
package com.zenlemex.data;

import java.io.Serializable;

public class SendCommentRequest implements Serializable {

    public long id;

    public String message;

    public String captchaAnswer;

    public String session_id;

    /**
     * Prints id, message and session_id; the captcha answer is left out.
     */
    @Override
    public String toString() {
        return "Artist{" +
                "id=" + id +
                ", message='" + message + '\'' +
                ", session_id='" + session_id +
                '}';
    }

}
