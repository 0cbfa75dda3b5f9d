package com.zenlemex.googlesignin;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.calbevex.tunes.R;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zenlemex.googlesignin.localbroadcasting.Sender;

/**
 * Runs Google sign-in for GoogleSignIn and answers it through Sender's local broadcasts: signing
 * in, then the ID token and signed in, or signed out, or the connection error. It finishes in
 * every outcome.
 */
public class GoogleSignInActivity extends FragmentActivity
        implements GoogleApiClient.OnConnectionFailedListener {

    private static final int SIGN_IN_REQUEST_CODE = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.client_id))
                .requestEmail()
                .build();
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        Sender.showSigningInUI(this);
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), SIGN_IN_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != SIGN_IN_REQUEST_CODE)
            return;
        GoogleSignInResult result = data == null ? null : Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (result != null && result.isSuccess()) {
            Sender.sendToken(this, result.getSignInAccount().getIdToken());
            Sender.showSignedInUI(this);
        } else {
            Sender.showSignedOutUI(this);
        }
        finish();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Sender.showErrorDialog(this, connectionResult);
        finish();
    }
}
