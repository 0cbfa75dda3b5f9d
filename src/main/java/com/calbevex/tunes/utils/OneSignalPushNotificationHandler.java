/*
 * Routes a tapped OneSignal notification to a screen, using the "uri" string in its additional
 * data. URIs naming the shop's album, artist or track paths open InternalLinkRouterActivity with
 * the URI as an extra. Any other URI is handed to the system as ACTION_VIEW. With no URI,
 * VitrinActivity opens.
 */
package com.calbevex.tunes.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.calbevex.tunes.App;
import com.calbevex.tunes.activities.InternalLinkRouterActivity;
import com.calbevex.tunes.activities.VitrinActivity;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class OneSignalPushNotificationHandler implements OneSignal.NotificationOpenedHandler {

    private static final String TAG = OneSignalPushNotificationHandler.class.getSimpleName();

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        Context context = App.getContext();

        Log.i("OneSignal", result.toJSONObject().toString());
        JSONObject data = result.notification.payload.additionalData;
        // The null fallback makes a missing "uri" key, or missing additional data, lead to
        // VitrinActivity.
        String uri = data != null ? data.optString("uri", null) : null;

        Intent intent;
        if (uri != null && (uri.contains("musicshop.example/album") || uri.contains("musicshop.example/artist") || uri.contains("musicshop.example/track"))) {
            intent = new Intent(context, InternalLinkRouterActivity.class);
            intent.putExtra("uri", uri);
            Log.d(TAG, "Openning Album/Track/Artist");

        } else {
            if (uri != null) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            } else {
                intent = new Intent(context, VitrinActivity.class);
                Log.d(TAG, "Starting Vitrin Activity");
            }
        }

        // Starting an activity from a Context that is not an Activity requires NEW_TASK. CLEAR_TOP
        // closes any activities above an existing instance of the target.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        context.startActivity(intent);
    }
}
