/*
 * Holds a fixed list of genre entries, each made by a factory that puts a category prefix on a
 * numeric id, so the first entry's id becomes "GENRE_380548248". Each entry pairs that string id
 * with a name string resource, an icon drawable resource and a free flag. The class implements
 * Serializable. getTopGenres returns the first five entries of allGenres, so the order of that
 * array decides which genres count as top.
 */
package com.calbevex.tunes.data

import com.calbevex.tunes.R
import java.io.Serializable

object GenreData {

    /**
     * Order matters: indices 0 to 4 (pop, rock, irani, folk, fusion) are what getTopGenres
     * returns. Only the curation, mood and orchestration entries are marked free.
     */
    @JvmStatic
    val allGenres = arrayOf(
        Genre.ActualGenre( 380548248, R.string.genre_pop, R.drawable.genre_pop, false),
        Genre.ActualGenre( 380548265, R.string.genre_rock, R.drawable.genre_rock, false),
        Genre.ActualGenre( 380548255, R.string.genre_irani, R.drawable.genre_irani, false),
        Genre.ActualGenre( 380548229, R.string.genre_folk, R.drawable.genre_folk, false),
        Genre.ActualGenre( 380548226, R.string.genre_fusion, R.drawable.genre_fusion, false),
        Genre.ActualGenre( 380548219, R.string.genre_children, R.drawable.genre_children, false),
        Genre.ActualGenre( 380548243, R.string.genre_electronic, R.drawable.genre_electronic, false),
        Genre.ActualGenre( 380548247, R.string.genre_filmmusic, R.drawable.genre_filmmusic, false),
        Genre.ActualGenre( 380548222, R.string.genre_ritualistic, R.drawable.genre_ritualistic, false),
        Genre.ActualGenre( 380548214, R.string.genre_classical, R.drawable.genre_classical, false),
        Genre.ActualGenre( 380548244, R.string.genre_world, R.drawable.genre_world, false),
        Genre.ActualGenre( 380548264, R.string.genre_jazz, R.drawable.genre_jazz, false),
        Genre.ActualGenre( 380548254, R.string.genre_experimental, R.drawable.genre_experimental, false),

        //Curation
        Genre.Curation( 380548280, R.string.happy, R.drawable.curation_happy, true),

        //Mood
        Genre.Mood( 380548324, R.string.love, R.drawable.mood_love, true),

        //Orchestration
        Genre.Orchestration( 380548362, R.string.instrumental, R.drawable.instrumental, true),

        //Podcast
        Genre.ActualGenre( 380548269, R.string.genre_podcast, R.drawable.genre_podcast, false)
    )

    fun getTopGenres(): Array<Genre> {
        // The end index is exclusive, so this yields indices 0 to 4. The new array holds the same
        // Genre objects, so changing a field on a returned entry also changes allGenres.
        return allGenres.copyOfRange(0, 5)
    }

    /**
     * All fields are var, so any holder of an entry can change it for every user of allGenres.
     */
    class Genre(
        var id: String,
        var nameResId: Int,
        var iconResId: Int,
        var free: Boolean,
    ) : Serializable {
        companion object {
            /**
             * The prefix keeps ids apart across categories even if two numbers clash, e.g.
             * 380548324 becomes "MOOD_380548324".
             */
            fun Mood( id: Long, nameResId: Int, iconResId: Int, free: Boolean ): Genre {
                return Genre("MOOD_$id", nameResId, iconResId, free)
            }

            /**
             * The podcast entry is also built here, so its id is "GENRE_380548269" even though it
             * sits after the other categories.
             */
            fun ActualGenre( id: Long, nameResId: Int, iconResId: Int, free: Boolean ): Genre {
                return Genre("GENRE_$id", nameResId, iconResId, free)
            }

            fun Curation( id: Long, nameResId: Int, iconResId: Int, free: Boolean ): Genre {
                return Genre("CURATION_$id", nameResId, iconResId, free)
            }

            fun Orchestration( id: Long, nameResId: Int, iconResId: Int, free: Boolean ): Genre {
                return Genre("ORCHESTRATION_$id", nameResId, iconResId, free)
            }
        }
    }



}
