/*
 * Formats and parses money amounts and computes percentages.
 */
package com.calbevex.tunes.utils;

import android.text.TextUtils;

import com.calbevex.tunes.BuildConfig;
import com.calbevex.tunes.SavedUser;

import java.util.Locale;

public class NumberUtils {
    public static String formatPrice(double amount) {
        // In this branch the amount is printed as is, with no decimals. Otherwise it is divided by
        // 100 and shows two decimals only when a fraction remains: 123456 becomes "1,234.56" and
        // 12300 becomes "123".
        if (BuildConfig.FORCE_TO_RIAL_PAYMENT || SavedUser.isTomanCurrency()) {
            return String.format(Locale.US, "%,.0f", amount);
        }

        double tomanAmount = amount / 100d;

        if (tomanAmount % 1 != 0) {
            return String.format(Locale.US, "%,.2f", tomanAmount);
        } else {
            return String.format(Locale.US, "%,.0f", tomanAmount);
        }
    }

    public static double parseDouble(String amount, double defaultValue) {
        if (TextUtils.isEmpty(amount)) {
            return defaultValue;
        }

        // Unparsable text prints a stack trace and yields the default.
        try {
            return Double.parseDouble(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    public static double calcPercentOfValue(double percent, double value) {
        return (value / 100) * percent;
    }
}
