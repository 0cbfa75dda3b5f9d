/*
 * Click callbacks for a downloaded track row, with its list position.
 */
package com.calbevex.tunes.interfaces

import com.zenlemex.data.Track

interface OnDownloadedTrackReaction {
    fun onTrackItemClick(track: Track, position: Int)
    fun onTrackRemoveClick(track: Track, position: Int)
}
