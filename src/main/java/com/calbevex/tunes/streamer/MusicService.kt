/*
 * Runs music playback as an Android service that plays one queued track at a time through
 * ExoPlayer, taking commands from bound clients, start intents, broadcasts and a media session.
 * Most intents go through handleIntent to the MediaControllerCompat's transport controls, which
 * come back through the session callback into play, pause, playNext, playPrev or releaseAll.
 * playTrack(index) stops the current item, builds or reuses the player and prepares the new item;
 * sound starts only when the player listener sees STATE_READY and calls play(true), which needs
 * audio focus first. mTracks and currentPlayingTrackIndex are shared by navigation, progress and
 * analytics code, with -1 meaning no current track. While a client is bound, a Handler reports
 * progress to registered listeners once a second.
 */
package com.calbevex.tunes.streamer

import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.media.AudioAttributesCompat
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.attribute
import com.calbevex.tunes.download.Tracks
import com.calbevex.tunes.features.radio.framework.RadioService
import com.calbevex.tunes.streamer.audio_focus.AudioFocusAwarePlayer
import com.calbevex.tunes.streamer.audio_focus.AudioFocusHelper
import com.calbevex.tunes.streamer.audio_focus.AudioFocusRequestCompat
import com.calbevex.tunes.utils.TimeUtils
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.data.Track
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import java.io.Serializable
import java.util.Random

class MusicService : Service(), AudioFocusAwarePlayer {

    companion object {
        /**
         * Packs the track as a Serializable extra under OPEN_TRACK and starts the service in
         * foreground mode; handleIntent reads the extra back and calls the instance
         * playTrack(Track). A null context makes the !! throw, and the catch only prints it, so
         * nothing is started.
         */
        @JvmStatic
        fun playTrack(context: Context?, track: Track?) {
            try {
                val playIntent = Intent(context, MusicService::class.java)
                playIntent.action = ServiceCommand.OPEN_TRACK
                playIntent.putExtra(PARAM_TRACK, track as Serializable?)
                ContextCompat.startForegroundService(context!!, playIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private const val PARAM_TRACK = "PARAM_TRACK"
        /**
         * Five seconds in milliseconds. playPrev moves to the previous track only when the
         * position is at or below this; past it, the current track restarts.
         */
        private const val MIN_MILLIS_FOR_GO_TO_PREV = 5 * 1000
    }

    private var mPlayer: ExoPlayer? = null
    private var mAudioFocusHelper: AudioFocusHelper? = null
    private var mProgressHandler: Handler? = null
    private var mMediaSession: MediaSessionCompat? = null
    private var mController: MediaControllerCompat? = null
    private var mFocusRequest: AudioFocusRequestCompat? = null
    /**
     * The play queue. It is replaced wholesale by setTracks and set to null by releaseAll.
     */
    private var mTracks: ArrayList<Track>? = null
    private val musicBind: IBinder = MusicBinder()
    private var mProgressListener: ArrayList<PlayerProgressListener>? = null
    /**
     * Index into mTracks, or -1 after setTracks or releaseAll. playTrack(index) stores the index
     * before its range check, so it can hold a value outside mTracks; getCurrentPlayingTrack and
     * isAnyTrackPlaying check the range before use.
     */
    var currentPlayingTrackIndex = 0
        private set

    // 0: no repeat, 1: repeat all, 2: repeat current track
    var repeatMode = SavedUser.REPEAT_MODE_OFF
        private set
    /**
     * Kept only in memory: flipped by toggleShuffleMode and reset to false by releasePlayer.
     */
    var isShuffleMode = false
        private set
    /**
     * True from prepare() until the player reports STATE_READY; passed to progress listeners on
     * every report.
     */
    var isBuffering = false
        private set
    private var playbackSpeed = 1.0f
    /**
     * Cleared by stop and set on STATE_READY. The player listener calls play(true) only on the
     * false-to-true change, so each newly prepared item starts once it is ready.
     */
    private var mPlayerIsReady = false

    /**
     * Starts the once-a-second progress loop, makes sure the media session exists and reloads
     * repeat mode; the returned binder gives the client this instance through its service
     * property.
     */
    override fun onBind(intent: Intent): IBinder {
        startProgressChecker()
        initMediaSessions()
        updateRepeatAndShuffleStatus()
        return musicBind
    }

    override fun onRebind(intent: Intent) {
        super.onRebind(intent)
        initMediaSessions()
        startProgressChecker()
        updateRepeatAndShuffleStatus()
    }

    /**
     * Returning true makes the system call onRebind for later binds, which restarts the progress
     * loop stopped here.
     */
    override fun onUnbind(intent: Intent): Boolean {
        stopProgressChecker()
        return true
    }

    /**
     * Registers the receiver and builds the focus request once per instance; repeat mode is read
     * from SavedUser.
     */
    override fun onCreate() {
        super.onCreate()

        registerBroadcast()
        createAudioFocusHelper()
        updateRepeatAndShuffleStatus()
    }

    /**
     * The session must exist before handleIntent runs, because handleIntent ignores every intent
     * while mController is null.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        initMediaSessions()
        handleIntent(intent)
        return START_NOT_STICKY
    }

    /**
     * releaseAll unregisters the receiver, frees player and session and calls stopSelf. Focus is
     * abandoned afterwards and the helper dropped.
     */
    override fun onDestroy() {
        super.onDestroy()

        releaseAll()
        releaseAudioFocus()
    }

    /**
     * Runs only while currentPlayingTrackIndex points inside mTracks. Until the player is ready,
     * time, duration and percentage go out as -1. Example: position 30000 ms of 120000 ms gives
     * 30000 / 120000 * 100 = 25.0. It removes any queued copy of itself before reposting, so at
     * most one stays queued; stopProgressChecker nulls the handler, which ends the loop.
     */
    var mProgressChecker: Runnable = object : Runnable {
        override fun run() {
            if (isAnyTrackPlaying()) {
                val time: Long
                val duration: Long
                val percentage: Float
                if (mPlayer != null && isPlayerReady()) {
                    time = mPlayer!!.currentPosition
                    duration = mPlayer!!.duration
                    percentage = time.toFloat() / duration * 100
                } else {
                    time = -1
                    duration = -1
                    percentage = -1F
                }
                if (mProgressListener != null) {
                    for (listener in mProgressListener!!) {
                        listener.onProgressChanged(
                            mTracks!![currentPlayingTrackIndex],
                            currentPlayingTrackIndex,
                            time,
                            duration,
                            percentage,
                            isBuffering
                        )
                    }
                }
            }
            if (mProgressHandler != null) {
                mProgressHandler!!.removeCallbacks(this)
                mProgressHandler!!.postDelayed(this, 1000)
            }
        }
    }

    /**
     * PLAY_ACTION and OPEN_TRACK are not in this filter, so those two reach handleIntent only
     * through start intents. On Android 13 and later the receiver is registered as not exported,
     * so other apps cannot deliver these actions.
     */
    private fun registerBroadcast() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ServiceCommand.SERVICE_COMMAND)
        intentFilter.addAction(ServiceCommand.TOGGLE_PAUSE_ACTION)
        intentFilter.addAction(ServiceCommand.PAUSE_ACTION)
        intentFilter.addAction(ServiceCommand.NEXT_ACTION)
        intentFilter.addAction(ServiceCommand.PREV_ACTION)
        intentFilter.addAction(ServiceCommand.STOP_ACTION)
        intentFilter.addAction(ServiceCommand.SHUFFLE_ACTION)
        intentFilter.addAction(ServiceCommand.REPEAT_ACTION)
        intentFilter.addAction(ServiceCommand.SHUTDOWN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(intentReceiver, intentFilter, RECEIVER_NOT_EXPORTED)
        else
            registerReceiver(intentReceiver, intentFilter)
    }

    /**
     * Sends every matching broadcast through the same handler as start intents.
     */
    private val intentReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            handleIntent(intent)
        }
    }

    /**
     * releaseAll can run more than once (session onStop, then onDestroy). unregisterReceiver
     * throws IllegalArgumentException for a receiver no longer registered, and the catch only
     * prints it.
     */
    private fun unregisterBroadcast() {
        try {
            unregisterReceiver(intentReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the helper and request once. The request asks for full AUDIOFOCUS_GAIN with media
     * usage and music content type. Focus changes go to the listener the helper supplies for this
     * AudioFocusAwarePlayer.
     */
    private fun createAudioFocusHelper() {
        if (mAudioFocusHelper == null) {
            mAudioFocusHelper = AudioFocusHelper(this)
            val focusBuilder = AudioFocusRequestCompat.Builder(AudioManager.AUDIOFOCUS_GAIN)
            mFocusRequest = focusBuilder
                .setOnAudioFocusChangeListener(mAudioFocusHelper!!.getListenerForPlayer(this))
                .setAudioAttributes(
                    AudioAttributesCompat.Builder()
                        .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                        .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                        .build()
                )
                .build()
        }
    }

    private fun abandonAudioFocus() {
        if (mAudioFocusHelper != null && mFocusRequest != null) {
            mAudioFocusHelper!!.abandonAudioFocus(mFocusRequest)
        }
    }

    /**
     * Returns false once releaseAudioFocus has dropped the helper, and play then does nothing.
     */
    private fun requestAudioFocus(): Boolean {
        return mAudioFocusHelper != null && mAudioFocusHelper!!.requestAudioFocus(mFocusRequest)
    }

    /**
     * Only onCreate creates a helper, so after this call play() has no effect for the rest of this
     * instance's life.
     */
    private fun releaseAudioFocus() {
        abandonAudioFocus()
        mAudioFocusHelper = null
    }

    /**
     * Creates the session and a controller on its token only once. The callback maps each
     * transport control to a method of this service, so controller calls made in handleIntent end
     * up here.
     */
    private fun initMediaSessions() {
        if (mMediaSession == null) {

            // Media buttons are routed to MediaButtonIntentReceiver; no PendingIntent is given.
            mMediaSession = MediaSessionCompat(
                this@MusicService.applicationContext,
                "zenlemex",
                ComponentName(
                    this@MusicService.packageName,
                    MediaButtonIntentReceiver::class.java.name
                ),
                null
            )

            mController =
                MediaControllerCompat(this@MusicService.applicationContext, mMediaSession!!.sessionToken)

            mMediaSession?.setCallback(object : MediaSessionCompat.Callback() {
                override fun onPlay() {
                    super.onPlay()

                    play()
                }

                override fun onPause() {
                    super.onPause()

                    pause()
                }

                override fun onSkipToNext() {
                    super.onSkipToNext()

                    // false marks a user skip: analytics is sent, and repeat-one does not replay
                    // the same track.
                    playNext(false)
                }

                override fun onSkipToPrevious() {
                    super.onSkipToPrevious()

                    playPrev()
                }

                override fun onStop() {
                    super.onStop()

                    // A stop command tears down the whole service, not just playback.
                    releaseAll()
                }

                // Media button intents go to the receiver helper and are always reported as
                // handled. The superclass's default key handling is never called.
                override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
                    MediaButtonIntentReceiver.MediaButtonReceiverHelper.onReceive(
                        this@MusicService,
                        mediaButtonEvent
                    )
                    return true
                }
            })
        }
    }

    /**
     * Actions match case-insensitively. OPEN_TRACK calls playTrack directly, and every other
     * handled action goes through the transport controls.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null || intent.action == null || mController == null) {
            return
        }

        val action = intent.action

        if (action.equals(ServiceCommand.PLAY_ACTION, ignoreCase = true)) {
            mController!!.transportControls.play()
        } else if (action.equals(ServiceCommand.PAUSE_ACTION, ignoreCase = true)) mController!!.transportControls.pause() else if (action.equals(
                ServiceCommand.PREV_ACTION,
                ignoreCase = true
            )
        ) mController!!.transportControls.skipToPrevious() else if (action.equals(
                ServiceCommand.NEXT_ACTION,
                ignoreCase = true
            )
        ) mController!!.transportControls.skipToNext() else if (action.equals(
                ServiceCommand.STOP_ACTION,
                ignoreCase = true
            )
        ) mController!!.transportControls.stop() else if (action.equals(
                ServiceCommand.TOGGLE_PAUSE_ACTION,
                ignoreCase = true
            )
        ) {
            // With no player yet, a toggle request is ignored.
            if (mPlayer != null) {
                if (mPlayer!!.isPlaying) mController!!.transportControls.pause() else mController!!.transportControls.play()
            }
        } else if (action.equals(ServiceCommand.OPEN_TRACK, ignoreCase = true)) {
            val track = intent.getSerializableExtra(PARAM_TRACK) as Track?
            if (track != null) {
                playTrack(track)
            }
        }
    }

    /**
     * The intent has no action, so handleIntent returns early for it in onStartCommand; the call
     * only starts the service in foreground mode again.
     */
    private fun updateServiceAsForeground() {
        ContextCompat.startForegroundService(
            applicationContext,
            Intent(applicationContext, MusicService::class.java)
        )
    }

    /**
     * Order: receiver, player, session, queue state, then foreground notification and the service
     * itself. An exception skips the remaining steps and is only printed.
     */
    private fun releaseAll() {
        try {
            unregisterBroadcast()
            releasePlayer()
            releaseMediaSession()
            currentPlayingTrackIndex = -1
            mTracks = null
            stopForeground(true)
            stopSelf()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike TOGGLE_PAUSE_ACTION, this path also sends a stop to the radio service before
     * resuming.
     */
    fun togglePausePlay() {
        if (mPlayer != null) {
            if (mPlayer!!.isPlaying) {
                pause()
            } else {
                stopRadioIfIsPlaying()
                play()
            }
        }
    }

    /**
     * The notification is set to not playing even when there is no player.
     */
    override fun pause() {
        sendAnalyticsEvent("pause_music_player")
        if (mPlayer != null) {
            if (mPlayer!!.isPlaying) {
                mPlayer!!.pause()
            }
        }
        MusicNotificationHelper.notifyMusicPlaying(
            this@MusicService,
            getCurrentPlayingTrack(),
            mMediaSession,
            false
        )
        sendMusicStreamAppMetricaEvent("MusicService-Paused")
    }

    override fun play() {
        this.play(false)
    }

    /**
     * fromStart only picks the analytics event name. If focus is refused, playback, notification
     * and the stream event are all skipped.
     */
    fun play(fromStart: Boolean) {
        val actionEventName =
            if (fromStart)
                "start_play_music_player"
            else
                "resume_music_player"

        sendAnalyticsEvent(actionEventName)

        if (requestAudioFocus()) {
            if (mPlayer != null) {
                if (!mPlayer!!.isPlaying) {
                    mPlayer!!.play()
                }
            }
            MusicNotificationHelper.notifyMusicPlaying(
                this@MusicService,
                getCurrentPlayingTrack(),
                mMediaSession,
                true
            )
            sendMusicStreamAppMetricaEvent("MusicService-Played")
        }
    }

    /**
     * Ignored until the player is ready; progress is converted against the current duration by
     * TimeUtils.progressToTime.
     */
    fun seekToProgress(progress: Int) {
        if (isPlayerReady()) {
            sendAnalyticsEvent("seek_music_player")
            mPlayer!!.seekTo(TimeUtils.progressToTime(progress, mPlayer!!.duration))
        }
    }

    /**
     * Replaces the queue with this single track and plays index 0.
     */
    fun playTrack(track: Track) {
        setTracks(track)
        playTrack(0)
    }

    /**
     * The STOP_ACTION intent is sent whether or not the radio is playing, since nothing here
     * checks first.
     */
    private fun stopRadioIfIsPlaying() {
        val playIntent = Intent(this, RadioService::class.java)
        playIntent.action = "STOP_ACTION"
        startService(playIntent)
    }

    fun getTracks(): List<Track>? = mTracks

    /**
     * stop runs first, and the index resets to -1 so isPlayerReady is false until the next
     * playTrack.
     */
    fun setTracks(track: Track) {
        stop()
        mTracks = ArrayList()
        mTracks!!.add(track)
        currentPlayingTrackIndex = -1
    }

    fun setTracks(tracks: List<Track>?) {
        stop()
        // A null list makes the !! throw. The list is copied, so later changes to the caller's
        // list do not alter the queue.
        mTracks = ArrayList(tracks!!)
        currentPlayingTrackIndex = -1
    }

    fun playTrack(tracks: List<Track>?, index: Int) {
        setTracks(tracks)
        playTrack(index)
    }

    /**
     * Steps: stop radio, reload repeat mode, stop the current item (clears readiness and focus),
     * start the service again, store the index. Then a downloaded track plays from its local file,
     * otherwise from previewHttpPath. The player is reset and prepared, and sound starts from the
     * listener on STATE_READY. With an index out of range, or an empty path, nothing is prepared.
     */
    fun playTrack(index: Int) {
        // stop radio if is playing
        stopRadioIfIsPlaying()

        updateRepeatAndShuffleStatus()

        stop()

        updateServiceAsForeground()

        currentPlayingTrackIndex = index
        if (mTracks != null && index >= 0 && index < mTracks!!.size) {

            val track = mTracks!![currentPlayingTrackIndex]
            val dataSourcePath: String

            when {
                Tracks.isDownloaded(track) -> {
                    val trackFile = Tracks.getFileFromTrack(track)
                    dataSourcePath = trackFile.absolutePath

                    sendAnalyticsEvent("play_track_from_downloaded_local")
                    sendAnalyticsEvent(if (track.hasBought) "play_downloaded_purchased_track" else "play_downloaded_free_track")
                }

                else -> {
                    dataSourcePath = track.previewHttpPath

                    sendAnalyticsEvent("play_track_from_preview_link")
                }
            }

            isBuffering = false

            initMusicPlayer()

            if (mPlayer!!.isPlaying) {
                mPlayer!!.stop()
            }

            if (!TextUtils.isEmpty(dataSourcePath)) {
                try {
                    mPlayer!!.setMediaItem(MediaItem.fromUri(Uri.parse(dataSourcePath)))
                    // Set only once setMediaItem has succeeded. The STATE_READY branch clears it
                    // again.
                    isBuffering = true
                    mPlayer!!.prepare()
                    // The notification shows the track as playing while it is still preparing.
                    MusicNotificationHelper.notifyMusicPlaying(
                        this@MusicService,
                        track,
                        mMediaSession,
                        true
                    )
                } catch (e: Exception) {
                    Log.e("MUSIC SERVICE", "Error setting data source", e)
                }
            }
        }
    }

    override fun isPlaying(): Boolean {
        return mPlayer != null && mPlayer!!.isPlaying
    }

    fun isPlayerInitialized(): Boolean {
        return mPlayer != null
    }

    /**
     * All three must hold; setTracks resets the index to -1 and stop clears the ready flag.
     */
    fun isPlayerReady(): Boolean {
        return mPlayer != null &&
                currentPlayingTrackIndex != -1 &&
                mPlayerIsReady
    }

    /**
     * Reuses any existing player, so speed and listener are applied on every call, and stop()
     * clears the previous item's state before a new one is set.
     */
    fun initMusicPlayer() {

        if (mPlayer == null) {
            mPlayer = ExoPlayer.Builder(applicationContext).build()
        }

        mPlayer!!.stop()
        mPlayer!!.setWakeMode(C.WAKE_MODE_LOCAL)
        mPlayer!!.addListener(mPlayerListener)
        mPlayer!!.setPlaybackSpeed(playerSpeed)
    }

    /**
     * Playback starts here rather than in playTrack. On the first STATE_READY after a stop it calls
     * play(true) before setting mPlayerIsReady. On STATE_ENDED the stored repeat mode is re-read
     * before advancing.
     */
    var mPlayerListener: Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {

            when (playbackState) {
                Player.STATE_READY -> {
                    isBuffering = false
                    if (!mPlayerIsReady) {
                        play(true)
                    }
                    mPlayerIsReady = true
                }

                // Passes fromPlayer = true, so repeat-one replays the track and repeat-off ends at
                // the last track instead of wrapping.
                Player.STATE_ENDED -> {
                    updateRepeatAndShuffleStatus()
                    playNext(true)
                }
            }
        }

        override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {

        }

        override fun onEvents(player: Player, events: Player.Events) {
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {

        }

        // stop clears readiness and focus and notifies listeners. The player and queue are kept,
        // so a later playTrack can reuse them.
        override fun onPlayerError(error: PlaybackException) {
            sendAnalyticsEvent("error_in_play_music_player")
            stop()
        }

        override fun onPlayerErrorChanged(error: PlaybackException?) {
        }
    }

    /**
     * Example: queue of 3, index 2, no shuffle. Index 3 >= 3, so at natural end with repeat off
     * the player is released. On a user skip, or with repeat all, it wraps to 0. In shuffle,
     * nextInt(size) yields 0 to size-1, possibly the current index, so the wrap branch is never
     * reached. A -1 index or empty queue calls releaseAll, which stops the service.
     */
    fun playNext(fromPlayer: Boolean) {
        updateCurrentPlayingProgress()

        if (currentPlayingTrackIndex >= 0 && mTracks != null && mTracks!!.size > 0) {
            if (!fromPlayer)
                sendAnalyticsEvent("next_music_player")

            if (repeatMode == SavedUser.REPEAT_MODE_ONE && fromPlayer) {
                playTrack(currentPlayingTrackIndex)
                return
            }

            var incrementIndex: Int
            if (isShuffleMode){
                // Seeded from the clock on each call.
                val randomNumberGenerator = Random(System.currentTimeMillis())
                incrementIndex = randomNumberGenerator.nextInt(mTracks!!.size)
            } else {
                incrementIndex = currentPlayingTrackIndex + 1
            }

            if (incrementIndex >= mTracks!!.size) {

                if (repeatMode == SavedUser.REPEAT_MODE_OFF && fromPlayer) {
                    releasePlayer()
                    return
                }

                incrementIndex = 0
            }

            playTrack(incrementIndex)
        } else {
            releaseAll()
        }
    }

    /**
     * Example: at 3000 ms on index 0 without shuffle, 0 - 1 = -1 wraps to the last track. At 8000
     * ms the current track restarts. getCurrentPosition returns 0 when the player is not ready, so
     * during buffering this always moves back.
     */
    fun playPrev() {
        updateCurrentPlayingProgress()

        if (currentPlayingTrackIndex >= 0 && mTracks != null && mTracks!!.size > 0) {
            sendAnalyticsEvent("prev_music_player")

            if (getCurrentPosition() <= MIN_MILLIS_FOR_GO_TO_PREV) {
                var incrementIndex: Int

                if (isShuffleMode) {
                    val generator = Random(System.currentTimeMillis())
                    incrementIndex = generator.nextInt(mTracks!!.size)
                } else {
                    incrementIndex = currentPlayingTrackIndex - 1
                }

                if (incrementIndex < 0) {
                    incrementIndex = mTracks!!.size - 1
                }
                playTrack(incrementIndex)
            } else {
                playTrack(currentPlayingTrackIndex)
            }
        } else {
            releaseAll()
        }
    }

    /**
     * Analytics and focus release always run. player.stop() runs only while playing, but readiness
     * is cleared either way. Listeners then get -1 values.
     */
    fun stop() {
        sendAnalyticsEvent("stop_music_player")
        abandonAudioFocus()
        mPlayerIsReady = false
        if (mPlayer != null && mPlayer!!.isPlaying) {
            mPlayer!!.stop()
            sendMusicStreamAppMetricaEvent("MusicService-Stopped")
        }
        updateCurrentPlayingProgress()
    }

    /**
     * Throws if no player exists, since the !! is unchecked.
     */
    override fun setVolume(volume: Float) {
        mPlayer!!.volume = volume
    }

    /**
     * Also resets shuffle and cancels the notification. Queue and index are kept, so a later
     * playTrack builds a new player through initMusicPlayer.
     */
    override fun releasePlayer() {
        try {
            isShuffleMode = false
            MusicNotificationHelper.cancelNotification(this@MusicService)
            if (mPlayer != null) {
                stop()
                mPlayer!!.release()
                mPlayer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null for a null queue or any index outside it, including -1.
     */
    fun getCurrentPlayingTrack(): Track? {
        return if (mTracks == null || currentPlayingTrackIndex < 0 || currentPlayingTrackIndex >= mTracks!!.size) {
            null
        } else mTracks!![currentPlayingTrackIndex]
    }

    /**
     * -1 when paused, not ready or without a current track. Otherwise the position as a percent of
     * duration.
     */
    fun getCurrentPlayingProgress(): Float {
        var percentage = -1f
        if (mTracks != null && currentPlayingTrackIndex >= 0 && currentPlayingTrackIndex < mTracks!!.size && isPlayerReady()) {
            if (mPlayer!!.isPlaying) {
                val time = mPlayer!!.currentPosition.toFloat()
                val duration = mPlayer!!.duration.toFloat()
                percentage = time / duration * 100
            }
        }
        return percentage
    }

    /**
     * 0 when there is no ready current track.
     */
    fun getCurrentPosition(): Long {
        var position = 0L
        if (mTracks != null && currentPlayingTrackIndex >= 0 && currentPlayingTrackIndex < mTracks!!.size && isPlayerReady()) {
            position = mPlayer!!.currentPosition
        }
        return position
    }

    private fun releaseMediaSession() {
        try {
            if (mMediaSession != null) mMediaSession!!.release()
            mMediaSession = null
            mController = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isAnyTrackPlaying(): Boolean {
        return mTracks != null && currentPlayingTrackIndex >= 0 && currentPlayingTrackIndex < mTracks!!.size
    }

    /**
     * Reads the stored mode, not the field. It cycles OFF to ON to ONE to OFF, and any other
     * stored value goes to OFF. The result is saved so playTrack and STATE_ENDED reload it.
     */
    fun switchRepeatMode() {
        repeatMode = when (SavedUser.getRepeatMode()) {
            SavedUser.REPEAT_MODE_OFF -> SavedUser.REPEAT_MODE_ON
            SavedUser.REPEAT_MODE_ON -> SavedUser.REPEAT_MODE_ONE
            else -> SavedUser.REPEAT_MODE_OFF
        }
        SavedUser.setRepeatMode(repeatMode)
    }

    fun toggleShuffleMode() {
        isShuffleMode = !isShuffleMode
    }

    private fun updateRepeatAndShuffleStatus() {
        repeatMode = SavedUser.getRepeatMode()
    }

    val playerSpeed: Float
        get() = playbackSpeed

    /**
     * Without a player the speed is only stored and applied when one is built.
     */
    private fun setPlayerSpeed(speed: Float) {
        mPlayer?.setPlaybackSpeed(speed)
        playbackSpeed = speed
    }

    fun changePlayerSpeed() {
        val speed = playerSpeed
        // Cycles 1 to 1.5 to 2 to 1; any other value goes back to 1.
        val newSpeed = if (speed == 1f) 1.5f else if (speed == 1.5f) 2f else 1f
        setPlayerSpeed(newSpeed)
    }

    /**
     * Sends -1 for time, duration and percentage, so listeners see the position as unknown around
     * track changes and stops.
     */
    private fun updateCurrentPlayingProgress() {
        if (mProgressListener != null && isAnyTrackPlaying()) {
            for (listener in mProgressListener!!) {
                listener.onProgressChanged(
                    mTracks!![currentPlayingTrackIndex],
                    currentPlayingTrackIndex,
                    -1,
                    -1,
                    -1f,
                    isBuffering
                )
            }
        }
    }

    /**
     * Handler() uses the looper of the calling thread; here that is the lifecycle callback thread.
     * Removing before posting keeps a single pending run.
     */
    private fun startProgressChecker() {
        if (mProgressHandler == null) {
            mProgressHandler = Handler()
        }
        mProgressHandler!!.removeCallbacks(mProgressChecker)
        mProgressHandler!!.post(mProgressChecker)
    }

    private fun stopProgressChecker() {
        mProgressHandler?.removeCallbacks(mProgressChecker)
        mProgressHandler = null
    }

    /**
     * Duplicates are kept, so a listener added twice is notified twice per report.
     */
    fun addProgressListener(listener: PlayerProgressListener) {
        if (mProgressListener == null) {
            mProgressListener = ArrayList()
        }
        mProgressListener!!.add(listener)
    }

    fun removeProgressListener(listener: PlayerProgressListener) {
        mProgressListener?.remove(listener)
    }

    /**
     * Adds the current track's name and id when there is one.
     */
    private fun sendAnalyticsEvent(action: String) {
        val trackAction = getCurrentPlayingTrack()
        if (trackAction != null) {
            Analytics.sendEvent(
                "MusicPlayer",
                action,
                trackAction.name,
                trackAction.id.toString()
            )
        } else {
            Analytics.sendEvent("MusicPlayer", action)
        }
    }

    /**
     * Sends nothing without a current track. Otherwise it attaches the track's content type,
     * title, main artist and album name.
     */
    private fun sendMusicStreamAppMetricaEvent(eventName: String) {
        if (getCurrentPlayingTrack() != null) {
            EventHelper.sendAppMetricaEvent(eventName, listOf(
                attribute {
                    name = "ContentType"
                    value = getCurrentPlayingTrack()!!.contentType
                },
                attribute {
                    name = "Title"
                    value = getCurrentPlayingTrack()!!.name
                },
                attribute {
                    name = "ArtistName"
                    value = getCurrentPlayingTrack()!!.mainArtistName
                },
                attribute {
                    name = "AlbumName"
                    value = getCurrentPlayingTrack()!!.getAlbumName()
                }
            ))
        }
    }

    /**
     * Lets bound clients in the same process call this service's methods directly.
     */
    inner class MusicBinder : Binder() {
        val service: MusicService
            get() = this@MusicService
    }

}
