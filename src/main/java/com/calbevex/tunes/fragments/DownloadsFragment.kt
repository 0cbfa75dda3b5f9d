/*
 * Hosts the downloads screen: a tab layout linked to a view pager whose pages come from
 * DownloadsTabAdapter and which opens on the tracks tab. A search button on the same screen
 * navigates to the downloaded-tracks search destination.
 */
package com.calbevex.tunes.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbevex.tunes.R
import com.calbevex.tunes.adapters.DownloadsTabAdapter
import com.calbevex.tunes.base.BaseToolbarFragment
import com.calbevex.tunes.databinding.FragmentDownloadsListBinding

class DownloadsFragment : BaseToolbarFragment() {
    private var mBinding: FragmentDownloadsListBinding? = null

    override fun getScreenName(): String {
        return "page_downloads"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentDownloadsListBinding.inflate(inflater)

        setupViewPager()
        setupSearchButton()

        return mBinding!!.root
    }

    private fun setupViewPager() {
        if (mBinding == null) {
            return
        }
        val binding = mBinding
        // Using childFragmentManager makes this fragment the owner of the page fragments.
        binding!!.viewPager.adapter = DownloadsTabAdapter(
            resources, childFragmentManager
        )
        binding.tabLayout.setupWithViewPager(mBinding!!.viewPager)
        // The page is selected after the adapter is set and the tabs are linked, so the tab strip
        // shows the tracks tab as selected.
        binding.viewPager.currentItem = DownloadsTabAdapter.POSITION_TRACKS
    }

    private fun setupSearchButton() {
        if (mBinding == null)
            return
        // The safe call means the button may be missing from some configurations of this layout;
        // in that case no listener is set.
        mBinding!!.searchDownloadsButton?.setOnClickListener {
            // The !! throws if no NavController is found.
            val navController = findNavController()!!
            val action =
                DownloadsFragmentDirections.actionDownloadsFragmentToDownloadedTracksSearchFragment()
            navController.navigate(action)
        }
    }

    override fun getToolbarTitle(): String = getString(R.string.title_downloads)
}
