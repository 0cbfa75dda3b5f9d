/*
 * Runs Google sign-in and then exchanges the resulting ID token for an app account. On a fresh
 * start it builds a GoogleApiClient, launches the Google sign-in intent, and receives the outcome
 * in onActivityResult. A successful account's token is posted to the login service, whose response
 * arrives in the presenter that stores the account, refreshes the drawer and closes the screen.
 * Every failure path shows a toast, logs an analytics event and finishes the activity, with
 * separate handling for a failed Google step and a failed server login.
 */
package com.calbevex.tunes.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calbevex.tunes.EventHelper;
import com.calbevex.tunes.MetrixUtil;
import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.base.BaseActivity;
import com.calbevex.tunes.dataflow.DataPresenter;
import com.calbevex.tunes.drawer.DrawerMenu;
import com.calbevex.tunes.utils.AppToast;
import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.FireBaseBody;
import com.zenlemex.data.LoginResponse;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class SignInWithGoogleActivity extends BaseActivity
        implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code that ties the sign-in result back to this activity in onActivityResult.
     */
    private final static int SIGN_IN_REQUEST_CODE = 1000;
    private GoogleApiClient mGoogleApiClient;

    public static void showActivity(Context context) {
        Intent intent = new Intent(context, SignInWithGoogleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getScreenName() {
        return "page_google_sign_in";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_in_with_google);
        sendPageViewAppMetricaEvent();
        // Sign-in starts only on a fresh create, so a recreated activity does not launch a second
        // sign-in flow; onActivityResult does not use the client.
        if (savedInstanceState == null) {
            performSignInAction();
        }
    }

    private void sendPageViewAppMetricaEvent() {
        EventHelper.sendAppMetricaEvent("SignInWithGoogle-PageView");
    }

    private void performSignInAction() {
        createGoogleClient();
        doSignIn();
    }

    private void createGoogleClient() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.client_id))
                .requestEmail()
                .build();
        // enableAutoManage ties the client's connection to this activity's lifecycle and routes
        // connection failures to onConnectionFailed below.
        mGoogleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    private void doSignIn() {
        Analytics.sendEvent("Registration", "request_google_sign_in_start");
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, SIGN_IN_REQUEST_CODE);
    }

    private void handleSignInResult(Intent data) {
        try {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null && result.isSuccess()) {
                Analytics.sendEvent("Registration", "request_google_sign_in_success");
                GoogleSignInAccount acc = result.getSignInAccount();
                Analytics.sendEvent("Registration", "request_login_after_google_sign_in_start");
                // The Google ID token is wrapped in a FireBaseBody and sent to the login call; its
                // response or error is delivered to getLoginWithFireBaseDataPresenter.
                controller().post(Zenlemex.getInstance().getNewService("GOOGLE_PLAY").
                                loginWithFirebase(new FireBaseBody(acc.getIdToken())),
                        getLoginWithFireBaseDataPresenter);

                // Recorded on Google success, whatever the later server login outcome turns out to
                // be.
                MetrixUtil.sendSignInEvent("google_login_success", acc.getEmail());

            } else {
                onSignInFailed();
                //Google sign in failed
            }
        } catch (Exception e) {
            //authentication with google exception
            e.printStackTrace();
            onSignInFailed();
        }
    }


    DataPresenter<LoginResponse> getLoginWithFireBaseDataPresenter = new DataPresenter<LoginResponse>() {
        @Override
        public void present(LoginResponse data) {
            Analytics.sendEvent("Registration",
                    "request_login_after_google_sign_in_success", data.email);
            AppToast.getInstance().show(R.string.login_was_successful);
            // The account is saved before the drawer's cart update and broadcast run, so they
            // follow the newly stored state.
            SavedUser.setAccountData(data);
            DrawerMenu.updateCart();
            DrawerMenu.sendUpdateBroadcast();
            SignInWithGoogleActivity.this.finish();
        }

        @Override
        public void onFailure(Throwable exception) {
            onLoginFailed();
        }
    };

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        onSignInFailed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == SIGN_IN_REQUEST_CODE) {
                handleSignInResult(data);
                return;
            }
        }
        onSignInFailed();
    }

    /**
     * Sends an empty string as the identifier, since no account is available on failure.
     */
    private void onSignInFailed(){
        Analytics.sendEvent("Registration", "request_google_sign_in_failed");
        AppToast.getInstance().show(R.string.message_google_sign_in_failed);
        MetrixUtil.sendSignInEvent("google_login_fail", "");
        finish();
    }

    /**
     * Used when Google sign-in succeeded but the server login failed, so it logs a different event
     * and shows a different message than onSignInFailed.
     */
    private void onLoginFailed() {
        Analytics.sendEvent("Registration", "request_login_after_google_sign_in_failed");
        AppToast.getInstance().show(R.string.message_login_after_google_sign_in_failed);
        finish();
    }
}
