package com.calbevex.tunes.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calbevex.tunes.R;
import com.calbevex.tunes.dataflow.Controller;
import com.calbevex.tunes.utils.analytics.Analytics;

/**
 * Provides a shell for dialogs: a title-less frame with a close button, and a ViewStub that is
 * filled with the subclass's layout. Closing through that button goes through cancel, so the
 * optional BaseDialogCallback is told through the cancel listener set in onCreate. show() swallows
 * BadTokenException, so showing against an invalid window token does nothing instead of crashing.
 * Each time the dialog starts, it sends a screen-view event if the subclass names a screen and an
 * Activity can be found.
 */
public abstract class BaseDialog extends Dialog {
    protected final String TAG = getClass().getSimpleName();
    private final boolean showBackArrowInsteadOfClose;

    private Controller mBus;
    protected ViewStub stub;

    /**
     * Called during onCreate to fill the stub; it must return a valid layout id, or inflate fails.
     */
    protected abstract int getLayoutResource();
    /**
     * Fetches Controller.getInstance() lazily on first use and caches it in mBus.
     */
    protected Controller controller() {
        if (mBus == null) {
            mBus = Controller.getInstance();
        }
        return mBus;
    }

    public interface BaseDialogCallback {
        void onCancel();
    }

    private final BaseDialogCallback callback;

    private DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            if (callback != null) {
                callback.onCancel();
            }
        }
    };

    /**
     * Uses cancel rather than dismiss so that the cancel listener, and with it callback.onCancel,
     * runs.
     */
    private View.OnClickListener onCloseButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cancel();
        }
    };

    public BaseDialog(Context context) {
        this(context, null);
    }

    public BaseDialog(Context context, BaseDialogCallback callback) {
        this(context, callback, false);
    }

    public BaseDialog(Context context, BaseDialogCallback callback, boolean showBackArrowInsteadOfClose) {
        super(context);
        this.callback = callback;
        this.showBackArrowInsteadOfClose = showBackArrowInsteadOfClose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to precede setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_base);
        stub = (ViewStub) findViewById(R.id.stub);
        // The stub is inflated once here. After inflate it is removed from the hierarchy, so the
        // stub field refers to a detached view.
        stub.setLayoutResource(getLayoutResource());
        stub.inflate();
        ImageView closeButton = (ImageView) findViewById(R.id.close);
        if (showBackArrowInsteadOfClose) {
            closeButton.setImageResource(R.drawable.ic_arrow_back_6f6f6f_18dp);
        }
        closeButton.setOnClickListener(onCloseButtonClickListener);

        // Set after the content is built. Any later setOnCancelListener call by a subclass would
        // replace it and stop the callback from being reached.
        setOnCancelListener(onCancelListener);
    }

    @Override
    public void show() {
        // BadTokenException is thrown when the window token is no longer valid, for example while
        // the owning Activity is finishing. It is printed and ignored, so the dialog simply never
        // appears.
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * The default null turns off screen-view tracking; subclasses return a non-empty name to turn
     * it on.
     */
    public String getScreenName() {
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every show, so a dialog shown twice reports two screen views.
        sendScreenView();
    }

    private void sendScreenView() {
        String screenName = getScreenName();
        if (!TextUtils.isEmpty(screenName)) {
            // Prefers the owner Activity and falls back to the context if it is an Activity. A
            // context that is only wrapped, or belongs to an application, sends no event.
            Activity activity = getOwnerActivity();
            if (activity == null && getContext() instanceof Activity) {
                activity = (Activity) getContext();
            }
            if (activity != null) {
                Analytics.sendScreenView(activity, screenName);
            }
        }
    }
}
