/*
 * TextWatcher adapter that seals the three raw callbacks and reports only the final text.
 * afterTextChanged passes the text as a String to onTextChanged(String), the one method subclasses
 * override.
 */
package com.calbevex.tunes.utils;

import android.text.Editable;
import android.text.TextWatcher;

public class SimpleTextWatcher implements TextWatcher {
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        onTextChanged(s.toString());
    }

    public void onTextChanged(String text) {
    }
}
