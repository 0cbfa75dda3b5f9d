/*
 * Hosts a two-tab pager of purchases, albums and tracks, with the tab layout bound to the
 * ViewPager. It opens on the albums tab and sends an AppMetrica page-view event for it. It sends a
 * matching event each time the user selects a tab. The binding lives in the nullable mBinding,
 * which onCreateView assigns before calling setupViewPager. setupViewPager relies on that
 * assignment through !!.
 */
package com.calbevex.tunes.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.R
import com.calbevex.tunes.adapters.PurchasedTabAdapter
import com.calbevex.tunes.base.BaseToolbarFragment
import com.calbevex.tunes.databinding.FragmentPurchasesListBinding

class PurchasesListFragment : BaseToolbarFragment() {

    private var mBinding: FragmentPurchasesListBinding? = null

    override fun getScreenName() = "page_purchases"

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // This has to run before setupViewPager, since every binding access there uses !!.
        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_purchases_list,
                container,
                false
        )

        setupViewPager()
        return mBinding!!.root
    }

    private fun setupViewPager() {
        mBinding!!.viewPager.adapter =
                PurchasedTabAdapter(resources, childFragmentManager)
        mBinding!!.tabLayout.setupWithViewPager(mBinding!!.viewPager)
        // The initial tab is set before the listener is added, so this selection does not reach
        // onPageSelected.
        mBinding!!.viewPager.currentItem = PurchasedTabAdapter.POSITION_ALBUMS
        //when first launched, it won't reach the addOnPageChangeListener and won't send anything so we make that happen here.
        sendPageViewAppMetricaEvent("PurchasedAlbums-PageView")
        //send a page view event whenever a tab is selected
        mBinding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Any position other than the tracks or albums tab sends no event.
            override fun onPageSelected(position: Int) = when (position) {
                PurchasedTabAdapter.POSITION_TRACKS -> sendPageViewAppMetricaEvent("PurchasedTracks-PageView")
                PurchasedTabAdapter.POSITION_ALBUMS -> sendPageViewAppMetricaEvent("PurchasedAlbums-PageView")
                else -> {}
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }


    private fun sendPageViewAppMetricaEvent(tabTitle: String) {
        // The given string is used directly as the event name.
        EventHelper.sendAppMetricaEvent(tabTitle)
    }

    override fun getToolbarTitle() = getString(R.string.title_purchases_list)
}
