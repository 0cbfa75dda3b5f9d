/*
 * Shows a music player inside a bottom sheet that shrinks to a compact bar, and keeps it in step
 * with a bound MusicService. onCreateView inflates the binding and wires the click and seek
 * listeners. onActivityCreated attaches to the sheet behavior. onResume binds the service, and
 * musicConnection stores it and registers the fragment as its progress listener. Each progress
 * callback then refreshes the track views, the sheet state, the repeat and shuffle icons and the
 * speed label. onPause unbinds and clears the service. While no service is held, or its player is
 * not initialized, the sheet is hidden.
 */
package com.calbevex.tunes.streamer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.databinding.FragmentMusicPlayerBinding
import com.calbevex.tunes.interfaces.IBackCheckableFragment
import com.calbevex.tunes.utils.MusicPlayerBehavior
import com.calbevex.tunes.utils.SwipeDismissTouchListener
import com.calbevex.tunes.utils.TimeUtils
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.data.Track
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MusicPlayerFragment : Fragment(), IBackCheckableFragment, PlayerProgressListener, SeekBar.OnSeekBarChangeListener {
    private var mMusicService: MusicService? = null
    private var mBinding: FragmentMusicPlayerBinding? = null
    private var mPlayerBottomSheet: MusicPlayerBehavior<*>? = null
    /**
     * Id of the track whose name, artist and cover are on screen. -1 means the views were cleared.
     * Because it starts at 0 rather than -1, the first callback without a track still clears the
     * views.
     */
    private var mLastTrackId: Long = 0
    /**
     * True while the user drags the seek bar, so progress ticks don't move the thumb under their
     * finger.
     */
    private var mSeeking = false
    /**
     * Holds the delayed setHideable(false) posts so that hiding the sheet can cancel them.
     */
    private val mHideableHandler = Handler()
    private val onCompactViewClick = View.OnClickListener {
        Analytics.sendEvent("MusicPlayer", "click_on_hide_in_music_player")
        setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
    }
    private val onHideClick = View.OnClickListener {
        Analytics.sendEvent("MusicPlayer", "click_on_hide_in_music_player")
        setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
    }
    private val onPrevClick = View.OnClickListener {
        Analytics.sendEvent("MusicPlayer", "click_on_prev_in_music_player")
        mMusicService?.playPrev()
    }
    /**
     * Shared by the large and small toggle buttons; the clicked view's id picks the analytics
     * label.
     */
    private val onPausePlayToggleClick = View.OnClickListener { v ->
        Analytics.sendEvent(
            "MusicPlayer",
            if (v.id == R.id.smallPausePlayToggleImageButton)
                "click_on_small_pause_play_in_music_player"
            else
                "click_on_large_pause_play_in_music_player"
        )
        mMusicService?.togglePausePlay()
    }
    private val onNextClick = View.OnClickListener { v ->
        Analytics.sendEvent(
            "MusicPlayer",
            if (v.id == R.id.smallNextImageButton)
                "click_on_small_next_in_music_player"
            else
                "click_on_large_next_in_music_player"
        )
        mMusicService?.playNext(false)
    }
    private val onShuffleClick = View.OnClickListener {
        Analytics.sendEvent("MusicPlayer", "click_on_shuffle_in_music_player")
        mMusicService?.toggleShuffleMode()
        // Re-reads the service state at once, so the icons change before the next progress tick
        // arrives.
        updateRepeatAndShuffleStatus()
    }
    private val onRepeatClick = View.OnClickListener {
        Analytics.sendEvent("MusicPlayer", "click_on_repeat_in_music_player")
        mMusicService?.switchRepeatMode()
        updateRepeatAndShuffleStatus()
    }

    private val onChangeSpeedClick = View.OnClickListener{
        mMusicService?.changePlayerSpeed()
        updatePlayerSpeedStatus()
        // The speed is read after changePlayerSpeed, so the event carries the new speed.
        Analytics.sendEvent("MusicPlayer", "change_playback_speed",mMusicService!!.playerSpeed.toString())
    }

    /**
     * The status updates run before any service is bound, so the controls first show their greyed,
     * empty state.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentMusicPlayerBinding.inflate(inflater)
        handleViewEvents()
        updateRepeatAndShuffleStatus()
        updatePlayerSpeedStatus()
        return mBinding!!.getRoot()
    }

    /**
     * findSlidingPanel reads the fragment's view, which only exists after onCreateView has
     * returned.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        findSlidingPanel()
        setupSwipeToDismiss()
    }

    private fun setupSwipeToDismiss() {
        // The listener is built with the token "move", and canDismiss accepts only that token
        // (case-insensitive). A completed swipe on the compact bar therefore stops playback.
        mBinding!!.playerCompactView.setOnTouchListener(SwipeDismissTouchListener(mBinding!!.playerCompactView, "move", object : SwipeDismissTouchListener.DismissCallbacks {
            override fun canDismiss(token: Any): Boolean {
                return token.toString().equals("move", ignoreCase = true)
            }

            override fun onDismiss(view: View, token: Any) {
                stopPlayer()
            }
        }))
    }

    /**
     * The player is released first, then the sheet is hidden. setBottomSheetState makes the sheet
     * hideable before asking for STATE_HIDDEN.
     */
    private fun stopPlayer() {
        mMusicService?.releasePlayer()
        setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN)
    }

    private fun handleViewEvents() {
        mBinding!!.playerCompactView.setOnClickListener(onCompactViewClick)
        mBinding!!.hideImageView.setOnClickListener(onHideClick)
        mBinding!!.prevImageButton.setOnClickListener(onPrevClick)
        mBinding!!.pausePlayToggleImageButton.setOnClickListener(onPausePlayToggleClick)
        mBinding!!.smallPausePlayToggleImageButton.setOnClickListener(onPausePlayToggleClick)
        mBinding!!.nextImageButton.setOnClickListener(onNextClick)
        mBinding!!.smallNextImageButton.setOnClickListener(onNextClick)
        mBinding!!.repeatImageButton.setOnClickListener(onRepeatClick)
        mBinding!!.shuffleImageButton.setOnClickListener(onShuffleClick)
        mBinding!!.seekBar.setOnSeekBarChangeListener(this)
        mBinding!!.speedTextView.setOnClickListener(onChangeSpeedClick)
    }

    override fun onResume() {
        super.onResume()
        connectToMusicService()
        updateRepeatAndShuffleStatus()
        updatePlayerSpeedStatus()
    }

    /**
     * No bind is attempted while the activity is absent or finishing. BIND_AUTO_CREATE starts the
     * service if needed, and mMusicService is only set later, when onServiceConnected runs.
     */
    private fun connectToMusicService() {
        if (activity == null || requireActivity().isFinishing) return
        val musicIntent = Intent(activity, MusicService::class.java)
        requireActivity().bindService(musicIntent, musicConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onPause() {
        super.onPause()
        disconnectFromMusicService()
    }

    /**
     * Android's unbindService throws if this connection is not bound, for example when
     * connectToMusicService returned early. The catch logs that case.
     */
    private fun disconnectFromMusicService() {
        try {
            if (activity != null) {
                requireActivity().unbindService(musicConnection)
            }
            clearMusicService()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Assumes the binder comes from MusicService. The fragment registers for progress callbacks
     * and then refreshes the panel and controls from the service's current state.
     */
    private fun setMusicService(service: IBinder) {
        val binder = service as MusicService.MusicBinder
        mMusicService = binder.service
        if (mMusicService != null) {
            mMusicService!!.addProgressListener(this)
            updatePanelState()
            updateRepeatAndShuffleStatus()
            updatePlayerSpeedStatus()
        }
    }

    /**
     * All three callbacks route through setMusicService or clearMusicService, so the listener
     * registration and mMusicService change together.
     */
    private val musicConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            setMusicService(service)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            clearMusicService()
        }

        override fun onBindingDied(name: ComponentName) {
            clearMusicService()
        }
    }

    /**
     * The listener is removed before the reference is dropped, so the service stops calling back
     * into this fragment.
     */
    private fun clearMusicService() {
        mMusicService?.removeProgressListener(this)
        mMusicService = null
        updatePanelState()
    }

    /**
     * Precedence groups the second test as null || (!initialized && not hidden). Example: bound,
     * initialized, hidden → collapsed. Service null → hidden, even if already hidden. Not
     * initialized and collapsed → hidden. Initialized and expanded → unchanged.
     */
    private fun updatePanelState() {
        if (mPlayerBottomSheet == null) return
        val oldState = mPlayerBottomSheet!!.state
        if (mMusicService != null && mMusicService!!.isPlayerInitialized() && oldState == BottomSheetBehavior.STATE_HIDDEN) {
            setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
        } else if (mMusicService == null || !mMusicService!!.isPlayerInitialized() && oldState != BottomSheetBehavior.STATE_HIDDEN) {
            setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    /**
     * Called by the service with the current playback snapshot; trackIndex and isBuffering are not
     * used here.
     */
    override fun onProgressChanged(currentTrack: Track?, trackIndex: Int, currentTime: Long, duration: Long, progress: Float, isBuffering: Boolean) {
        updateUi(currentTrack, currentTime, duration, progress)
        updatePanelState()
        updateRepeatAndShuffleStatus()
        updatePlayerSpeedStatus()
    }

    /**
     * A non-null track enables the controls and shows play or pause from the service's isPlaying.
     * A null track disables and blanks everything once.
     */
    private fun updateUi(currentTrack: Track?, currentTime: Long, duration: Long, progress: Float) {
        if (currentTrack != null) {
            mBinding!!.smallPausePlayToggleImageButton.isEnabled = true
            mBinding!!.smallNextImageButton.isEnabled = true
            mBinding!!.pausePlayToggleImageButton.isEnabled = true
            mBinding!!.nextImageButton.isEnabled = true
            mBinding!!.prevImageButton.isEnabled = true
            mBinding!!.seekBar.isEnabled = true
            if (mMusicService!!.isPlaying) {
                mBinding!!.pausePlayToggleImageButton.setImageResource(R.drawable.ic_pause_black_48dp)
                mBinding!!.smallPausePlayToggleImageButton.setImageResource(R.drawable.ic_pause_black_48dp)
            } else {
                mBinding!!.pausePlayToggleImageButton.setImageResource(R.drawable.ic_play_black_48dp)
                mBinding!!.smallPausePlayToggleImageButton.setImageResource(R.drawable.ic_play_black_48dp)
            }
            // Skipped while dragging. Otherwise the tick would snap the thumb back to the playing
            // position.
            if (!mSeeking) {
                mBinding!!.seekBar.progress = progress.toInt()
            }
            mBinding!!.currentTimeTextView.text = TimeUtils.formatMillisAsMinutesAndSeconds(currentTime)
            mBinding!!.durationTextView.text = TimeUtils.formatMillisAsMinutesAndSeconds(duration)
            // Text and cover are only rewritten when the id changes, so the image isn't reloaded
            // by Glide on every tick.
            if (mLastTrackId != currentTrack.id) {
                mBinding!!.trackNameTextView.text = currentTrack.name
                mBinding!!.smallTrackNameTextView.text = currentTrack.name
                mBinding!!.artistNameTextView.text = currentTrack.mainArtistName
                mBinding!!.smallArtistNameTextView.text = currentTrack.mainArtistName
                // An empty image string loads the bundled placeholder directly. A non-empty one
                // shows that placeholder while the remote image loads.
                if (TextUtils.isEmpty(currentTrack.primaryImage)) {
                    Glide.with(this)
                        .load(R.drawable.cover_placeholder)
                        .into(mBinding!!.coverImageView)
                } else {
                    val requestBuilder = Glide.with(this)
                        .load(currentTrack.primaryImage)
                        .placeholder(R.drawable.cover_placeholder)
                    requestBuilder.into(mBinding!!.coverImageView)
                }
            }
            mLastTrackId = currentTrack.id
        } else if (mLastTrackId != -1L) {
            mBinding!!.smallPausePlayToggleImageButton.isEnabled = false
            mBinding!!.smallNextImageButton.isEnabled = false
            mBinding!!.pausePlayToggleImageButton.isEnabled = false
            mBinding!!.nextImageButton.isEnabled = false
            mBinding!!.prevImageButton.isEnabled = false
            mBinding!!.seekBar.isEnabled = false
            mBinding!!.trackNameTextView.text = ""
            mBinding!!.smallTrackNameTextView.text = ""
            mBinding!!.artistNameTextView.text = ""
            mBinding!!.smallArtistNameTextView.text = ""
            mBinding!!.seekBar.progress = 0
            mBinding!!.currentTimeTextView.text = ""
            mBinding!!.durationTextView.text = ""
            Glide.with(this)
                .load(R.drawable.cover_placeholder)
                .into(mBinding!!.coverImageView)
            mLastTrackId = -1
        }
    }

    /**
     * Only user drags seek. Progress set from updateUi arrives with fromUser false, so it doesn't
     * feed back into seekToProgress.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser && mMusicService != null) {
            Analytics.sendEvent("MusicPlayer", "seek_to_time_in_music_player", progress.toString(), mLastTrackId.toString())
            mMusicService!!.seekToProgress(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        mSeeking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        mSeeking = false
    }

    /**
     * Without a service, both buttons are greyed. Otherwise shuffle on clears the grey filter.
     * Repeat off shows a grey repeat icon, repeat on shows it uncoloured, and repeat one swaps to
     * the repeat-one icon.
     */
    private fun updateRepeatAndShuffleStatus() {
        if (mMusicService != null) {
            if (mMusicService!!.isShuffleMode) {
                mBinding!!.shuffleImageButton.clearColorFilter()
            } else {
                mBinding!!.shuffleImageButton.setColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_IN)
            }
            // Repeat modes: 0 = off, 1 = repeat all, 2 = repeat one
            if (mMusicService!!.repeatMode == SavedUser.REPEAT_MODE_OFF) {
                mBinding!!.repeatImageButton.setImageResource(R.drawable.ic_mode_repeat)
                mBinding!!.repeatImageButton.setColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_IN)
            } else if (mMusicService!!.repeatMode == SavedUser.REPEAT_MODE_ON) {
                mBinding!!.repeatImageButton.setImageResource(R.drawable.ic_mode_repeat)
                mBinding!!.repeatImageButton.clearColorFilter()
            } else if (mMusicService!!.repeatMode == SavedUser.REPEAT_MODE_ONE) {
                mBinding!!.repeatImageButton.setImageResource(R.drawable.ic_mode_repeat_one)
                mBinding!!.repeatImageButton.clearColorFilter()
            }
        } else {
            mBinding!!.shuffleImageButton.setColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_IN)
            mBinding!!.repeatImageButton.setImageResource(R.drawable.ic_mode_repeat)
            mBinding!!.repeatImageButton.setColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Does nothing when the binding is null. Example: speed 1.0 → "1.0" → ".0" removed → "1x".
     * Speed 1.5 → "1.5x". Without a service, the label is blanked and disabled.
     */
    private fun updatePlayerSpeedStatus() = mBinding?.let {

        if(mMusicService != null) {
            mBinding!!.speedTextView.isEnabled = true

            var floatSpeed = mMusicService!!.playerSpeed
            var stringSpeed = String.format("%s", floatSpeed.toString().replace(".0", ""))
            stringSpeed+="x"
            mBinding!!.speedTextView.text = stringSpeed
        }else {
            mBinding!!.speedTextView.text = ""
            mBinding!!.speedTextView.isEnabled = false
        }
    }

    /**
     * Detaches the sheet callback and drops the service. The service may already be cleared if
     * onPause ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearAll()
    }

    private fun clearAll() {
        releaseSlidingPanel()
        clearMusicService()
    }

    /**
     * Skipped when the activity is absent or finishing, leaving mPlayerBottomSheet null. Every
     * later sheet update then becomes a no-op.
     */
    private fun findSlidingPanel() {
        if (activity != null && !requireActivity().isFinishing) {
            mPlayerBottomSheet = MusicPlayerBehavior.from(view)
            mPlayerBottomSheet?.addBottomSheetCallback(mBottomSheetCallback)
        }
    }

    /**
     * Hiding cancels any pending disable, so the sheet stays hideable afterwards. Any other state
     * keeps the sheet hideable for 500 ms, then turns hideable off. Without a sheet, the call does
     * nothing.
     */
    private fun setBottomSheetState(state: Int) {
        if (mPlayerBottomSheet != null) {
            if(state==BottomSheetBehavior.STATE_HIDDEN){
                mHideableHandler.removeCallbacksAndMessages(null)
                mPlayerBottomSheet!!.setHideable(true)
            }else{
                disableHideableWithDelay()
            }
            mPlayerBottomSheet!!.setTargetState(state)
        }
    }

    private fun disableHideableWithDelay() {
        try {
            if (mPlayerBottomSheet != null) {
                // Uses a safe call, so a post that fires after releaseSlidingPanel does nothing.
                mHideableHandler.postDelayed({ mPlayerBottomSheet?.setHideable(false) }, 500)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The callback is removed before the reference is dropped, so slides after destruction no
     * longer touch the views.
     */
    private fun releaseSlidingPanel() {
        if (mPlayerBottomSheet != null) {
            mPlayerBottomSheet!!.removeBottomSheetCallback(mBottomSheetCallback)
        }
        mPlayerBottomSheet = null
    }

    /**
     * Shrinks and fades the compact bar as the sheet opens. offset = 1 − slideOffset clamped to
     * [0,1]. Example: 0 gives full height and alpha 1, and 0.5 gives half height and alpha 0.5. At
     * 1 the height is 1 px, never 0, and alpha is 0. Negative offsets, toward hidden, keep the
     * full bar.
     */
    private val mBottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {

            try {
                // The resources lookup below needs an attached context, so the callback exits
                // early once the fragment is leaving.
                if (!isValidFragment) return

                if (mBinding!!.playerCompactView != null) {
                    val offset = 1.0f - Math.max(0.0f, Math.min(slideOffset, 1.0f))
                    val initialHeight: Float = resources.getDimension(R.dimen.player_compact_size)
                    val lp = mBinding!!.playerCompactView.layoutParams
                    lp.height = Math.max(1.0f, initialHeight * offset).toInt()
                    mBinding!!.playerCompactView.layoutParams = lp
                    mBinding!!.playerCompactView.alpha = offset
                }
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }
        }

        // Only logs expansion; other states need no handling here.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                Analytics.sendEvent("MusicPlayer", "music_player_expanded")

            }
        }
    }

    private val isValidFragment: Boolean
        private get() = !isDetached && !isRemoving && getContext() != null

    /**
     * An expanded sheet is collapsed and false is returned. In every other case, including when
     * there is no sheet, true is returned.
     */
    override fun allowBackAction(): Boolean {
        if (mPlayerBottomSheet != null) {
            if (mPlayerBottomSheet!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
                return false
            }
        }
        return true
    }
}
