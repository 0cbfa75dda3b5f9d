/*
 * Callback for artist taps, giving the position and an optional cover view.
 */
package com.calbevex.tunes.interfaces

import android.widget.ImageView
import com.zenlemex.data.Artist

interface OnArtistItemReaction {
    fun onArtistItemClick(artist: Artist?, position: Int, coverImageView: ImageView?)
}
