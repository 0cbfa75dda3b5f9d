/*
 * Lists the user's downloaded tracks grouped by artist and sends a page-view analytics event each
 * time the view is built. onCreateView inflates the binding, then setupUI installs a new adapter
 * with loading shown, then checkForLoadData queries DownloadHelper or reuses the artists cached in
 * mArtists. Every later step dereferences the binding and adapter with !!, so setupUI must run
 * first. Tapping an artist opens a list of that artist's tracks.
 */
package com.calbevex.tunes.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbevex.tunes.Attribute
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.adapters.DownloadedTracksByArtistsAdapter
import com.calbevex.tunes.base.BaseFragment
import com.calbevex.tunes.databinding.FragmentItemsListBinding
import com.calbevex.tunes.download.DownloadHelper
import com.calbevex.tunes.interfaces.OnArtistItemReaction
import com.zenlemex.data.Artist

class DownloadedTracksByArtistsFragment : BaseFragment(), OnArtistItemReaction {

    private var mBinding: FragmentItemsListBinding? = null
    private var mAdapter: DownloadedTracksByArtistsAdapter? = null

    /**
     * Null until the first load; kept while this fragment instance lives, so a rebuilt view skips
     * the DownloadHelper query.
     */
    private var mArtists: List<Artist>? = null

    companion object {
        fun createInstance() = DownloadedTracksByArtistsFragment()
    }

    override fun getScreenName(): String = "page_downloaded_tracks_by_artists"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentItemsListBinding.inflate(inflater)
        setupUI()
        checkForLoadData()
        return mBinding!!.root
    }

    private fun setupUI() {
        mBinding!!.showLoading = true
        mAdapter = DownloadedTracksByArtistsAdapter(this, null)
        mBinding!!.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@DownloadedTracksByArtistsFragment.context, LinearLayoutManager.VERTICAL, false)
                adapter = mAdapter
            }
        }
    }

    private fun checkForLoadData() {
        if (mArtists == null) {
            loadData()
        } else {
            // setupUI made a new, empty adapter, so the cached artists must be added again.
            addItemsToAdapter(mArtists!!)
            sendPageViewAppMetricaEvent()
        }
    }

    private fun loadData() {
        val artists = DownloadHelper.getAllAvailableDownloadedTracksByArtists()
        mArtists = artists
        addItemsToAdapter(artists)
        sendPageViewAppMetricaEvent()
    }

    private fun addItemsToAdapter(data: List<Artist>) {
        mAdapter!!.addItems(data)
        mBinding!!.apply {
            showLoading = false
            // Taken from the adapter's count after adding, so no artists shows the empty state
            // rather than endless loading.
            isEmpty = mAdapter!!.itemCount == 0
        }
    }

    private fun sendPageViewAppMetricaEvent() {
        val attributes = mutableListOf<Attribute>()
        val tracksArtistDataList = getTracksArtistDataList()
        attributes.add(
            Attribute(
                "ArtistsOfDownloadedTracks",
                tracksArtistDataList
            )
        )
        // mArtists is set before every call, so the !! holds; with no artists the event carries a
        // null list and a total of 0.
        attributes.add(Attribute("TotalNumberOfArtists", mArtists!!.size))
        EventHelper.sendAppMetricaEvent(
            "DownloadedTracksByArtist-PageView",
            attributes
        )
    }

    private fun getTracksArtistDataList(): MutableList<Attribute>? {
        if (mArtists!!.isEmpty()) return null
        val tracksArtistDataList= mutableListOf<Attribute>()
        for (i in mArtists!!.indices) {
            // Builds a flat list with one "ArtistName" entry per artist, so three artists give
            // three attributes sharing that key.
            tracksArtistDataList.add(
                Attribute(
                    "ArtistName",
                    mArtists!![i].artistName
                )
            )
        }

        return tracksArtistDataList
    }

    override fun onArtistItemClick(artist: Artist?, position: Int, coverImageView: ImageView?) {
        // A null artist throws here; the artist's name and tracks are passed to the destination.
        findNavController()!!.navigate(DownloadsFragmentDirections.actionDownloadsFragmentToDownloadedTracksWithToolbarFragment(artist!!.artistName, artist.tracks))
    }
}
