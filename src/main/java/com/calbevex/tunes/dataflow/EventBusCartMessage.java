/*
 * An event-bus message carrying one of the ACTION_ codes and an optional long value. The
 * one-argument constructor leaves value at 0, so receivers cannot tell an absent value from zero.
 */
package com.calbevex.tunes.dataflow;

public class EventBusCartMessage {

    public static final int ACTION_UPDATE_CART = 0;
    public static final int ACTION_PAY_FROM_CREDIT = 1;
    public static final int ACTION_GO_TO_BANK_GATEWAY = 2;
    public static final int ACTION_OPEN_ALBUM = 3;
    public static final int ACTION_OPEN_TRACK = 4;
    public int action;
    public long value;

    public EventBusCartMessage(int action) {
        this.action = action;
    }

    public EventBusCartMessage(int action, long value) {
        this.action = action;
        this.value = value;
    }
}
