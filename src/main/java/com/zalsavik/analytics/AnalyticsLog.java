/*
 * Static helpers that write analytics messages to the Android log under fixed error and info tags;
 * the private constructor prevents instances.
 */
package com.zalsavik.analytics;

import android.util.Log;

public class AnalyticsLog {
    private static final String ERROR_TAG = "Analytics :: ERROR";
    private static final String INFO_TAG = "Analytics :: INFO";

    private AnalyticsLog() {
    }

    public static void e(String message) {
        Log.e(ERROR_TAG, message);
    }

    public static void i(String message) {
        Log.i(INFO_TAG, message);
    }
}
