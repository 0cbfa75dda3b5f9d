/*
 * Shows downloaded tracks passed in the navigation arguments, sorted by track number, and lets the
 * user play, delete or shuffle them through a bound MusicService. onCreateView reads the
 * arguments, builds the adapter and fills it. onResume binds the service and onPause unbinds it
 * and drops the reference, so playback actions work only between those two calls. Once connected,
 * the adapter is registered as the service's progress listener, and it is removed again on
 * disconnect or pause. A deletion passes through a confirmation dialog, then deletes the file,
 * releases the player if the service's queue holds the track, and refreshes the list.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbevex.tunes.R
import com.calbevex.tunes.adapters.DownloadedTrackAdapter
import com.calbevex.tunes.base.BaseToolbarFragment
import com.calbevex.tunes.databinding.FragmentDownloadedTracksWithToolbarBinding
import com.calbevex.tunes.dialogs.ConfirmationDialog
import com.calbevex.tunes.download.DownloadHelper
import com.calbevex.tunes.download.Tracks
import com.calbevex.tunes.interfaces.OnDownloadedTrackReaction
import com.calbevex.tunes.streamer.MusicService
import com.calbevex.tunes.utils.PermissionUtils
import com.zenlemex.data.Track
import java.util.Random

class DownloadedTracksWithToolbarFragment : BaseToolbarFragment(), OnDownloadedTrackReaction {
    private var mBinding: FragmentDownloadedTracksWithToolbarBinding? = null
    private var mAdapter: DownloadedTrackAdapter? = null
    /**
     * Adapter positions are used as indexes into this list by playTrack and performDeleteTrack, so
     * it must stay in the same order as the adapter's items.
     */
    private var mTracks: ArrayList<Track>? = null
    private var toolbarTitle: String? = null

    /**
     * Set only in onServiceConnected and cleared by clearMusicService; every playback action
     * returns early while it is null.
     */
    private var mMusicService: MusicService? = null
    /**
     * Non-null from connectToService until unbindMusicServer, so playTrack treats it as "bound or
     * bind pending" and does not start a second bind.
     */
    private var mMusicConnection: ServiceConnection? = null

    override fun getToolbarTitle(): String? = toolbarTitle

    override fun getScreenName(): String {
        return "page_downloaded_tracks"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentDownloadedTracksWithToolbarBinding.inflate(inflater)

        // Order matters: loadParams fills mTracks and setupUI creates mAdapter, and
        // addItemsToAdapter needs both.
        loadParams()
        setupUI()
        addItemsToAdapter(mTracks)

        return mBinding!!.root
    }

    private fun loadParams() {
        val args = DownloadedTracksWithToolbarFragmentArgs.fromBundle(requireArguments())
        // The cast requires the argument to be an ArrayList at runtime, and sortTracks then sorts
        // that same list in place.
        mTracks = args.tracks as ArrayList<Track>
        sortTracks()
        toolbarTitle = args.pageTitle
    }

    private fun sortTracks() {
        if (mTracks == null || mTracks!!.size <= 0)
            return
        // sortWith is stable, so tracks with equal trackNumber keep the order they arrived in.
        mTracks!!.sortWith(object : Comparator<Track> {
            override fun compare(track1: Track, track2: Track): Int {
                return track1.trackNumber.compareTo(track2.trackNumber)
            }
        })
    }

    private fun setupUI() {
        mAdapter = DownloadedTrackAdapter(this, null)
        mBinding!!.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding!!.recyclerView.adapter = mAdapter
        // With no item animator, the notifyItemChanged call in playTrack redraws the row without a
        // change animation.
        mBinding!!.recyclerView.itemAnimator = null

        mBinding!!.playShuffleButton.setOnClickListener { onPlayShuffleClick() }
    }

    private fun addItemsToAdapter(data: List<Track>?) {
        mAdapter!!.addItems(data)

        // Shuffle shows only for more than five tracks: 5 tracks hide it, 6 show it.
        mBinding!!.showShuffle = data != null && data.size > 5
        // The scroll to the top runs 300 ms later on the looper of the calling thread, which gives
        // the list time to lay out its new items first.
        Handler().postDelayed({ mBinding!!.scroller.scrollTo(0, 0) }, 300)
    }

    override fun onTrackItemClick(track: Track, position: Int) {
        playTrack(position)
    }

    private fun playTrack(index: Int) {
        if (mTracks == null || index < 0 || index >= mTracks!!.size)
            return
        // From Android 10 (Q) on, the write permission is not checked; below that, a tap without
        // it does nothing.
        val storagePermissionGrantedOrHigherThanQ = PermissionUtils.hasPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        if (!storagePermissionGrantedOrHigherThanQ)
            return
        // If the service is not bound yet, the tap starts binding unless a bind is already pending,
        // and plays nothing. The user has to tap again.
        if (mMusicService == null) {
            if (mMusicConnection == null) connectToService()
            return
        }
        val currentTrack = mMusicService!!.getCurrentPlayingTrack()
        val selectedTrack = mTracks!![index]

        // Selecting the track that is already playing releases the player instead.
        if (currentTrack != null && currentTrack.id == selectedTrack.id && mMusicService!!.getCurrentPlayingProgress() >= 0) {
            mMusicService!!.releasePlayer()
            return
        }
        // Video tracks bypass the service queue; for audio the service gets the whole list plus
        // the index, not just the one track.
        if (selectedTrack.isVideoTrack) {
            Tracks.playVideoTrack(selectedTrack, context)
        } else {
            mMusicService!!.playTrack(mTracks, index)
        }
        mAdapter?.notifyItemChanged(index)
    }

    override fun onTrackRemoveClick(track: Track, position: Int) {
        // The track is deleted only on confirm; cancel and an outside touch leave everything as it
        // was.
        val message = getString(R.string.message_delete_record_confirmation, track.name)
        val dialog = ConfirmationDialog(
            requireContext(),
            message,
            R.string.action_delete,
            R.string.action_cancel,
            object : ConfirmationDialog.ConfirmCallback {
                override fun onConfirm() {
                    performDeleteTrack(position, track)
                }

                override fun onCancel() {}
                override fun onDismissByOutsideTouch() {}
            })
        dialog.show()
    }

    /**
     * itemPosition is an adapter position and is used directly as the mTracks index. If
     * deleteDownloadedTrack throws, the catch runs before removeAt and the list stays unchanged.
     */
    private fun performDeleteTrack(itemPosition: Int, track: Track) {
        try {
            DownloadHelper.deleteDownloadedTrack(track)
            // contains relies on Track equality to decide whether the service's current queue
            // includes the deleted track.
            if (mMusicService?.getTracks()?.contains(track) == true) {
                mMusicService!!.releasePlayer()
            }

            mTracks?.removeAt(itemPosition)
            mAdapter?.let {
                it.setItems(mTracks!!)
                it.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        connectToService()
    }

    /**
     * Each call builds a new connection object and overwrites mMusicConnection. BIND_AUTO_CREATE
     * starts the service if it is not running.
     */
    private fun connectToService() {
        try {
            mMusicConnection = object : ServiceConnection {
                override fun onServiceConnected(className: ComponentName, service: IBinder) {
                    val binder = service as MusicService.MusicBinder
                    mMusicService = binder.service
                    addListenerToMusicServer()
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    clearMusicService()
                }

                override fun onBindingDied(name: ComponentName) {
                    clearMusicService()
                }
            }
            // When the fragment is not attached, no bind is attempted, but the connection object
            // stays stored.
            if (context != null) {
                val playIntent = Intent(context, MusicService::class.java)
                requireContext().bindService(playIntent, mMusicConnection!!, Context.BIND_AUTO_CREATE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers the adapter for progress updates; both must exist, and the adapter is created in
     * onCreateView, which runs before onResume.
     */
    private fun addListenerToMusicServer() {
        if (mMusicService != null && mAdapter != null) {
            mMusicService!!.addProgressListener(mAdapter!!)
        }
    }

    /**
     * Clearing the connection lets the next onResume or playTrack bind again.
     */
    private fun unbindMusicServer() {
        if (context != null && mMusicConnection != null) {
            requireContext().unbindService(mMusicConnection!!)
        }
        mMusicConnection = null
    }

    /**
     * unbindService does not trigger onServiceDisconnected, so onPause calls this directly to drop
     * the listener and the service reference.
     */
    private fun clearMusicService() {
        mAdapter?.let { mMusicService?.removeProgressListener(it) }
        mMusicService = null
    }

    override fun onPause() {
        super.onPause()
        try {
            unbindMusicServer()
            clearMusicService()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shuffle is switched on if it is off, never off. The index is uniform in 0 until size, so
     * with 10 tracks it is 0..9; if it hits the track already playing, playTrack releases the
     * player.
     */
    private fun onPlayShuffleClick() {
        if (mMusicService == null)
            return

        if (!mMusicService!!.isShuffleMode) {
            mMusicService!!.toggleShuffleMode()
        }
        if (mTracks != null && mTracks!!.size > 0) {
            val index = Random().nextInt(mTracks!!.size)
            playTrack(index)
        }
    }

    companion object {

        /**
         * loadParams reads the arguments with requireArguments, which throws when none are set, so
         * an instance made here needs arguments before its view is created.
         */
        fun createInstance(): DownloadedTracksWithToolbarFragment {
            return DownloadedTracksWithToolbarFragment()
        }
    }
}
