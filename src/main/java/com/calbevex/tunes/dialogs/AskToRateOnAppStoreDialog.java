/*
 * Prompts the user to rate the app, with a single button that dismisses the dialog and opens the
 * rating flow through Utils.goRateZenlemex. The dismiss listener records the user as having rated
 * whenever the dialog goes away, whether they pressed the button or closed it another way. The
 * content is built in onCreate on the shared message-and-button layout.
 */
package com.calbevex.tunes.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.utils.Utils;

public class AskToRateOnAppStoreDialog extends com.calbevex.tunes.base.BaseDialog {
    private View.OnClickListener onPositiveButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
            Utils.goRateZenlemex(getContext());
        }
    };
    /**
     * Fires on every dismissal, including the one triggered by the positive button. So
     * SavedUser.setHasRated(true) is stored even if the user never reaches the store.
     */
    private DialogInterface.OnDismissListener onDismisListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            SavedUser.setHasRated(true);
        }
    };

    public AskToRateOnAppStoreDialog(Context context) {
        super(context);
    }

    @Override
    public String getScreenName() {
        return "dialog_rate_on_app_store";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, or Android throws at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message_and_button);

        TextView message = (TextView) findViewById(R.id.message);
        message.setText(R.string.message_rate_on_appstore);

        AppCompatButton positiveButton = (AppCompatButton) findViewById(R.id.positive);
        positiveButton.setText(R.string.go_rate_on_store);
        positiveButton.setOnClickListener(onPositiveButtonClickListener);

        setOnDismissListener(onDismisListener);

        // Tints the button through AppCompat so the blue background applies on all API levels.
        positiveButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.button_blue)));
    }
}
