/*
 * Turns a broadcast intent built by Sender back into a call on a GoogleSignInCallback. The
 * method-name extra picks the callback, and any payload extra that method needs is read from the
 * same intent.
 */
package com.zenlemex.googlesignin.localbroadcasting;

import android.content.Intent;

import com.zenlemex.googlesignin.GoogleSignInCallback;
import com.google.android.gms.common.ConnectionResult;

public class Receiver {

    private static final String TAG = Receiver.class.getSimpleName();

    public static void routeAction(Intent intent, GoogleSignInCallback callback) {
        String methodName = intent.getStringExtra(Constants.Extras.METHOD_NAME);

        // Names are compared in order, and a name that matches no branch leaves the callback
        // untouched.
        if (methodName.equals(Constants.Methods.SHOW_ERROR_DIALOG)) {
            // The connection result travels as a parcelable extra, so it is cast back to
            // ConnectionResult here.
            callback.showErrorDialog((ConnectionResult) intent.getParcelableExtra(Constants.Extras.CONNECTION_RESULT));
        }
        else if (methodName.equals(Constants.Methods.SHOW_SIGNING_IN_UI)) {
            callback.showSigningInUI();
        }
        else if (methodName.equals(Constants.Methods.SHOW_SIGNED_IN_UI)) {
            callback.showSignedInUI();
        }
        else if (methodName.equals(Constants.Methods.SHOW_SIGNED_OUT_UI)) {
            callback.showSignedOutUI();
        }
        else if (methodName.equals(Constants.Methods.ON_TOKEN_RETRIEVED)) {
            // getStringExtra yields null if the token extra was never set on the intent.
            callback.onTokenRetrieved(intent.getStringExtra(Constants.Extras.TOKEN));
        }
    }
}
