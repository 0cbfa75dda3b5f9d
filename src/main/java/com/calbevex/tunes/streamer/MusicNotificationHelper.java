/*
 * Builds and posts the app's notifications: a media-style playback notification linked to a
 * MediaSessionCompat and to a Service's foreground state, plus progress and completion
 * notifications for downloads. notifyMusicPlaying makes sure the playback channel exists and
 * cancels any cover-art load still held in the shared static Glide target. It then starts a new
 * load whose callbacks call showNotification, once with the placeholder and again with the loaded
 * bitmap. showNotification builds through getBuilder, which also pushes metadata and playback
 * state to the session, then posts under one fixed id and starts or stops foreground mode.
 * Download notifications use their own channel and ids chosen by the caller, and the completed one
 * opens the file through the chooser intent from getFileOpenIntent.
 */
package com.calbevex.tunes.streamer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.calbevex.tunes.R;
import com.calbevex.tunes.activities.MainActivity;
import com.zenlemex.data.Track;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class MusicNotificationHelper {
    /**
     * Shared by every call. It keeps the last cover-art request so cancelCurrent can clear it
     * before a new one starts, which stops a late bitmap for an earlier track from posting over
     * the current one.
     */
    private static Target mGlideTarget;
    private static final String NOTIFICATION_CHANNEL_ID = "ZENLEMEX_CHANNEL";
    private static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "ZENLEMEX_DOWNLOADER";
    /**
     * The same id is passed to notify, startForeground and cancelNotification, so the posted entry
     * and the foreground entry are one notification.
     */
    private static final int NOTIFICATION_ID = 10000;

    public static void notifyMusicPlaying(final Service service,
                                          final Track track,
                                          final MediaSessionCompat mediaSession,
                                          final boolean isPlaying) {
        // Channels exist only from API 26. The lookup skips creation when the channel is already
        // registered, so calling this on every track change is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID,
                    NotificationManager.IMPORTANCE_LOW);
                channel.enableLights(false);
                channel.enableVibration(false);
                notificationManager.createNotificationChannel(channel);
            }
        }
        // With a null track nothing is posted or pushed to the session, and any existing
        // notification stays as it was.
        if (track != null) {
            cancelCurrent(service);
            // Converts 64 dp to pixels, for example a density of 2.75 gives round(176.0) = 176.
            // The same value is used for override and getSize, so Glide decodes a square bitmap of
            // that size.
            final int metrics = Math.round(
                64 * service.getResources().getDisplayMetrics().density
            );
            mGlideTarget = Glide.with(service)
                .asBitmap()
                .load(track.primaryImage)
                .placeholder(R.drawable.cover_placeholder)
                .override(metrics)
                .into(new BaseTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        showNotification(service, track, mediaSession, resource, isPlaying);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        // Posts straight away with the placeholder image, so the notification and
                        // the foreground state do not wait for the cover to load.
                        showNotification(service, track, mediaSession,
                            ((BitmapDrawable) placeholder).getBitmap(), isPlaying);
                    }

                    @Override
                    public void getSize(@NonNull SizeReadyCallback cb) {
                        // BaseTarget does not measure anything itself, and Glide waits for this
                        // callback before loading, so the fixed square size is reported at once.
                        cb.onSizeReady(metrics, metrics);
                    }

                    // No size callbacks are stored, so there is nothing to remove.
                    @Override
                    public void removeCallback(@NonNull SizeReadyCallback cb) {
                        //none
                    }
                });
        }
    }

    /**
     * Exceptions from clear are printed and swallowed, so a failed cancel never stops the new load
     * that follows.
     */
    private static void cancelCurrent(Context context) {
        try {
            if (context != null && mGlideTarget != null)
                Glide.with(context).clear(mGlideTarget);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void showNotification(Service service,
                                         Track track,
                                         MediaSessionCompat mediaSession,
                                         Bitmap resource,
                                         boolean isPlaying) {
        try {
            Notification notification =
                getBuilder(service, track, mediaSession, resource, isPlaying)
                    .build();
            NotificationManagerCompat managerCompat = NotificationManagerCompat.from(service);
            managerCompat.notify(NOTIFICATION_ID, notification);
            // While playing, the service is made foreground with this same notification. When
            // paused, stopForeground(false) leaves foreground mode but keeps the notification on
            // screen.
            if (isPlaying) {
                service.startForeground(NOTIFICATION_ID, notification);
            } else {
                service.stopForeground(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides returning the builder, this updates the session through handleSession. The track is
     * dereferenced for the title, and mediaSession for its token, so neither may be null here,
     * even though handleSession itself accepts a null session.
     */
    public static NotificationCompat.Builder getBuilder(Context context,
                                                        Track track,
                                                        MediaSessionCompat mediaSession,
                                                        Bitmap resource, boolean isPlaying) {
        handleSession(mediaSession, track, resource, isPlaying);
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // API 31 and later require a mutability flag on a PendingIntent, so FLAG_IMMUTABLE is
        // added there and no flags are passed below that level.
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
            Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE : 0);
        final NotificationCompat.Builder builder =
            new NotificationCompat.Builder(context, "ZENLEMEX_CHANNEL")
                .setSmallIcon(R.drawable.ic_music_service_notify_icon)
                .setContentIntent(pending)
                .setChannelId("ZENLEMEX_CHANNEL")
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentTitle(track.name)
                .setContentText(track.getMainArtistName());
        // An ongoing notification cannot be swiped away while music plays. Once paused it can be
        // dismissed, and dismissing it broadcasts STOP_ACTION.
        if (isPlaying) {
            builder.setOngoing(true);
        } else {
            builder.setOngoing(false);
            builder.setDeleteIntent(getPlaybackAction(context, ServiceCommand.STOP_ACTION));
        }
        // The compact-view indexes 0, 1 and 2 point to the three actions added below in that
        // order: previous, play/pause and next. Reordering the addAction calls changes which
        // buttons show in compact view.
        builder.setStyle(
            new androidx.media.app.NotificationCompat.MediaStyle()
                .setShowActionsInCompactView(0, 1, 2)
                .setMediaSession(mediaSession.getSessionToken())
                .setCancelButtonIntent(getPlaybackAction(context, ServiceCommand.STOP_ACTION))
                .setShowCancelButton(true)
        );
        builder.addAction(
            R.drawable.ic_skip_previous_black_24dp,
            context.getString(R.string.action_prev),
            getPlaybackAction(context, ServiceCommand.PREV_ACTION));

        // The button shows the action that is currently available, so a playing track shows pause
        // and a paused one shows play. Both send the same toggle broadcast.
        builder.addAction(
            isPlaying ? R.drawable.ic_pause_black_24dp : R.drawable.ic_play_black_24dp,
            context.getString(isPlaying ? R.string.action_pause : R.string.action_play),
            getPlaybackAction(context, ServiceCommand.TOGGLE_PAUSE_ACTION));

        builder.addAction(
            R.drawable.ic_skip_next_black_24dp,
            context.getString(R.string.action_next),
            getPlaybackAction(context, ServiceCommand.NEXT_ACTION));
        builder.setShowWhen(false).setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // A null or zero-sized bitmap is skipped, so no large icon is set. handleSession applies
        // the same check before setting album art.
        if (resource != null && resource.getWidth() > 0 && resource.getHeight() > 0)
            builder.setLargeIcon(resource);
        return builder;
    }

    private static void handleSession(MediaSessionCompat mediaSession, Track track,
                                      Bitmap resource, boolean isPlaying) {
        if (mediaSession != null) {
            // The state is reported at position 0 with speed 1.0, so the session holds no real
            // playback position.
            final int state = isPlaying ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
            MediaMetadataCompat.Builder metaBuilder = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, track.getMainArtistName())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, track.name);
            if (resource != null && resource.getWidth() > 0 && resource.getHeight() > 0)
                metaBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, resource);
            mediaSession.setMetadata(metaBuilder.build());
            // Advertises play/pause, previous, next, play and pause, so media controllers outside
            // the notification can offer those buttons.
            mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setState(state, 0, 1.0f)
                .setActions(
                    PlaybackStateCompat.ACTION_PLAY_PAUSE |
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                        PlaybackStateCompat.ACTION_PLAY |
                        PlaybackStateCompat.ACTION_PAUSE)
                .build());
        }
    }

    /**
     * The intent carries only the action string. With request code 0, PendingIntents are told
     * apart only by action, and FLAG_CANCEL_CURRENT replaces any earlier one for the same action.
     */
    private static PendingIntent getPlaybackAction(Context context,
                                                   final String action) {
        return PendingIntent.getBroadcast(context, 0,
            new Intent(action), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Removes the playback notification and leaves foreground mode. Passing true also removes the
     * foreground notification itself.
     */
    public static void cancelNotification(Service service) {
        NotificationManagerCompat.from(service).cancel(NOTIFICATION_ID);
        service.stopForeground(true);
    }

    /**
     * progress is out of 100, and a value of 0 shows an indeterminate bar. Calling again with the
     * same notifyId updates that entry in place, and different ids let several downloads show side
     * by side.
     */
    public static void showDownloadingNotification(Context context,int progress,
                                                   int notifyId,
                                                   String title, String content) {
        createDownloaderChannel(context);
        final Notification notification =
            new NotificationCompat.Builder(context, DOWNLOAD_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_music_service_notify_icon)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setChannelId(DOWNLOAD_NOTIFICATION_CHANNEL_ID)
                .setOngoing(true)
                .setContentTitle(title)
                .setVibrate(new long[]{0L})
                .setProgress(100, progress, progress == 0)
                .setContentText(content)
                .build();
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.notify(notifyId, notification);
    }

    /**
     * Creates the low-importance download channel on API 26 and later, without lights or
     * vibration, and only when it is not already registered.
     */
    private static void createDownloaderChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager.getNotificationChannel(DOWNLOAD_NOTIFICATION_CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(DOWNLOAD_NOTIFICATION_CHANNEL_ID,
                    DOWNLOAD_NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
                channel.enableLights(false);
                channel.enableVibration(false);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * notId serves as both the PendingIntent request code and the notification id, so each
     * finished download keeps its own open-file intent and replaces its own progress entry. The
     * title becomes, for example, "Song - Artist", or just "Song" when artist is empty.
     */
    public static void showDownloadCompletedNotification(Context context,
                                                         int notId,
                                                         String title, String artist,
                                                         File file) {
        createDownloaderChannel(context);
        PendingIntent pendingIntent =
            PendingIntent.getActivity(context, notId, getFileOpenIntent(context, file),
                Build.VERSION.SDK_INT >= 31
                    ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    : PendingIntent.FLAG_CANCEL_CURRENT);
        Notification notification =
            new NotificationCompat.Builder(context, DOWNLOAD_NOTIFICATION_CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setSmallIcon(R.drawable.ic_music_service_notify_icon)
                .setChannelId(DOWNLOAD_NOTIFICATION_CHANNEL_ID)
                .setVibrate(new long[]{0L})
                .setContentTitle(title + (TextUtils.isEmpty(artist) ? "" : " - " + artist))
                .setContentText(context.getString(R.string.message_download_completed))
                .setAutoCancel(true)
                .build();
        // The progress notification posted under this id is ongoing. It is cancelled first, then
        // the auto-cancelling completion notice is posted in its place.
        NotificationManagerCompat.from(context).cancel(notId);
        NotificationManagerCompat.from(context).notify(notId, notification);
    }

    public static Intent getFileOpenIntent(Context context, File file) {
        String extension;
        String fileName = file.getName();
        // The text after the last dot. With no dot, lastIndexOf returns -1 and the whole name is
        // used, so "track.MP3" gives "MP3" and "notes" gives "notes".
        extension = fileName.substring(fileName.lastIndexOf(".") + 1);
        String mimeType;
        // The comparison ignores case. Any extension other than the four listed becomes
        // application/ plus that extension, for example "pdf" gives application/pdf.
        if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("aac") ||
            extension.equalsIgnoreCase("ogg"))
            mimeType = "audio/*";
        else if (extension.equalsIgnoreCase("mp4"))
            mimeType = "video/*";
        else
            mimeType = "application/" + extension;
        // getUriForFile throws if this authority does not match a declared FileProvider or if the
        // file lies outside its configured paths.
        final Uri uri = FileProvider.getUriForFile(context, "com.calbevex.tunes.fileprovider", file);
        context.grantUriPermission("com.calbevex.tunes", uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read flag on the intent passes access to the content URI on to whichever app the
        // user picks.
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        target.setDataAndType(uri, mimeType);
        // Wrapped in a chooser, so the user picks the viewer app each time, with the prompt taken
        // from the string resource.
        Intent intent = Intent.createChooser(target, context.getResources()
            .getString(R.string.message_open_file_with));
        return intent;
    }

}
