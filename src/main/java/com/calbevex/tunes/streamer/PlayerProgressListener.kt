/*
 * Callback that receives a playback progress update: nullable track, position values and buffering
 * flag.
 */
package com.calbevex.tunes.streamer

import com.zenlemex.data.Track

interface PlayerProgressListener {
    fun onProgressChanged(
        track: Track?,
        index: Int,
        sec: Long,
        duration: Long,
        progress: Float,
        buffering: Boolean
    )
}
