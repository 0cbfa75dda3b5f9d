/*
 * Shows a publishers tab and an albums tab in a ViewPager2 linked to a TabLayout, with a back
 * button that hands off to the activity's back handling. The binding is inflated in onCreateView,
 * but the adapter, tab listener, mediator and back button are set up only once the lifecycle
 * reaches resumed. mLastSelectedTab records each tab selection and sets the starting page before
 * the mediator attaches; it starts at albums.
 */
package com.calbevex.tunes.features.awardees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.calbevex.tunes.R
import com.calbevex.tunes.databinding.AwardeesFragmentBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AwardeesFragment: Fragment() {

    private lateinit var mBinding: AwardeesFragmentBinding
    var mLastSelectedTab = AwardeesTapPagerAdapter.ALBUMS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = AwardeesFragmentBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The block runs when the fragment first reaches RESUMED. It calls no suspend functions,
        // so it runs straight through. Each new view gets a fresh adapter and listener.
        lifecycleScope.launchWhenResumed {
            mBinding.pager.adapter = AwardeesTapPagerAdapter(this@AwardeesFragment)

            mBinding.tabLayout.addOnTabSelectedListener(object :
                com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The field lives on the fragment, not the view, so a recreated view can
                    // reopen the last tab.
                    this@AwardeesFragment.mLastSelectedTab = tab.position
                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

            })

            // false jumps to the page without the scroll animation. This runs before the mediator
            // is attached.
            mBinding.pager.setCurrentItem(mLastSelectedTab, false)

            TabLayoutMediator(mBinding.tabLayout, mBinding.pager) { tab, position ->
                tab.text = when(position) {
                    AwardeesTapPagerAdapter.PUBLISHERS -> getString(R.string.title_publishers)
                    AwardeesTapPagerAdapter.ALBUMS -> getString(R.string.title_albums)
                    else -> {
                        // The adapter reports only two pages, so only positions 0 and 1 reach this
                        // lambda.
                        throw Exception("Unsupported title for position: $position")
                    }
                }
            }.attach()

            mBinding.backButton.setOnClickListener {
                // If the fragment is detached, activity is null and the click does nothing.
                activity?.onBackPressed()
            }
        }
    }

}
