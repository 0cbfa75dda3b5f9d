/*
 * Builds the ongoing media notification for the radio stream and uses it to move the calling
 * service into the foreground. Each call decodes the launcher icon and caches the
 * NotificationManager on first use. On Android O and later it also sets up a minimum-importance
 * channel and group before building, so it can be called again just to refresh the shown title.
 * The notification is linked to the given media session. It carries a Stop action whose
 * PendingIntent sends STOP_ACTION back to RadioService. Posting and startForeground both use
 * NotificationId, so each later call replaces the same notification.
 */
package com.calbevex.tunes.features.radio.framework

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.app.NotificationCompat.MediaStyle

import com.calbevex.tunes.R

object RadioNotificationHelper {
  const val NotificationId = 123
  private const val RADIO_CHANNEL_ID = "radio_channel"
  private var mNotificationManager: NotificationManager? = null
  private var iconNotification: Bitmap? = null
  private var notification: Notification? = null

  fun generateForegroundNotification(
      session: MediaSessionCompat,
      service: Service,
      musicTitle: String? = null,
  ) {
    val stopIntent =
        Intent(service, RadioService::class.java).apply { action = RadioService.STOP_ACTION }
    // Android 12 (S) and later require a mutability flag, so they get FLAG_IMMUTABLE and older
    // versions get none. Request code 0 with the same intent makes repeated calls match one
    // PendingIntent.
    val stopPendingIntent =
        PendingIntent.getService(service, 0, stopIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
              PendingIntent.FLAG_IMMUTABLE
            } else {
              0
            },
        )

    iconNotification = BitmapFactory.decodeResource(service.resources, R.mipmap.ic_launcher)

    if (mNotificationManager == null) {
      mNotificationManager =
          service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    // Creating a channel or group whose id already exists does not add a duplicate, so running
    // this on every call keeps a single channel.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      mNotificationManager?.createNotificationChannelGroup(
          NotificationChannelGroup(RADIO_CHANNEL_ID, "Radios"),
      )
      val mChannel =
          NotificationChannel(
              RADIO_CHANNEL_ID,
              "Radio Zenlemex",
              NotificationManager.IMPORTANCE_MIN,
          )
      mChannel.enableLights(false)
      mChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
      mNotificationManager?.createNotificationChannel(mChannel)
    }

    val notificationBuilder: NotificationCompat.Builder =
        NotificationCompat.Builder(service, RADIO_CHANNEL_ID)
            .setContentTitle(service.getString(R.string.radioZenlemex))
            .setSmallIcon(R.drawable.ic_stat_onesignal_default)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setWhen(0)
            .setOnlyAlertOnce(true)

    val mediaStyle = MediaStyle()
    mediaStyle.setMediaSession(session.sessionToken)
    mediaStyle.setShowCancelButton(true)
    mediaStyle.setCancelButtonIntent(stopPendingIntent)
    // Index 0 is the first action added to the builder, which is the Stop action below, so Stop
    // shows in the compact view.
    mediaStyle.setShowActionsInCompactView(0)
    notificationBuilder.setStyle(mediaStyle)

    notificationBuilder
        .addAction(
            NotificationCompat.Action.Builder(
                R.drawable.ic_baseline_close_24,
                "Stop",
                stopPendingIntent,
            ).build(),
        )
        .setOngoing(true)
        .setAutoCancel(false)
    if (!musicTitle.isNullOrEmpty()) {
      notificationBuilder.setContentText(musicTitle)
    }
    iconNotification?.let {
      notificationBuilder.setLargeIcon(Bitmap.createScaledBitmap(it, 128, 128, false))
    }

    notification = notificationBuilder.build()
    // The same id is used to post and for startForeground, so the system keeps one notification
    // entry that later calls overwrite.
    NotificationManagerCompat.from(service).notify(NotificationId, notification!!)
    service.startForeground(NotificationId, notification)
  }
}
