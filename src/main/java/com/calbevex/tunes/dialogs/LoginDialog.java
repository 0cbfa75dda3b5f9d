/*
 * Offers three ways to log in: Google sign-in through a separate activity, and email login or
 * sign-up through child dialogs. The child dialogs receive the internal loginCallback, which
 * forwards success or cancel to the optional caller callback and closes this dialog on success.
 * While the dialog is started, a local broadcast receiver listens for the progress dialog's
 * back-press event, marks the Google login as canceled and dismisses any progress dialog.
 */
package com.calbevex.tunes.dialogs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.activities.SignInWithGoogleActivity;
import com.calbevex.tunes.dataflow.DataPresenterWithFailureCallback;
import com.calbevex.tunes.drawer.DrawerMenu;
import com.calbevex.tunes.utils.AppToast;
import com.zenlemex.data.LoginResponse;

public class LoginDialog extends BaseDialog {

    /**
     * May be null; loginCallback checks it before each forward.
     */
    private LoginResultCallback loginResultCallback;
    /**
     * Picks the drawer-specific message text in onCreate; fixed at construction.
     */
    private final boolean fromDrawer;
    private ProgressDialog progressDialog;

    /**
     * Set by the back-press receiver; nothing in this class resets it to false.
     */
    private boolean loginWithGoogleCanceled = false;

    private BroadcastReceiver backPressedInProgressDialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loginWithGoogleCanceled = true;
            if (progressDialog != null)
                progressDialog.dismiss();
        }
    };

    public LoginDialog(Context context, LoginResultCallback callback) {
        // Callers without the drawer flag get the standard login message.
        this(context, false, callback);
    }

    public LoginDialog(Context context, boolean fromDrawer, LoginResultCallback callback) {
        super(context, callback);
        this.loginResultCallback = callback;
        this.fromDrawer = fromDrawer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        ((TextView) findViewById(R.id.loginMessage))
                .setText(fromDrawer ? R.string.login_dialog_message_from_drawer : R.string.login_dialog_message);
        findViewById(R.id.loginWithGoogle)
                .setOnClickListener(loginWithGoogleClickListener);
        AppCompatButton loginWithEmail = ((AppCompatButton) findViewById(R.id.loginWithEmail));
        AppCompatButton signUpWithEmail = ((AppCompatButton) findViewById(R.id.signUpWithEmail));

        loginWithEmail.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
        signUpWithEmail.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));

        loginWithEmail.setOnClickListener(loginWithEmailClickListener);
        signUpWithEmail.setOnClickListener(signUpWithEmailClickListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so the back-press broadcast only reaches
        // this dialog between those two calls.
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(backPressedInProgressDialogReceiver, new IntentFilter("progress_dialog_back_pressed"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(getContext())
                .unregisterReceiver(backPressedInProgressDialogReceiver);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_login;
    }

    View.OnClickListener loginWithGoogleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent i = new Intent(getContext(), SignInWithGoogleActivity.class);
            // After starting the activity this dialog dismisses itself at once, without waiting
            // for the sign-in outcome.
            i.putExtra("action", 1394);
            getContext().startActivity(i);
            dismiss();
        }
    };

    /**
     * On a true result it closes this dialog, stores the account data, tells the drawer to refresh
     * and then runs loginCallback, which also informs the caller; a false result only shows a
     * toast.
     */
    private DataPresenterWithFailureCallback<LoginResponse> getLoginDataUsingGoogleTokenDataPresenter = new DataPresenterWithFailureCallback<LoginResponse>() {
        @Override
        public void onFailure(Throwable t) {
            progressDialog.dismiss();
            AppToast.getInstance().show(R.string.cannot_connect, t);
        }

        @Override
        public void present(LoginResponse data) {
            progressDialog.dismiss();
            if (data.result) {
                LoginDialog.this.dismiss();
                SavedUser.setAccountData(data);
                DrawerMenu.sendUpdateBroadcast();
                loginCallback.onSuccess();
            } else {
                AppToast.getInstance().show(R.string.login_with_google_failed);
            }
        }
    };

    View.OnClickListener loginWithEmailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The child gets loginCallback rather than the caller's callback, so its success also
            // dismisses this dialog.
            new LoginWithEmailDialog(getContext(), loginCallback).show();
        }
    };

    View.OnClickListener signUpWithEmailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new SignUpWithEmailDialog(getContext(), loginCallback).show();
        }
    };

    /**
     * Success forwards before dismissing, so the caller is notified while this dialog is still
     * showing; cancel only forwards and leaves the dialog open.
     */
    private LoginCallback loginCallback = new LoginCallback() {
        @Override
        public void onSuccess() {
            if (loginResultCallback != null)
                loginResultCallback.onSuccess();
            LoginDialog.this.dismiss();
        }

        @Override
        public void onCancel() {
            if (loginResultCallback != null)
                loginResultCallback.onCancel();
        }
    };

    /**
     * Implemented by callers that need to know when any of the offered login routes succeeds.
     */
    public interface LoginResultCallback extends BaseDialog.BaseDialogCallback {
        void onSuccess();
    }
}
