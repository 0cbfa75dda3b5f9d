/*
 * Shows one artist's page: name, like count, round cover photo, and horizontal lists of the
 * artist's albums and tracks, with a like/unlike toggle. onCreateView reads the navigation
 * arguments, then loadArtistInfo either uses a passed Artist at once or fetches it by id through
 * onArtistDataLoaded. Once mArtistData is set, showArtistInfo fills the header and starts the
 * album and track requests, whose callbacks fill their lists independently. mArtistData is shared
 * state that most methods read with !!, so it must be set before they run. Like taps change the
 * count before the request and undo it on failure, while mOnLiking blocks overlapping taps.
 */
package com.calbevex.tunes.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.adapters.MusicItemAdapter
import com.calbevex.tunes.attribute
import com.calbevex.tunes.base.BaseToolbarFragment
import com.calbevex.tunes.databinding.FragmentArtistBinding
import com.calbevex.tunes.dataflow.CallbackWithError
import com.calbevex.tunes.features.irancell.presentation.IrancellRBTActivationDialogFragment
import com.calbevex.tunes.interfaces.OnMusicItemReaction
import com.calbevex.tunes.utils.SpaceItemDecoration
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.Zenlemex
import com.zenlemex.data.AbstractMusicItem
import com.zenlemex.data.Album
import com.zenlemex.data.Artist
import com.zenlemex.data.ArtistId
import com.zenlemex.data.SuccessResponse
import com.zenlemex.data.Track
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import retrofit2.Call
import retrofit2.Response

/**
 * Also acts as the item listener for both MusicItemAdapter lists, receiving item clicks and
 * ringback-tone clicks from them.
 */
class ArtistFragment : BaseToolbarFragment(), OnMusicItemReaction<AbstractMusicItem> {

    /**
     * Assigned first thing in onCreateView, so every later method can read it without a null
     * check.
     */
    private lateinit var mBinding: FragmentArtistBinding
    /**
     * Comes from the navigation argument or from the artist-info response; stays null while the
     * request is pending or after it fails.
     */
    private var mArtistData: Artist? = null
    /**
     * A value of 0 means no id was passed. showArtistInfo overwrites it with the loaded artist's
     * id, so all later requests and events use that id.
     */
    private var mArtistId: Long = 0
    /**
     * Set when a like or unlike request starts and cleared in every callback path, so only one
     * such request is in flight at a time.
     */
    private var mOnLiking: Boolean = false

    /**
     * Name the base toolbar fragment uses to identify this screen.
     */
    override fun getScreenName(): String {
        return "page_artist"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated without a parent; the returned root is attached by the fragment framework.
        mBinding = FragmentArtistBinding.inflate(inflater)
        // When neither an artist nor a positive id was passed, the fragment closes itself, but the
        // inflated root is still returned because onCreateView must return a view.
        if (loadParams()) {

            setupUi()
            loadArtistInfo()
        } else
            finishFragment()
        return mBinding.root
    }

    private fun loadParams(): Boolean {
        // requireArguments throws if the fragment was created without an argument bundle.
        val args = ArtistFragmentArgs.fromBundle(requireArguments())
        mArtistData = args.artist
        mArtistId = args.artistId
        // Either source is enough. For example, artist null with id 0 gives false, and artist null
        // with id 42 gives true.
        return (mArtistData != null) || (mArtistId > 0)
    }

    private fun setupUi() {
        // The spinner stays until showArtistInfo or onLoadArtistFailed clears it.
        mBinding.showLoading = true
        mBinding.likeArtistImageButton.setOnClickListener { view -> onLikeClick(view) }
    }

    private fun loadArtistInfo() {
        // A passed artist object is shown as is, with no network request.
        if (mArtistData != null)
            showArtistInfo()
        else {
            Analytics.sendEvent(/*category = */"Artist",
                    /*action   = */"request_load_artist_info_start",
                    /*label    = */null,
                    /*value    = */mArtistId.toString())
            // Logged-in users get the authenticated service built from the saved user; others get
            // the service created with "GOOGLE_PLAY". Both paths share the same callback.
            if (SavedUser.isLoggedIn()) {
                val call: Call<Artist> = Zenlemex.getInstance()!!.getAuthService(SavedUser.get()!!)!!.getArtistInfo(mArtistId)!!
                call.enqueue(onArtistDataLoaded)
            } else {
                val call: Call<Artist> = Zenlemex.getInstance()!!.getNewService("GOOGLE_PLAY")!!.getArtistInfo(mArtistId)!!
                call.enqueue(onArtistDataLoaded)
            }
        }
    }

    private fun onLoadArtistFailed() {
        Analytics.sendEvent(/*category = */"Artist",
                /*action   = */"request_load_artist_info_failed",
                /*label    = */null,
                /*value    = */mArtistId.toString())
        // Shows the empty state in place of the artist content and stops the spinner.
        mBinding.isEmpty = true
        mBinding.showLoading = false
    }

    private fun showArtistInfo() {
        // Runs from a network callback, so isValidFragment stops UI work once the fragment is no
        // longer usable. A null response body also skips everything here.
        if ((mArtistData != null) && isValidFragment) {
            mBinding.showLoading = false
            // Needed for the passed-artist case, where mArtistId may still be 0 from the
            // arguments.
            mArtistId = mArtistData!!.id

            // Header and cover are filled right away. The album and track requests start after
            // them and can complete in either order, because each only touches its own section.
            updateArtistInfoToUi()
            setupArtistCover()

            //albums
            loadAlbums()

            //tracks
            loadTracks()
        }
    }

    private fun updateArtistInfoToUi() {

        val artist = mArtistData!!

        //name
        mBinding.artistNameTextView.text = artist.artistName
        // A TextView must be in the selected state for marquee scrolling to run when its layout
        // enables it.
        mBinding.artistNameTextView.isSelected = true

        //liking
        mBinding.likeCountTextView.text = artist.likeCount.toString()
        // A followed artist gets the filled heart tinted red; otherwise the outline heart tinted
        // grey. The tint is set each time, so the icon always matches the current flag.
        if (artist.hasFollow) {
            mBinding.likeArtistImageButton.setImageResource(R.drawable.ic_favorite_6f6f6f_18dp)
            mBinding.likeArtistImageButton.setColorFilter(0xFFE00000.toInt())
        } else {
            mBinding.likeArtistImageButton.setImageResource(R.drawable.ic_favorite_outline_6f6f6f_18dp)
            mBinding.likeArtistImageButton.setColorFilter(0xFF6F6F6F.toInt())
        }

        // This runs on every call to updateArtistInfoToUi, so each like or unlike tap, and each
        // undo after a failed request, sends another Artist-PageView event with the new count.
        sendPageViewAppMetricaEvent(artistName = artist.artistName, likesCount = artist.likeCount)

    }

    private fun setupArtistCover() {

        val artistData = mArtistData!!

        // Skipped when the image URL is empty. Glide shows the placeholder until the image loads
        // and crops the result to a circle.
        if (!TextUtils.isEmpty(artistData.artistImage) && isValidFragment) {
            Glide.with(requireContext())
                    .load(artistData.artistImage)
                    .apply(RequestOptions()
                            .placeholder(R.drawable.cover_placeholder)
                            .circleCrop()
                            .autoClone())
                    .into(mBinding.artistPhoto)
        }
    }

    private fun loadAlbums() {

        val artistData = mArtistData!!

        Analytics.sendEvent(/*category = */"Artist",
                /*action   = */"request_load_artist_albums_start",
                /*label    = */artistData.artistName,
                /*value    = */mArtistId.toString())
        // Albums are always fetched through the "GOOGLE_PLAY" service, even for logged-in users.
        val call: Call<List<Album>> = Zenlemex.getInstance()!!.getNewService("GOOGLE_PLAY")!!.listArtistsAlbums(mArtistId, 3)!!
        call.enqueue(object : CallbackWithError<List<Album>>() {
            override fun onFailure(call: Call<List<Album>>, t: Throwable) {
                super.onFailure(call, t)
                onLoadAlbumsFailed()
            }

            override fun onResponse(call: Call<List<Album>>, response: Response<List<Album>>) {
                super.onResponse(call, response)
                // A non-2xx HTTP response counts the same as a network failure.
                if (response.isSuccessful) {
                    onLoadAlbumsSuccess(response.body())
                } else {
                    onLoadAlbumsFailed()
                }
            }
        })
    }

    private fun onLoadAlbumsSuccess(albums: List<Album>?) {

        val artistData = mArtistData!!

        Analytics.sendEvent(/*category = */"Artist",
                /*action   = */"request_load_artist_albums_success",
                /*label    = */artistData.artistName,
                /*value    = */mArtistId.toString())
        // A null or empty list leaves hasAlbum at its binding default, so the section is neither
        // shown nor explicitly hidden here.
        if (albums != null && albums.isNotEmpty()) {
            mBinding.hasAlbum = true
            // The third argument, true, reverses the layout order, so the first album is laid out
            // at the end side of the row.
            mBinding.albumsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            mBinding.albumsRecyclerView.adapter = MusicItemAdapter(this, albums.map { it as AbstractMusicItem }, mBinding.albumsRecyclerView)
            // Each call adds one more decoration. This is safe here only because a successful load
            // runs once per view.
            mBinding.albumsRecyclerView.addItemDecoration(
                    SpaceItemDecoration.Builder()
                            .hasEndPadding(false)
                            .hasStartPadding(false)
                            .withNoSidePadding(true)
                            .withSpaceInDp(10)
                            .build()
            )
            mBinding.albumsRecyclerView.isNestedScrollingEnabled = true
            // The section title becomes the "more albums" link only after albums have loaded.
            mBinding.albumsTitleTextView.setOnClickListener {
                sendArtistItemsClickAppMetricaEvent(trigger = "MoreArtistAlbumsInArtistPage-Clicked", artistName = mArtistData?.artistName)
                requestShowArtistAlbums()
            }
        }
    }

    private fun requestShowArtistAlbums() {

        val artistData = mArtistData!!

        Analytics.sendEvent(/*category = */"Artist",
                /*action   = */"click_more_albums",
                /*label    = */artistData.artistName,
                /*value    = */mArtistId.toString())
        // Guards against navigating after the fragment has left its activity. findNavController
        // may return null, and then the tap does nothing.
        if (activity != null && isValidFragment) {
            val navController = findNavController()
            if (navController != null) {
                // The target list screen gets the artist's id and uses artisticName, not
                // artistName, as its title.
                val direction = ArtistFragmentDirections
                        .actionArtistFragmentToAllAlbumsFragment(AllAlbumsFragment.Type.ALBUMS_OF_ARTIST)
                        .setId(artistData.id)
                        .setTitle(artistData.artisticName)

                navController.navigate(direction)
            }
        }
    }

    private fun onLoadAlbumsFailed() {

        val artistData = mArtistData!!

        Analytics.sendEvent(/*category = */"Artist",
                /*action   = */"request_load_artist_albums_failed",
                /*label    = */artistData.artistName,
                /*value    = */mArtistId.toString())
        // Hides the album section after a failed request or an error response.
        mBinding.hasAlbum = false
    }

    private fun loadTracks() {

        val artistData = mArtistData!!

        Analytics.sendEvent(/*category = */"Artist",
                /*action   = */"request_load_artist_tracks_start",
                /*label    = */artistData.artistName,
                /*value    = */mArtistId.toString())
        // Tracks follow the same request and error pattern as albums, through the same
        // unauthenticated service.
        val call: Call<List<Track>> = Zenlemex.getInstance()!!.getNewService("GOOGLE_PLAY")!!.listArtistsTracks(mArtistId, 3)!!
        call.enqueue(object : CallbackWithError<List<Track>>() {
            override fun onFailure(call: Call<List<Track>>, t: Throwable) {
                super.onFailure(call, t)
                onLoadTracksFailed()
            }

            override fun onResponse(call: Call<List<Track>>, response: Response<List<Track>>) {
                super.onResponse(call, response)
                if (response.isSuccessful) {
                    onLoadTracksSuccess(response.body())
                } else {
                    onLoadTracksFailed()
                }
            }
        })
    }

    private fun onLoadTracksSuccess(tracks: List<Track>?) {

        val artistData = mArtistData!!

        Analytics.sendEvent(/*category = */"Artist",
                /*action   = */"request_load_artist_tracks_success",
                /*label    = */artistData.artistName,
                /*value    = */mArtistId.toString())
        // An empty or null list leaves hasTrack at its binding default.
        if (tracks != null && tracks.size > 0) {
            mBinding.hasTrack = true
            // Reversed horizontal layout, as in the album list.
            mBinding.tracksRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            mBinding.tracksRecyclerView.adapter = MusicItemAdapter(this, tracks.map { it as AbstractMusicItem }, mBinding.tracksRecyclerView)
            mBinding.tracksRecyclerView.addItemDecoration(SpaceItemDecoration.Builder()
                    .hasEndPadding(false)
                    .hasStartPadding(false)
                    .withNoSidePadding(true)
                    .withSpaceInDp(10)
                    .build()
            )
            mBinding.tracksRecyclerView.isNestedScrollingEnabled = true
            // Like the album title, this is wired only after tracks have loaded.
            mBinding.tracksTitleTextView.setOnClickListener {
                sendArtistItemsClickAppMetricaEvent(trigger = "MoreArtistTracksInArtistPage-Clicked", artistName = mArtistData?.artistName)
                requestShowArtistTracks()
            }
        }
    }

    private fun requestShowArtistTracks() {

        val artistData = mArtistData!!

        Analytics.sendEvent(/*category = */"Artist",
                /*action   = */"click_more_tracks",
                /*label    = */artistData.artistName,
                /*value    = */mArtistId.toString())
        if (activity != null && isValidFragment) {
            val navController = findNavController()
            if (navController != null) {
                // Opens the full track list for this artist, again titled with artisticName.
                val direction = ArtistFragmentDirections
                        .actionArtistFragmentToAllTracksFragment(AllTracksFragment.Type.TRACKS_OF_ARTIST)
                        .setId(artistData.id)
                        .setTitle(artistData.artisticName)

                navController.navigate(direction)
            }
        }
    }

    private fun onLoadTracksFailed() {
        val artistData = mArtistData!!

        Analytics.sendEvent(/*category = */"Artist",
                /*action   = */"request_load_artist_tracks_failed",
                /*label    = */artistData.artistName,
                /*value    = */mArtistId.toString())
        // Hides the track section after a failed request or an error response.
        mBinding.hasTrack = false
    }

    /**
     * Called by both adapters. Albums open the album screen and tracks open the track screen; any
     * other item type, or a null item, does nothing.
     */
    override fun onMusicItemClick(musicItem: AbstractMusicItem?, position: Int, coverImageView: ImageView?, rowHeaderText: String?) {
        if (activity != null && isValidFragment && musicItem != null) {
            // The click event records the album name under the attribute name "ClickedAlbumName".
            if (musicItem is Album) {
                sendArtistItemsClickAppMetricaEvent("ArtistAlbumInArtistPage-Clicked", artistName = mArtistData?.artistName, clickedItem = musicItem.name, clickedItemTag = "ClickedAlbumName")

                val navController = findNavController()
                if (navController != null) {
                    val direction = ArtistFragmentDirections
                            .actionArtistFragmentToAlbumFragment()
                            .setAlbum(musicItem)

                    navController.navigate(direction)
                }
            } else if (musicItem is Track) {
                // Same as the album branch, but records the track name under "ClickedTrackName"
                // and opens the track screen.
                sendArtistItemsClickAppMetricaEvent("ArtistTrackInArtistPage-Clicked", artistName = mArtistData?.artistName, clickedItem = musicItem.name, clickedItemTag = "ClickedTrackName")
                val navController = findNavController()
                if (navController != null) {
                    val direction = ArtistFragmentDirections
                            .actionArtistFragmentToTrackFragment()
                            .setTrack(musicItem)

                    navController.navigate(direction)
                }
            }
        }
    }

    /**
     * Taps are ignored while a like request is pending or when no user is logged in, since both
     * calls need the authenticated service.
     */
    private fun onLikeClick(view: View) {
        if (!mOnLiking && SavedUser.isLoggedIn()) {
            mOnLiking = true

            val artistData = mArtistData!!

            // The current hasFollow value decides the action: a followed artist is unliked,
            // otherwise liked.
            if (artistData.hasFollow) {
                Analytics.sendEvent(/*category = */"Artist",
                        /*action   = */"click_unlike_artist",
                        /*label    = */artistData.artistName,
                        /*value    = */mArtistId.toString())
                // The count and icon change before the request is sent, so the UI updates at once,
                // and change back if it fails. For example, 5 likes becomes 4 on unlike.
                artistData.likeCount -= 1
                artistData.hasFollow = false
                updateArtistInfoToUi()
                Analytics.sendEvent(/*category = */"Artist",
                        /*action   = */"request_unlike_artist_start",
                        /*label    = */artistData.artistName,
                        /*value    = */mArtistId.toString())
                // The unlike branch sends unlikeArtist with the same id as the like branch.
                val call: Call<SuccessResponse> = Zenlemex.getInstance()!!.getAuthService(SavedUser.get()!!)!!.unlikeArtist(ArtistId(mArtistId))!!
                call.enqueue(object : CallbackWithError<SuccessResponse>() {
                    override fun onFailure(call: Call<SuccessResponse>, t: Throwable) {
                        super.onFailure(call, t)
                        // Undoes the optimistic unlike after a network failure. For example, 4
                        // goes back to 5 and the icon turns red again.
                        artistData.likeCount += 1
                        artistData.hasFollow = true
                        updateArtistInfoToUi()
                        Analytics.sendEvent(/*category = */"Artist",
                                /*action   = */"request_unlike_artist_failed",
                                /*label    = */artistData.artistName,
                                /*value    = */mArtistId.toString())
                        // Cleared after the undo so the next tap is accepted.
                        mOnLiking = false
                    }

                    override fun onResponse(call: Call<SuccessResponse>, response: Response<SuccessResponse>) {
                        super.onResponse(call, response)
                        // On success the optimistic values are already correct, so only the event
                        // is sent.
                        if (response.isSuccessful) {
                            Analytics.sendEvent(/*category = */"Artist",
                                    /*action   = */"request_unlike_artist_success",
                                    /*label    = */artistData.artistName,
                                    /*value    = */mArtistId.toString())
                        } else {
                            // An HTTP error response is undone the same way as a network failure.
                            artistData.likeCount += 1
                            artistData.hasFollow = true
                            updateArtistInfoToUi()
                            Analytics.sendEvent(/*category = */"Artist",
                                    /*action   = */"request_unlike_artist_failed",
                                    /*label    = */artistData.artistName,
                                    /*value    = */mArtistId.toString())
                        }
                        mOnLiking = false
                    }
                })
            } else {
                Analytics.sendEvent(/*category = */"Artist",
                        /*action   = */"click_like_artist",
                        /*label    = */artistData.artistName,
                        /*value    = */mArtistId.toString())
                // Optimistic like: for example, 5 likes shows 6 before the server answers.
                artistData.likeCount += 1
                artistData.hasFollow = true
                updateArtistInfoToUi()
                Analytics.sendEvent(/*category = */"Artist",
                        /*action   = */"request_like_artist_start",
                        /*label    = */artistData.artistName,
                        /*value    = */mArtistId.toString())
                // Liking always uses the authenticated service, which the logged-in check above
                // makes available.
                val call: Call<SuccessResponse> = Zenlemex.getInstance()!!.getAuthService(SavedUser.get()!!)!!.likeArtist(ArtistId(mArtistId))!!
                call.enqueue(object : CallbackWithError<SuccessResponse>() {
                    override fun onFailure(call: Call<SuccessResponse>, t: Throwable) {
                        super.onFailure(call, t)
                        // Reverses the optimistic like, for example 6 back to 5, with the outline
                        // icon.
                        artistData.likeCount -= 1
                        artistData.hasFollow = false
                        updateArtistInfoToUi()
                        Analytics.sendEvent(/*category = */"Artist",
                                /*action   = */"request_like_artist_failed",
                                /*label    = */artistData.artistName,
                                /*value    = */mArtistId.toString())
                        mOnLiking = false
                    }

                    override fun onResponse(call: Call<SuccessResponse>, response: Response<SuccessResponse>) {
                        super.onResponse(call, response)
                        if (response.isSuccessful) {
                            Analytics.sendEvent(/*category = */"Artist",
                                    /*action   = */"request_like_artist_success",
                                    /*label    = */artistData.artistName,
                                    /*value    = */mArtistId.toString())
                        } else {
                            // An HTTP error response is reversed the same way as a network
                            // failure.
                            artistData.likeCount -= 1
                            artistData.hasFollow = false
                            updateArtistInfoToUi()
                            Analytics.sendEvent(/*category = */"Artist",
                                    /*action   = */"request_like_artist_failed",
                                    /*label    = */artistData.artistName,
                                    /*value    = */mArtistId.toString())
                        }
                        mOnLiking = false
                    }
                })
            }
        }
    }

    /**
     * A property, so it is built when the fragment is constructed and is ready before onCreateView
     * calls loadArtistInfo. Both the authenticated and anonymous requests report here.
     */
    private val onArtistDataLoaded: CallbackWithError<Artist> = object : CallbackWithError<Artist>() {
        override fun onResponse(call: Call<Artist>, response: Response<Artist>) {
            super.onResponse(call, response)
            if (response.isSuccessful) {
                Analytics.sendEvent(/*category = */"Artist",
                        /*action   = */"request_load_artist_info_success",
                        /*label    = */null,
                        /*value    = */mArtistId.toString())
                // The body may be null even on success; showArtistInfo then does nothing.
                mArtistData = response.body()
                showArtistInfo()
            } else {
                onLoadArtistFailed()
            }
        }

        // A network failure takes the same path as an HTTP error.
        override fun onFailure(call: Call<Artist>, t: Throwable) {
            super.onFailure(call, t)
            onLoadArtistFailed()
        }
    }

    /**
     * Sends the artist name and the current like count as two attributes of one "Artist-PageView"
     * event.
     */
    private fun sendPageViewAppMetricaEvent(artistName: String, likesCount: Int) {
        EventHelper.sendAppMetricaEvent("Artist-PageView", listOf(
                attribute {
                    name = "ArtistName"
                    value = artistName
                },
                attribute {
                    name = "LikesCount"
                    value = likesCount
                }
        ))
    }

    /**
     * The trigger string is the event name. Title clicks pass no item, so the second attribute is
     * sent with a null name and a null value.
     */
    private fun sendArtistItemsClickAppMetricaEvent(trigger: String, artistName: String?, clickedItem: String? = null, clickedItemTag: String? = null) {
        EventHelper.sendAppMetricaEvent(trigger, listOf(
                attribute {
                    name = "ArtistName"
                    value = artistName
                },
                attribute {
                    name = clickedItemTag
                    value = clickedItem
                }
        ))
    }

    /**
     * A null track is ignored. Otherwise the dialog gets the track id as text, its name, main
     * artist name and RBT code, and is shown in this fragment's child fragment manager.
     */
    override fun onRBTClick(item: Track?) {
        item?.let {
            IrancellRBTActivationDialogFragment.newInstance(
                    it.id.toString(),
                    it.name,
                    it.mainArtistName,
                    it.irancellRBTCode
            ).show(childFragmentManager)
        }
    }
}
