/*
 * Shows a title-less message dialog whose single button sends the user to rate the app. The button
 * label is chosen from Settings.store. The button dismisses the dialog before the rating helper in
 * Utils opens. Any dismissal, whether by the button or by other means, records through SavedUser
 * that the user has rated.
 */
package com.calbevex.tunes.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatButton;
import android.view.View;
import android.view.Window;

import com.calbevex.tunes.R;
import com.calbevex.tunes.Settings;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.utils.Utils;

public class AskToRateOnCafeBazaarDialog extends Dialog {


    public AskToRateOnCafeBazaarDialog(Context context) {
        super(context);
    }

    private View.OnClickListener onPositiveButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
            Utils.goRateZenlemex(getContext());

        }
    };
    private DialogInterface.OnDismissListener onDismisListener= new OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Runs on every dismiss, so closing the dialog without tapping the button also marks
            // the user as rated.
            SavedUser.setHasRated(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android refuses window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message_and_button);
        AppCompatButton positive = (AppCompatButton) findViewById(R.id.positive);
        // The two checks are independent. If the store matches neither value, the button keeps the
        // label from the layout.
        if(Settings.store == Settings.Store.BAZAAR)
            positive.setText(R.string.go_rate_bazaar);
        if(Settings.store == Settings.Store.PLAY)
            positive.setText(R.string.go_rate_play);
        positive.setOnClickListener(onPositiveButtonClickListener);
        setOnDismissListener(onDismisListener);
        positive.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.button_blue)));

    }
}
