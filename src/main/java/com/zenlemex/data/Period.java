/*
 * Lists three time windows: the current day, the current week and the current month.
 */
package com.zenlemex.data;

public enum Period {
    CURRENT_DAY,
    CURRENT_WEEK,
    CURRENT_MONTH;
}
