/*
 * Callback for music item lists: item taps are typed by T, while RBT taps always pass a Track.
 */
package com.calbevex.tunes.interfaces

import android.widget.ImageView
import com.zenlemex.data.AbstractMusicItem
import com.zenlemex.data.Track

interface OnMusicItemReaction<T : AbstractMusicItem> {
    fun onMusicItemClick(musicItem: T?, position: Int, coverImageView: ImageView?, rowHeaderText: String?)
    fun onRBTClick(item: Track?)
}
