/*
 * Builds the home screen: horizontal rows of albums, tracks, playlists and genres, two promotional
 * banners, and a radio card that controls a background radio service. onViewCreated runs setupUI,
 * loadRows and setupRadio, then sends a page-view event. loadRows starts one asynchronous request
 * per network row, and each callback fills its row only if the fragment is still valid and the
 * response succeeded. The radio card keeps its state in radioBinder and isRadioBound: a click
 * plays or stops through the binder when connected, or else starts the service in the foreground
 * and binds to it, and onServiceConnected then starts playback and observes its state. Taps on row
 * titles, row items, banners and genres log analytics and navigate through the generated
 * HomeFragmentDirections actions.
 */
package com.calbevex.tunes.fragments

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbevex.tunes.Attribute
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.R
import com.calbevex.tunes.Settings
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.attribute
import com.calbevex.tunes.adapters.GenreAdapter
import com.calbevex.tunes.adapters.MusicItemAdapter
import com.calbevex.tunes.base.BaseToolbarFragment
import com.calbevex.tunes.data.GenreData
import com.calbevex.tunes.databinding.FragmentHomeBinding
import com.calbevex.tunes.dataflow.CallbackWithError
import com.calbevex.tunes.features.irancell.presentation.IrancellRBTActivationDialogFragment
import com.calbevex.tunes.features.radio.framework.RadioService
import com.calbevex.tunes.features.radio.ui.RadioStationSelectDialog
import com.calbevex.tunes.interfaces.OnGenreReaction
import com.calbevex.tunes.interfaces.OnMusicItemReaction
import com.calbevex.tunes.utils.IntentUtils
import com.calbevex.tunes.utils.SpaceItemDecoration
import com.calbevex.tunes.utils.analytics.Analytics
import com.calbevex.tunes.utils.gone
import com.calbevex.tunes.utils.isNetworkAvailable
import com.calbevex.tunes.utils.visible
import com.zenlemex.Zenlemex
import com.zenlemex.data.AbstractMusicItem
import com.zenlemex.data.Album
import com.zenlemex.data.Item
import com.zenlemex.data.Items
import com.zenlemex.data.Track
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.Response

/**
 * Acts as the click listener for music items, genres and onRBTClick; every adapter built in this
 * class receives `this` as its listener.
 */
class HomeFragment : BaseToolbarFragment(),
        OnMusicItemReaction<AbstractMusicItem>,
        OnGenreReaction {

    /**
     * Binding for the current view, assigned in onCreateView. Most methods dereference it with
     * `!!`, so they must run after onCreateView.
     */
    private var mBinding: FragmentHomeBinding? = null
    /**
     * Non-null only between onServiceConnected and a disconnect, a dead binding or onDestroy.
     * Click handlers use it to choose between controlling playback directly and starting and
     * binding the service.
     */
    private var radioBinder: RadioService.RadioBinder? = null
    /**
     * Set only when bindService returned true, so onDestroy calls unbindService only for a
     * connection that was registered; unbinding an unregistered connection throws
     * IllegalArgumentException.
     */
    private var isRadioBound = false
    /**
     * One connection object is shared by both bind paths, the card click and the station pick, so
     * there is a single registration to undo in onDestroy.
     */
    private val radioConnection = object : ServiceConnection {

        // A new connection starts playback itself. In the shown code bindService is called only
        // from the card click and the station pick, so each connection follows a user request to
        // play.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast requires that the service's binder be a RadioService.RadioBinder; any other
            // binder type throws ClassCastException here.
            radioBinder = service as RadioService.RadioBinder
            // Observed with the current view's lifecycle owner, if a view exists, so the observer
            // is dropped when the view is destroyed. Each new connection adds one more observer for
            // the current view.
            viewLifecycleOwnerLiveData.value?.let { owner ->
                radioBinder!!.statesLiveData.observe(owner, { (isPlaying, _, title) ->
                    setPlayIcon(isPlaying)
                    // This observer shows the service's title as it is, while the observer in
                    // setupRadio prefers the saved station title and uses the service's title only
                    // when nothing is saved.
                    setRadioTitle(title)
                })
            }
            sendRadioButtonClickedAppMetricaEvent("PLAY")
            // play() is called with no link here; the link and title the user chose reach the
            // service as Intent extras on the start and bind Intent.
            radioBinder!!.play()
        }

        // isRadioBound stays true, so onDestroy still unbinds. With radioBinder null, the next
        // card click takes the start-and-bind path again.
        override fun onServiceDisconnected(name: ComponentName) {
            setPlayIcon(false)
            radioBinder = null
        }

        // Handled the same way as a disconnect: the UI switches to stopped, and the next click
        // binds again.
        override fun onBindingDied(name: ComponentName) {
            setPlayIcon(false)
            radioBinder = null
        }
    }

    override fun getScreenName() = "page_home"

    /**
     * The connection is kept for the fragment's whole life, not only its view, so it is released
     * here and not in onDestroyView. The service was started with startForegroundService and is
     * not stopped here, so unbinding alone does not stop a started service.
     */
    override fun onDestroy() {
        if (isRadioBound) {
            requireContext().unbindService(radioConnection)
            isRadioBound = false
            radioBinder = null
        }
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentHomeBinding.inflate(inflater)
        return mBinding!!.root
    }

    /**
     * setupUI turns loading on before loadRows starts its requests, so the first successful row
     * callback can turn it off. setupRadio runs next and reads the saved station from Settings.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        loadRows()
        setupRadio()
        sendPageViewAppMetricaEvent()
    }

    /**
     * The radio card is hidden only when a remote config exists and has no stream link. With no
     * remote config at all, the card still shows. For example, a null config gives a visible card
     * with no share button.
     */
    private fun setupRadio() {
        mBinding?.run {
            val remoteConfig = Settings.getRemoteConfig()
            if (remoteConfig != null && remoteConfig.radioStreamLink == null) {
                radioCardView.visibility = View.GONE
                radioShareButton.visibility = View.GONE
            } else {
                // The share button appears only when the config has a non-empty share link, and a
                // tap sends that link as text through IntentUtils.
                if (remoteConfig != null && !TextUtils.isEmpty(remoteConfig.radioShareLink)) {
                    radioShareButton.visibility = View.VISIBLE
                    radioShareButton.setOnClickListener {
                        IntentUtils.sendText(activity, remoteConfig.radioShareLink)
                        sendRadioShareButtonClickedAppMetricaEvent()
                    }
                } else {
                    radioShareButton.visibility = View.GONE
                }
                // A saved station title replaces the default title at once, before the service
                // reports any state.
                val selectedRadioTitle = Settings.getSelectedRadioTitle()
                if (!selectedRadioTitle.isNullOrEmpty()) {
                    setRadioTitle(selectedRadioTitle)
                }
                // On the first view radioBinder is null and nothing is registered. This matters
                // when the view is recreated while the fragment stays bound, for example on return
                // from another screen: the new view then observes the binder that already exists.
                radioBinder?.statesLiveData?.observe(viewLifecycleOwner, { (isPlaying, _, title) ->
                    setPlayIcon(isPlaying)
                    setRadioTitle(Settings.getSelectedRadioTitle() ?: title)
                })
                radioCardView.visibility = View.VISIBLE
                // There are three cases. Bound and playing: stop. Bound and idle: play the saved
                // link and title if a link is saved, else play() with no arguments. Not bound:
                // start and bind the service, and playback begins in onServiceConnected.
                radioCardView.setOnClickListener {
                    val binder = radioBinder
                    if (binder != null) {
                        if (binder.isPlaying) {
                            sendRadioButtonClickedAppMetricaEvent("STOP")
                            binder.stop()
                        } else {
                            sendRadioButtonClickedAppMetricaEvent("PLAY")
                            val link = Settings.getSelectedRadioLink()
                            val title = Settings.getSelectedRadioTitle()
                            if (!link.isNullOrEmpty()) {
                                binder.play(link, title)
                            } else {
                                binder.play()
                            }
                        }
                    } else {
                        val intent = Intent(requireContext(), RadioService::class.java)
                        val link = Settings.getSelectedRadioLink()
                        val title = Settings.getSelectedRadioTitle()
                        // Extras are added only when a link is saved, so a saved title without a
                        // link is dropped. For example, a saved link with an empty title puts only
                        // EXTRA_RADIO_LINK.
                        if (!link.isNullOrEmpty()) {
                            intent.putExtra("EXTRA_RADIO_LINK", link)
                            if (!title.isNullOrEmpty()) {
                                intent.putExtra("EXTRA_RADIO_TITLE", title)
                            }
                        }
                        // The service is started before it is bound, so it is a started service
                        // and outlives the binding. On Android 8 and later, a service started this
                        // way must call startForeground within the platform's time limit.
                        ContextCompat.startForegroundService(requireContext(), intent)
                        // isRadioBound becomes true only when bindService reports success. This
                        // keeps onDestroy from unbinding a connection that was never registered.
                        if (requireContext().bindService(intent, radioConnection, Context.BIND_AUTO_CREATE)) {
                            isRadioBound = true
                        }
                    }
                }

                // The change-station label and the radio icon open the same station picker.
                changeStationView.setOnClickListener {
                    showChangeStationDialog()
                }

                radioIconView.setOnClickListener {
                    showChangeStationDialog()
                }
            }
        }
    }

    /**
     * Builds the station list from the remote config and skips any entry whose title or link is
     * null or empty. If no entries remain, or there is no config, no dialog opens.
     */
    private fun showChangeStationDialog() {
        val ctxt = requireContext()
        val remoteConfig = Settings.getRemoteConfig()
        val stations = mutableListOf<Pair<String, String>>()
        remoteConfig?.radios?.forEach { radio ->
            val title = radio.title
            val link = radio.link
            if (!title.isNullOrEmpty() && !link.isNullOrEmpty()) {
                stations.add(title to link)
            }
        }
        if (stations.isEmpty()) {
            return
        }
        // Dialog indices map straight back into stations because titles keeps the same order. For
        // example, radios [A with link a, B with no link, C with link c] give stations [A, C], so
        // index 1 picks C.
        val titles = stations.map { it.first }.toTypedArray()
        val dialog = RadioStationSelectDialog(ctxt, titles.toList()) { index ->
            val (name, link) = stations[index]
            // The choice is saved before playback, so later card clicks, the playing title in
            // setPlayIcon and the title observer in setupRadio all use the new station.
            Settings.setSelectedRadio(link, name)
            setRadioTitle(name)

            // Same split as the card click: a connected binder switches station at once; otherwise
            // the service is started with both extras, then bound, and onServiceConnected starts
            // playback.
            val binder = radioBinder
            if (binder != null) {
                binder.play(link, name)
            } else {
                val intent = Intent(requireContext(), RadioService::class.java)
                intent.putExtra("EXTRA_RADIO_LINK", link)
                intent.putExtra("EXTRA_RADIO_TITLE", name)
                ContextCompat.startForegroundService(requireContext(), intent)
                if (requireContext().bindService(intent, radioConnection, Context.BIND_AUTO_CREATE)) {
                    isRadioBound = true
                }
            }
        }
        dialog.show()
    }

    /**
     * Turns loading on, then wires the "more" tap on each row title. Every handler runs the same
     * steps: ignore the tap if the fragment has no activity or is not valid, log a Home event
     * labelled with the row's title text, log the row's own analytics event, then navigate to that
     * row's full list.
     */
    private fun setupUI() {
        setLoading(true)
        // best seller
        mBinding?.bestSellerTitle?.setOnClickListener {
            if (activity == null || !isValidFragment) {
                return@setOnClickListener
            }
            Analytics.sendEvent("Home",
                    "click_home_suggested_row_more_button",
                    getString(R.string.title_best_seller)
            )
            sendMoreOptionsClickedAppMetricaEvent("MoreOptionForBestseller-Clicked")
            // The type argument tells the destination which list to load. Best-seller,
            // new-in-market, audio book and playlist rows all share AllAlbumsFragment with
            // different types.
            val direction = HomeFragmentDirections.actionHomeFragmentToAllAlbumsFragment(AllAlbumsFragment.Type.BEST_SELLER_ALBUMS)
            findNavController()!!.navigate(direction)
        }
        // new in market
        mBinding!!.newInMarketTitle.setOnClickListener {
            if (activity == null || !isValidFragment) {
                return@setOnClickListener
            }
            Analytics.sendEvent("Home",
                    "click_home_suggested_row_more_button",
                    getString(R.string.title_new_in_market)
            )
            sendMoreOptionsClickedAppMetricaEvent("MoreOptionForNewInMarket-Clicked")
            val direction = HomeFragmentDirections.actionHomeFragmentToAllAlbumsFragment(AllAlbumsFragment.Type.NEW_IN_MARKET_ALBUMS)
            findNavController()!!.navigate(direction)
        }

        // genres
        mBinding!!.genresTitle.setOnClickListener {
            if (activity == null || !isValidFragment) {
                return@setOnClickListener
            }
            Analytics.sendEvent("Home",
                    "click_home_suggested_row_more_button",
                    getString(R.string.title_genres)
            )
            sendMoreOptionsClickedAppMetricaEvent("MoreOptionForGenres-Clicked")
            val direction = HomeFragmentDirections.actionHomeFragmentToAllGenresFragment()
            findNavController()!!.navigate(direction)
        }

        // new tracks
        mBinding!!.newTracksTitle.setOnClickListener {
            if (activity == null || !isValidFragment) {
                return@setOnClickListener
            }
            Analytics.sendEvent("Home",
                    "click_home_suggested_row_more_button",
                    getString(R.string.title_new_tracks)
            )
            sendMoreOptionsClickedAppMetricaEvent("MoreOptionForSingleTracks-Clicked")
            // New tracks open AllTracksFragment, not the album list, because the row holds Track
            // items.
            val direction = HomeFragmentDirections.actionHomeFragmentToAllTracksFragment(AllTracksFragment.Type.NEW_IN_MARKET_TRACKS)
            findNavController()!!.navigate(direction)
        }

        // audio books
        mBinding!!.audioBooksTitle.setOnClickListener {
            if (activity == null || !isValidFragment) {
                return@setOnClickListener
            }
            Analytics.sendEvent("Home",
                    "click_home_suggested_row_more_button",
                    getString(R.string.title_new_audio_books)
            )
            sendMoreOptionsClickedAppMetricaEvent("MoreOptionForPodcasts-Clicked")
            val direction = HomeFragmentDirections.actionHomeFragmentToAllAlbumsFragment(AllAlbumsFragment.Type.NEW_AUDIO_BOOKS)
            findNavController()!!.navigate(direction)
        }
        //awardee
        mBinding!!.awardeeTitle.setOnClickListener {
            if (activity == null || !isValidFragment) {
                return@setOnClickListener
            }
            Analytics.sendEvent("Home",
                    "click_home_suggested_row_more_button",
                    getString(R.string.title_awardee)
            )
            sendMoreOptionsClickedAppMetricaEvent("MoreOptionForAwardees-Clicked")
            val direction = HomeFragmentDirections.actionHomeFragmentToAwardeesFragment()
            findNavController()!!.navigate(direction)
        }
        //playlist
        mBinding!!.playListsTitle.setOnClickListener {
            if (activity == null || !isValidFragment) {
                return@setOnClickListener
            }
            Analytics.sendEvent("Home",
                    "click_home_suggested_row_more_button",
                    getString(R.string.title_playlists)
            )
            sendMoreOptionsClickedAppMetricaEvent("MoreOptionForPlaylists-Clicked")
            val direction = HomeFragmentDirections.actionHomeFragmentToAllAlbumsFragment(AllAlbumsFragment.Type.PLAYLISTS)
            findNavController()!!.navigate(direction)
        }
    }

    /**
     * Switches between two states. Playing shows the spinning wave and the playing title and hides
     * the play button; stopped does the reverse. The playing title comes from the saved station in
     * Settings, not from the service state.
     */
    private fun setPlayIcon(isPlaying: Boolean) {
        if (isPlaying) {
            mBinding!!.onPlayingRadioTitleView.visible()
            mBinding!!.onPlayingRadioTitleView.text = Settings.getSelectedRadioTitle()
            mBinding!!.spinWaveView.visibility = View.VISIBLE
            mBinding!!.radioPlayButtonView.visibility = View.GONE
        } else {
            mBinding!!.onPlayingRadioTitleView.gone()
            mBinding!!.spinWaveView.visibility = View.GONE
            mBinding!!.radioPlayButtonView.visibility = View.VISIBLE
        }
    }

    private fun setRadioTitle(title: String?) {
        // A null title falls back to the default radio name string. isSelected is set because a
        // marquee-ellipsized TextView scrolls only while it is selected.
        mBinding!!.radioTitleView.text = title ?: getString(R.string.radioZenlemex)
        mBinding!!.radioTitleView.isSelected = true
    }

    /**
     * With a network, all row requests start at once and their callbacks can finish in any order.
     * Every successful row callback except banners turns loading off, so the spinner goes away
     * after the first row arrives, not the last. Without a network, loading waits through
     * waitForNetwork.
     */
    private fun loadRows() {
        if (isNetworkAvailable(context)) {
            loadBestSellerAlbums()
            loadAwardeeAlbums()
            loadNewInMarketAlbums()
            loadBanners()
            loadGenres()
            loadNewTracks()
            loadPlayLists()
            loadNewAudioBooks()
        } else waitForNetwork()
    }

    // Retries loading the rows after a short delay while the fragment is resumed
    private fun waitForNetwork() {
        // The coroutine pauses while the view is not resumed and is cancelled when the view is
        // destroyed. It rechecks every 2 seconds, as long as no network is found. The
        // genre row needs no network but also waits.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Example: if the network comes back 5 seconds after the view is resumed, the checks
            // at 2 and 4 seconds fail and the rows load at the check at about 6 seconds.
            delay(2000)
            loadRows()
        }
    }

    /**
     * Asks for page 1 with ITEM_COUNT albums. The callback calls super.onResponse first, then
     * returns early if the fragment is no longer valid or the HTTP status is not successful. An
     * early return leaves the row empty and loading unchanged.
     */
    private fun loadBestSellerAlbums() {
        val service = Zenlemex.getInstance()!!.getNewService("GOOGLE_PLAY")!!
        service.listBestSellingAlbumsOfWeek(1, ITEM_COUNT.toLong())!!.enqueue(
                object : CallbackWithError<List<Album>>() {
                    override fun onResponse(call: Call<List<Album>>, response: Response<List<Album>>) {
                        super.onResponse(call, response)
                        if (!isValidFragment || !response.isSuccessful) return
                        setupRecyclerWithAlbums(mBinding!!.bestSellerRecyclerView, response.body()!!,
                                getString(R.string.title_best_seller)
                        )
                        setLoading(false)
                    }
                }
        )
    }

    /**
     * Unlike the other album rows, a successful response with no body hides the whole awardee
     * section. An empty list that is not null still shows the section, with no items.
     */
    private fun loadAwardeeAlbums() {
        val service = Zenlemex.getInstance()!!.getNewService("GOOGLE_PLAY")!!
        service.listAwardeeAlbums(1, ITEM_COUNT.toLong())!!.enqueue(
                object : CallbackWithError<List<Album>>() {
                    override fun onResponse(call: Call<List<Album>>, response: Response<List<Album>>) {
                        super.onResponse(call, response)
                        if (!isValidFragment || !response.isSuccessful) return

                        if (response.body() != null) {
                            makeAwardeeSectionVisible()
                            setupRecyclerWithAlbums(mBinding!!.awardeeRecyclerView, response.body()!!,
                                    getString(R.string.title_awardee)
                            )
                        } else {
                            makeAwardeeSectionGone()
                        }

                        setLoading(false)
                    }
                }
        )
    }

    private fun loadNewInMarketAlbums() {
        // Fills the new-in-market row the same way as the best-seller row, with page 1 of
        // ITEM_COUNT albums.
        val service = Zenlemex.getInstance()!!.getNewService("GOOGLE_PLAY")!!
        service.listNewInMarketAlbums(1, ITEM_COUNT.toLong())!!.enqueue(
                object : CallbackWithError<List<Album>>() {
                    override fun onResponse(call: Call<List<Album>>, response: Response<List<Album>>) {
                        super.onResponse(call, response)
                        if (!isValidFragment || !response.isSuccessful) return
                        setupRecyclerWithAlbums(mBinding!!.newInMarketRecyclerView, response.body()!!,
                                getString(R.string.title_new_in_market)
                        )
                        setLoading(false)
                    }
                }
        )
    }

    /**
     * Title, list and more action are hidden together, so the header never shows without its list.
     */
    private fun makeAwardeeSectionGone() {
        mBinding!!.awardeeTitle.visibility = View.GONE
        mBinding!!.awardeeRecyclerView.visibility = View.GONE
        mBinding!!.awardeeMoreAction.visibility = View.GONE
    }

    private fun makeAwardeeSectionVisible() {
        mBinding!!.awardeeTitle.visibility = View.VISIBLE
        mBinding!!.awardeeRecyclerView.visibility = View.VISIBLE
        mBinding!!.awardeeMoreAction.visibility = View.VISIBLE
    }

    /**
     * Genres come from local data through GenreData.getTopGenres, not from the network, so this
     * row fills at once and does not change loading. The layout is horizontal and reversed (third
     * argument true), so in a left-to-right layout the first genre sits at the right edge.
     */
    private fun loadGenres() {
        mBinding!!.genresRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        mBinding!!.genresRecyclerView.adapter = GenreAdapter(this, GenreData.getTopGenres().toList(), false)
        mBinding!!.genresRecyclerView.addItemDecoration(
                SpaceItemDecoration.Builder()
                        .hasEndPadding(false)
                        .hasStartPadding(false)
                        .withNoSidePadding(true)
                        .withSpaceInDp(10)
                        .build()
        )
    }

    /**
     * Same flow as the album rows but with Track items, which are passed to
     * setupRecyclerWithTracks.
     */
    private fun loadNewTracks() {
        val service = Zenlemex.getInstance()!!.getNewService("GOOGLE_PLAY")!!
        service.listNewTracks(1, ITEM_COUNT.toLong())!!.enqueue(
                object : CallbackWithError<List<Track>>() {
                    override fun onResponse(call: Call<List<Track>>, response: Response<List<Track>>) {
                        super.onResponse(call, response)
                        if (!isValidFragment || !response.isSuccessful) return
                        setupRecyclerWithTracks(mBinding!!.newTracksRecyclerView, response.body()!!,
                                getString(R.string.title_new_tracks)
                        )
                        setLoading(false)
                    }
                }
        )
    }

    private fun loadPlayLists() {
        // The playlist block is hidden before the request and shown only when a non-empty list
        // arrives, so a failed, empty or missing response keeps it hidden.
        mBinding!!.playListsAllViews.visibility = View.GONE
        val service = Zenlemex.getInstance()!!.getNewService("GOOGLE_PLAY")!!
        // This request takes ITEM_COUNT as an Int, while the other row requests convert it to
        // Long.
        service.listAllPlayLists(1, ITEM_COUNT).enqueue(
                object : CallbackWithError<List<Album>>() {
                    override fun onResponse(call: Call<List<Album>>, response: Response<List<Album>>) {
                        super.onResponse(call, response)
                        if (!isValidFragment || !response.isSuccessful) return

                        if (response.body() != null && response.body()!!.isNotEmpty()) {
                            setupRecyclerWithAlbums(mBinding!!.playListsRecyclerView, response.body()!!,
                                    getString(R.string.title_playlists)
                            )
                            mBinding!!.playListsAllViews.visibility = View.VISIBLE
                        }

                        // Loading is turned off after any successful response, including an empty
                        // list.
                        setLoading(false)
                    }
                }
        )
    }

    private fun loadNewAudioBooks() {
        // Fills the audio book row with page 1 of ITEM_COUNT albums, with the same early-return
        // rules as the other album rows.
        val service = Zenlemex.getInstance()!!.getNewService("GOOGLE_PLAY")!!
        service.listNewAudioBook(1, ITEM_COUNT.toLong())!!.enqueue(
                object : CallbackWithError<List<Album>>() {
                    override fun onResponse(call: Call<List<Album>>, response: Response<List<Album>>) {
                        super.onResponse(call, response)
                        if (!isValidFragment || !response.isSuccessful) return
                        setupRecyclerWithAlbums(mBinding!!.audioBooksRecyclerView, response.body()!!,
                                getString(R.string.title_new_audio_books)
                        )
                        setLoading(false)
                    }
                }
        )
    }

    /**
     * Sets up one horizontal, reversed row. Albums are cast up to AbstractMusicItem so one
     * MusicItemAdapter type serves both album and track rows. The adapter gets this fragment as
     * listener and the row title, which comes back as rowHeaderText in onMusicItemClick. Items are
     * spaced 10 dp apart with no start, end or side padding.
     */
    private fun setupRecyclerWithAlbums(recyclerView: RecyclerView, albums: List<Album>, rowHeaderText: String) {
        recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        recyclerView.adapter = MusicItemAdapter(this,
                albums.map { it as AbstractMusicItem },
                recyclerView, rowHeaderText
        )
        recyclerView.addItemDecoration(
                SpaceItemDecoration.Builder()
                        .hasEndPadding(false)
                        .hasStartPadding(false)
                        .withNoSidePadding(true)
                        .withSpaceInDp(10)
                        .build()
        )
    }

    /**
     * Same row setup as setupRecyclerWithAlbums; only the element type differs.
     */
    private fun setupRecyclerWithTracks(recyclerView: RecyclerView, tracks: List<Track>, rowHeaderText: String) {
        recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        recyclerView.adapter = MusicItemAdapter(this,
                tracks.map { it as AbstractMusicItem },
                recyclerView, rowHeaderText
        )

        recyclerView.addItemDecoration(
                SpaceItemDecoration.Builder()
                        .hasEndPadding(false)
                        .hasStartPadding(false)
                        .withNoSidePadding(true)
                        .withSpaceInDp(10)
                        .build()
        )
    }

    /**
     * Banners never change loading. A missing body is ignored instead of being passed to
     * setupBanners.
     */
    private fun loadBanners() {
        val service = Zenlemex.getInstance()!!.getNewService("GOOGLE_PLAY")!!
        val request = service.getBanners()!!
        request.enqueue(object : CallbackWithError<Items>() {
            override fun onResponse(call: Call<Items>, response: Response<Items>) {
                super.onResponse(call, response)
                if (!isValidFragment || !response.isSuccessful || response.body() == null) return
                setupBanners(response.body()!!.items)
            }
        })
    }

    private fun setupBanners(banners: List<Item>?) {
        // Each banner goes to one of two fixed image views by type: HERO to bannerHero, any other
        // type to bannerSidekick. If several banners share a slot, the last one wins. For example,
        // [HERO a, SIDEKICK b, SIDEKICK c] shows a and c. The try wraps the whole loop, so an
        // exception prints its trace and ends the loop.
        try {
            if (banners == null || !isValidFragment) return
            for (banner in banners) {
                val bannerImage: ImageView
                val placeHolderImage: Int
                if (banner.bannerType == Item.BannerType.HERO) {
                    bannerImage = mBinding!!.bannerHero
                    placeHolderImage = R.drawable.b1_placeholder
                } else {
                    bannerImage = mBinding!!.bannerSidekick
                    placeHolderImage = R.drawable.b2_placeholder
                }
                // Glide.with(this) ties the load to this fragment's lifecycle. A new into() on the
                // same view replaces an earlier request for that view.
                Glide.with(this)
                        .load(banner.fileUrl)
                        .placeholder(placeHolderImage)
                        .into(bannerImage)
                bannerImage.setOnClickListener { openPromotion(banner) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the banner type and promo id, then navigates by promoItemType: ALBUM, SINGLE and ARTIST
     * open the album, track or artist screen by promoItemId. Any other type is only logged.
     * Exceptions, including navigation errors, print their trace and are dropped.
     */
    private fun openPromotion(banner: Item?) {
        try {
            if (banner == null || activity == null || !isValidFragment) return
            Analytics.sendEvent("Home",
                    "click_home_banner",
                    banner.bannerType.toString(),
                    banner.promoItemId.toString()
            )

            when (banner.promoItemType) {
                Item.PromoItemType.ALBUM -> {
                    val directions = HomeFragmentDirections.actionHomeFragmentToAlbumFragment().setAlbumId(banner.promoItemId)
                    findNavController()!!.navigate(directions)
                }
                Item.PromoItemType.SINGLE -> {
                    val directions = HomeFragmentDirections.actionHomeFragmentToTrackFragment().setTrackId(banner.promoItemId)
                    findNavController()!!.navigate(directions)
                }
                Item.PromoItemType.ARTIST -> {
                    val directions = HomeFragmentDirections.actionHomeFragmentToArtistFragment().setArtistId(banner.promoItemId)
                    findNavController()!!.navigate(directions)
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // Writes the binding's showLoading variable. The null check lets this run before
        // onCreateView without effect.
        if (mBinding != null) mBinding!!.showLoading = isLoading
    }

    /**
     * Albums and tracks are passed whole to the destination, while banner promotions pass only an
     * id. Any other AbstractMusicItem subtype is logged but does not navigate.
     */
    override fun onMusicItemClick(musicItem: AbstractMusicItem?, position: Int,
                                  coverImageView: ImageView?, rowHeaderText: String?) {
        if (activity == null || !isValidFragment || musicItem == null) return
        Analytics.sendEvent("Home",
                "click_home_suggested_row_item",
                rowHeaderText,
                musicItem.id.toString()
        )
        if (musicItem is Album) {
            val direction = HomeFragmentDirections.actionHomeFragmentToAlbumFragment().setAlbum(musicItem)
            findNavController()!!.navigate(direction)
        } else if (musicItem is Track) {
            val direction = HomeFragmentDirections.actionHomeFragmentToTrackFragment().setTrack(musicItem)
            findNavController()!!.navigate(direction)
        }
    }

    /**
     * The genre's free flag picks the destination. A free genre opens a track list of type
     * TRACKS_BY_GENRE; any other genre opens an album list of type ALBUMS_BY_GENRE. Both receive
     * the genre id as extra and its localized name as title.
     */
    override fun onGenreItemClick(genre: GenreData.Genre?, position: Int) {
        val rowHeaderText = getString(R.string.title_genres)
        Analytics.sendEvent("Home",
                "click_home_suggested_row_item",
                rowHeaderText,
                genre!!.id.toString()
        )
        val genreName = getString(genre.nameResId)
        sendItemClickAppMetricaEvent("GenreItemInHomeSlider-Clicked", "NameOfGenre", genreName)
        if (genre.free) {
            val direction = HomeFragmentDirections
                    .actionHomeFragmentToAllTracksFragment(AllTracksFragment.Type.TRACKS_BY_GENRE)
                    .setExtra(genre.id)
                    .setTitle(genreName)
            findNavController()!!.navigate(direction)
        } else {
            val direction = HomeFragmentDirections
                    .actionHomeFragmentToAllAlbumsFragment(AllAlbumsFragment.Type.ALBUMS_BY_GENRE)
                    .setExtra(genre.id)
                    .setTitle(genreName)
            findNavController()!!.navigate(direction)
        }
    }

    private fun sendPageViewAppMetricaEvent() {
        // The login state is read when the event is sent, so it matches the user's state at page
        // view.
        EventHelper.sendAppMetricaEvent("Home-PageView", Attribute("IsUserLoggedIn", SavedUser.isLoggedIn()))
    }

    /**
     * intentValue is PLAY or STOP, passed by the card click and by onServiceConnected.
     */
    private fun sendRadioButtonClickedAppMetricaEvent(intentValue: String) {
        val attrs = mutableListOf<Attribute>()
        attrs.add(Attribute("Intent", intentValue))
        attrs.add(Attribute("IsUserLoggedIn", SavedUser.isLoggedIn()))
        EventHelper.sendAppMetricaEvent("RadioButton-Clicked", attrs)
    }

    private fun sendRadioShareButtonClickedAppMetricaEvent() {
        EventHelper.sendAppMetricaEvent("RadioShareButton-Clicked", Attribute("IsUserLoggedIn", SavedUser.isLoggedIn()))
    }

    private fun sendMoreOptionsClickedAppMetricaEvent(eventName: String) {
        // The event name is chosen per row in setupUI; the only attribute is the current login
        // state.
        EventHelper.sendAppMetricaEvent(eventName, attribute {
            name = "IsUserLoggedIn"
            value = SavedUser.isLoggedIn()
        })
    }

    /**
     * Sends two attributes: the login state and one pair chosen by the caller, for example
     * NameOfGenre with the genre's localized name.
     */
    private fun sendItemClickAppMetricaEvent(eventName: String, contentTag: String, contentName: String) {
        EventHelper.sendAppMetricaEvent(eventName, listOf(
                attribute {
                    name = "IsUserLoggedIn"
                    value = SavedUser.isLoggedIn()
                },
                attribute {
                    name = contentTag
                    value = contentName
                },
        ))
    }

    /**
     * A null track does nothing. Otherwise the track id as text and three more track fields go to
     * the activation dialog, which is shown through childFragmentManager so this fragment owns it.
     */
    override fun onRBTClick(item: Track?) {
        item?.let {
            IrancellRBTActivationDialogFragment
                    .newInstance(
                            it.id.toString(),
                            it.name,
                            it.mainArtistName,
                            it.irancellRBTCode
                    )
                    .show(childFragmentManager)
        }
    }

    companion object {
        /**
         * Page size for every network row: each request asks for page 1 with 12 items.
         */
        private const val ITEM_COUNT = 12
        /**
         * No arguments are set. The fragment's content comes only from Settings, local genre data
         * and network calls.
         */
        fun createInstance(): HomeFragment = HomeFragment()
    }
}
