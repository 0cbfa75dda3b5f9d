package com.zenlemex.googlesignin;

import com.google.android.gms.common.ConnectionResult;

/**
 * UI hooks for sign-in progress, errors, signed-in and signed-out states, and the retrieved token,
 * driven through Receiver.routeAction.
 */
public interface GoogleSignInCallback {
    void showSigningInUI();

    void showErrorDialog(ConnectionResult connectionResult);

    void showSignedInUI();

    void showSignedOutUI();

    void onTokenRetrieved(String token);
}
