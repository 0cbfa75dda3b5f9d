/*
 * Holds a logout outcome as a result flag and a message.
 */
package com.zenlemex.data;

public class LogoutResponse {

    public boolean result;

    public String message;
}
