package com.calbevex.tunes.login.pincode_utils;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * This class is added to pin code edit text views to handle keyboard
 * strokes. Which we use to handle transition between pin code boxes
 */

public class PinCodeKeyControl implements View.OnKeyListener {
    private EditText mEditText;
    private PinCodeControlInterface mListener;

    /**
     * Initialize the class
     *
     * @param editText the text which this class will attach its keystroke handling to it
     * @param listener the handler which will manage interaction results
     */
    public PinCodeKeyControl(EditText editText, PinCodeControlInterface listener) {
        mEditText = editText;
        mListener = listener;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only the key-down of DEL is handled, so one backspace press fires the callback once, not
        // again on key-up. With a null listener nothing happens.
        if (mListener != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_DEL) {
            if (mEditText.getText().length() == 0) {
                //Check if the user hit backspace and editText is empty
                mListener.onBackSpaceOnText(mEditText);
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still performs its own
        // deletion and other key handling.
        return false;
    }
}
