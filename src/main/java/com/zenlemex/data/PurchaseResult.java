/*
 * Holds only whether a purchase succeeded.
 */
package com.zenlemex.data;

public class PurchaseResult {
    public boolean success;
}
