/*
 * Shows the signed-in user's purchased tracks as a paged list built on AbstractListFragment, which
 * drives loading through getLoaderCall and the start, failure and success hooks. Each hook
 * overridden here calls super first and then sends an analytics event. A successful load also
 * sends an AppMetrica event that describes the tracks in that page. A tapped track opens the track
 * screen through a PurchasesListFragment navigation action, and the RBT action opens the Irancell
 * activation dialog for that track.
 */
package com.calbevex.tunes.fragments

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.calbevex.tunes.Attribute
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.adapters.ZenlemexItemAdapter
import com.calbevex.tunes.adapters.MusicItemAdapter
import com.calbevex.tunes.features.irancell.presentation.IrancellRBTActivationDialogFragment
import com.calbevex.tunes.interfaces.OnMusicItemReaction
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.Zenlemex
import com.zenlemex.data.Track

import retrofit2.Call

class PurchasedTracksFragment : AbstractListFragment<Track>(), OnMusicItemReaction<Track> {

    override fun canShowToolbar(): Boolean = false
    override fun getScreenName() = "page_purchased_tracks"

    override fun createAdapter(): ZenlemexItemAdapter<Track, out RecyclerView.ViewHolder> {
        // The adapter gets this fragment as its reaction listener, so row taps come back to
        // onMusicItemClick and onRBTClick.
        return MusicItemAdapter(this, rcv = mBinding.recyclerView)
    }

    override fun getLoaderCall(page: Int, index: Int, itemsPerPage: Int): Call<List<Track>> {
        // Paging uses the item offset index and the page size; page itself is not sent. This needs
        // a Zenlemex instance and an auth service for the saved user, or the !! throws.
        return Zenlemex.instance!!.getAuthService(SavedUser.get())!!.getPurchasedTracks(index.toLong(), itemsPerPage.toLong())
    }

    override fun onStartCallLoader(page: Int, index: Int, itemsPerPage: Int) {
        super.onStartCallLoader(page, index, itemsPerPage)
        Analytics.sendEvent("Track", "request_load_purchased_tracks_start")
    }

    override fun onLoaderFailed(page: Int, index: Int, itemsPerPage: Int) {
        super.onLoaderFailed(page, index, itemsPerPage)
        Analytics.sendEvent("Track", "request_load_purchased_tracks_failed")
    }

    override fun onLoaderSuccess(
            page: Int,
            index: Int,
            itemsPerPage: Int,
            data: MutableList<Track>?
    ) {
        super.onLoaderSuccess(page, index, itemsPerPage, data)
        Analytics.sendEvent("Track", "request_load_purchased_tracks_success")
        // A null result sends no AppMetrica event, but an empty list still sends one.
        data?.let { sendDataLoadAppMetricaEvent(page, index, itemsPerPage, data.toMutableList()) }
    }


    override fun onMusicItemClick(
            musicItem: Track?,
            position: Int,
            coverImageView: ImageView?,
            rowHeaderText: String?
    ) {
        val activity = activity
        // Nothing happens when there is no activity, when isValidFragment is false, or when the
        // item is null.
        if (activity != null && isValidFragment) {
            musicItem?.let {
                // The action comes from PurchasesListFragment's directions, so the navigation
                // controller's current destination has to be that fragment. Otherwise navigate
                // throws, and the !! throws if there is no controller.
                val purchaseDirections =
                        PurchasesListFragmentDirections.actionPurchasesListFragmentToTrackFragment().setTrack(it)
                findNavController()!!.navigate(purchaseDirections)
            }
        }
    }


    /*
   AppMetrica events
   */
    private fun sendDataLoadAppMetricaEvent(
            page: Int,
            index: Int,
            itemsPerPage: Int,
            tracks: List<Track?>
    ) {
        val attributes = ArrayList<Attribute>()
        // An empty page sends only the marker attribute and no count. For three tracks, it sends
        // the nested per-track list and TotalNumberOfTracks = 3. That count includes null entries,
        // which the nested list skips.
        if (tracks.isEmpty()) attributes.add(Attribute("PurchasedTracks", "NoTracksPurchased"))
        else {
            attributes.add(Attribute("PurchasedTracks", getTracksDataList(tracks)))
            attributes.add(Attribute("TotalNumberOfTracks", tracks.size))
        }
        EventHelper.sendAppMetricaEventWithPaginationInfo(
                "PurchasedTracks-DataLoaded",
                attributes,
                page,
                index,
                itemsPerPage
        )
    }

    private fun getTracksDataList(tracks: List<Track?>): List<Attribute?>? {
        // Returns null for an empty list, but the caller handles the empty case itself before
        // calling this.
        if (tracks.isEmpty()) return null
        val list: MutableList<Attribute?> = ArrayList()

        for (i in tracks.indices) {
            if (tracks[i] == null) continue

            val attributes: MutableList<Attribute?> = ArrayList()
            attributes.add(Attribute("TrackName", tracks[i]?.name))
            attributes.add(Attribute("ArtistName", tracks[i]?.mainArtistName))
            attributes.add(Attribute("AlbumName", tracks[i]?.albumName))
            // Each track becomes one attribute keyed "name-id", for example "Rain-42". It holds
            // three nested attributes: track, artist and album name.
            list.add(Attribute("${tracks[i]?.name}-${tracks[i]?.id}", attributes))
        }
        return list
    }

    /*
    IRANCELL RBT
     */
    override fun onRBTClick(item: Track?) {
        if (item == null) return
        // The numeric id is passed as a string along with the name, artist and RBT code.
        IrancellRBTActivationDialogFragment.newInstance(
            item.id.toString(),
            item.name,
            item.mainArtistName,
            item.irancellRBTCode
        ).show(childFragmentManager)
    }

    companion object {
        fun createInstance() = PurchasedTracksFragment()
    }
}
