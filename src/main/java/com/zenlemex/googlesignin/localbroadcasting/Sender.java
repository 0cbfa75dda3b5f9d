/*
 * Builds intents on a single local broadcast action and posts them through LocalBroadcastManager,
 * so sign-in code can tell the UI side to change state without holding a reference to it. Each
 * public method tags the intent with a method name, and Receiver.routeAction maps that name back
 * to the matching callback.
 */
package com.zenlemex.googlesignin.localbroadcasting;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;

public class Sender {

    private static final String TAG = Sender.class.getSimpleName();

    /**
     * A new intent per call keeps extras from one message out of another, and only receivers
     * filtered on this action get it.
     */
    private static Intent baseIntent() {
        return new Intent(Constants.Actions.SIGN_IN_WITH_GOOGLE_LOCAL_BROADCAST_CHANNEL);
    }

    /**
     * Delivery stays inside the app's process, and the Context is used only to obtain the shared
     * manager instance.
     */
    private static void send(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(intent);
    }

    public static void showErrorDialog(Context context, ConnectionResult connectionResult) {
        send(context,
                baseIntent().putExtra(Constants.Extras.METHOD_NAME, Constants.Methods.SHOW_ERROR_DIALOG)
                        .putExtra(Constants.Extras.CONNECTION_RESULT, connectionResult));
    }

    public static void showSigningInUI(Context context) {
        send(context,
                baseIntent().putExtra(Constants.Extras.METHOD_NAME, Constants.Methods.SHOW_SIGNING_IN_UI));
    }

    public static void showSignedInUI(Context context) {
        send(context,
                baseIntent().putExtra(Constants.Extras.METHOD_NAME, Constants.Methods.SHOW_SIGNED_IN_UI));
    }

    public static void showSignedOutUI(Context context) {
        send(context,
                baseIntent().putExtra(Constants.Extras.METHOD_NAME, Constants.Methods.SHOW_SIGNED_OUT_UI));
    }

    /**
     * The method name is ON_TOKEN_RETRIEVED because Receiver dispatches this intent to
     * onTokenRetrieved along with the token.
     */
    public static void sendToken(Context context, String token) {
        send(context,
                baseIntent().putExtra(Constants.Extras.METHOD_NAME, Constants.Methods.ON_TOKEN_RETRIEVED)
                        .putExtra(Constants.Extras.TOKEN, token));
    }
}
