/*
 * Collects an email and password, validates them locally, and posts a login request through the
 * base dialog's controller, showing a progress dialog until the presenter answers. A successful
 * answer stores the account data, refreshes the drawer and reports to the given LoginCallback,
 * which is also handed to the reset-password and sign-up dialogs opened from here. The email field
 * suggests the names of the accounts registered on the device.
 */
package com.calbevex.tunes.dialogs;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatButton;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.calbevex.tunes.App;
import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.calbevex.tunes.dataflow.DataPresenterWithFailureCallback;
import com.calbevex.tunes.drawer.DrawerMenu;
import com.calbevex.tunes.utils.AppToast;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.LoginData;
import com.zenlemex.data.LoginResponse;

public class LoginWithEmailDialog extends BaseDialog {

    /**
     * Shared with child dialogs so a login finished in any of them reaches the same caller.
     */
    private final LoginCallback loginCallback;
    /**
     * Replaced on each valid login attempt; the presenter dismisses whichever one is current.
     */
    private ProgressDialog progressDialog;

    public LoginWithEmailDialog(Context context, LoginCallback loginCallback) {
        super(context, loginCallback, true);

        this.loginCallback = loginCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppCompatButton loginButton = (AppCompatButton) findViewById(R.id.login);
        loginButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.button_blue)));
        loginButton.setOnClickListener(loginButtonClickListener);

        FarsiTextView resetPAssWordTextView = (FarsiTextView) findViewById(R.id.resetPassword);
        resetPAssWordTextView.setOnClickListener(resetPasswordButtonClickListener);

        AppCompatButton signUpButton = (AppCompatButton) findViewById(R.id.signUp);
        signUpButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
        signUpButton.setOnClickListener(signUpButtonClickListener);

        initAutoCompleteTextViewAdapter((AutoCompleteTextView) findViewById(R.id.email));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_login_with_email;
    }

    private View.OnClickListener loginButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String email = ((EditText) findViewById(R.id.email)).getText().toString().trim();
            String password = ((EditText) findViewById(R.id.password)).getText().toString();

            // Checks stop at the first problem: an empty email is flagged before the password is
            // looked at, and a password such as "ab" fails the three-character minimum while "abc"
            // passes.
            if (email.length() == 0) {
                ((AutoCompleteTextView) findViewById(R.id.email)).setError(App.getContext().getResources().getString(R.string.null_email));
            } else if (password.length() < 3) {
                ((EditText) findViewById(R.id.password)).setError(App.getContext().getResources().getString(R.string.too_short_password));
            } else {
                // Shown before posting so the user sees activity until present or onFailure
                // dismisses it.
                progressDialog = new ProgressDialog(v.getContext());
                progressDialog.show();
                controller()
                        .post(Zenlemex.getInstance().getNewService("GOOGLE_PLAY").login(new LoginData(email, "", password)), loginDataPresenter);
            }
        }
    };

    private DataPresenterWithFailureCallback loginDataPresenter = new DataPresenterWithFailureCallback<LoginResponse>() {
        @Override
        public void onFailure(Throwable t) {
            // A connection failure leaves this dialog open so the user can try again.
            progressDialog.dismiss();
            AppToast.getInstance().show(R.string.cannot_connect);
        }

        @Override
        public void present(LoginResponse data) {

            progressDialog.dismiss();
            // Dismisses itself before storing data and notifying, so the caller's callback runs
            // after this dialog has closed.
            if (data.result) {
                LoginWithEmailDialog.this.dismiss();
                SavedUser.setAccountData(data);
                DrawerMenu.sendUpdateBroadcast();
                loginCallback.onSuccess();
            } else {
                AppToast.getInstance().show(R.string.login_failed);
            }
        }
    };

    private View.OnClickListener resetPasswordButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opened on top of this dialog, which stays open underneath.
            new ResetPasswordDialog(getContext(), loginCallback).show();
        }
    };

    private View.OnClickListener signUpButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closed first so the sign-up dialog replaces it rather than stacking above it.
            LoginWithEmailDialog.this.dismiss();
            new SignUpWithEmailDialog(getContext(), loginCallback).show();
        }
    };

    /**
     * This method pull user accounts names from device, then get the username and show it as autocomplete
     * suggestions in user interface
     *
     * @param userNameAutoCompleteTextView this is autocompletetextview that will be fill by suggestions
     */
    private void initAutoCompleteTextViewAdapter(AutoCompleteTextView userNameAutoCompleteTextView) {
        // With no accounts the array is empty and the field offers no suggestions; names keep the
        // order getAccounts returns, duplicates included.
        AccountManager manager = (AccountManager) getContext().getSystemService(getContext().ACCOUNT_SERVICE);
        Account[] list = manager.getAccounts();

        String[] emails = new String[list.length];
        for (int i = 0; i < list.length; i++) {
            emails[i] = list[i].name;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, emails);
        userNameAutoCompleteTextView.setAdapter(adapter);
    }
}
