/*
 * Shows a title-less dialog whose errorMessage text view displays the message passed to the
 * constructor, or a fixed fallback text when that message is null.
 */
package com.calbevex.tunes.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.calbevex.tunes.R;

public class ErrorDialog extends Dialog {

    private String errorMessage;

    public ErrorDialog(Context context, String errorMessage) {
        super(context);
        this.errorMessage = errorMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_error);
        ((TextView) findViewById(R.id.errorMessage)).setText(getErrorMessage());
    }

    public String getErrorMessage() {
        return errorMessage == null ? "Unknown Error." : errorMessage;
    }
}
