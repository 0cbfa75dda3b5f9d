/*
 * Shows a confirmation prompt with a message and two buttons, and reports the user's choice
 * through a ConfirmCallback. Every public constructor first chains to the private one, which
 * stores the callback. It then fills in the message and, in some overloads, the button labels from
 * string resources. No view is touched until onCreate inflates the layout and applies those stored
 * strings. Button clicks dismiss the dialog and then call onConfirm or onCancel, while cancelling
 * the dialog calls onDismissByOutsideTouch; the callback may be null.
 */
package com.calbevex.tunes.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.calbevex.tunes.R;
import com.calbevex.tunes.base.BaseDialog;
import com.zenlemex.data.Album;
import com.zenlemex.data.Track;

public class ConfirmationDialog extends BaseDialog {

    private String message;
    private String confirmButtonText;
    private String cancelButtonText;
    /**
     * May be null. Every listener checks it before calling, so a null callback only closes the
     * dialog.
     */
    private final ConfirmCallback confirmCallback;

    /**
     * dismiss() does not fire the cancel listener, so a button press reaches exactly one callback
     * method rather than also triggering onDismissByOutsideTouch.
     */
    private View.OnClickListener onPositiveButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();

            if (confirmCallback != null) {
                confirmCallback.onConfirm();
            }
        }
    };

    private View.OnClickListener onNegativeButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();

            if (confirmCallback != null) {
                confirmCallback.onCancel();
            }
        }
    };

    /**
     * Despite the name, this runs on any cancel of the dialog, such as the back key or an outside
     * touch, but never on the dismiss() calls made by the buttons.
     */
    private DialogInterface.OnCancelListener onOutsideTouchListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
            if (confirmCallback != null) {
                confirmCallback.onDismissByOutsideTouch();
            }
        }
    };

    /**
     * Only the message is set, so both buttons keep the labels defined in the layout.
     */
    public ConfirmationDialog(@NonNull Context context, int stringResMessage, ConfirmCallback confirmCallback) {
        this(context, confirmCallback);
        this.message = context.getString(stringResMessage);
    }

    /**
     * The message is used as given, while both button labels are resolved from resource ids right
     * away using the passed context.
     */
    public ConfirmationDialog(@NonNull Context context, String message, int positiveButtonText, int negativeButtonText, ConfirmCallback confirmCallback) {
        this(context, confirmCallback);
        this.message = message;
        this.confirmButtonText = context.getString(positiveButtonText);
        this.cancelButtonText = context.getString(negativeButtonText);
    }

    public ConfirmationDialog(@NonNull Context context, int stringResMessage, int positiveButtonText, int negativeButtonText, ConfirmCallback confirmCallback) {
        this(context, confirmCallback);
        this.message = context.getString(stringResMessage);
        this.confirmButtonText = context.getString(positiveButtonText);
        this.cancelButtonText = context.getString(negativeButtonText);
    }

    /**
     * Open confirm buy album dialog
     */
    public ConfirmationDialog(@NonNull Context context, @NonNull Album album, ConfirmCallback confirmCallback) {
        this(context, confirmCallback);

        // Two-step formatting puts the album name into the first string, and that result becomes
        // the argument of the confirmation text. The presale flag picks which confirmation wording
        // is used.
        String textBold = context.getString(R.string.the_album_albumname, album.name);
        this.message = context.getString(album.isInPresale() ? R.string.pre_buy_confirmation : R.string.buy_confirmation, textBold);
    }

    /**
     * Open confirm buy track dialog
     */
    public ConfirmationDialog(@NonNull Context context, @NonNull Track track, ConfirmCallback confirmCallback) {
        this(context, confirmCallback);

        String textBold = context.getString(R.string.the_song_songname, track.name);
        this.message = context.getString(track.isInPresale() ? R.string.pre_buy_confirmation : R.string.buy_confirmation, textBold);
    }

    /**
     * Every public constructor runs this first and sets the strings afterwards, which is still
     * before show() triggers onCreate.
     */
    private ConfirmationDialog(@NonNull Context context, ConfirmCallback confirmCallback) {
        super(context);
        this.confirmCallback = confirmCallback;
    }

    @Override
    public String getScreenName() {
        return "dialog_confirmation";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this must
        // stay above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirmation);

        ((TextView) findViewById(R.id.confirmation_message)).setText(message);

        AppCompatButton positiveButton = ((AppCompatButton) findViewById(R.id.positive));
        AppCompatButton negativeButton = ((AppCompatButton) findViewById(R.id.negative));

        positiveButton.setOnClickListener(onPositiveButtonClickListener);
        negativeButton.setOnClickListener(onNegativeButtonClickListener);

        setOnCancelListener(onOutsideTouchListener);
        // The confirm button gets a blue tint and the cancel button a white one.
        positiveButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.button_blue)));
        negativeButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));

        // A null or empty label keeps the layout default. Only the two five-argument constructors
        // set these fields.
        if (!TextUtils.isEmpty(this.confirmButtonText)) {
            positiveButton.setText(this.confirmButtonText);
        }

        if (!TextUtils.isEmpty(this.cancelButtonText)) {
            negativeButton.setText(this.cancelButtonText);
        }
    }

    /**
     * onConfirm and onCancel come from the buttons, after the dialog is dismissed;
     * onDismissByOutsideTouch comes from any cancel.
     */
    public interface ConfirmCallback {
        void onConfirm();
        void onCancel();
        void onDismissByOutsideTouch();
    }
}
