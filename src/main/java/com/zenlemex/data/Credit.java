/*
 * Balance held as two long values, credit and dollarCredit.
 */
package com.zenlemex.data;

public class Credit {
    public long credit;
    public long dollarCredit;
}
