package com.calbevex.tunes.streamer.audio_focus;

import android.media.AudioManager;

import androidx.media.AudioAttributesCompat;

/**
 * One audio focus request: the focus gain asked for, the listener told of focus changes and the
 * attributes of the sound to play. The same instance must be given to request and to abandon.
 */
public class AudioFocusRequestCompat {
    private final androidx.media.AudioFocusRequestCompat mRequest;

    private AudioFocusRequestCompat(androidx.media.AudioFocusRequestCompat request) {
        mRequest = request;
    }

    androidx.media.AudioFocusRequestCompat getRequest() {
        return mRequest;
    }

    public static class Builder {
        private final androidx.media.AudioFocusRequestCompat.Builder mBuilder;

        public Builder(int focusGain) {
            mBuilder = new androidx.media.AudioFocusRequestCompat.Builder(focusGain);
        }

        public Builder setOnAudioFocusChangeListener(AudioManager.OnAudioFocusChangeListener listener) {
            mBuilder.setOnAudioFocusChangeListener(listener);
            return this;
        }

        public Builder setAudioAttributes(AudioAttributesCompat attributes) {
            mBuilder.setAudioAttributes(attributes);
            return this;
        }

        /**
         * Throws IllegalStateException when no listener was set.
         */
        public AudioFocusRequestCompat build() {
            return new AudioFocusRequestCompat(mBuilder.build());
        }
    }
}
