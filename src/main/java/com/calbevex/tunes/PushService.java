/*
 * Receives Firebase Cloud Messaging events and turns incoming messages into system notifications
 * that open the deep-link screen. onNewToken forwards each new token to Metrix, records it in
 * Settings and subscribes to a topic. onMessageReceived drops messages that have neither a title
 * nor a body, reports the receipt, and stops if the user has turned push notifications off.
 * Otherwise it prepares the notification manager and channel, then shows the notification.
 * showNotification copies the data payload into deep-link arguments and may download a large icon,
 * reporting image fetches to Yandex Metrica.
 */
package com.calbevex.tunes;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.navigation.NavDeepLinkBuilder;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.yandex.metrica.YandexMetrica;

import ir.metrix.Metrix;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class PushService extends FirebaseMessagingService {


    /**
     * These are keys in the message's data map. The link is read from "uri" but passed on under
     * the "link" argument name.
     */
    public static final String PARAM_IMAGE = "image";
    public static final String PARAM_ACTION = "action";
    public static final String PARAM_PARAMETER = "param";
    public static final String PARAM_LINK = "uri";
    private NotificationManager mNotificationManager;
    /**
     * The same id is used both to create the channel and to build each notification. The two must
     * match for the notification to be posted to this channel on Android O and later.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "100";

    @Override
    public void onMessageSent(@NonNull String msgId) {
        super.onMessageSent(msgId);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onSendError(@NonNull String msgId, @NonNull Exception e) {
        super.onSendError(msgId, e);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // Settings then records that the token was handed to Metrix.
        Metrix.setPushToken(token);
        Settings.setMetrixPushTokenApplied();
        FirebaseMessaging.getInstance().subscribeToTopic("GOOGLE_PLAY");
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Only messages with a notification payload go further. Data-only messages stop here
        // without being reported.
        if (isBadNotification(remoteMessage))
            return;

        // The receipt event is sent before the preference check. Messages are therefore counted
        // even for users who have disabled notifications, with the flag attached as an attribute.
        EventHelper.sendAppMetricaEvent("PushReceive", new ArrayList<Attribute>() {
            {
                add(new Attribute("IsNotificationEnabled", "" + Settings.getReceivePushNotifs()));
            }
        });

        if (!Settings.getReceivePushNotifs())
            return;

        // This must run before showNotification, because showNotification posts through
        // mNotificationManager, which is only assigned here.
        initNotificationManager();

        showNotification(remoteMessage);
    }

    private boolean isBadNotification(@NonNull RemoteMessage remoteMessage) {
        // Returns true when there is no notification payload, or when its title and body are both
        // null. A message with either one is shown.
        return remoteMessage.getNotification() == null || (remoteMessage.getNotification().getTitle() == null && remoteMessage.getNotification().getBody() == null);
    }

    private void initNotificationManager() {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 (Android O). On older versions the channel
        // id passed to the builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupChannels();
        }
    }

    private void setupChannels() {
        NotificationChannel adminChannel;
        // Creating a channel that already exists has no effect on the platform, so calling this
        // for every message is harmless. The channel uses low importance.
        adminChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Zenlemex", NotificationManager.IMPORTANCE_LOW);
        adminChannel.setDescription("Zenlemex Notification");
        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.RED);
        adminChannel.enableVibration(true);
        if (mNotificationManager != null) {
            mNotificationManager.createNotificationChannel(adminChannel);
        }
    }

    private void showNotification(@NonNull RemoteMessage remoteMessage) {
        String link;
        String action;
        String param;
        String image;
        Map<String, String> dataMap = remoteMessage.getData();

        action = dataMap.get(PARAM_ACTION);
        param = dataMap.get(PARAM_PARAMETER);
        link = dataMap.get(PARAM_LINK);
        image = dataMap.get(PARAM_IMAGE);


        EventHelper.sendAppMetricaEvent("ShowNotification", new ArrayList<Attribute>() {
            {
                add(new Attribute("action", action));
                add(new Attribute("param", param));
                add(new Attribute("uri", link));
                add(new Attribute("image", image));
            }
        });


        // setExtra is never called, so the "extra" argument reaches the screen as null, like any
        // key missing from the data map.
        Bundle args = FragmentsNavigationDirections.actionToDeepLinkFragment()
                .setAction(action)
                .setParam(param)
                .setLink(link)
                .getArguments();


        // The pending intent opens the app at deepLinkFragment in the pages_navigation graph,
        // carrying the Bundle built above.
        PendingIntent pendingIntent = new NavDeepLinkBuilder(this)
                .setGraph(R.navigation.pages_navigation)
                .setDestination(R.id.deepLinkFragment)
                .setArguments(args)
                .createPendingIntent();

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                        .setAutoCancel(true)
                        .setSound(soundUri)
                        .setContentIntent(pendingIntent);

        //set large icon
        if (!TextUtils.isEmpty(image))
            notificationBuilder.setLargeIcon(getBitmapFromUrl(image));

        //set title
        if (remoteMessage.getNotification().getTitle() != null) {
            // getNotification() cannot be null at this point, because onMessageReceived has
            // already rejected such messages through isBadNotification.
            notificationBuilder.setContentTitle(remoteMessage.getNotification().getTitle());
        }

        //set text
        if (remoteMessage.getNotification().getBody() != null)
            notificationBuilder.setContentText(remoteMessage.getNotification().getBody());

        // The id is a random number from 0 to 59999, so each message normally gets its own
        // notification.
        int notificationId = new Random().nextInt(60000);
        mNotificationManager.notify(notificationId, notificationBuilder.build());
    }


    /**
     * The image is downloaded and decoded on the calling thread. On success or failure it reports
     * the outcome and returns either the bitmap or null. A null result leaves the notification
     * without a large icon.
     */
    public Bitmap getBitmapFromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            sendMetricaImageDownloadEvent(imageUrl, true, "n/a");
            return bitmap;

        } catch (Exception e) {
            // Any exception, such as a malformed URL or a network error, ends up here. The
            // download counts as failed and the exception's message is reported.
            e.printStackTrace();
            sendMetricaImageDownloadEvent(imageUrl, false, e.getLocalizedMessage());
            return null;
        } finally {
            // The stream and connection are released on every path. Errors while closing are
            // ignored, so they cannot replace the method's return value.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }


    private void sendMetricaImageDownloadEvent(String url, Boolean success, final String error) {
        try {
            final HashMap<String, Object> params = new HashMap<>();
            params.put("action", "downloadImage");
            params.put("url", url);
            params.put("success", success);
            params.put("error", error);
            // Reporting problems are caught as Throwable so that a failing analytics call never
            // stops the notification from being shown.
            YandexMetrica.reportEvent("dev", params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


}
