/*
 * Callbacks for a track row and its position: item click, download click and long click, removal,
 * and onRBTClick.
 */
package com.calbevex.tunes.interfaces

import com.zenlemex.data.Track

interface OnMusicTrackReaction {
    fun onTrackItemClick(track: Track, position: Int)
    fun onTrackDownloadClick(track: Track, position: Int)
    fun onTrackDownloadLongClick(track: Track, position: Int)
    fun onTrackRemoveClick(track: Track, position: Int)
    /**
     * Callers may pass null.
     */
    fun onRBTClick(item: Track?)
}
