/*
 * Lists the user's downloaded tracks grouped by album and sends a page-view analytics event each
 * time the view is built. onCreateView inflates the binding, then setupUI installs a new adapter
 * with loading shown, then checkForLoadData fetches the albums from DownloadHelper or reuses the
 * cached mAlbums. Every later step dereferences the binding and adapter with !!, so setupUI must
 * run first. Tapping an album opens its tracks, and the ringback-tone callback opens an activation
 * dialog.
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
import com.calbevex.tunes.adapters.DownloadedTracksByAlbumsAdapter
import com.calbevex.tunes.base.BaseFragment
import com.calbevex.tunes.databinding.FragmentItemsListBinding
import com.calbevex.tunes.download.DownloadHelper
import com.calbevex.tunes.features.irancell.presentation.IrancellRBTActivationDialogFragment
import com.calbevex.tunes.interfaces.OnMusicItemReaction
import com.zenlemex.data.Album
import com.zenlemex.data.Track

class DownloadedTracksByAlbumFragment : BaseFragment(), OnMusicItemReaction<Album> {

    private var mBinding: FragmentItemsListBinding? = null
    private var mAdapter: DownloadedTracksByAlbumsAdapter? = null

    /**
     * Null until the first load; kept while this fragment instance lives, so a rebuilt view skips
     * the DownloadHelper query.
     */
    private var mAlbums: List<Album>? = null

    companion object {
        fun createInstance() = DownloadedTracksByAlbumFragment()
    }

    override fun getScreenName(): String = "page_downloaded_tracks_by_albums"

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
        mAdapter = DownloadedTracksByAlbumsAdapter(this, null)
        mBinding!!.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@DownloadedTracksByAlbumFragment.context, LinearLayoutManager.VERTICAL, false)
                adapter = mAdapter
            }
        }
    }

    private fun checkForLoadData() {
        if (mAlbums == null) {
            loadData()
        } else {
            // A rebuilt view gets a new adapter from setupUI, so the cached list must be added to
            // it again.
            addItemsToAdapter(mAlbums!!)
            sendPageViewAppMetricaEvent()
        }
    }


    private fun loadData() {
        val albums = DownloadHelper.getAllAvailableDownloadedTracksByAlbums()
        mAlbums = albums
        addItemsToAdapter(albums)
        sendPageViewAppMetricaEvent()
    }

    private fun addItemsToAdapter(data: List<Album>) {
        mAdapter!!.addItems(data)
        mBinding!!.apply {
            showLoading = false
            // Judged from the adapter's count after adding, so an empty list shows the empty state
            // instead of the loading state.
            isEmpty = mAdapter!!.itemCount == 0
        }
    }

    private fun sendPageViewAppMetricaEvent() {
        val attributes = mutableListOf<Attribute>()
        val albumDataList = getAlbumDataList()
        attributes.add(Attribute("AlbumsOfDownloadedTracks", albumDataList))
        // mAlbums is set before every call here, so the !! holds; with no albums the event still
        // goes out, with a null album list and a total of 0.
        attributes.add(Attribute("TotalNumberOfAlbums", mAlbums!!.size))
        EventHelper.sendAppMetricaEvent("DownloadedTracksByAlbum-PageView", attributes)
    }

    private fun getAlbumDataList(): MutableList<Attribute>? {
        if (mAlbums!!.isEmpty()) return null
        val albumDataList= mutableListOf<Attribute>()
        for (i in mAlbums!!.indices) {
            val albumAttr = mutableListOf<Attribute>()
            albumAttr.add(Attribute("ArtistName", mAlbums!![i].mainArtistName))
            albumAttr.add(Attribute("AlbumName", mAlbums!![i].name))
            // Each album becomes one nested attribute keyed by name and id, e.g. album "Gold" with
            // id 7 gives key "Gold-7", holding its artist and album name.
            albumDataList.add(Attribute("${mAlbums!![i].name}-${mAlbums!![i].id}", albumAttr))
        }
        return albumDataList
    }

    override fun onMusicItemClick(item: Album?, position: Int, coverImageView: ImageView?, rowHeaderText: String?) {
        // A null album or album name throws here; the album's name and tracks are passed to the
        // destination.
        findNavController()!!.navigate(DownloadsFragmentDirections.actionDownloadsFragmentToDownloadedTracksWithToolbarFragment(item!!.name!!, item.tracks))
    }

    override fun onRBTClick(item: Track?) {
        // A null track is ignored and no dialog opens.
        item?.apply {
            IrancellRBTActivationDialogFragment
                .newInstance(
                    trackId = id.toString(),
                    trackName = name,
                    artistName = mainArtistName,
                    rbtCode = irancellRBTCode
                )
                .show(childFragmentManager)
        }
    }
}
