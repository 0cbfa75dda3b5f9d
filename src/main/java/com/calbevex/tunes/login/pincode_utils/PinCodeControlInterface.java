package com.calbevex.tunes.login.pincode_utils;

import android.widget.EditText;

/**
 * This interface is used to handle pinCode interactions and callbacks
 */

public interface PinCodeControlInterface {
    /**
     * Called when text has changed in one of the pincode fields
     *
     * @param editText the pincode field which text has changed
     * @param newText the new txt in the pincode field
     */
    void onTextChanged(EditText editText, String newText);

    /**
     * Called when user clicked back space key on one of the pin code
     * text box fields and the field is empty. Which means user wants
     * to go back in pin code text boxes and move focus to the previous item
     *
     * @param editText the text box to handle this
     */
    void onBackSpaceOnText(EditText editText);
}
