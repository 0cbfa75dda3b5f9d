/*
 * Lists the signed-in user's purchased albums through the paging logic inherited from
 * AbstractListFragment. getLoaderCall builds one Retrofit call for each requested slice from the
 * saved user's auth service. The loader callbacks add analytics events, and each successful load
 * also sends a metrics event that describes the albums received. A click on an album navigates to
 * the album screen, and an RBT click opens the activation dialog for that track.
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
import com.zenlemex.ZenlemexAuthService
import com.zenlemex.data.Album
import com.zenlemex.data.Track
import retrofit2.Call

class PurchasedAlbumsFragment : AbstractListFragment<Album>(), OnMusicItemReaction<Album> {
    override fun getScreenName(): String {
        return "page_purchased_albums"
    }

    override fun createAdapter(): ZenlemexItemAdapter<Album, out RecyclerView.ViewHolder> {
        // The adapter receives this fragment as its reaction listener, which routes clicks to
        // onMusicItemClick and onRBTClick.
        return MusicItemAdapter(this, null, mBinding.recyclerView)
    }

    override fun getLoaderCall(
        page: Int,
        index: Int,
        itemsPerPage: Int
    ): Call<List<Album>> {
        // Both !! operators throw if there is no shared instance or no auth service for the saved
        // user.
        val zenlemex: Zenlemex = Zenlemex.getInstance()!!
        val authService: ZenlemexAuthService = zenlemex.getAuthService(SavedUser.get())!!
        // Only index and itemsPerPage are sent, widened to Long; page is not sent.
        return authService.getPurchasedAlbums(index.toLong(), itemsPerPage.toLong())
    }

    override fun onStartCallLoader(page: Int, index: Int, itemsPerPage: Int) {
        super.onStartCallLoader(page, index, itemsPerPage)
        Analytics.sendEvent("Album", "request_load_purchased_albums_start")
    }

    override fun onLoaderFailed(page: Int, index: Int, itemsPerPage: Int) {
        super.onLoaderFailed(page, index, itemsPerPage)
        Analytics.sendEvent("Album", "request_load_purchased_albums_failed")
    }

    override fun onLoaderSuccess(page: Int, index: Int, itemsPerPage: Int, data: List<Album>?) {
        super.onLoaderSuccess(page, index, itemsPerPage, data)
        Analytics.sendEvent("Album", "request_load_purchased_albums_success")
        // A null result sends no metrics event; an empty list still sends one, marked as having no
        // purchases.
        if (data != null) {
            sendDataLoadAppMetricaEvent(page, index, itemsPerPage, data.toMutableList())
        }
    }

    override fun onMusicItemClick(musicItem: Album?, position: Int, coverImageView: ImageView?, rowHeaderText: String?) {
        if (activity == null || !isValidFragment || musicItem == null) {
            return
        }
        val navController = findNavController()!!
        // The action belongs to the purchases list screen, so the nav controller's current
        // destination must be that screen.
        val direction = PurchasesListFragmentDirections.actionPurchasesListFragmentToAlbumFragment()
            .setAlbum(musicItem)
        navController.navigate(direction)
    }

    /**
     * Three albums, one of them null, give TotalNumberOfAlbums 3 but only two nested entries,
     * because getAlbumDataList skips nulls.
     */
    private fun sendDataLoadAppMetricaEvent(page: Int, index: Int, itemsPerPage: Int, albums: List<Album?>) {
        val list = ArrayList<Attribute>()
        if (albums.isEmpty()) {
            list.add(Attribute("PurchasedAlbums", "NoAlbumPurchased"))
        } else {
            list.add(Attribute("PurchasedAlbums", getAlbumDataList(albums)))
            list.add(Attribute("TotalNumberOfAlbums", albums.size))
        }
        EventHelper.sendAppMetricaEventWithPaginationInfo("PurchasedAlbums-DataLoaded", list, page, index, itemsPerPage)
    }

    /**
     * The null return for an empty list is not reached from sendDataLoadAppMetricaEvent, which
     * handles the empty case first.
     */
    private fun getAlbumDataList(albums: List<Album?>): List<Attribute?>? {
        if (albums.isEmpty()) {
            return null
        }
        val list: MutableList<Attribute?> = ArrayList()
        for (i in albums.indices) {
            if (albums[i] == null) {
                continue
            }
            val singleAlbumList: MutableList<Attribute?> = ArrayList()
            singleAlbumList.add(Attribute("AlbumName", albums[i]!!.name))
            singleAlbumList.add(Attribute("ArtistName", albums[i]!!.mainArtistName))
            singleAlbumList.add(Attribute("ContentType", albums[i]!!.contentType))
            // Each entry is keyed by the name and id joined with a hyphen, and its value is the
            // nested list of that album's attributes.
            list.add(Attribute(albums[i]!!.name.toString() + "-" + albums[i]!!.id, singleAlbumList))
        }
        return list
    }

    /**
     * A null track is ignored; the dialog is shown through childFragmentManager, so this fragment
     * owns it.
     */
    override fun onRBTClick(item: Track?) {
        if (item != null) {
            val irancellRBTActivationDialogFragment = IrancellRBTActivationDialogFragment.newInstance(
                item.id.toString(),
                item.name,
                item.mainArtistName,
                item.irancellRBTCode
            )
            irancellRBTActivationDialogFragment.show(childFragmentManager)
        }
    }

    override fun canShowToolbar(): Boolean = false


    companion object {
        fun createInstance(): PurchasedAlbumsFragment {
            return PurchasedAlbumsFragment()
        }
    }
}
