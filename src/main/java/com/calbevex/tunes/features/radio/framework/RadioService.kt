/*
 * Plays a radio stream with ExoPlayer inside a service that can be both started and bound. It
 * drives the foreground notification through RadioNotificationHelper and publishes a shared
 * RadioState through LiveData. A start command either stops playback (STOP_ACTION, also sent by
 * the notification's Stop button) or plays the link in EXTRA_RADIO_LINK. Bound clients use
 * RadioBinder to play, stop or observe. The player listener keeps mState in step with playback,
 * refreshes the notification when the stream brings a new title, and reports play and stop events
 * with a duration through EventHelper.
 */
package com.calbevex.tunes.features.radio.framework

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData

import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.Settings
import com.calbevex.tunes.attribute
import com.calbevex.tunes.streamer.MusicService
import com.calbevex.tunes.streamer.ServiceCommand
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class RadioService : Service() {

  private var playingRadioStartTime = 0L

  companion object {
    const val STOP_ACTION = "STOP_ACTION"
    const val EXTRA_RADIO_LINK = "EXTRA_RADIO_LINK"
    const val EXTRA_RADIO_TITLE = "EXTRA_RADIO_TITLE"
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    when {
      // For a null action this equals returns false, and it compares case-sensitively, so intents
      // without an action fall through to the extras check.
      intent?.action.equals(STOP_ACTION, false) -> {
        stopStream()
      }

      intent?.hasExtra(EXTRA_RADIO_LINK) == true -> {
        playStream(
            intent.getStringExtra(EXTRA_RADIO_LINK),
            intent.getStringExtra(EXTRA_RADIO_TITLE),
        )
      }
    }
    return super.onStartCommand(intent, flags, startId)
  }

  /**
   * Created on first use, which is the first notification build; it holds empty metadata and a
   * callback that overrides nothing.
   */
  internal val mediaSession by lazy {
    MediaSessionCompat(this, RadioService::class.java.name).also {
      it.setMetadata(MediaMetadataCompat.Builder().build())
      it.setCallback(object : MediaSessionCompat.Callback() {})
    }
  }

  private val mPlayer: ExoPlayer by lazy {
    val newExoPlayer = ExoPlayer.Builder(applicationContext).build()
    newExoPlayer.stop()
    newExoPlayer.setWakeMode(C.WAKE_MODE_LOCAL)
    newExoPlayer.addListener(
        object : Player.Listener {
          override fun onIsPlayingChanged(isPlaying: Boolean) {
            // When playback stops, the title is cleared and the error flag reset, so observers see
            // a plain stopped state.
            mState.isPlaying = isPlaying
            if (!isPlaying) {
              mState.title = null
            }
            mState.hasError = false
            // The same mState instance is posted every time, so observers receive one shared,
            // mutated object rather than snapshots.
            statesLiveData.postValue(mState)
            sendAppMetricaRadioPlayStateChanged(isPlaying)
          }

          override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            mState.hasError = true
            statesLiveData.postValue(mState)
          }

          override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
            super.onMediaMetadataChanged(mediaMetadata)
            // A new stream title rebuilds the foreground notification; a null or empty title
            // leaves its content text unset.
            mState.title = mediaMetadata.title?.toString()

            RadioNotificationHelper.generateForegroundNotification(
                mediaSession,
                this@RadioService,
                mState.title,
            )
            statesLiveData.postValue(mState)
          }
        },
    )
    return@lazy newExoPlayer
  }

  internal val statesLiveData = MutableLiveData<RadioState>()
  internal val mState = RadioState(
      false,
      hasError = false,
      title = null,
  )

  val binder = RadioBinder()

  inner class RadioBinder : Binder() {
    fun play(link: String?, title: String?) {
      playStream(link, title)
    }

    fun play() {
      playStream()
    }

    fun stop() {
      stopStream()
    }

    val isPlaying: Boolean
      get() = mState.isPlaying

    val statesLiveData: MutableLiveData<RadioState>
      get() = this@RadioService.statesLiveData
  }

  override fun onBind(intent: Intent): IBinder {
    return binder
  }

  /**
   * Uses the remote config stream link when no radio is selected; the selected title is passed in
   * either way.
   */
  private fun playStream() {
    playStream(
        Settings.getSelectedRadioLink() ?: Settings.getRemoteConfig()?.radioStreamLink,
        Settings.getSelectedRadioTitle(),
    )
  }

  private fun playStream(link: String?, title: String?) {
    // A null or empty link does nothing: no player use, no notification and no pause command to
    // MusicService.
    if (!link.isNullOrEmpty()) {
      // playWhenReady is set before prepare, so playback begins as soon as the media is ready.
      mPlayer.playWhenReady = true
      mPlayer.setMediaItem(MediaItem.fromUri(link))
      mPlayer.prepare()
      mState.title = title
      RadioNotificationHelper.generateForegroundNotification(
          mediaSession,
          this,
          title,
      )

      Intent(this, MusicService::class.java)
          .also {
            it.action = ServiceCommand.PAUSE_ACTION
            startService(it)
          }
    }
  }

  private fun stopStream() {
    // Exceptions from stopping or removing the notification are printed and swallowed, so
    // onDestroy still goes on to release the player and session.
    try {
      mPlayer.stop()
      NotificationManagerCompat.from(this)
          .cancel(RadioNotificationHelper.NotificationId)
      stopForeground(true)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    stopStream()
    mPlayer.release()
    mediaSession.release()
  }

  private fun sendAppMetricaRadioPlayStateChanged(state: Boolean) {
    val stateName = if (state) "PLAYING" else "STOPPED"
    val attributes = arrayListOf(attribute {
                        name = "NewState"
                        value = stateName
                    })
    if (!state) {
       // Stopped. So we add Play Duration
        attributes.add(attribute {
            name = "Duration (seconds)"
            value = calculatePlayDuration()
        })
    } else {
      // Each play event overwrites the start time, so a second play without a stop restarts the
      // duration.
      saveCurrentTimeAsStart()
    }

    EventHelper.sendAppMetricaEvent("Radio-PlayStateChanged", attributes )

  }

  /**
   * Returns -1 when no start was recorded, for example a stop without an earlier play. Otherwise
   * it returns whole seconds since the start and clears it. For example, a start at 10000 ms and a
   * stop at 75500 ms give 65500 / 1000 = 65.
   */
  private fun calculatePlayDuration(): Long {
    return if (playingRadioStartTime == 0L) {
      -1
    } else {
      val currentTime = System.currentTimeMillis()
      val diff = (currentTime - playingRadioStartTime) / 1_000
      playingRadioStartTime = 0L
      diff
    }
  }

  private fun saveCurrentTimeAsStart() {
    playingRadioStartTime = System.currentTimeMillis()
  }
}
