/*
 * Supplies the two pages of the awardees pager: position 0 builds a publishers fragment and
 * position 1 an albums fragment. The companion constants name these positions for both this
 * adapter and the tab titles in AwardeesFragment.
 */
package com.calbevex.tunes.features.awardees

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calbevex.tunes.features.awardees.albums.AwardeeAlbumsFragment
import com.calbevex.tunes.features.awardees.publishers.AwardeePublishersFragment

class AwardeesTapPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    companion object {
        const val PUBLISHERS = 0
        const val ALBUMS = 1
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            PUBLISHERS -> AwardeePublishersFragment()
            ALBUMS -> AwardeeAlbumsFragment()
            else -> {
                // Adding a page needs a new constant, a branch here, a higher item count and a
                // title branch in AwardeesFragment.
                throw Exception("Unsupported fragment for position: $position")
            }
        }
    }

    override fun getItemCount(): Int {
        return 2
    }
}
