/*
 * Supplies the three pages of a downloads ViewPager (albums, artists, all tracks) and their titles
 * from string resources. The position constants tie getItem, getPageTitle and getCount together.
 * Adding a page therefore needs a new constant, a branch in both when blocks and a higher count.
 */
package com.calbevex.tunes.adapters

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.calbevex.tunes.R
import com.calbevex.tunes.fragments.DownloadedTracksByAlbumFragment
import com.calbevex.tunes.fragments.DownloadedTracksByArtistsFragment
import com.calbevex.tunes.fragments.DownloadedTracksFragment

class DownloadsTabAdapter(private val mRes: Resources, fm: FragmentManager?) :
    FragmentStatePagerAdapter(fm!!) {
    companion object {
        const val POSITION_ALBUMS = 0
        const val POSITION_ARTISTS = 1
        const val POSITION_TRACKS = 2
    }

    /**
     * A fresh fragment is built on every call; positions outside 0 to 2 throw, and getCount keeps
     * the pager from asking for them.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            POSITION_ALBUMS -> {
                DownloadedTracksByAlbumFragment.createInstance()
            }

            POSITION_ARTISTS -> {
                DownloadedTracksByArtistsFragment.createInstance()
            }

            POSITION_TRACKS -> {
                DownloadedTracksFragment.createInstance()
            }

            else -> {
                throw Exception("Unsupported position $position")
            }
        }
    }

    override fun getCount(): Int {
        return 3
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            POSITION_ALBUMS -> {
                mRes.getString(R.string.title_albums)
            }

            POSITION_ARTISTS -> {
                mRes.getString(R.string.title_artists2)
            }

            POSITION_TRACKS -> {
                mRes.getString(R.string.title_all_tracks)
            }

            else -> {
                // Unknown positions fall back to the base class, which returns null.
                super.getPageTitle(position)
            }
        }
    }
}
