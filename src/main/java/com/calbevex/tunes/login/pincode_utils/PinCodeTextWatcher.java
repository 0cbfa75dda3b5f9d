package com.calbevex.tunes.login.pincode_utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * This class is added to pin code edit text views to report their text
 * changes, which we use to move focus to the next pin code box
 */

public class PinCodeTextWatcher implements TextWatcher {
    private EditText mEditText;
    private PinCodeControlInterface mListener;

    /**
     * Initialize the class
     *
     * @param editText the text which this class will watch
     * @param listener the handler which will manage interaction results
     */
    public PinCodeTextWatcher(EditText editText, PinCodeControlInterface listener) {
        mEditText = editText;
        mListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (mListener != null) {
            mListener.onTextChanged(mEditText, editable.toString());
        }
    }
}
