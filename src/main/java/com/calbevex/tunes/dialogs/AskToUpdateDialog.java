/*
 * Tells the user an update is available, with one button that opens the update link. It also logs
 * analytics for whether the update was clicked or skipped. The isForce flag picks between the
 * forced and recommended texts and URIs of the ForceUpdateData. A forced dialog cannot be
 * cancelled, and the update button does not dismiss it, so it stays on screen.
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
import com.calbevex.tunes.utils.IntentUtils;
import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.data.ForceUpdateData;

public class AskToUpdateDialog extends com.calbevex.tunes.base.BaseDialog {

    /**
     * Set by the button and read by the dismiss listener, so that a dismissal after a click is not
     * logged as skipped.
     */
    private boolean mUpdateClicked;
    private final ForceUpdateData forceUpdateData;
    private final boolean isForce;

    private View.OnClickListener onPositiveButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mUpdateClicked = true;
            // Picks the URI the same way onCreate picks the message, so the text and the link
            // always come from the same branch of isForce.
            String uri = isForce ? forceUpdateData.uriForForceUpdate : forceUpdateData.uriForRecommendedUpdate;
            Analytics.sendEvent("Home", "click_update", uri);
            IntentUtils.openLink(getContext(), uri);
        }
    };

    private DialogInterface.OnDismissListener onDismiss = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Sends "update_skipped" only if the dialog is dismissed before any update click has
            // happened.
            if (!mUpdateClicked) {
                Analytics.sendEvent("Home", "update_skipped");
            }
        }
    };

    public AskToUpdateDialog(Context context, ForceUpdateData forceUpdateData, boolean isForce) {
        super(context);
        this.forceUpdateData = forceUpdateData;
        this.isForce = isForce;
    }

    @Override
    public String getScreenName() {
        return "dialog_ask_to_update";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message_and_button);

        TextView message = (TextView) findViewById(R.id.message);
        message.setText(isForce ? forceUpdateData.forceUpdateDescription : forceUpdateData.recommendedUpdateDescription);

        // With isForce, back presses and outside touches are ignored. The dialog has no close path
        // of its own, and clicking update opens the link without dismissing.
        if (isForce) {
            setCancelable(false);
        }

        AppCompatButton positiveButton = (AppCompatButton) findViewById(R.id.positive);
        positiveButton.setOnClickListener(onPositiveButtonClickListener);
        positiveButton.setText(R.string.update);

        positiveButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.button_blue)));

        setOnDismissListener(onDismiss);
    }
}
