/*
 * Holds a success flag, a message and a numeric error code.
 */
package com.zenlemex.data;

import java.io.Serializable;

public class SuccessResponse implements Serializable {

    private static final int INSUFFICIENT_CREDIT_CODE = 3005;

    public boolean success;
    public String message;
    public int errorCode;

    /**
     * True only when errorCode equals INSUFFICIENT_CREDIT_CODE. Any other code, including the
     * default 0, gives false.
     */
    public boolean errorIsInsufficientCredit() {
        return errorCode == INSUFFICIENT_CREDIT_CODE;
    }
}
