/*
 * Adds a parent id to a comment request, for a comment posted as a reply.
 */
package com.zenlemex.data;

import java.io.Serializable;

public class SendReplayCommentRequest extends SendCommentRequest implements Serializable {

    public long parent;
}
