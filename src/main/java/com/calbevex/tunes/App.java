/*
 * Sets up process-wide services when the application starts and keeps static handles to the
 * application, its context and the analytics tracker for other code to use. onCreate starts crash
 * reporting and analytics, points the backend client at the configured URL and registers a
 * messaging-token callback, then sets up the drawer image loader, the Pump download services and
 * AppMetrica. One shared download listener turns each download's JSON tag back into a Track or an
 * Attachment, shows progress and completion notifications, and reports outcomes through
 * MetrixUtil. On success it may move the file into a Music or Movies folder before rescanning it.
 */
package com.calbevex.tunes;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import com.calbevex.tunes.streamer.MusicNotificationHelper;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.Attachment;
import com.zenlemex.data.Track;
import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.huxq17.download.PumpFactory;
import com.huxq17.download.config.DownloadConfig;
import com.huxq17.download.config.DownloadConfigService;
import com.huxq17.download.core.DownloadDetailsInfo;
import com.huxq17.download.core.DownloadListener;
import com.huxq17.download.core.DownloadManager;
import com.huxq17.download.core.MessageCenter;
import com.huxq17.download.core.service.IDownloadConfigService;
import com.huxq17.download.core.service.IDownloadManager;
import com.huxq17.download.core.service.IMessageCenter;
import com.huxq17.download.db.DBService;
import com.huxq17.download.utils.OKHttpUtil;
import com.huxq17.download.utils.ReflectUtil;
import com.mikepenz.materialdrawer.util.DrawerImageLoader;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import ir.metrix.Metrix;

import java.io.File;

public class App extends Application {


    private static App appInstance;
    private static Context sContext;
    /**
     * Only enable() in initPumpDownloader registers this listener. Each callback parses the
     * download's tag again and tries Track first, using Attachment only when the Track parse gives
     * null.
     */
    private DownloadListener downloadObserver = new DownloadListener() {
        @Override
        public void onFailed() {
            super.onFailed();
            // Reports the failure with the track's content type, or "n/a" when the tag gives no
            // Track or the Track has no content type.
            MetrixUtil.sendDownloadContentEvent("fail", getTrackFromTag() != null && getTrackFromTag().contentType != null ? getTrackFromTag().contentType : "n/a");
        }

        @Override
        public void onProgress(int progress) {
            super.onProgress(progress);
            Track track = getTrackFromTag();
            if (track != null) {
                MusicNotificationHelper.showDownloadingNotification(App.this, progress, (int) track.id, track.name, track.getMainArtistName());
            } else {
                // For an attachment, the file name fills the slot that the main artist name takes
                // for a track.
                Attachment attachment = getAttachmentFromTag();
                if (attachment != null) {
                    MusicNotificationHelper.showDownloadingNotification(App.this, progress, (int) attachment.id, attachment.name, attachment.getFileName());
                }
            }
        }

        // Returns null instead of throwing when the tag can't be parsed as a Track, so callers
        // fall back to the attachment or to "n/a".
        private Track getTrackFromTag() {
            Gson gson = new Gson();
            try {
                return gson.fromJson(getDownloadInfo().getTag(), Track.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        private Attachment getAttachmentFromTag() {
            Gson gson = new Gson();
            try {
                return gson.fromJson(getDownloadInfo().getTag(), Attachment.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            Track track = getTrackFromTag();
            // An unparsable tag, or an attachment's (it has no content type), is still reported,
            // with "n/a" as the content type.
            MetrixUtil.sendDownloadContentEvent("done", track != null && track.contentType != null ? track.contentType : "n/a");

            File originalLocation = new File(getDownloadInfo().getFilePath());
            String newLocation = getDownloadInfo().getFilePath();
            // On API 30 (R) and above every finished download goes through this block. On older
            // versions it runs only when the path contains "Download/beepTemp" or "pump_cache".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || originalLocation.getAbsolutePath().contains("Download/beepTemp") || originalLocation.getAbsolutePath().contains("pump_cache")) {
                // For example, ".../Download/beepTemp/a.mp3" becomes ".../Music/a.mp3" for an
                // audio track or ".../Movies/a.mp3" for a video track. A path holding neither
                // marker is left unchanged by both replacements.
                newLocation = getDownloadInfo().getFilePath().replace("Download/beepTemp", track != null && track.isVideoTrack() ? "Movies" : "Music");
                newLocation = newLocation.replace("pump_cache", track != null && track.isVideoTrack() ? "Movies" : "Music");
                // If the rename fails, originalLocation keeps the old path, so the scan and the
                // notification below still point at the file where it is.
                boolean success = originalLocation.renameTo(new File(newLocation));
                if (success) {
                    originalLocation = new File(newLocation);
                    try {
                        // The stored download record gets the new path so later lookups find the
                        // moved file. A failure here is only logged, and the file stays moved.
                        DownloadDetailsInfo info = DBService.getInstance().getDownloadInfo(getDownloadInfo().getId());
                        if (info != null) {
                            info.setFilePath(newLocation);
                            DBService.getInstance().updateInfo(info);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Scanning the final location, moved or not, lets the media store pick up the file.
            MediaScannerConnection.scanFile(App.this, new String[]{originalLocation.getAbsolutePath()}, null, null);
            if (track != null) {
                MusicNotificationHelper.showDownloadCompletedNotification(App.this, (int) track.id, track.name, track.getMainArtistName(), originalLocation);
            } else {
                Attachment attachment = getAttachmentFromTag();
                if (attachment != null) {
                    MusicNotificationHelper.showDownloadCompletedNotification(App.this, (int) attachment.id, attachment.name, attachment.getFileName(), originalLocation);
                }
            }
        }
    };

    /**
     * Returns null until onCreate has set it. It holds the Application, so it is not tied to any
     * one activity.
     */
    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StethoHelper.init(this);

        // The Firebase app is initialized before the Crashlytics, Analytics and Messaging
        // instances are used below.
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        FirebaseCrashlytics.getInstance().setCustomKey("productType", "GOOGLE_PLAY");
        sContext = this;
        Zenlemex.getInstance().setBaseUrl(Settings.getBackendUrl());

        appInstance = this;

        // Assigned before the token listener is registered, because that listener reads the field.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Once a messaging token arrives, the user properties are set and the topic subscription
        // is made. The token is passed to Metrix only if the Settings flag says it hasn't been
        // applied yet, and the flag is then set.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(s -> {
            firebaseAnalytics.setUserProperty("productType", "GOOGLE_PLAY");
            firebaseAnalytics.setUserProperty("userId", String.valueOf(SavedUser.getActiveProfileId()));
            firebaseAnalytics.setUserProperty("notificationEnabled", String.valueOf(Settings.getReceivePushNotifs()));


            FirebaseMessaging.getInstance().subscribeToTopic("GOOGLE_PLAY");
            if (!Settings.isMetrixPushTokenApplied()) {
                Metrix.setPushToken(s);
                Settings.setMetrixPushTokenApplied();
            }
        });
        setupNavigationDrawerLoader();
        initPumpDownloader();
        initAppmetrica();
    }

    private void setupNavigationDrawerLoader() {
        // Sends the drawer's image loading to Glide. Both set overloads ignore the tag, and the
        // placeholder methods return null, so no default drawable is supplied.
        DrawerImageLoader.init(new DrawerImageLoader.IDrawerImageLoader() {
            @Override
            public void set(ImageView imageView, Uri uri, Drawable placeholder) {
                Glide.with(imageView.getContext()).load(uri).placeholder(placeholder).into(imageView);
            }

            @Override
            public void set(ImageView imageView, Uri uri, Drawable placeholder, String tag) {
                Glide.with(imageView.getContext()).load(uri).placeholder(placeholder).into(imageView);
            }

            @Override
            public void cancel(ImageView imageView) {
                Glide.with(imageView.getContext()).clear(imageView);
            }

            @Override
            public Drawable placeholder(Context ctx) {
                return null;
            }

            @Override
            public Drawable placeholder(Context ctx, String tag) {
                return null;
            }
        });
    }

    /**
     * The database is initialized first. The download manager and message center are created
     * through ReflectUtil, started with this context and registered in PumpFactory, and the
     * listener is enabled last, after every service is registered.
     */
    private void initPumpDownloader() {
        DBService.init(App.this);
        DownloadManager downloadManager = ReflectUtil.newInstance(DownloadManager.class);
        downloadManager.start(App.this);
        PumpFactory.addService(IDownloadManager.class, downloadManager);
        MessageCenter messageCenter = ReflectUtil.newInstance(MessageCenter.class);
        messageCenter.start(App.this);
        PumpFactory.addService(IMessageCenter.class, messageCenter);
        PumpFactory.addService(IDownloadConfigService.class, ReflectUtil.newInstance(DownloadConfigService.class));
        OKHttpUtil.init(App.this);
        //Configure how many tasks can run at the same time
        DownloadConfig.newBuilder().setMaxRunningTaskNum(1).setMinUsableStorageSpace(4096).build();
        downloadObserver.enable();
    }

    /**
     * Static so getDefaultTracker can hand it out. It stays null until onCreate runs.
     */
    private static FirebaseAnalytics firebaseAnalytics;

    public static FirebaseAnalytics getDefaultTracker() {
        return firebaseAnalytics;
    }

    /**
     * Null until onCreate assigns it.
     */
    public static App getAppInstance() {
        return appInstance;
    }

    private void initAppmetrica() {
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        // Activity auto-tracking is turned on only after AppMetrica has been activated with the
        // config.
        YandexMetrica.activate(this, config);

        YandexMetrica.enableActivityAutoTracking(this);
    }
}
