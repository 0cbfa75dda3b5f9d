/*
 * Holds the outcome of posting a comment: success flag, message and identifier.
 */
package com.zenlemex.data;

public class SendCommentResponse {

    public long identifier;

    public String message;

    public boolean success;

}
