/*
 * Asks the user to confirm their email and offers a button that logs in with the email and
 * password given to the constructor. A tap shows a ProgressDialog and posts the login call through
 * the shared Controller. loginResponseDataPresenter closes the progress dialog in every outcome.
 * Only a true result dismisses this dialog, stores the account, broadcasts a drawer update, calls
 * the LoginCallback and sends an analytics event. Otherwise a not-verified toast appears and the
 * dialog stays open for another try.
 */
package com.calbevex.tunes.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import com.calbevex.tunes.App;
import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.dataflow.Controller;
import com.calbevex.tunes.dataflow.DataPresenterWithFailureCallback;
import com.calbevex.tunes.drawer.DrawerMenu;
import com.calbevex.tunes.utils.AppToast;
import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.LoginData;
import com.zenlemex.data.LoginResponse;

public class ContinueWithLoginDialog extends Dialog {
    private static final String TAG = ContinueWithLoginDialog.class.getSimpleName();
    private final LoginCallback loginCallback;
    private final String email;
    private final String password;
    /**
     * A new one is created on each tap and dismissed by whichever presenter method runs, so the
     * presenter relies on a tap having happened first.
     */
    private ProgressDialog progressDialog;
    private Controller controller;

    public ContinueWithLoginDialog(Context context, LoginCallback loginCallback, String
            email, String password) {

        super(context);
        // Fetched once per dialog. Posting through it delivers the response to the presenter
        // below.
        controller =Controller.getInstance();
        this.loginCallback = loginCallback;
        this.email = email;
        this.password = password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message_and_button);
        ((TextView) findViewById(R.id.message)).setText(R.string.confirm_your_email);
        AppCompatButton continueWithLoginButton = (AppCompatButton) findViewById(R.id.positive);
        continueWithLoginButton.setText(R.string.continue_with_login);
        continueWithLoginButton.setOnClickListener(continueButtonCliclListener);
        continueWithLoginButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.button_blue)));
    }

    private View.OnClickListener continueButtonCliclListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            progressDialog = new ProgressDialog(v.getContext());
            progressDialog.show();
            // The credentials are fixed at construction, so every retry sends the same email and
            // password.
            controller.post(Zenlemex.getInstance().getNewService("GOOGLE_PLAY").login(new LoginData(email, "", password)), loginResponseDataPresenter);
        }
    };
    private DataPresenterWithFailureCallback<LoginResponse> loginResponseDataPresenter = new DataPresenterWithFailureCallback<LoginResponse>() {
        @Override
        public void onFailure(Throwable t) {
            progressDialog.dismiss();
            AppToast.getInstance().show(R.string.cannot_connect);
        }

        @Override
        public void present(LoginResponse data) {
            progressDialog.dismiss();
            // A false result is shown to the user as the email-not-verified message.
            if(data.result) {
                    ContinueWithLoginDialog.this.dismiss();
                    // The account is saved before the drawer update is broadcast and before the
                    // callback runs, so both happen after SavedUser holds the new account.
                    SavedUser.setAccountData(data);
                    DrawerMenu.sendUpdateBroadcast();
                    loginCallback.onSuccess();
                  Analytics.sendEvent("REGISTERED", "User Succesfully Registered");
                }else {
                AppToast.getInstance().show(R.string.email_not_verified);
            }
        }
    };
}
