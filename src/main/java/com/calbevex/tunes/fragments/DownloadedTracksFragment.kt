/*
 * Shows the downloaded tracks in a list and lets the user play, shuffle, sort and delete them, and
 * it sends an AppMetrica page-view event each time the list is loaded. Data comes from
 * DownloadHelper into mTracks, then reaches the adapter through setItemsToAdapter. The same list
 * goes to MusicService for playback and is edited in place when a track is deleted. The fragment
 * binds to MusicService in onResume and unbinds in onPause, and it adds the adapter as a progress
 * listener once connected. Each sort choice reloads from DownloadHelper rather than reordering the
 * list already shown.
 */
package com.calbevex.tunes.fragments

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbevex.tunes.Attribute
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.R
import com.calbevex.tunes.adapters.DownloadedTrackAdapter
import com.calbevex.tunes.base.BaseFragment
import com.calbevex.tunes.databinding.FragmentDownloadedTracksBinding
import com.calbevex.tunes.dialogs.ConfirmationDialog
import com.calbevex.tunes.download.DownloadHelper
import com.calbevex.tunes.download.Tracks
import com.calbevex.tunes.interfaces.OnDownloadedTrackReaction
import com.calbevex.tunes.streamer.MusicService
import com.calbevex.tunes.utils.PermissionUtils
import com.zenlemex.data.Track
import java.util.ArrayList
import java.util.Random

class DownloadedTracksFragment : BaseFragment(), OnDownloadedTrackReaction {

    /**
     * onSortClick gives its menu items the ids 0, 1 and 2, which equal these values, so loadData
     * can take item.itemId directly as a sort option.
     */
    private val POPUP_SORT_DATE_DESCENDING = 0
    private val POPUP_SORT_DATE_ASCENDING = 1
    private val POPUP_SORT_ALPHABET = 2

    private var mBinding: FragmentDownloadedTracksBinding? = null

    private var mAdapter: DownloadedTrackAdapter? = null
    /**
     * Null means nothing has been loaded yet; checkForLoadData relies on this to decide between
     * loading and reusing the list.
     */
    private var mTracks: ArrayList<Track>? = null

    private var mMusicService: MusicService? = null
    private var mMusicConnection: ServiceConnection? = null

    companion object {
        fun createInstance(): DownloadedTracksFragment {
            return DownloadedTracksFragment()
        }
    }

    override fun getScreenName(): String {
        return "page_downloaded_tracks"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setupUI must run before checkForLoadData, because setItemsToAdapter dereferences
        // mAdapter with !!.
        mBinding = FragmentDownloadedTracksBinding.inflate(inflater)
        setupUI()
        checkForLoadData()
        return mBinding!!.root
    }

    private fun setupUI() {
        mBinding?.let {
            it.showLoading = true

            // The adapter gets this fragment as its reaction listener, so row taps arrive in
            // onTrackItemClick and onTrackRemoveClick.
            mAdapter = DownloadedTrackAdapter(this, null)

            it.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            it.recyclerView.adapter = mAdapter
            // With no item animator, notifyItemChanged in playTrack redraws the row without the
            // default change animation.
            it.recyclerView.itemAnimator = null

            it.playShuffleButton.setOnClickListener {
                onPlayShuffleClick()
            }

            it.sortButton.setOnClickListener {
                onSortClick()
            }
        }
    }

    private fun checkForLoadData() {
        // When the view is recreated but this fragment instance is kept, mTracks survives and is
        // shown again without a reload.
        if (mTracks == null)
            loadData(POPUP_SORT_DATE_DESCENDING)
        else {
            setItemsToAdapter(mTracks!!)
            sendPageViewAppMetricaEvent()
        }
    }

    private fun loadData(sortOption: Int) {
        when (sortOption) {
            // The two date orders differ only in the boolean flag; the alphabetical option loads
            // the descending list and then re-sorts it.
            POPUP_SORT_DATE_DESCENDING -> mTracks =
                DownloadHelper.getAllAvailableDownloadedTracks(false)
            POPUP_SORT_DATE_ASCENDING -> mTracks =
                DownloadHelper.getAllAvailableDownloadedTracks(true)
            POPUP_SORT_ALPHABET -> {

                mTracks = DownloadHelper.getAllAvailableDownloadedTracks(false)

                // String.compareTo is case-sensitive, so "Zed" sorts before "apple" because
                // uppercase letters have lower code points; a null name throws at the !!.
                mTracks?.sortWith { o1, o2 ->
                    return@sortWith o1.name!!.compareTo(o2.name!!)
                }
            }
        }

        setItemsToAdapter(mTracks)
        sendPageViewAppMetricaEvent()
    }

    private fun setItemsToAdapter(data: List<Track>?) {
        // Nothing is updated once the view binding has been cleared.
        mBinding?.let { binding ->
            mAdapter!!.setItems(data!!)
            mAdapter!!.notifyDataSetChanged()
            binding.showLoading = false
            binding.isEmpty = mAdapter!!.itemCount == 0
            // The sort and shuffle controls appear only when there are more than five tracks: five
            // hides them and six shows them.
            binding.showSortAndShuffle = data != null && data.size > 5

            // After 300 ms the list scrolls back to the top; Handler() uses the looper of the
            // calling thread.
            Handler().postDelayed({
                binding.scroller.scrollTo(0, 0)
            }, 300)

        }
    }

    // AppMetrica Event
    private fun sendPageViewAppMetricaEvent() {

        // The event carries two attributes: a nested list with one entry per track (null when the
        // list is empty) and the total count.
        val appMetricaAttr = ArrayList<Attribute>()

        val allTracks = getDownloadedTracksList()

        appMetricaAttr.add(
            Attribute("DownloadedTracks", allTracks)
        )

        appMetricaAttr.add(
            Attribute("TotalNumberOfTracks", mTracks!!.size)
        )

        EventHelper.sendAppMetricaEvent("DownloadedTracks-PageView", appMetricaAttr)
    }

    // AppMetrica Event List
    private fun getDownloadedTracksList(): List<Attribute>? {
        // An empty track list yields null rather than an empty list.
        return if (mTracks!!.isEmpty())
            null
        else {
            val list = ArrayList<Attribute>()

            for (i in 0 until mTracks!!.size) {
                val trackAttr = ArrayList<Attribute>()
                trackAttr.add(
                    Attribute("TrackName", mTracks!![i].name)
                )
                trackAttr.add(
                    Attribute("AlbumName", mTracks!![i].albumName)
                )
                trackAttr.add(
                    Attribute("ArtistName", mTracks!![i].mainArtistName)
                )
                // Each track is keyed as "name-id", e.g. "Song-42", and holds its track, album and
                // artist names.
                val item = Attribute("${mTracks!![i].name}-${mTracks!![i].id}", trackAttr)
                list.add(item)
            }
            list
        }
    }

    override fun onTrackItemClick(track: Track, position: Int) {
        playTrack(position)
    }

    private fun playTrack(itemPosition: Int) {
        // A stale or out-of-range position is ignored.
        if (mTracks == null || itemPosition < 0 || itemPosition >= mTracks!!.size)
            return

        // Playback goes ahead when storage write permission is held, or on Android 10 (Q) and
        // above without checking it; otherwise the tap does nothing.
        if (
            PermissionUtils.hasPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        ) {

            // When no service is bound, the tap only starts binding and does not play the track,
            // so the user must tap again after onServiceConnected.
            if (mMusicService == null)
                connectToService()
            else {

                val current = mMusicService!!.getCurrentPlayingTrack()
                val itemTrack = mTracks!![itemPosition]

                // Tapping the track that is already playing stops it
                if (current != null && current.id == itemTrack.id && mMusicService!!.getCurrentPlayingProgress() >= 0) {
                    mMusicService!!.releasePlayer()
                    return
                }

                // Video tracks go to Tracks.playVideoTrack instead of the service. Audio gets the
                // whole list plus the index, so the service plays within that list.
                if (itemTrack.isVideoTrack)
                    Tracks.playVideoTrack(itemTrack, this.context)
                else
                    mMusicService!!.playTrack(mTracks!!, itemPosition)

                // Redraws the tapped row so the adapter can show its new playing state.
                mAdapter?.notifyItemChanged(itemPosition)
            }
        }
    }

    override fun onTrackRemoveClick(track: Track, position: Int) {
        // The track is deleted only on confirm; cancel and an outside touch do nothing.
        val msg = getString(R.string.message_delete_record_confirmation, track.name)

        ConfirmationDialog(
            requireContext(), msg, R.string.action_delete, R.string.action_cancel,
            object : ConfirmationDialog.ConfirmCallback {
                override fun onConfirm() {
                    performDeleteTrack(position, track)
                }

                override fun onCancel() {

                }

                override fun onDismissByOutsideTouch() {

                }
            }
        ).show()
    }

    private fun performDeleteTrack(itemPosition: Int, track: Track) {
        try {
            // The file is deleted first. If the service's track list contains this track, the
            // player is then released.
            DownloadHelper.deleteDownloadedTrack(track)
            if (mMusicService != null
                && mMusicService!!.getTracks() != null
                && mMusicService!!.getTracks()!!.contains(track)
            )
                mMusicService!!.releasePlayer()

            // A bad position makes removeAt throw; the catch below only prints the error, so the
            // list and adapter stay unchanged.
            mTracks?.removeAt(itemPosition)
            mAdapter?.setItems(mTracks!!)
            mAdapter?.notifyDataSetChanged()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Binding happens on every resume and is paired with the unbind in onPause; the progress
        // listener is added again in onServiceConnected.
        connectToService()

    }

    private fun connectToService() {
        try {

            // Each call unbinds any earlier connection before making a new connection object.
            unbindMusicServer()
            // Both disconnection and binding death clear the service reference and remove the
            // listener, so the next tap in playTrack binds again.
            mMusicConnection = object : ServiceConnection {
                override fun onServiceDisconnected(name: ComponentName?) {
                    clearMusicService()
                }

                override fun onBindingDied(name: ComponentName?) {
                    clearMusicService()
                }

                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    // binder.service returns the MusicService instance itself, which the fragment
                    // then calls directly.
                    val binder: MusicService.MusicBinder = service as MusicService.MusicBinder
                    mMusicService = binder.service
                    addListenerToMusicServer()
                }

            }
            // Binding is skipped while the fragment is detached, since requireContext would throw.
            if (context != null) {

                val playIntent = Intent(context, MusicService::class.java)
                // BIND_AUTO_CREATE creates the service if it is not already running.
                requireContext().bindService(playIntent, mMusicConnection!!, Context.BIND_AUTO_CREATE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addListenerToMusicServer() {
        // The adapter receives playback progress from the service, which lets it show play state
        // on its rows.
        if (mMusicService != null && mAdapter != null)
            mMusicService!!.addProgressListener(mAdapter!!)
    }

    private fun unbindMusicServer() {
        // Clearing mMusicConnection after unbinding makes a second call a no-op instead of
        // unbinding twice.
        if (context != null && mMusicConnection != null) {
            requireContext().unbindService(mMusicConnection!!)
            mMusicConnection = null
        }
    }

    private fun clearMusicService() {
        // The listener is removed before the reference is dropped, so the service stops calling
        // into the adapter.
        mAdapter?.let { mMusicService?.removeProgressListener(it) }
        mMusicService = null
    }

    override fun onPause() {
        super.onPause()

        try {
            unbindMusicServer()
            // The reference is cleared explicitly because an unbind the fragment asked for does
            // not trigger onServiceDisconnected.
            clearMusicService()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onPlayShuffleClick() {
        if (mMusicService == null)
            return

        // Shuffle is only switched on here, never off, because the toggle runs only when shuffle
        // is off.
        if (!mMusicService!!.isShuffleMode)
            mMusicService!!.toggleShuffleMode()

        if (mTracks != null && mTracks!!.size > 0) {
            // nextInt(size) picks an index from 0 to size - 1 (for 10 tracks, 0 to 9). playTrack
            // then applies its usual permission and service checks.
            val index = Random().nextInt(mTracks!!.size)
            playTrack(index)
        }
    }

    private fun onSortClick() {
        val popupMenu = PopupMenu(requireContext(), mBinding!!.sortButton)
        popupMenu.menu.add(0, 0, POPUP_SORT_DATE_DESCENDING, getString(R.string.action_sort_date_desc))
        popupMenu.menu.add(0, 1, POPUP_SORT_DATE_ASCENDING, getString(R.string.action_sort_date_asc))
        popupMenu.menu.add(0, 2, POPUP_SORT_ALPHABET, getString(R.string.action_sort_alphabet))

        popupMenu.setOnMenuItemClickListener(onPopMenuItemClick)
        popupMenu.show()
    }

    private val onPopMenuItemClick =
        PopupMenu.OnMenuItemClickListener { item ->
            loadData(item.itemId)
            true
        }

}
