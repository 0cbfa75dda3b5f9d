/*
 * Static Java calls that forward to ExtKt's hideKeyboard and showKeyboard; only hiding skips a
 * null view.
 */
package com.calbevex.tunes.utils;

import android.view.View;

import com.calbevex.tunes.features.base.framework.utils.ExtKt;

public class KeyboardUtils {

    public static void hideKeyboard(View view) {
        if (view != null) {
            ExtKt.hideKeyboard(view);
        }
    }

    public static void showKeyboard(View view) {
        ExtKt.showKeyboard(view);
    }
}
