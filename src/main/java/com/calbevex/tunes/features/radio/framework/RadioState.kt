/*
 * Mutable playback state shared by RadioService and its LiveData observers.
 */
package com.calbevex.tunes.features.radio.framework

data class RadioState(var isPlaying: Boolean, var hasError: Boolean, var title: String?)
