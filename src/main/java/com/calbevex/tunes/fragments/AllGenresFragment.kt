/*
 * Lists every genre from the in-memory GenreData in one unpaged list. getLoaderCall hands the
 * whole array straight to onLoaderSuccess and makes no network call. Tapping a free genre opens
 * its tracks, and any other genre opens its albums; both routes get the genre id and its localized
 * name. A page-view event is sent on each view creation.
 */
package com.calbevex.tunes.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.R
import com.calbevex.tunes.adapters.ZenlemexItemAdapter
import com.calbevex.tunes.adapters.GenreAdapter
import com.calbevex.tunes.data.GenreData
import com.calbevex.tunes.data.GenreData.Genre
import com.calbevex.tunes.interfaces.OnGenreReaction
import retrofit2.Call

class AllGenresFragment : AbstractListFragment<Genre>(), OnGenreReaction {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendPageViewAppMetricaEvent()
    }

    override fun getScreenName(): String = "page_all_genres"


    override fun getToolbarTitle(): String? {
        return getString(R.string.title_genres)
    }

    override fun createAdapter(): ZenlemexItemAdapter<Genre, out RecyclerView.ViewHolder> {
        return GenreAdapter(this, null, true)
    }

    /**
     * The page arguments are ignored, and zeros go to onLoaderSuccess because the whole list is
     * delivered at once. No Call is created, so null is returned.
     */
    override fun getLoaderCall(
        page: Int,
        index: Int,
        itemsPerPage: Int
    ): Call<List<Genre>>? {
        val genres = GenreData.allGenres
        onLoaderSuccess(0, 0, 0, listOf(*genres))
        return null
    }

    override fun onGenreItemClick(genre: Genre?, position: Int) {
        val title = getString(genre!!.nameResId)
        if (genre.free) {
            findNavController()!!.navigate(
                AllGenresFragmentDirections
                    .actionAllGenresFragmentToAllTracksFragment(AllTracksFragment.Type.TRACKS_BY_GENRE)
                    .setExtra(genre.id)
                    .setTitle(title)
            )
        } else {
            findNavController()!!.navigate(
                AllGenresFragmentDirections
                    .actionAllGenresFragmentToAllAlbumsFragment(AllAlbumsFragment.Type.ALBUMS_BY_GENRE)
                    .setExtra(genre.id)
                    .setTitle(title)
            )
        }
    }

    private fun sendPageViewAppMetricaEvent() {
        EventHelper.sendAppMetricaEvent("Genres-PageView")
    }

    override fun isLazyMode(): Boolean = false
}
