/*
 * Callback a genre list uses to report the tapped genre and its position.
 */
package com.calbevex.tunes.interfaces

import com.calbevex.tunes.data.GenreData

interface OnGenreReaction {
    fun onGenreItemClick(genre: GenreData.Genre?, position: Int)
}
