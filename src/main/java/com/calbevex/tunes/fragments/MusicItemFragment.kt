/*
 * Shows one album or track as a page: a collapsing header with title, artist, price, badge and
 * cover, a list of its tracks, one action button, and a row of other items by the same artist.
 * onCreateView checks the subclass's parameters, wires the views and calls loadMainMusicItemInfo.
 * That shows whatever mData already holds and asks the subclass to fetch the full item, which must
 * call back onLoadMusicItemInfoSuccess or onLoadMusicItemInfoFailed. Success loads the tracks (a
 * network call for albums, a one-item list for tracks) and the artist suggestions. mData, mTracks
 * and mBinding are shared by almost every method; mTracks drives the button state, price status
 * and playback indices. Between onResume and onPause the fragment listens for finished downloads
 * and binds MusicService, which reports playback progress to the track adapter.
 */
package com.calbevex.tunes.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator
import com.calbevex.tunes.BuildConfig
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.MetrixUtil
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.Settings
import com.calbevex.tunes.adapters.MusicItemAdapter
import com.calbevex.tunes.adapters.TrackRowAdapter
import com.calbevex.tunes.attribute
import com.calbevex.tunes.base.BaseToolbarFragment
import com.calbevex.tunes.databinding.FragmentMusicItemBinding
import com.calbevex.tunes.databinding.LayoutSuggestionBinding
import com.calbevex.tunes.dataflow.EventBusCartMessage
import com.calbevex.tunes.dialogs.ConfirmationDialog
import com.calbevex.tunes.dialogs.GiftDialog
import com.calbevex.tunes.download.AlbumBoughtCallback
import com.calbevex.tunes.download.DownloadHelper
import com.calbevex.tunes.download.TrackBoughtCallback
import com.calbevex.tunes.download.Tracks
import com.calbevex.tunes.features.base.data.Error
import com.calbevex.tunes.features.irancell.presentation.IrancellRBTActivationDialogFragment
import com.calbevex.tunes.features.tracks.data.TracksDataSourceNetworkImp
import com.calbevex.tunes.features.tracks.data.TracksRepository
import com.calbevex.tunes.features.tracks.data.toDto
import com.calbevex.tunes.features.tracks.usecase.GetListAlbumTracksUseCase
import com.calbevex.tunes.features.tracks.usecase.GetListArtistsAlbumUseCase
import com.calbevex.tunes.features.tracks.usecase.GetListArtistsTracksUseCase
import com.calbevex.tunes.interfaces.OnMusicItemReaction
import com.calbevex.tunes.interfaces.OnMusicTrackReaction
import com.calbevex.tunes.login.LoginSignUpActivity
import com.calbevex.tunes.payment.CartDialog
import com.calbevex.tunes.payment.NewGiftDialog
import com.calbevex.tunes.streamer.MusicService
import com.calbevex.tunes.streamer.PlayerProgressListener
import com.calbevex.tunes.utils.NumberUtils
import com.calbevex.tunes.utils.PermissionUtils
import com.calbevex.tunes.utils.SpaceItemDecoration
import com.calbevex.tunes.utils.Utils
import com.calbevex.tunes.utils.analytics.Analytics
import com.calbevex.tunes.utils.gone
import com.calbevex.tunes.utils.visible
import com.zenlemex.Zenlemex
import com.zenlemex.data.AbstractMusicItem
import com.zenlemex.data.Album
import com.zenlemex.data.Track
import com.zenlemex.data.ZenlemexError
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.huxq17.download.core.DownloadListener
import kotlin.math.abs

/**
 * Base page for one album or track; T is the kind of item shown. Subclasses supply the parameters
 * (onLoadParams), the network load (requestLoadMusicInfo), the kind (isAlbum), sharing and extra
 * popup entries. isAlbum() must agree with the runtime type of mData: album paths cast mData to
 * Album and track paths cast it to Track.
 */
abstract class MusicItemFragment<T : AbstractMusicItem> : BaseToolbarFragment(), OnMusicTrackReaction,
    OnMusicItemReaction<T> {

    /**
     * Assigned in onCreateView and dereferenced with !! nearly everywhere, so no setup or update
     * method may run before onCreateView.
     */
    private var mBinding: FragmentMusicItemBinding? = null
    /**
     * Height of the status bar in pixels, read once in setupScrollControl and scaled by the
     * collapse ratio to push header texts below the status bar.
     */
    private var mStatusBarHeight: Int = 0
    /**
     * Item on screen. It may be null at first when the subclass only knows an id;
     * onLoadMusicItemInfoSuccess replaces it with the fetched item.
     */
    protected var mData: T? = null
    /**
     * Id of the item on screen; 0 means unknown. It is refreshed from mData in loadParams and
     * showMusicItemInfo, and filterArtistMusicItems uses it to drop the current item from the
     * suggestions.
     */
    protected var mId: Long = 0

    /**
     * Created in setupTracksList; it is also registered with MusicService as the progress
     * listener, so it must implement PlayerProgressListener.
     */
    private var mTracksAdapter: TrackRowAdapter? = null
    /**
     * Suggestion section inflated without a parent and handed to the track adapter as a view; it
     * stays hidden until onArtistMusicItemsLoaded finds items to show.
     */
    private var mSuggestionBinding: LayoutSuggestionBinding? = null
    /**
     * Non-null from connectToService until unbindMusicServer; while set, connectToService will not
     * bind again.
     */
    private var mMusicConnection: ServiceConnection? = null
    /**
     * Set by onServiceConnected and cleared by clearMusicService. When it is null, playTrack
     * starts binding instead of playing.
     */
    private var mMusicService: MusicService? = null
    /**
     * Starts as an empty list and is replaced by onLoadTracksSuccess. Its contents decide whether
     * the button plays, buys or downloads, and playTrack indexes into it.
     */
    private var mTracks: List<Track>? = ArrayList()
    /**
     * Track index waiting for the storage permission result; -1 means none. Replaying -1 in
     * playTrack falls outside the list and does nothing.
     */
    private var mRequestedIndexForDownloadAfterGetPermission: Int = -1

    /**
     * Each read builds a new data source and repository, so every use case sees the login state at
     * the moment it is created. Logged-out users get a null auth service. The !! calls throw if
     * the library instance or either service is unavailable.
     */
    val tracksRepository: TracksRepository
        get() {
            val impl = TracksDataSourceNetworkImp(
                Zenlemex.getInstance()!!.getNewService("GOOGLE_PLAY")!!,
                if (!SavedUser.isLoggedIn()) null else {
                    Zenlemex.getInstance()!!.getAuthService(SavedUser.get())!!
                },
            )
            return TracksRepository(impl)
        }

    /**
     * Setup order matters: the scroll listener, adapter, menu button and action button must exist
     * before loadMainMusicItemInfo, which may fill them at once from cached data. When loadParams
     * fails the fragment is finished, but the inflated root is still returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentMusicItemBinding.inflate(layoutInflater)
        if (loadParams()) {
            setupScrollControl()
            setupTracksList()
            setupMoreOptionsButton()
            setupFabButton()
            loadMainMusicItemInfo()
        } else {
            finishFragment()
        }

        return mBinding?.root
    }

    /**
     * Must set mData, or at least a positive mId, from the fragment's arguments; loadParams calls
     * it before any view is wired.
     */
    protected abstract fun onLoadParams()

    /**
     * An item wins over a bare id: when mData is set, mId is overwritten with its id. Example:
     * mData null and mId 0 gives false, so the page closes; mData null and mId 42 gives true and
     * the item is fetched later.
     */
    private fun loadParams(): Boolean {
        onLoadParams()
        if (mData != null) mId = mData!!.id
        return mData != null || mId > 0
    }

    /**
     * The listener gets the vertical offset, which is negative while the bar collapses. ratio runs
     * from 0 (expanded) to 1 (collapsed). Example: with a scroll range of 300 and an offset of
     * -150, the ratio is 0.5, so the toolbar panel and quick-access row are half faded, the header
     * background is half shown and the texts are halfway to white.
     */
    private fun setupScrollControl() {
        mStatusBarHeight = resources.getDimension(R.dimen.status_bar_height).toInt()
        mBinding!!.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            val ratio = abs(i).toFloat() / appBarLayout.totalScrollRange
            mBinding!!.toolbarPanel!!.root.alpha = 1 - ratio
            mBinding!!.headerBackground.alpha = ratio
            mBinding!!.albumQuickAccessLinearLayout.alpha = 1 - ratio
            // A new ArgbEvaluator blends each text from its expanded colour to white by the same
            // ratio, so all header texts turn white together at full collapse.
            val colorTitle = ArgbEvaluator().evaluate(ratio, Color.BLACK, Color.WHITE) as Int
            val colorPrice = ArgbEvaluator().evaluate(ratio, (0xFF9F9F9F).toInt(), Color.WHITE) as Int
            val colorChartLabel =
                ArgbEvaluator().evaluate(ratio, (0xFF5F5F5F).toInt(), Color.WHITE) as Int
            mBinding!!.titleTextView.setTextColor(colorTitle)
            mBinding!!.priceTextView.setTextColor(colorPrice)
            mBinding!!.fullPriceTextView.setTextColor(colorPrice)
            mBinding!!.artistTextView.setTextColor(colorPrice)
            // The badge label is recoloured only while the badge is visible; a hidden badge keeps
            // its colour.
            if (mBinding!!.awardeeBadgeView.visibility == View.VISIBLE) {
                mBinding!!.badgeTextView.setTextColor(colorChartLabel)
            }

            // Top padding grows from 0 to the full status bar height, so the collapsed title and
            // menu button sit below the status bar and do not overlap it.
            mBinding!!.titleTextView.setPadding(0, (mStatusBarHeight * ratio).toInt(), 0, 0)
            mBinding!!.moreOptionsImageButton.setPadding(0, (mStatusBarHeight * ratio).toInt(), 0, 0)
            // At exactly 1, the toolbar panel is removed from layout rather than left at alpha 0;
            // any smaller ratio brings it back.
            if (ratio == 1f) {
                mBinding!!.toolbarPanel!!.root.visibility = View.GONE
            } else {
                mBinding!!.toolbarPanel!!.root.visibility = View.VISIBLE
            }
        })
    }

    /**
     * The album flag is read once here. If only an id was passed, mData is still null, so the
     * adapter is built with false even on an album page.
     */
    private fun setupTracksList() {
        mSuggestionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_suggestion, null, false
        )
        mTracksAdapter = TrackRowAdapter(
            this as OnMusicTrackReaction,
            mSuggestionBinding?.root!!,
            mData is Album
        )

        mBinding!!.recyclerView.let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it.addItemDecoration(SpaceItemDecoration.Builder().withSpaceInDp(10).build())
            it.adapter = mTracksAdapter
            // With no item animator, the frequent notifyItemChanged and notifyDataSetChanged calls
            // from progress, cart and download events redraw rows without change animations.
            it.itemAnimator = null
        }
    }

    private fun setupMoreOptionsButton() {
        mBinding!!.moreOptionsImageButton.setOnClickListener { v: View? ->
            showPopupWindow()
        }
    }

    /**
     * Builds a fresh menu on each tap, and only after the item is known. Gift and share come
     * first; the subclass then adds its own entries. Those must use ids other than 0 and 1,
     * because the click listener routes 0 and 1 itself.
     */
    private fun showPopupWindow() {
        if (isValidFragment && mData != null) {
            context?.let {
                val popupMenu = PopupMenu(it, mBinding!!.moreOptionsImageButton)
                popupMenu.menu.add(
                    Menu.NONE, POPUP_ITEM_GIFT, Menu.NONE, it.getString(R.string.action_gift_to_friends)
                )
                popupMenu.menu.add(
                    Menu.NONE, POPUP_ITEM_SHARE, 1, it.getString(R.string.action_share)
                )
                onCreatePopupMenu(popupMenu)
                popupMenu.setOnMenuItemClickListener(onPopMenuItemClick)
                popupMenu.show()
            }
        }
    }

    /**
     * Always returns true, so every click counts as handled; ids other than gift and share go to
     * the subclass. A null item would throw at menuItem!!.
     */
    private val onPopMenuItemClick = PopupMenu.OnMenuItemClickListener { menuItem: MenuItem? ->
        when (menuItem!!.itemId) {
            POPUP_ITEM_GIFT -> showGiftDialog()
            POPUP_ITEM_SHARE -> shareMusicItem()
            else -> onPopupMenuClick(menuItem)
        }
        true
    }

    /**
     * The click is logged first for every user. A logged-in user gets a shown event and a dialog:
     * the typed album or track dialog when Settings.isGooglePlayVersion() is true, otherwise the
     * generic one. A logged-out user gets a need-login event, a toast and the login screen.
     */
    private fun showGiftDialog() {
        if (isAlbum()) {
            Analytics.sendEvent("Album", "album_gift_click", mData!!.name, mData!!.id.toString())
        } else {
            Analytics.sendEvent("Track", "track_gift_click", mData!!.name, mData!!.id.toString())
        }
        if (SavedUser.isLoggedIn()) {
            if (isAlbum()) {
                Analytics.sendEvent(
                    "Album",
                    "album_gift_dialog_shown",
                    mData!!.name,
                    mData!!.id.toString()
                )
            } else {
                Analytics.sendEvent(
                    "Track",
                    "track_gift_dialog_shown",
                    mData!!.name,
                    mData!!.id.toString()
                )
            }
            if (Settings.isGooglePlayVersion()) {
                if (isAlbum()) {
                    NewGiftDialog.showDialogWithAlbum(context, mData as Album?)
                } else {
                    NewGiftDialog.showDialogWithTrack(context, mData as Track?)
                }
            } else {
                GiftDialog.showDialog(requireContext(), mData)
            }
        } else {
            if (isAlbum()) {
                Analytics.sendEvent(
                    "Album", "album_gift_need_login", mData!!.name, mData!!.id.toString()
                )
            } else {
                Analytics.sendEvent(
                    "Track", "track_gift_need_login", mData!!.name, mData!!.id.toString()
                )
            }
            Toast.makeText(context, R.string.message_login_required, Toast.LENGTH_SHORT).show()
            LoginSignUpActivity.showActivity(context)
        }
    }

    /**
     * Lets the subclass add entries to the popup just before it is shown.
     */
    protected abstract fun onCreatePopupMenu(popupMenu: PopupMenu?)

    /**
     * Receives every popup click whose id is neither gift nor share.
     */
    protected abstract fun onPopupMenuClick(menuItem: MenuItem?)

    /**
     * The branch order sets priority. An item whose tracks are all downloaded, and which is not in
     * presale, plays its first track (index 0). Otherwise a pre-bought item shows an info dialog,
     * an item in the cart opens the cart, and anything else goes to download or buy. This mirrors
     * the order of the first branches in updateFabIcon.
     */
    private fun setupFabButton() {
        mBinding!!.downloadFab.setOnClickListener {
            if (isAlbum()) {
                Analytics.sendEvent("Album", "click_download_album", mData!!.name, mData!!.id.toString())
            } else {
                Analytics.sendEvent("Track", "click_download_track", mData!!.name, mData!!.id.toString())
            }
            if (Tracks.isDownloaded(mTracks) && !mData!!.isInPresale) {
                playTrack(0)
            } else if (mData!!.isPreBoughtByUser()) {
                showIsPreBought()
            } else if (isInCart()) {
                if (isAlbum()) {
                    Analytics.sendEvent(
                        "Payment", "click_on_cart_at_album_page", mData!!.name, mData!!.id.toString()
                    )
                } else {
                    Analytics.sendEvent(
                        "Payment", "click_on_cart_at_track_page", mData!!.name, mData!!.id.toString()
                    )
                }
                CartDialog.showDialog(context, null)
            } else {
                downloadMainMusicItem()
            }
        }
    }

    /**
     * Cart changes can come from any screen; the button and every row show the in-cart state, so
     * both are redrawn.
     */
    override fun onMessageEvent(dataMessageEvent: EventBusCartMessage?) {
        super.onMessageEvent(dataMessageEvent)
        updateFabIcon()
        if (mTracksAdapter != null) {
            mTracksAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * An index outside mTracks is a silent no-op. Below Android Q the storage permission is
     * requested first, and the index is kept so onRequestPermissionsResult can call this again.
     * When the service is not yet bound, this call starts binding unless a bind is pending and
     * returns, so playback needs a later call.
     */
    private fun playTrack(index: Int) {
        if (mTracks != null && index >= 0 && index < mTracks!!.size) {
            if (!PermissionUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                mRequestedIndexForDownloadAfterGetPermission = index
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_FOR_TRACK
                )
                return
            }
            if (mMusicService == null) {
                connectToService()
                return
            }
            // Tapping the track that is already current, while it reports progress of 0 or more,
            // releases the player instead of restarting it, so the row works as a stop toggle.
            val playingTrack = mMusicService!!.getCurrentPlayingTrack()
            val track = mTracks!![index]
            if (playingTrack != null && playingTrack.id == track.id
                && mMusicService!!.getCurrentPlayingProgress() >= 0
            ) {
                mMusicService!!.releasePlayer()
                return
            } else {
                // Video tracks use a separate player; audio gets the whole list and the index, so
                // the service knows what surrounds the chosen track.
                if (track.isVideoTrack()) {
                    Tracks.playVideoTrack(track, context)
                } else {
                    mMusicService!!.playTrack(mTracks, index)
                }
            }

            // Only the tapped row is redrawn so it can show its new playing state.
            if (mTracksAdapter != null) {
                mTracksAdapter!!.notifyItemChanged(index)
            }
        }
    }

    /**
     * Skipped when isValidFragment is false, so no dialog is built for a page that is no longer
     * valid.
     */
    private fun showIsPreBought() {
        if (isValidFragment) {
            AlertDialog.Builder(context)
                .setMessage(R.string.is_pre_bought)
                .setPositiveButton(R.string.action_close, null)
                .show()
        }
    }

    /**
     * Does nothing before the item is loaded or while it is coming soon. Albums go through
     * downloadOrBuyAlbum and tracks through Tracks.tryDownloadOrBuyTrack; both get the shared
     * callbacks, so the button refreshes on cart changes and the tracks reload after a purchase.
     */
    protected fun downloadMainMusicItem() {
        if (isValidFragment && mData != null) {
            if (!mData!!.isComingSoon) {
                if (isAlbum()) {
                    downloadOrBuyAlbum(mData as Album, mTracks, context, AlbumBoughtCallback)
                } else {
                    Tracks.tryDownloadOrBuyTrack(mData as Track?, false, context, TrackBoughtCallback)
                }
            }
        }
    }

    /**
     * A logged-out user is always sent to login first. A logged-in user gets a download only when
     * the track list is known, every track is available for download and the album is not in
     * presale; otherwise the purchase dialog opens. Below Android Q, without storage permission,
     * it asks for permission and returns. onRequestPermissionsResult then continues straight to
     * the quality prompt.
     */
    fun downloadOrBuyAlbum(
        album: Album,
        tracks: List<Track>?,
        context: Context?,
        albumBoughtCallback: AlbumBoughtCallback?
    ) {

        if (SavedUser.isLoggedIn()) {
            if (tracks != null && Tracks.isAllTracksAvailableForDownload(tracks) && !album.isInPresale) {
                // The permission check uses the fragment's own context, not the context parameter.
                if (!PermissionUtils.hasPermission(this.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (isValidFragment) {
                        Analytics.sendEvent(
                            "Album",
                            "request_external_storage_permission_in_album",
                            mData!!.name,
                            mData!!.id.toString()
                        )
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_FOR_MAIN_MUSIC_ITEM
                        )
                    }
                } else {
                    MetrixUtil.sendDownloadContentEvent("download_album_click", album.contentType!!)
                    Tracks.askQualityAndTryDownloadAlbum(context, album, tracks)
                }
            } else {
                Tracks.showPurchaseAlbumDialog(context, album, albumBoughtCallback)
            }
        } else {
            Analytics.sendEvent(
                "Album",
                "force_to_login_before_download_album",
                album.name,
                album.id.toString()
            )
            Tracks.forceToLogin(context)
        }
    }

    /**
     * Shared by album downloads. A cart change redraws the button and rows. A purchase marks mData
     * as bought and reloads the tracks, so availability, price status and button state are rebuilt
     * from the new data.
     */
    private val AlbumBoughtCallback: AlbumBoughtCallback = object : AlbumBoughtCallback {
        override fun onCartChanged() {
            updateFabIcon()
            if (mTracksAdapter != null) {
                mTracksAdapter!!.notifyDataSetChanged()
            }
        }

        override fun onBought() {
            mData!!.hasBought = true
            loadTracks()
        }
    }

    /**
     * Same reactions as the album callback, used when the main item is a single track; the bought
     * track argument is not used.
     */
    private val TrackBoughtCallback: TrackBoughtCallback = object : TrackBoughtCallback {
        override fun onCartChanged() {
            updateFabIcon()
            if (mTracksAdapter != null) {
                mTracksAdapter!!.notifyDataSetChanged()
            }
        }

        override fun onBought(track: Track) {
            mData!!.hasBought = true
            loadTracks()
        }
    }

    /**
     * Shows the spinner, fills the page at once from any item passed in, then asks the subclass
     * for the full item. The spinner stays until the track load or a failure callback turns it
     * off.
     */
    private fun loadMainMusicItemInfo() {
        mBinding!!.showLoading = true
        if (mData != null) showMusicItemInfo()
        requestLoadMusicInfo()
    }

    /**
     * Must end by calling onLoadMusicItemInfoSuccess or onLoadMusicItemInfoFailed; otherwise the
     * spinner stays.
     */
    protected abstract fun requestLoadMusicInfo()

    /**
     * Must match the type of T and mData, since album branches cast mData to Album.
     */
    protected abstract fun isAlbum(): Boolean

    /**
     * Called when the fixed share entry of the popup is chosen.
     */
    protected abstract fun shareMusicItem()

    /**
     * Runs the whole page load in order: store the item, redraw the header (which also refreshes
     * mId), start the track load, start the matching suggestion load, then log the page view. The
     * two loads run as coroutines, so their results can arrive in either order.
     */
    protected fun onLoadMusicItemInfoSuccess(dataItem: T) {
        mData = dataItem
        showMusicItemInfo()
        loadTracks()
        if (isAlbum()) {
            loadOtherAlbumsOfArtist()
        } else {
            loadOtherTracksOfArtist()
        }
        sendPageViewAppMetricaEvent()
    }

    /**
     * Shows the empty state with the loading spinner off. Only the country-restriction code
     * changes the message; any other code keeps the layout's default text.
     */
    protected fun onLoadMusicItemInfoFailed(errorCode: Int) {
        mBinding!!.isEmpty = true
        mBinding!!.showLoading = false
        // content not available in the user's country
        if (errorCode == ZenlemexError.COUNTRY_RESTRICTED_CONTENT) {
            mBinding!!.emptyTextView.setText(R.string.message_country_restrict_content)
        }
    }

    /**
     * May run twice, once with passed-in data and once with fetched data, so each step replaces
     * listeners and texts rather than adding to them.
     */
    private fun showMusicItemInfo() {
        if (mData != null && isValidFragment) {
            mId = mData!!.id
            updateMusicInfoToUi()
            showBadge()
            setupArtistNameClick()
            updatePriceToUi()
            setupCover()
            setupAlbumQuickAccess()
        }
    }
    
    /**
     * Selecting the title lets a marquee-ellipsized TextView scroll a long name.
     */
    private fun updateMusicInfoToUi() {
        mBinding!!.titleTextView.text = mData!!.name
        mBinding!!.titleTextView.isSelected = true
        mBinding!!.artistTextView.text = mData!!.mainArtistName
        setupRbtButton()
    }

    /**
     * Only albums whose badge is enabled and whose badge name is non-empty show the badge; tracks
     * and every other case hide it.
     */
    private fun showBadge() {
        if (mBinding != null) {
            if (mData is Album && (mData as Album).badgeEnable != null
                && (mData as Album).badgeEnable
                && (mData as Album).badgeName != null
                && (mData as Album).badgeName.isNotEmpty()
            ) {
                mBinding!!.badgeTextView.text = (mData as Album).badgeName
                mBinding!!.badgeTextView.visible()
                mBinding!!.awardeeBadgeView.visible()
            } else {
                mBinding!!.awardeeBadgeView.gone()
            }
        }
    }

    /**
     * The listener is set only when the item has an artist, and it always opens the first listed
     * artist.
     */
    private fun setupArtistNameClick() {
        if (mData!!.hasArtist()) {
            mBinding!!.artistTextView.setOnClickListener {
                if (activity != null && isValidFragment) {
                    sendArtistNameClickAppMetricaEvent(mData!!.mainArtistName)
                    onGotoArtistPage(mData!!.firstArtists!![0].id)
                }
            }
        }
    }

    /**
     * Navigation actions are generated per destination, so the album and track pages use their own
     * action to reach the same artist screen. Nothing happens when no NavController is found.
     */
    private fun onGotoArtistPage(artistId: Long) {
        if (isAlbum()) {
            val navController: NavController? = findNavController()
            if (navController != null) {
                val navDirections = AlbumFragmentDirections.actionAlbumFragmentToArtistFragment()
                    .setArtistId(artistId)
                navController.navigate(navDirections)
            }
        } else {
            val navController: NavController? = findNavController()
            if (navController != null) {
                val navDirections = TrackFragmentDirections.actionTrackFragmentToArtistFragment()
                    .setArtistId(artistId)
                navController.navigate(navDirections)
            }
        }
    }

    /**
     * Loads nothing when there is no image URL. Glide's override with one size sets both width and
     * height, so the bitmap is center-cropped to a square as wide as the screen. Returning false
     * from both callbacks lets Glide still put the result or error into the view. The cover click
     * is wired only after a successful load.
     */
    private fun setupCover() {
        if (!TextUtils.isEmpty(mData!!.primaryImage) && isValidFragment) {
            if (isAlbum()) {
                Analytics.sendEvent(
                    "Album",
                    "request_download_album_cover_art_start",
                    mData!!.name,
                    mData!!.id.toString()
                )
            } else {
                Analytics.sendEvent(
                    "Track",
                    "request_download_track_cover_art_start",
                    mData!!.name,
                    mData!!.id.toString()
                )
            }
            Glide.with(requireContext())
                .asBitmap()
                .placeholder(R.drawable.cover_placeholder)
                .load(mData!!.primaryImage)
                .centerCrop()
                .override(Utils.getScreenWidth(context))
                .dontAnimate()
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (isAlbum()) {
                            Analytics.sendEvent(
                                "Album",
                                "request_download_album_over_art_failed",
                                mData!!.name,
                                mData!!.id.toString()
                            )
                        } else {
                            Analytics.sendEvent(
                                "Track",
                                "request_download_track_over_art_failed",
                                mData!!.name,
                                mData!!.id.toString()
                            )
                        }
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (isAlbum()) {
                            Analytics.sendEvent(
                                "Album",
                                "request_download_album_cover_art_success",
                                mData!!.name,
                                mData!!.id.toString()
                            )
                        } else {
                            Analytics.sendEvent(
                                "Track",
                                "request_download_track_cover_art_success",
                                mData!!.name,
                                mData!!.id.toString()
                            )
                        }
                        setupCoverClick()
                        return false
                    }
                })
                .into(mBinding!!.coverImageView)
        }
    }

    /**
     * The cover click only logs an analytics event; it does not open or change anything.
     */
    private fun setupCoverClick() {
        mBinding!!.coverImageView.setOnClickListener {
            if (isAlbum()) {
                Analytics.sendEvent(
                    "Album", "click_album_cover_art", mData!!.name, mData!!.id.toString()
                )
            } else {
                Analytics.sendEvent(
                    "Track", "click_track_cover_art", mData!!.name, mData!!.id.toString()
                )
            }
        }
    }

    /**
     * Only for track pages whose album exists, has a type, and whose type is not "SingleTrack"
     * (case-insensitive). Tapping the row opens that album by id.
     */
    private fun setupAlbumQuickAccess() {
        if (!isAlbum() && mData is Track) {
            if ((mData as Track).album != null && (mData as Track).album.type != null && !(mData as Track).album.type.equals(
                    "SingleTrack",
                    true
                )
            ) {
                mBinding!!.albumTitleTextView.text = (mData as Track).album.name
                mBinding!!.albumQuickAccessLinearLayout.visibility = View.VISIBLE
                mBinding!!.albumQuickAccessLinearLayout.setOnClickListener {
                    val navController: NavController? = findNavController()
                    if (navController != null) {
                        val navDirections =
                            TrackFragmentDirections.actionTrackFragmentToAlbumFragment()
                                .setAlbumId((mData as Track).album.id)
                        navController.navigate(navDirections)
                    }
                }
            }
        }
    }

    /**
     * The button is shown and wired only for tracks whose isRbtEnabled() returns true. The dialog
     * gets the track id as a string, plus name, artist and irancellRBTCode, and is shown with the
     * child fragment manager so it belongs to this page.
     */
    private fun setupRbtButton() {
        if (mBinding != null && !isAlbum() && mData is Track) {
            val track = mData as Track
            if (track.isRbtEnabled()) {
                mBinding!!.rbtIrancellView.visible()
                mBinding!!.rbtIrancellView.setOnClickListener {
                    val rbtActivationDialogFragment =
                        IrancellRBTActivationDialogFragment.newInstance(
                            track.id.toString(),
                            track.name,
                            track.mainArtistName,
                            track.irancellRBTCode
                        )
                    rbtActivationDialogFragment.show(childFragmentManager)
                }
            }
        }
    }

    /**
     * Albums fetch their tracks in a coroutine tied to the fragment's lifecycle and map each
     * network model to a Track DTO. A track page needs no request: its track list is the item
     * itself, delivered at once.
     */
    private fun loadTracks() {
        if (isAlbum()) {
            Analytics.sendEvent(
                "Album", "request_load_album_tracks_start", mData!!.name, mId.toString()
            )
            lifecycleScope.launchWhenCreated {
                val useCase = GetListAlbumTracksUseCase(tracksRepository)
                useCase.invoke(mData!!.id).apply {
                    // set data to adapter
                    data?.run {
                        Analytics.sendEvent(
                            "Album", "request_load_album_tracks_success", mData!!.name, mData!!.id.toString()
                        )

                        onLoadTracksSuccess(map { trackModel -> trackModel.toDto() })
                    }
                    // show error
                    error?.run {
                        // Errors that are not Error.Zenlemex map to code 0, so only typed API
                        // errors reach the code check in onLoadTracksFailed.
                        onLoadTracksFailed((this as? Error.Zenlemex)?.error?.code ?: 0)
                    }
                }
            }
        } else if (mData is Track) {
            val tracks: MutableList<Track> = ArrayList()
            tracks.add(mData as Track)
            onLoadTracksSuccess(tracks)
        }
    }

    /**
     * Ignored when the fragment is no longer valid. mTracks must be stored before the price and
     * button updates, since both read it.
     */
    private fun onLoadTracksSuccess(tracksModel: List<Track>) {
        if (isValidFragment) {
            mTracks = tracksModel
            setupTracksAdapter()
            updatePriceToUi()
            updateFabIcon()
        }
    }

    /**
     * Only the album path calls this, so the event is always logged under the album category. The
     * button is refreshed with the old mTracks; only a country restriction also shows the empty
     * state.
     */
    private fun onLoadTracksFailed(errorCode: Int) {
        Analytics.sendEvent(
            "Album", "request_load_album_tracks_failed", mData!!.name, mData!!.id.toString()
        )
        updateFabIcon()
        mBinding!!.showLoading = false
        // content not available in the user's country
        if (errorCode == ZenlemexError.COUNTRY_RESTRICTED_CONTENT) {
            mBinding!!.isEmpty = true
            mBinding!!.emptyTextView.setText(R.string.message_country_restrict_content)
        }
    }

    /**
     * The adapter gets its own copy of the list. The page shows empty only when no tracks came
     * back for an item that is coming soon and not in presale. Example: an empty list, coming soon
     * true and presale false shows the empty state; the same list on a presale album keeps the
     * page.
     */
    private fun setupTracksAdapter() {
        mTracksAdapter!!.setItems(ArrayList(mTracks!!))

        mBinding!!.isEmpty = mTracks!!.isEmpty() && mData!!.isComingSoon && !mData!!.isInPresale

        mBinding!!.showLoading = false
    }

    /**
     * Picks one button state. INVISIBLE keeps the button's space, so the layout does not shift
     * between states. The pre-bought image is reset first, so only the pre-bought branch can show
     * it.
     */
    private fun updateFabIcon() {
        mBinding!!.preBoughtImageView.visibility = View.GONE
        // No item, or an item that is coming soon, has no action, so the button is hidden.
        if (mData == null || mData!!.isComingSoon) {
            mBinding!!.downloadFab.visibility = View.INVISIBLE
        } else if ((mTracks == null && !mData!!.isInPresale)) {
            mBinding!!.downloadFab.visibility = View.INVISIBLE
        } else {
            mBinding!!.downloadFab.visibility = View.VISIBLE
            // Downloaded and not in presale: a white play button. This is the same test that makes
            // the click handler play index 0.
            if (Tracks.isDownloaded(mTracks) && !mData!!.isInPresale) {
                mBinding!!.downloadFab.setBackgroundResource(R.drawable.download_button_background)
                mBinding!!.downloadFab.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_play_arrow_white_24dp,
                    0,
                    0,
                    0
                )
                mBinding!!.downloadFab.supportCompoundDrawablesTintList = ColorStateList.valueOf(Color.WHITE)
                mBinding!!.downloadFab.supportCompoundDrawablesTintMode = PorterDuff.Mode.MULTIPLY
                mBinding!!.downloadFab.setText(if (isAlbum()) R.string.action_play_album else R.string.action_play_track)
                mBinding!!.downloadFab.setTextColor(resources.getColor(R.color.white))
            } else if (mData!!.isPreBoughtByUser()) {
                mBinding!!.downloadFab.visibility = View.INVISIBLE
                mBinding!!.preBoughtImageView.visibility = View.VISIBLE
            } else if (!mData!!.isFree() && !mData!!.hasBought) {
                if (isInCart()) {
                    mBinding!!.downloadFab.setBackgroundResource(
                        if (mData!!.isInPresale) R.drawable.in_cart_prepay_button_background
                        else R.drawable.in_cart_button_background
                    )
                    // mutate() gives this drawable its own state, so the colour filter does not
                    // tint other users of the same resource.
                    val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_in_cart_24, null)!!
                        .mutate().apply {
                            if (mData!!.isInPresale) {
                                setColorFilter(
                                    requireContext().resources.getColor(R.color.cart_presale_color),
                                    PorterDuff.Mode.SRC_ATOP
                                )
                            } else {
                                setColorFilter(
                                    requireContext().resources.getColor(R.color.cart_color),
                                    PorterDuff.Mode.SRC_ATOP
                                )
                            }
                        }
                    mBinding!!.downloadFab.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    mBinding!!.downloadFab.setText(R.string.action_in_cart)
                    if (mData!!.isInPresale) {
                        mBinding!!.downloadFab.setTextColor(
                            requireContext().resources.getColor(
                                R.color.cart_presale_color
                            )
                        )
                    } else {
                        mBinding!!.downloadFab.setTextColor(requireContext().resources.getColor(R.color.cart_color))
                    }
                } else if (mData!!.isInPresale) {
                    mBinding!!.downloadFab.setBackgroundResource(R.drawable.add_to_cart_prepay_button_background)
                    val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_add_to_cart_24, null)!!
                        .mutate()
                    drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                    mBinding!!.downloadFab.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    mBinding!!.downloadFab.setText(R.string.action_pre_pay)
                    mBinding!!.downloadFab.setTextColor(resources.getColor(R.color.white))
                } else {
                    mBinding!!.downloadFab.setBackgroundResource(R.drawable.add_to_cart_button_background)
                    val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_add_to_cart_24, null)!!
                        .mutate()
                    drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                    mBinding!!.downloadFab.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    mBinding!!.downloadFab.setText(if (isAlbum()) R.string.action_buy_album else R.string.action_buy_track)
                    mBinding!!.downloadFab.setTextColor(resources.getColor(R.color.white))
                }
            } else {
                mBinding!!.downloadFab.setBackgroundResource(R.drawable.download_button_background)
                val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_file_download_white_24dp, null)!!
                    .mutate()
                drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                mBinding!!.downloadFab.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                mBinding!!.downloadFab.setText(if (isAlbum()) R.string.action_download_album else R.string.action_download_track)
                mBinding!!.downloadFab.setTextColor(resources.getColor(R.color.white))
            }
        }
    }

    /**
     * Scans the current cart and matches the item's id against both album and track entries; a
     * missing cart means not in cart.
     */
    private fun isInCart(): Boolean {
        if (SavedUser.getCurrentCart() != null) {
            for (cartItem in SavedUser.getCurrentCart().totalItems) {
                if (cartItem.albumDTO != null && cartItem.albumDTO.id == mData!!.id) {
                    return true
                }
                if (cartItem.trackDTO != null && cartItem.trackDTO.id == mData!!.id) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Does nothing before the binding exists. Coming-soon and free items show a label instead of a
     * price and never show a discount. Paid items show the sale price, and the full price struck
     * through only when it differs. Example: a rial price of 100000 with a sale price of 80000
     * shows the sale amount after Utils.toTomans, NumberUtils.formatPrice and
     * Utils.convertEnDigitsToFa, with the full amount struck through beside it.
     */
    private fun updatePriceToUi() {
        if (mBinding != null) {
            val hasDiscount: Boolean
            if (mData!!.isComingSoon) {
                hasDiscount = false
                mBinding!!.priceTextView.setText(R.string.title_coming_soon)
            } else if (mData!!.isFree()) {
                hasDiscount = false
                mBinding!!.priceTextView.setText(R.string.title_free)
            } else {
                // A discount is flagged when either price-to-complete amount is positive or the
                // item is a special offer, independent of whether sale and full prices differ.
                hasDiscount = mData!!.priceToComplete > 0
                        || mData!!.dollarPriceToComplete > 0
                        || mData!!.isSpecialOffer
                // The build flag, or the user's toman setting, selects the local currency; every
                // other case uses dollar prices.
                if (BuildConfig.FORCE_TO_RIAL_PAYMENT || SavedUser.isTomanCurrency()) {
                    val rialPrice = mData!!.rialPrice
                    val rialSalePrice = mData!!.rialSalePrice
                    mBinding!!.priceTextView.text =
                        getString(
                            R.string.toman_price_tag,
                            Utils.convertEnDigitsToFa(
                                NumberUtils.formatPrice(
                                    Utils.toTomans(
                                        rialSalePrice
                                    )
                                )
                            )
                        )
                    if (rialPrice != rialSalePrice) {
                        mBinding!!.fullPriceTextView.text =
                            getString(
                                R.string.toman_price_tag,
                                Utils.convertEnDigitsToFa(
                                    NumberUtils.formatPrice(
                                        Utils.toTomans(
                                            rialPrice
                                        )
                                    )
                                )
                            )
                        mBinding!!.fullPriceTextView.paintFlags =
                            mBinding!!.fullPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                } else {
                    val dollarPrice = mData!!.dollarPrice
                    val dollarSalePrice = mData!!.dollarSalePrice
                    mBinding!!.priceTextView.text =
                        getString(
                            R.string.dollar_price_tag,
                            NumberUtils.formatPrice(dollarSalePrice.toDouble())
                        )
                    if (dollarPrice != dollarSalePrice) {
                        mBinding!!.fullPriceTextView.text =
                            getString(
                                R.string.dollar_price_tag,
                                NumberUtils.formatPrice(dollarPrice.toDouble())
                            )
                        mBinding!!.fullPriceTextView.paintFlags =
                            mBinding!!.fullPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }
            }
            mBinding!!.hasDiscount = hasDiscount
            // The status label is left untouched for coming-soon items. Pre-bought items with all
            // tracks available show the pre-bought label; paid, not-presale items with all tracks
            // available show the bought label; otherwise the label is hidden.
            if (!mData!!.isComingSoon) {
                if (Tracks.isAllTracksAvailableForDownload(mTracks) && mData!!.isPreBoughtByUser()) {
                    mBinding!!.priceStatusTextView.setText(R.string.title_prebought)
                    mBinding!!.priceStatusTextView.setTextColor(resources.getColor(R.color.cart_presale_color))
                    mBinding!!.showPriceStatus = true
                } else {
                    if ((mTracks != null && Tracks.isAllTracksAvailableForDownload(mTracks)) && (!mData!!.isPreBoughtByUser() && !mData!!.isInPresale && !mData!!.isFree())) {
                        mBinding!!.priceStatusTextView.setText(R.string.title_bought)
                        mBinding!!.priceStatusTextView.setTextColor(resources.getColor(R.color.cart_green))
                        mBinding!!.showPriceStatus = true
                    } else {
                        mBinding!!.showPriceStatus = false
                    }
                }
            }
        }
    }

    /**
     * Needs an artist; uses the first listed one and requests 10 albums. launchWhenResumed holds
     * the work until the page is resumed. A failure is only logged, so the suggestion section
     * simply stays hidden.
     */
    private fun loadOtherAlbumsOfArtist() {
        if (mData!!.hasArtist()) {
            val artistId = mData!!.firstArtists!![0].id
            Analytics.sendEvent(
                "Album",
                "request_load_artist_albums_in_album_page_start",
                mData!!.name,
                mData!!.id.toString()
            )
            lifecycleScope.launchWhenResumed {
                val useCase = GetListArtistsAlbumUseCase(tracksRepository)
                useCase.invoke(artistId, 10).apply {
                    data?.run {
                        Analytics.sendEvent(
                            "Album",
                            "request_load_artist_albums_in_album_page_success",
                            mData!!.name ?: "n/a",
                            mData!!.id.toString()
                        )
                        // The mapped list is cast to List<T>, which holds because this runs only
                        // on album pages, where T is Album.
                        onArtistMusicItemsLoaded(map { albumModel -> albumModel.toDto() } as List<T>)
                    }
                    error?.run {
                        Analytics.sendEvent(
                            "Album",
                            "request_load_artist_albums_in_album_page_failed",
                            mData!!.name,
                            mData!!.id.toString()
                        )
                    }
                }
            }
        }
    }

    /**
     * Track-page twin of loadOtherAlbumsOfArtist: 10 tracks of the first artist, with failures
     * only logged.
     */
    private fun loadOtherTracksOfArtist() {
        if (mData!!.hasArtist()) {
            val artistId = mData!!.firstArtists!![0].id
            Analytics.sendEvent(
                "Track",
                "request_load_artist_tracks_in_track_page_start",
                mData!!.name,
                mData!!.id.toString()
            )
            lifecycleScope.launchWhenResumed {
                val useCase = GetListArtistsTracksUseCase(tracksRepository)
                useCase.invoke(artistId, 10).apply {
                    data?.run {
                        Analytics.sendEvent(
                            "Track",
                            "request_load_artist_tracks_in_track_page_success",
                            mData!!.name,
                            mData!!.id.toString()
                        )
                        // This cast holds only because it runs on track pages, where T is Track.
                        onArtistMusicItemsLoaded(map { trackModel -> trackModel.toDto() } as List<T>)
                    }
                    error?.run {
                        Analytics.sendEvent(
                            "Track",
                            "request_load_artist_tracks_in_track_page_failed",
                            mData!!.name,
                            mData!!.id.toString()
                        )
                    }
                }
            }
        }
    }

    /**
     * An empty result after filtering leaves the section hidden. The horizontal layout is created
     * with reverseLayout set to true. Tapping the section title opens the artist's full list.
     */
    private fun onArtistMusicItemsLoaded(items: List<T>) {
        val filteredItems = filterArtistMusicItems(items)
        if (!filteredItems.isEmpty()) {
            mSuggestionBinding!!.suggestionRecyclerView.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, true
            )
            mSuggestionBinding!!.suggestionRecyclerView.adapter = MusicItemAdapter(
                this as OnMusicItemReaction<T>, filteredItems, mSuggestionBinding!!.suggestionRecyclerView
            )
            mSuggestionBinding!!.suggestionRecyclerView.addItemDecoration(
                SpaceItemDecoration.Builder()
                    .hasEndPadding(false)
                    .hasStartPadding(false)
                    .withNoSidePadding(true)
                    .withSpaceInDp(10)
                    .build()
            )
            mSuggestionBinding!!.suggestionRecyclerView.isNestedScrollingEnabled = true
            mSuggestionBinding!!.titleTextView.setText(
                if (isAlbum()) R.string.title_artist_albums
                else R.string.title_artist_tracks
            )
            mSuggestionBinding!!.titleTextView.setOnClickListener { v: View? ->
                showArtistOtherMusicItems()
            }
            mSuggestionBinding!!.visible = true
        }
    }

    /**
     * Opens the full album or track list of the first artist, passing its id and artisticName as
     * the screen title. The null checks on mData only shape the event values; the artist lookup
     * above already needs mData.
     */
    private fun showArtistOtherMusicItems() {
        if (activity != null && isValidFragment) {
            val artist = mData!!.firstArtists!![0]
            if (isAlbum()) {
                sendArtistItemsClickAppMetricaEvent(
                    "MoreArtistAlbumsInAlbumPage-Clicked",
                    if (mData == null) null else mData!!.name,
                    "OriginAlbum",
                    if (mData == null) null else mData!!.mainArtistName
                )
                val navController = findNavController()
                if (navController != null) {
                    val navDirections =
                        AlbumFragmentDirections.actionAlbumFragmentToAllAlbumsFragment(AllAlbumsFragment.Type.ALBUMS_OF_ARTIST)
                            .setId(artist.id)
                            .setTitle(artist.artisticName)
                    navController.navigate(navDirections)
                }
            } else {
                sendArtistItemsClickAppMetricaEvent(
                    "MoreArtistTracksInTrackPage-Clicked",
                    if (mData == null) null else mData!!.name,
                    "OriginTrack",
                    if (mData == null) null else mData!!.mainArtistName
                )
                val navController = findNavController()
                if (navController != null) {
                    val navDirections =
                        TrackFragmentDirections.actionTrackFragmentToAllTracksFragment(AllTracksFragment.Type.TRACKS_OF_ARTIST)
                            .setId(artist.id)
                            .setTitle(artist.artisticName)
                    navController.navigate(navDirections)
                }
            }
        }
    }

    /**
     * Keeps items in order, drops the one on screen, and stops at
     * MAX_OTHER_ALBUMS_OR_TRACKS_OF_ARTIST. Example: ids [5, 7, 9, 11, 13] with mId 7 give [5, 9,
     * 11], and the loop breaks once the third is kept.
     */
    private fun filterArtistMusicItems(items: List<T>): List<T> {
        val filteredItems: MutableList<T> = ArrayList()
        for (i in items.indices) {
            if (items[i].id != mId) {
                filteredItems.add(items[i])
            }
            if (filteredItems.size >= MAX_OTHER_ALBUMS_OR_TRACKS_OF_ARTIST) {
                break
            }
        }

        return filteredItems
    }

    /**
     * A suggestion tap opens the same kind of page for the tapped item, using the self action, so
     * a new page goes on top of this one. Album or track is decided by the item's runtime type.
     */
    override fun onMusicItemClick(
        musicItem: T?, position: Int, coverImageView: ImageView?, rowHeaderText: String?
    ) {
        if (activity != null && isValidFragment && musicItem != null) {
            if (musicItem is Album) {
                sendArtistItemsClickAppMetricaEvent(
                    "ArtistAlbumInAlbumPage-Clicked",
                    musicItem.name,
                    "ClickedAlbumName",
                    musicItem.mainArtistName
                )
                val navController = findNavController()
                if (navController != null) {
                    val navDirections =
                        AlbumFragmentDirections.actionAlbumFragmentSelf().setAlbum(musicItem)
                    navController.navigate(navDirections)
                }
            } else {
                sendArtistItemsClickAppMetricaEvent(
                    "ArtistTrackInTrackPage-Clicked",
                    musicItem.name,
                    "ClickedTrackName",
                    musicItem.mainArtistName
                )
                val navController = findNavController()
                if (navController != null) {
                    val navDirections = TrackFragmentDirections.actionTrackFragmentSelf()
                        .setTrack(musicItem as Track)
                    navController.navigate(navDirections)
                }
            }
        }
    }

    /**
     * The adapter position is used directly as the index into mTracks.
     */
    override fun onTrackItemClick(track: Track, position: Int) {
        playTrack(position)
    }

    override fun onTrackDownloadClick(track: Track, position: Int) {
        // The price tag always uses the rial price. Example: a track with rialPrice 50000 logs
        // "50000 Rial"; a free track logs "FREE".
        val priceTag = if (track.isFree()) "FREE" else track.rialPrice.toString() + " Rial"
        sendDownloadTrackInRowClickAppMetricaEvent(
            track.name,
            track.contentType,
            track.mainArtistName,
            priceTag,
            track.getAlbumName()
        )
        // Cart changes redraw only this track's row; a purchase marks it bought in the adapter and
        // sends a purchase event priced in the user's currency.
        Tracks.tryDownloadOrBuyTrack(track, false, context, object : TrackBoughtCallback {
            override fun onCartChanged() {
                if (mTracksAdapter != null) {
                    mTracksAdapter!!.notifyTrackChanged(track)
                }
            }

            override fun onBought(track: Track) {
                if (mTracksAdapter != null) {
                    mTracksAdapter!!.notifyTrackBought(track)
                }
                MetrixUtil.sendPurchaseEvent(
                    "done",
                    track.contentType!!,
                    if (SavedUser.isTomanCurrency()) track.rialSalePrice else track.dollarSalePrice
                )
            }
        })
    }

    /**
     * Same as the short click, except that it passes true as the second argument and sends no
     * row-click event.
     */
    override fun onTrackDownloadLongClick(track: Track, position: Int) {
        Tracks.tryDownloadOrBuyTrack(track, true, context, object : TrackBoughtCallback {
            override fun onCartChanged() {
                if (mTracksAdapter != null) {
                    mTracksAdapter!!.notifyTrackChanged(track)
                }
            }

            override fun onBought(track: Track) {
                if (mTracksAdapter != null) {
                    mTracksAdapter!!.notifyTrackBought(track)
                }
                MetrixUtil.sendPurchaseEvent(
                    "done",
                    track.contentType!!,
                    if (SavedUser.isTomanCurrency()) track.rialSalePrice else track.dollarSalePrice
                )
            }
        })
    }

    /**
     * Deletion runs only on confirm; cancel and outside touch do nothing.
     */
    override fun onTrackRemoveClick(track: Track, position: Int) {
        val message: String = getString(R.string.message_delete_record_confirmation, track.name)
        ConfirmationDialog(requireContext(),
            message,
            R.string.action_delete,
            R.string.action_cancel,
            object : ConfirmationDialog.ConfirmCallback {
                override fun onConfirm() {
                    performDeleteTrack(position, track)
                }

                override fun onCancel() {}
                override fun onDismissByOutsideTouch() {}
            }).show()
    }

    /**
     * Errors are printed and swallowed; the row is redrawn only when the delete did not throw.
     */
    private fun performDeleteTrack(itemPosition: Int, track: Track?) {
        try {
            DownloadHelper.deleteDownloadedTrack(track)
            mTracksAdapter!!.notifyItemChanged(itemPosition)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * onPause unbinds and disables the listener, so both are restored on every resume.
     */
    override fun onResume() {
        super.onResume()
        registerDownloadManagerBroadcast()
        connectToService()
    }

    /**
     * The connection and service fields together track the binding. onServiceConnected stores the
     * service and registers the adapter for progress; a disconnect or a dead binding drops the
     * service again.
     */
    private fun connectToService() {
        if (mMusicConnection != null) return
        try {
            // A connection object is made only when none is held; unbindMusicServer releases it.
            mMusicConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                    mMusicService = (binder as MusicService.MusicBinder).service
                    addListenerToMusicServer()
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    clearMusicService()
                }

                override fun onBindingDied(name: ComponentName) {
                    clearMusicService()
                }
            }
            // Nothing is bound when the fragment has no context.
            if (context != null) {
                val connectionIntent = Intent(context, MusicService::class.java)
                requireContext().bindService(
                    connectionIntent, mMusicConnection!!, Context.BIND_AUTO_CREATE
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both the service and the adapter must exist; the adapter is cast to PlayerProgressListener.
     */
    private fun addListenerToMusicServer() {
        if (mMusicService != null && mTracksAdapter != null) {
            mMusicService?.addProgressListener(mTracksAdapter as PlayerProgressListener)
        }
    }

    /**
     * The field is cleared before unbinding, so connectToService can bind again on the next
     * resume.
     */
    private fun unbindMusicServer() {
        if (context != null && mMusicConnection != null) {
            val connection = mMusicConnection!!
            mMusicConnection = null
            requireContext().unbindService(connection)
        }
    }

    /**
     * The listener is removed before the reference is dropped, so the service stops sending
     * progress to the adapter.
     */
    private fun clearMusicService() {
        mTracksAdapter?.let { mMusicService?.removeProgressListener(it as PlayerProgressListener) }
        mMusicService = null
    }

    /**
     * unbindService does not trigger onServiceDisconnected, so the service is also cleared here by
     * hand. Any failure is printed and swallowed.
     */
    override fun onPause() {
        super.onPause()
        try {
            unregisterDownloadManagerBroadcast()
            unbindMusicServer()
            clearMusicService()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * isEnable guards both directions, so repeated resumes or pauses do not enable or disable the
     * listener twice.
     */
    private fun registerDownloadManagerBroadcast() {
        try {
            if (context != null && !DownloadObserver.isEnable) {
                DownloadObserver.enable()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun unregisterDownloadManagerBroadcast() {
        try {
            if (context != null && DownloadObserver.isEnable) {
                DownloadObserver.disable()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * After each successful download, the rows and button are refreshed, so finished tracks show
     * as downloaded and the button can switch to play.
     */
    private val DownloadObserver: DownloadListener = object : DownloadListener() {
        override fun onSuccess() {
            super.onSuccess()
            if (mTracksAdapter != null) {
                mTracksAdapter!!.notifyDataSetChanged()
            }
            updateFabIcon()
        }
    }

    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (mTracksAdapter != null) {
                mTracksAdapter!!.notifyDataSetChanged()
            }
            updateFabIcon()
        }
    }

    /**
     * An empty result array counts as denied and shows a toast. A grant resumes the action that
     * asked for it, by request code: the stored track index is replayed through playTrack, or the
     * album goes straight to the quality prompt, skipping the other checks in downloadOrBuyAlbum.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.size == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (isValidFragment) Toast.makeText(
                context, R.string.permission_denied_writing_external_storage, Toast.LENGTH_SHORT
            ).show()
        } else {
            if (requestCode == PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_FOR_TRACK) {
                playTrack(mRequestedIndexForDownloadAfterGetPermission)
            }
            if (requestCode == PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_FOR_MAIN_MUSIC_ITEM) {
                Tracks.askQualityAndTryDownloadAlbum(context, mData as Album?, mTracks)
            }
        }
    }

    
    /**
     * Uses the same price tag format as the row download event. The three branches differ only in
     * the event name; a missing artist is logged as "n/a", while a null name would throw at !!.
     */
    private fun sendPageViewAppMetricaEvent() {
        if (mData == null) {
            return
        }

        val price = if (mData!!.isFree()) "FREE" else mData!!.rialPrice.toString() + " Rial"
        if (mData is Track) {
            sendPageViewAppMetricaEvent(
                "Track-PageView", 
                mData!!.contentType,
                if (mData!!.mainArtistName == null) "n/a" else mData!!.mainArtistName,
                mData!!.name!!, 
                price
            )
        } else if (mData is Album) {
            sendPageViewAppMetricaEvent(
                "Album-PageView", 
                mData!!.contentType, 
                if (mData!!.mainArtistName == null) "n/a" else mData!!.mainArtistName,
                mData!!.name!!, 
                price
            )
        } else {
            sendPageViewAppMetricaEvent(
                "MusicItem-PageView", 
                mData!!.contentType, 
                if (mData!!.mainArtistName == null) "n/a" else mData!!.mainArtistName,
                mData!!.name!!, 
                price
            )
        }
    }

    /**
     * Sends one analytics event with four named attributes; null values are passed on as they are.
     */
    private fun sendPageViewAppMetricaEvent(
        eventName: String, contentType: String?, 
        artistName: String?, title: String?, price: String
    ) {
        EventHelper.sendAppMetricaEvent(eventName, listOf(
            attribute {
                name = "ContentType"
                value = contentType
            },
            attribute {
                name = "ArtistName"
                value = artistName
            },
            attribute {
                name = "Title"
                value = title
            },
            attribute {
                name = "Price"
                value = price
            },
        ))
    }

    /**
     * Sends the artist name clicked on the header.
     */
    private fun sendArtistNameClickAppMetricaEvent(artistName: String?) {
        EventHelper.sendAppMetricaEvent("ArtistNameInMusicItem-Clicked", listOf(
            attribute {
                name = "ArtistName"
                value = artistName
            },
        ))
    }

    /**
     * Row download event with artist, title, content type, price tag and album name.
     */
    private fun sendDownloadTrackInRowClickAppMetricaEvent(
        title: String?, contentType: String?, artist: String?, 
        price: String, albumName: String?
    ) {
        EventHelper.sendAppMetricaEvent("DownloadTrackRowButton-Clicked", listOf(
            attribute {
                name = "ArtistName"
                value = artist
            },
            attribute {
                name = "Title"
                value = title
            },
            attribute {
                name = "ContentType"
                value = contentType
            },
            attribute {
                name = "Price"
                value = price
            },
            attribute {
                name = "AlbumName"
                value = albumName
            },
        ))
    }

    /**
     * itemNameEvent becomes the attribute name for the item, so each caller chooses how the
     * clicked item is labelled.
     */
    private fun sendArtistItemsClickAppMetricaEvent(
        eventName: String, itemName: String?, itemNameEvent: String, artistName: String?
    ) {
        EventHelper.sendAppMetricaEvent(eventName, listOf(
            attribute {
                name = itemNameEvent
                value = itemName
            },
            attribute {
                name = "ArtistName"
                value = artistName
            },
        ))
    }

    /**
     * The two request codes tell onRequestPermissionsResult which action to resume. The suggestion
     * row holds at most 3 items. Popup ids 0 and 1 are reserved for gift and share.
     */
    companion object {
        private const val PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_FOR_TRACK = 1001
        private const val PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_FOR_MAIN_MUSIC_ITEM = 1002
        private const val MAX_OTHER_ALBUMS_OR_TRACKS_OF_ARTIST = 3
        private const val POPUP_ITEM_GIFT = 0
        private const val POPUP_ITEM_SHARE = 1
    }
}
