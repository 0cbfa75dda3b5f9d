package com.calbevex.tunes.streamer.audio_focus;

import android.content.Context;
import android.media.AudioManager;

import androidx.media.AudioManagerCompat;

/**
 * Requests and abandons the audio focus, and gives the listener that makes a player follow focus
 * changes: a short loss pauses it and the gain resumes it, a loss that allows ducking lowers its
 * volume until the gain, and a permanent loss releases it.
 */
public class AudioFocusHelper {
    private static final float MEDIA_VOLUME_DEFAULT = 1.0f;
    private static final float MEDIA_VOLUME_DUCK = 0.2f;

    private final AudioManager mAudioManager;
    private FocusListener mListener;

    public AudioFocusHelper(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public AudioManager.OnAudioFocusChangeListener getListenerForPlayer(AudioFocusAwarePlayer player) {
        mListener = new FocusListener(player);
        return mListener;
    }

    /**
     * True only when the focus is granted at once; a null request is never granted.
     */
    public boolean requestAudioFocus(AudioFocusRequestCompat request) {
        return request != null && AudioManagerCompat.requestAudioFocus(mAudioManager, request.getRequest())
            == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * A ducked player gets its volume back, since no gain follows an abandon.
     */
    public void abandonAudioFocus(AudioFocusRequestCompat request) {
        if (request == null) return;
        AudioManagerCompat.abandonAudioFocusRequest(mAudioManager, request.getRequest());
        if (mListener != null) {
            mListener.restore();
        }
    }

    private static class FocusListener implements AudioManager.OnAudioFocusChangeListener {
        private final AudioFocusAwarePlayer mPlayer;
        private boolean mResumeOnFocusGain = false;
        private boolean mDucked = false;

        FocusListener(AudioFocusAwarePlayer player) {
            mPlayer = player;
        }

        void restore() {
            mResumeOnFocusGain = false;
            if (mDucked) {
                mDucked = false;
                mPlayer.setVolume(MEDIA_VOLUME_DEFAULT);
            }
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    boolean resume = mResumeOnFocusGain;
                    restore();
                    if (resume && !mPlayer.isPlaying()) {
                        mPlayer.play();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    if (mPlayer.isPlaying()) {
                        mDucked = true;
                        mPlayer.setVolume(MEDIA_VOLUME_DUCK);
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (mPlayer.isPlaying()) {
                        mResumeOnFocusGain = true;
                        mPlayer.pause();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    mResumeOnFocusGain = false;
                    mPlayer.releasePlayer();
                    break;
            }
        }
    }
}
