package com.calbevex.tunes.utils;

import android.app.Activity;
import android.view.View;

import com.calbevex.tunes.features.base.framework.utils.ExtKt;

public class KeyboardUtils {

    /**
     * Hides the keyboard of the focused view, if any.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            hideKeyboard(activity.getCurrentFocus());
        }
    }

    public static void hideKeyboard(View view) {
        if (view != null) {
            ExtKt.hideKeyboard(view);
        }
    }

    public static void showKeyboard(View view) {
        ExtKt.showKeyboard(view);
    }
}
