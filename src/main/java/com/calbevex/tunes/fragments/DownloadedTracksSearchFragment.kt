/*
 * Runs a keyword search over downloaded tracks and plays or deletes the results. Text typed in the
 * field, or picked from the saved search-history dropdown, goes through onSearchClick to doSearch,
 * which queries DownloadHelper synchronously and moves the binding between loading, empty and
 * has-track states. Playback depends on a MusicService bound in onResume and unbound in onPause.
 * mMusicService stays null until onServiceConnected runs, and the adapter is registered with the
 * service as a progress listener while it is bound.
 */
package com.calbevex.tunes.fragments

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calbevex.tunes.Attribute
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.adapters.DownloadedTrackAdapter
import com.calbevex.tunes.base.BaseFragment
import com.calbevex.tunes.databinding.FragmentDownloadedTracksSearchBinding
import com.calbevex.tunes.dialogs.ConfirmationDialog
import com.calbevex.tunes.download.DownloadHelper
import com.calbevex.tunes.download.Tracks
import com.calbevex.tunes.interfaces.OnDownloadedTrackReaction
import com.calbevex.tunes.streamer.MusicService
import com.calbevex.tunes.utils.KeyboardUtils
import com.calbevex.tunes.utils.PermissionUtils
import com.zenlemex.data.Track

class DownloadedTracksSearchFragment : BaseFragment(), OnDownloadedTrackReaction {
    private var mBinding: FragmentDownloadedTracksSearchBinding? = null
    private var mAdapter: DownloadedTrackAdapter? = null
    private var mTracks: ArrayList<Track>? = null
    /**
     * Holds the last submitted keyword. If it is non-empty when setupUi runs, the text is put back
     * into the field and the search runs again.
     */
    private var mSearchKeyword: String? = null

    /**
     * Non-null only between onServiceConnected and clearMusicService, so every playback path must
     * check it first.
     */
    private var mMusicService: MusicService? = null
    private var mMusicConnection: ServiceConnection? = null

    override fun getScreenName(): String = "page_downloaded_tracks_search"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setupUi runs, because every setup step reads it through
        // mBinding.
        mBinding = FragmentDownloadedTracksSearchBinding.inflate(inflater)
        setupUi()
        sendPageViewAppMetricaEvent()
        return mBinding!!.root
    }

    private fun sendPageViewAppMetricaEvent() {
        EventHelper.sendAppMetricaEvent("DownloadedTracksSearch-PageView")
    }

    private fun sendSearchClickedAppMetricaEvent(searchedString: String?) {
        EventHelper.sendAppMetricaEvent(
            "DownloadedTracksSearch-Clicked",
            Attribute("SearchedKeyword", searchedString)
        )
    }

    private fun setupUi() {
        mBinding?.let {
            it.cancelButton.setOnClickListener { v -> onCancelClick(v) }
            it.searchButton.setOnClickListener { v -> onSearchClick(v) }

            setupSearchEditorAction()
            setupAutoComplete()

            it.tracksRecyclerView.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )

            // The adapter gets this fragment as its OnDownloadedTrackReaction, so row taps and
            // remove taps come back to onTrackItemClick and onTrackRemoveClick.
            mAdapter = DownloadedTrackAdapter(this, null)
            it.tracksRecyclerView.adapter = mAdapter
            // With no item animator, notifyItemChanged and notifyDataSetChanged redraw rows
            // without the default change animation.
            it.tracksRecyclerView.itemAnimator = null

            // A fresh screen opens the keyboard for typing, while a remembered keyword restores
            // the field and repeats the search.
            if (TextUtils.isEmpty(mSearchKeyword)) {
                KeyboardUtils.showKeyboard(it.searchEditText)
            } else {
                it.searchEditText.setText(mSearchKeyword)
                onSearchClick(null)
            }
        }
    }

    private fun setupSearchEditorAction() {
        mBinding?.let {
            // Returning true consumes the IME search action, and any other action returns false so
            // the default handling still applies.
            it.searchEditText?.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        onSearchClick(null)
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private fun setupAutoComplete() {
        val searchHistory = SavedUser.getSearchHistory()!!
        // Most recent searches first
        searchHistory.reverse()

        val adapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_list_item_1,
            searchHistory
        )

        mBinding?.searchEditText?.setAdapter(adapter)
        // AutoCompleteTextView puts the chosen suggestion into the field before this listener
        // runs, so onSearchClick reads the picked history entry.
        mBinding?.searchEditText?.setOnItemClickListener { parent, view, position, id ->
            onSearchClick(null)
        }
    }

    /**
     * Cancel works in two steps: with text present it clears the field and all three result flags,
     * and with an empty field it hides the keyboard and closes the fragment.
     */
    private fun onCancelClick(v: View) {
        mBinding?.let {
            val isNotEmptySearchTextView = it.searchEditText.text.toString().isNotEmpty()
            if (isNotEmptySearchTextView) {
                it.hasTrack = false
                it.isEmpty = false
                it.showLoading = false
                it.searchEditText.setText("")
                KeyboardUtils.showKeyboard(it.searchEditText)
            } else {
                KeyboardUtils.hideKeyboard(it.searchEditText)
                finishFragment()
            }
        }
    }

    private fun onSearchClick(v: View?) {
        mBinding!!.let {
            // TextUtils.isEmpty only rejects null or zero length, so a keyword like "  " is not
            // treated as empty and is searched.
            mSearchKeyword = it.searchEditText.text.toString()
            if (TextUtils.isEmpty(mSearchKeyword)) {
                showIsEmptySearchText()
                return
            }

            sendSearchClickedAppMetricaEvent(mSearchKeyword)
            doSearch()
        }
    }

    private fun showIsEmptySearchText() {
        Toast.makeText(context, R.string.message_empty_search_text, Toast.LENGTH_SHORT).show()
        mBinding!!.let {
            KeyboardUtils.showKeyboard(it.searchEditText)
        }
    }

    /**
     * The search runs on the calling thread. showLoading is set true here and set back to false by
     * onEmptyResult or onSearchHasResult within the same call.
     */
    private fun doSearch() {
        mBinding!!.let {
            KeyboardUtils.hideKeyboard(it.searchEditText)
            it.showLoading = true
            // The keyword is saved to history before the query, so keywords that find nothing
            // still appear in the dropdown later.
            addSearchKeywordToHistory(mSearchKeyword)
            mTracks = DownloadHelper.searchDownloadedTracks(mSearchKeyword)
            // A null result and an empty list both lead to the empty state.
            if (mTracks == null || mTracks!!.isEmpty()) {
                onEmptyResult()
                return
            }
            onSearchHasResult()
        }
    }

    private fun addSearchKeywordToHistory(searchKeyword: String?) {
        SavedUser.addToSearchHistory(searchKeyword)
    }

    private fun onEmptyResult() {
        if (isValidFragment) {
            mBinding!!.let {
                it.showLoading = false
                it.isEmpty = true
                KeyboardUtils.hideKeyboard(it.searchEditText)
            }
        }
    }

    private fun onSearchHasResult() {
        mBinding!!.let {
            it.showLoading = false
            it.isEmpty = false
            // Elvis binds tighter than the comparison, so this reads as (size ?: 0) > 0. On this
            // path the list is already known to be non-empty.
            it.hasTrack = mTracks?.size ?: 0 > 0

            mAdapter!!.setItems(mTracks!!)
            mAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onTrackItemClick(track: Track, position: Int) {
        playTrack(position)
    }

    private fun playTrack(position: Int) {
        // An out-of-range index or a missing list ends the tap silently.
        if (mTracks == null || position < 0 || position >= mTracks!!.size) {
            return
        }
        // The storage-permission check only blocks playback below Android Q. From Q on, playback
        // continues without it.
        if (!PermissionUtils.hasPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        ) {
            return
        }

        // When the service is not bound yet, this releases any earlier connection, starts binding
        // again and drops the tap, so the user has to tap again once it connects.
        if (mMusicService == null) {
            try {
                unbindMusicServer()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            connectToService()
            return
        }

        // A track counts as already playing when its id matches the service's current track and
        // the reported progress is zero or more.
        val playingTrack = mMusicService!!.getCurrentPlayingTrack()
        val trackForPlaying = mTracks!![position]

        // Tapping the track that is already playing stops it
        if ((playingTrack != null
                    && playingTrack.id == trackForPlaying.id
                    && mMusicService!!.getCurrentPlayingProgress() >= 0)
        ) {
            mMusicService!!.releasePlayer()
            return
        }

        // Video tracks are handed to Tracks.playVideoTrack and never reach the music service.
        if (trackForPlaying.isVideoTrack) {
            Tracks.playVideoTrack(trackForPlaying, context)
        } else {
            // The whole result list is passed with the tapped index, not just the single track.
            mMusicService!!.playTrack(mTracks, position)
        }

        if (mAdapter != null) {
            // Only the tapped row is redrawn, so its playback state can update.
            mAdapter!!.notifyItemChanged(position)
        }
    }

    /**
     * Deletion happens only in onConfirm. Cancelling or touching outside the dialog leaves
     * everything as it was.
     */
    override fun onTrackRemoveClick(track: Track, position: Int) {
        val confirmationMessage =
            getString(R.string.message_delete_record_confirmation, track.name)
        ConfirmationDialog(
            requireContext(),
            confirmationMessage,
            R.string.action_delete,
            R.string.action_cancel,
            object : ConfirmationDialog.ConfirmCallback {
                override fun onConfirm() {
                    performDeleteTrack(position, track)
                }

                override fun onCancel() {}
                override fun onDismissByOutsideTouch() {}
            }
        ).show()
    }

    private fun performDeleteTrack(itemPosition: Int, track: Track?) {
        try {
            // The file is deleted first. Any exception from here on is caught and printed, so
            // later steps are skipped once one fails.
            DownloadHelper.deleteDownloadedTrack(track)

            mMusicService.let {
                // If the service's current queue contains the deleted track (by Track equality),
                // the player is released so it does not keep playing a removed track.
                if (it?.getTracks() != null && it.getTracks()!!.contains(track)) {
                    it.releasePlayer()
                }
            }

            if (mTracks != null) {
                // The row is removed by the position captured when the remove button was tapped.
                mTracks!!.removeAt(itemPosition)
            }

            if (mAdapter != null) {
                mAdapter!!.setItems(mTracks!!)
                mAdapter!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Binding happens on every resume, paired with the unbind in onPause.
        connectToService()
    }

    private fun connectToService() {
        try {
            // Each call builds a new connection object and replaces the stored reference, which is
            // why playTrack unbinds the old one before calling this again.
            mMusicConnection = object : ServiceConnection {

                override fun onBindingDied(name: ComponentName) {
                    clearMusicService()
                }

                override fun onServiceConnected(className: ComponentName, service: IBinder) {
                    // The binder is cast to MusicService.MusicBinder, so a different binder type
                    // would throw here.
                    val binder = service as MusicService.MusicBinder
                    mMusicService = binder.service
                    // The adapter starts receiving progress updates only after the service is
                    // actually connected.
                    addListenerToMusicServer()
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    clearMusicService()
                }
            }
            // With no context nothing is bound, yet mMusicConnection has still been replaced.
            context?.let {
                val playerIntent = Intent(context, MusicService::class.java)
                requireContext().bindService(
                    playerIntent,
                    mMusicConnection!!,
                    Context.BIND_AUTO_CREATE
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addListenerToMusicServer() {
        if (mMusicService != null && mAdapter != null) {
            mMusicService!!.addProgressListener(mAdapter!!)
        }
    }

    private fun unbindMusicServer() {
        // Unbinding requires both a context and a stored connection. Otherwise this does nothing.
        if (context != null && mMusicConnection != null) {
            requireContext().unbindService(mMusicConnection!!)
        }
    }

    private fun clearMusicService() {
        // The adapter listener is removed before the reference is dropped, so the service does not
        // keep calling into this screen's adapter.
        mAdapter?.let { mMusicService?.removeProgressListener(it) }
        mMusicService = null
    }

    override fun onPause() {
        super.onPause()
        try {
            unbindMusicServer()
            // Android does not call onServiceDisconnected after a client's own unbindService, so
            // the service reference and listener are cleared here explicitly.
            clearMusicService()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
