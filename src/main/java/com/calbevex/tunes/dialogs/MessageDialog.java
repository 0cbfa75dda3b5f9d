package com.calbevex.tunes.dialogs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.calbevex.tunes.R;
import com.calbevex.tunes.base.BaseDialog;

/**
 * Shows one message with a single confirm button that only closes the dialog. showDialog creates
 * and shows it, and the message kept by the constructor is placed into the layout in onCreate.
 */
public class MessageDialog extends BaseDialog {

    private String mMessage;

    /**
     * The message is passed through without checks and shown as is.
     */
    public static void showDialog(@NonNull Context context, String message) {
        new MessageDialog(context, message).show();
    }

    private MessageDialog(@NonNull Context context, String message) {
        super(context);
        this.mMessage = message;
    }

    @Override
    public String getScreenName() {
        return "dialog_message";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, as Android rejects feature requests once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_message_and_button);

        TextView messageTextView = findViewById(R.id.message);
        messageTextView.setText(mMessage);

        AppCompatButton okButton = findViewById(R.id.positive);
        // The layout's button label is replaced with the confirm text and tinted blue; clicking it
        // just dismisses the dialog.
        okButton.setText(R.string.action_confirm);
        okButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.button_blue)));

        okButton.setOnClickListener(v -> dismiss());
    }
}
