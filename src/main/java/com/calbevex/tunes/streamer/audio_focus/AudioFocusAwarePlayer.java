package com.calbevex.tunes.streamer.audio_focus;

/**
 * A player that AudioFocusHelper can drive when the audio focus changes.
 */
public interface AudioFocusAwarePlayer {
    boolean isPlaying();

    void play();

    void pause();

    void setVolume(float volume);

    void releasePlayer();
}
