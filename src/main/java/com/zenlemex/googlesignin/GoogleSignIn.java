/*
 * Runs a Google sign-in tied to a Dialog. login registers a local broadcast receiver on a fixed
 * channel, then starts GoogleSignInActivity. Each broadcast is passed to Receiver.routeAction with
 * the callback. Dismissing the dialog unregisters the receiver, so the receiver lives only from
 * login until dismissal.
 */
package com.zenlemex.googlesignin;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenlemex.googlesignin.localbroadcasting.Receiver;

public class GoogleSignIn {
    private static final String TAG = GoogleSignIn.class.getSimpleName();
    Dialog mDialog;
    GoogleSignInCallback mGoogleSignInCallback;
    /**
     * Tracks registration so dismissal unregisters only after login has registered the receiver.
     */
    boolean mReceiverRegistered = false;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Receiver.routeAction(intent, mGoogleSignInCallback);
        }
    };

    public GoogleSignIn(Dialog dialog, GoogleSignInCallback googleSignInCallback) {
        this.mDialog = dialog;
        this.mGoogleSignInCallback = googleSignInCallback;
        // The constructor replaces any dismiss listener already on the dialog, so it must be the
        // one set last.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mReceiverRegistered) {
                    LocalBroadcastManager.getInstance(mDialog.getContext()).unregisterReceiver(mReceiver);
                    mReceiverRegistered = false;
                }
            }
        });
    }

    public void login() {
        // The receiver is registered before the activity starts, so no early broadcast is missed.
        // Calling login again before dismissal registers the same receiver again.
        LocalBroadcastManager.getInstance(mDialog.getContext()).registerReceiver(mReceiver, getIntentFilter());
        mReceiverRegistered = true;

        Intent intent = new Intent(mDialog.getContext(), GoogleSignInActivity.class);
        mDialog.getContext().startActivity(intent);
    }

    private IntentFilter getIntentFilter() {
        return new IntentFilter("sign_in_with_google_local_broadcast_channel");
    }
}
