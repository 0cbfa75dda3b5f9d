/*
 * Lets the user type a keyword, sends one public search request through the Zenlemex service, and
 * shows the matching tracks, albums and artists in three horizontal lists. onCreateView reads the
 * keyword argument and wires the buttons, the keyboard search action and an autocomplete drawn
 * from saved history; if a keyword arrived, the search starts at once. doSearch cancels any
 * earlier call, saves the keyword to history and enqueues the request, and its callback routes to
 * onEmptyResult or onSearchHasResult. Those set the binding's showLoading, isEmpty and has* flags,
 * and clicks on items or section titles navigate through the generated directions.
 */
package com.calbevex.tunes.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.adapters.ArtistItemAdapter
import com.calbevex.tunes.adapters.MusicItemAdapter
import com.calbevex.tunes.attribute
import com.calbevex.tunes.base.BaseFragment
import com.calbevex.tunes.databinding.FragmentSearchBinding
import com.calbevex.tunes.dataflow.CallbackWithError
import com.calbevex.tunes.features.irancell.presentation.IrancellRBTActivationDialogFragment
import com.calbevex.tunes.interfaces.OnArtistItemReaction
import com.calbevex.tunes.interfaces.OnMusicItemReaction
import com.calbevex.tunes.utils.KeyboardUtils
import com.calbevex.tunes.utils.SpaceItemDecoration
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.Zenlemex
import com.zenlemex.data.AbstractMusicItem
import com.zenlemex.data.Album
import com.zenlemex.data.Artist
import com.zenlemex.data.SearchOverAll
import com.zenlemex.data.Track
import retrofit2.Call
import retrofit2.Response

class SearchFragment : BaseFragment(), OnMusicItemReaction<AbstractMusicItem>, OnArtistItemReaction {

    /**
     * Set in onCreateView. Most methods dereference it with !!, so they must only run after the
     * view is created.
     */
    private var mBinding: FragmentSearchBinding? = null
    /**
     * Holds the request in flight so cancelPrevSearch can cancel it before a new search or when
     * the field is cleared.
     */
    private var mSearchCall: Call<SearchOverAll>? = null
    /**
     * Starts as the navigation argument and is overwritten from the text field on every search.
     */
    private var mSearchKeyword: String? = null

    override fun getScreenName()= "page_search"

    /**
     * The binding is inflated before loadParams and setupUi, because setupUi uses mBinding!! and
     * decides what to do from the keyword that loadParams has just read.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentSearchBinding.inflate(inflater)
        loadParams()
        setupUi()
        sendAppMetricaEventWithLoginInfo("SearchInitial-PageView")
        return mBinding!!.root
    }

    private fun loadParams() {
        // requireArguments throws when the fragment has no arguments bundle.
        SearchFragmentArgs.fromBundle(requireArguments()).run {
            mSearchKeyword = searchKeyword
        }
    }

    private fun setupUi() {
        mBinding!!.apply {
            cancelButton.setOnClickListener { onCancelClick(it) }
            searchButton.setOnClickListener { onSearchClick(it)}

            setupSearchEditorAction()
            setupAutoComplete()

            // A null or empty keyword only opens the keyboard. Otherwise the field is filled and
            // the search runs as if the button had been pressed.
            if (TextUtils.isEmpty(mSearchKeyword)) {
                KeyboardUtils.showKeyboard(searchEditText)
            } else {
                searchEditText.setText(mSearchKeyword)
                onSearchClick(null)
            }
        }
    }

    private fun setupSearchEditorAction() {
        mBinding!!.apply {
            // Only the IME search action is consumed by returning true. Every other action returns
            // false and keeps its default handling.
            searchEditText.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchClick(null)
                    return@OnEditorActionListener true
                }
                false
            })
        }
    }

    private fun setupAutoComplete() {
        // The !! throws if no history list is returned. The list is reversed in place, so the
        // dropdown shows entries in the reverse of the stored order.
        val searchHistory = SavedUser.getSearchHistory()!!
        searchHistory.reverse()
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1, searchHistory)
        mBinding!!.apply {
            searchEditText.setAdapter(adapter)
            // Picking a suggestion starts a search with whatever text the field then holds.
            searchEditText.setOnItemClickListener { _, _, _, _ -> onSearchClick(null)}
        }
    }

    /**
     * Works in two stages. With text present, it cancels the request, hides every section, clears
     * the field and keeps the screen open. With an empty field, it hides the keyboard and leaves
     * the screen.
     */
    private fun onCancelClick(view: View) = mBinding?.run {
        if (searchEditText.text.toString().isNotEmpty()) {
            // After the cancel, the pending call's onFailure sees isCanceled and returns, so the
            // cleared screen is not switched to the empty state.
            cancelPrevSearch()
            hasTrack = false
            hasAlbum = false
            hasArtist = false
            isEmpty = false
            showLoading = false
            searchEditText.setText("")
            KeyboardUtils.showKeyboard(searchEditText)
        } else {
            KeyboardUtils.hideKeyboard(searchEditText)
            finishFragment()
        }
    }

    private fun onSearchClick(view: View?) {
        // The phrase event is sent before the empty check, so empty attempts are reported too,
        // with an empty keyword.
        mSearchKeyword = mBinding!!.searchEditText.text.toString()
        sendSearchPhraseAppMetricaEventWithLoginInfo("SearchPhraseButton-Clicked",mSearchKeyword)
        if (TextUtils.isEmpty(mSearchKeyword)) {
            showIsEmptySearchText()
            return
        }

        doSearch()
    }

    private fun showIsEmptySearchText() {
        Toast.makeText(context, R.string.message_empty_search_text, Toast.LENGTH_SHORT).show()
        KeyboardUtils.showKeyboard(mBinding!!.searchEditText)
    }

    private fun doSearch() {
        //Hide keyboard
        KeyboardUtils.hideKeyboard(mBinding!!.searchEditText)
        //Show loading
        mBinding!!.showLoading = true

        cancelPrevSearch()

        // The keyword is stored before the request goes out, so searches that later fail or return
        // nothing still appear in the history.
        addSearchKeywordToHistory(mSearchKeyword)

        // The callback captures this local copy, so its analytics events name the keyword of this
        // request even if mSearchKeyword changes before the response arrives.
        val searchKeyword = mSearchKeyword
        Analytics.sendEvent("Search", "request_search_start", searchKeyword)

        // Both !! operators throw if the instance or the service is null.
        val client = Zenlemex.getInstance()!!.getNewService("GOOGLE_PLAY")!!

        mSearchCall = client.publicSearch(searchKeyword!!)
        mSearchCall?.enqueue(object : CallbackWithError<SearchOverAll>() {
            override fun onFailure(call: Call<SearchOverAll>, t: Throwable) {
                // A request cancelled by cancelPrevSearch stops here, with no analytics and no UI
                // change, so a superseded search cannot show the empty state over a newer one.
                if (call.isCanceled) return
                super.onFailure(call, t)
                Analytics.sendEvent("Search", "request_search_failed", searchKeyword)
                onEmptyResult()
            }

            override fun onResponse(call: Call<SearchOverAll>, response: Response<SearchOverAll>) {
                super.onResponse(call, response)
                // There are three outcomes. A success with a non-empty body shows results. A
                // success whose body is empty shows the empty state. A non-successful status or a
                // null body logs "failed" but gets the same empty UI.
                if (response.isSuccessful && response.body() != null) {
                    val searchOverAll = response.body()
                    if (searchOverAll!!.isEmpty()) {
                        Analytics.sendEvent("Search", "request_search_empty", searchKeyword)
                        onEmptyResult()
                    } else {
                        Analytics.sendEvent("Search", "request_search_with_result", searchKeyword)
                        onSearchHasResult(response.body(), searchKeyword)
                    }
                } else {
                    Analytics.sendEvent("Search", "request_search_failed", searchKeyword)
                    onEmptyResult()
                }
            }
        })
    }

    private fun cancelPrevSearch() {
        if (mSearchCall != null && !mSearchCall!!.isCanceled) mSearchCall!!.cancel()
    }

    private fun addSearchKeywordToHistory(keyword: String?) {
        SavedUser.addToSearchHistory(keyword)
    }

    /**
     * The network callback can arrive after the screen was left. No view state changes unless
     * isValidFragment is true.
     */
    internal fun onEmptyResult() = mBinding?.run{
        if (!isValidFragment) {
            return@run
        }
        showLoading = false
        isEmpty = true
        KeyboardUtils.hideKeyboard(searchEditText)
        // "NONE" stands in the keyword attribute to mark a page view with no results.
        sendSearchPhraseAppMetricaEventWithLoginInfo("SearchResult-PageView", "NONE")
    }

    /**
     * Loading, empty and has* flags are cleared first. Each show* call then sets its own has* flag only
     * when its list is non-null and non-empty, so missing sections stay hidden.
     */
    internal fun onSearchHasResult(searchResult: SearchOverAll?, searchText: String?) {
        if (!isValidFragment) {
            return
        }
        mBinding!!.showLoading=false
        mBinding!!.isEmpty=false
        mBinding!!.hasTrack=false
        mBinding!!.hasAlbum=false
        mBinding!!.hasArtist=false

        mBinding?.run {
            // searchResult!! throws on null. onResponse only calls this after checking that the
            // body is non-null.
            showTracks(searchResult!!.tracks, searchText)
            showAlbums(searchResult.albums, searchText)
            showArtists(searchResult.artists, searchText)

            sendSearchPhraseAppMetricaEventWithLoginInfo("SearchResult-PageView", searchText)
        }
    }

    private fun showTracks(tracks: List<Track>?, searchText: String?) = mBinding?.run{
        if (tracks == null || tracks.isEmpty()) {
            return@run
        }

        hasTrack = true

        // A horizontal layout with reverseLayout true fills items from the end edge, so the first
        // track sits at the end side of the row.
        tracksRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        tracksRecyclerView.adapter = MusicItemAdapter(this@SearchFragment, tracks.map { it as AbstractMusicItem }, mBinding!!.tracksRecyclerView)
        // showTracks runs on the same RecyclerView for every search. Adding the 20dp spacing only
        // when no decoration exists keeps the gaps from stacking up with each new search.
        if (tracksRecyclerView.itemDecorationCount == 0) tracksRecyclerView.addItemDecoration(SpaceItemDecoration.Builder()
                .hasEndPadding(false)
                .hasStartPadding(false)
                .withNoSidePadding(true)
                .withSpaceInDp(20)
                .build())
        tracksRecyclerView.setNestedScrollingEnabled(true)

        // The listener is replaced on each result, so the title opens the full list for the latest
        // keyword.
        tracksTitleTextView.setOnClickListener(View.OnClickListener { requestShowFullTrackSearch(searchText) })
    }

    private fun requestShowFullTrackSearch(searchText: String?) {
        Analytics.sendEvent("Search", "click_more_tracks", searchText)

        // The click event is sent before this guard, so clicks are counted even when navigation is
        // skipped.
        if (activity == null || !isValidFragment) {
            return
        }

        // The full-list screen gets its search type and uses the keyword as its title.
        findNavController()!!.navigate(SearchFragmentDirections.actionSearchFragmentToAllTracksFragment(AllTracksFragment.Type.TRACKS_BY_SEARCH).setTitle(searchText))
    }

    private fun showAlbums(albums: List<Album>?, searchText: String?) = mBinding?.run {
        if (albums == null || albums.isEmpty()) {
            return@run
        }

        hasAlbum = true

        albumsRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        // Albums go through the same MusicItemAdapter as tracks, so clicks come back to
        // onMusicItemClick and are told apart there by type.
        albumsRecyclerView.adapter = MusicItemAdapter(this@SearchFragment, albums.map { it as AbstractMusicItem }, mBinding!!.albumsRecyclerView)
        if (albumsRecyclerView.itemDecorationCount == 0) albumsRecyclerView.addItemDecoration(SpaceItemDecoration.Builder()
                .hasEndPadding(false)
                .hasStartPadding(false)
                .withNoSidePadding(true)
                .withSpaceInDp(20)
                .build())
        albumsRecyclerView.setNestedScrollingEnabled(true)

        albumsTitleTextView.setOnClickListener(View.OnClickListener { requestShowFullAlbumSearch(searchText) })
    }

    private fun requestShowFullAlbumSearch(searchText: String?) {
        Analytics.sendEvent("Search", "click_more_albums", searchText)

        if (activity == null || !isValidFragment) {
            return
        }

        findNavController()!!.navigate(SearchFragmentDirections.actionSearchFragmentToAllAlbumsFragment(AllAlbumsFragment.Type.ALBUMS_BY_SEARCH).setTitle(searchText))
    }

    private fun showArtists(artists: List<Artist>?, searchText: String?) = mBinding?.run{
        if (artists == null || artists.isEmpty()) {
            return@run
        }

        hasArtist = true

        artistsRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        // The artist list is passed without conversion, and item clicks arrive in
        // onArtistItemClick.
        artistsRecyclerView.adapter = ArtistItemAdapter(this@SearchFragment, artists, false)
        // This uses the same once-only spacing rule as the track row.
        if (artistsRecyclerView.itemDecorationCount == 0) artistsRecyclerView.addItemDecoration(SpaceItemDecoration.Builder()
                .hasEndPadding(false)
                .hasStartPadding(false)
                .withNoSidePadding(true)
                .withSpaceInDp(20)
                .build())
        artistsRecyclerView.setNestedScrollingEnabled(true)

        artistsTitleTextView.setOnClickListener(View.OnClickListener { requestShowFullArtistSearch(searchText) })
    }

    private fun requestShowFullArtistSearch(searchText: String?) {
        Analytics.sendEvent("Search", "click_more_artists", searchText)

        if (activity == null || !isValidFragment) {
            return
        }

        findNavController()!!.navigate(SearchFragmentDirections.actionSearchFragmentToAllArtistsFragment(AllArtistsFragment.Type.ARTISTS_BY_SEARCH).setTitle(searchText))
    }

    /**
     * Only Album and Track open a screen. Any other AbstractMusicItem subtype is ignored, as are
     * clicks after the fragment stops being valid.
     */
    override fun onMusicItemClick(musicItem: AbstractMusicItem?, position: Int, coverImageView: ImageView?, rowHeaderText: String?) {
        if (activity == null || !isValidFragment || musicItem == null) {
            return
        }

        if (musicItem is Album) {
            findNavController()!!.navigate(SearchFragmentDirections
                    .actionSearchFragmentToAlbumFragment().setAlbum(musicItem))
        } else if (musicItem is Track) {
            findNavController()!!.navigate(SearchFragmentDirections
                    .actionSearchFragmentToTrackFragment().setTrack(musicItem))
        }
    }

    override fun onArtistItemClick(artist: Artist?, position: Int, coverImageView: ImageView?) {
        if (activity == null || !isValidFragment || artist == null) {
            return
        }

        // Only the artist's id is passed on, not the whole object.
        findNavController()!!.navigate(SearchFragmentDirections.actionSearchFragmentToArtistFragment().setArtistId(artist.id))
    }

    private fun sendAppMetricaEventWithLoginInfo(eventName:String){
        // Sends one attribute, the login state read at call time.
        EventHelper.sendAppMetricaEvent(eventName, attribute {
            name = "IsUserLoggedIn"
            value = SavedUser.isLoggedIn()
        })
    }

    private fun sendSearchPhraseAppMetricaEventWithLoginInfo(eventName:String, searchKeyword: String?){
        // Sends the login state together with the keyword, which may be null or empty.
        EventHelper.sendAppMetricaEvent(eventName, listOf (
            attribute {
                name = "IsUserLoggedIn"
                value = SavedUser.isLoggedIn()
            },
            attribute {
                name = "SearchedKeyword"
                value = searchKeyword
            }
        ))
    }

    /**
     * A null track is ignored. The id is sent as a string next to the name, the main artist and
     * the RBT code, and the dialog is shown in the child fragment manager.
     */
    override fun onRBTClick(item: Track?) {
        if (item != null) {
            IrancellRBTActivationDialogFragment.newInstance(
                item.id.toString(), item.name, item.mainArtistName, item.irancellRBTCode
            ).show(childFragmentManager)
        }
    }
}
