/*
 * Supplies the pager with a new fragment and a title from resources for each of its two tabs;
 * FragmentStatePagerAdapter keeps or drops those fragments as pages scroll.
 */
package com.calbevex.tunes.adapters

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.calbevex.tunes.R
import com.calbevex.tunes.fragments.PurchasedAlbumsFragment
import com.calbevex.tunes.fragments.PurchasedTracksFragment

/**
 * Tabs of the purchases list: 0 = tracks, 1 = albums (PurchasesListFragment opens on 1).
 */
class PurchasedTabAdapter(private val mRes: Resources, fm: FragmentManager?) :
    FragmentStatePagerAdapter(fm!!) {
    /**
     * Page indexes of the two tabs. getItem and getPageTitle switch on them, and getCount must
     * stay equal to their number.
     */
    companion object {
        const val POSITION_TRACKS = 0
        const val POSITION_ALBUMS = 1
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            POSITION_TRACKS -> {
                PurchasedTracksFragment.createInstance()
            }

            POSITION_ALBUMS -> {
                PurchasedAlbumsFragment.createInstance()
            }

            else -> {
                // Only reached if getCount grows past the two known positions.
                throw Exception("Unsupported position $position")
            }
        }
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            POSITION_TRACKS -> {
                mRes.getString(R.string.title_tracks)
            }

            POSITION_ALBUMS -> {
                mRes.getString(R.string.title_albums)
            }

            else -> {
                super.getPageTitle(position)
            }
        }
    }
}
