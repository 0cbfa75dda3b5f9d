/*
 * Shows a single track on top of the shared music-item fragment, which calls these overrides.
 * Navigation arguments supply the track and its id, and the id drives both sharing and the info
 * request. The info load builds a use case over the inherited tracks repository. It then passes
 * either the converted track or a numeric error code to the base class's success or failure
 * handler. An RBT tap on a track opens an activation dialog.
 */
package com.calbevex.tunes.fragments

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import com.calbevex.tunes.features.base.data.Error
import com.calbevex.tunes.features.irancell.presentation.IrancellRBTActivationDialogFragment
import com.calbevex.tunes.features.tracks.data.toDto
import com.calbevex.tunes.features.tracks.usecase.GetTrackInfoUseCase
import com.calbevex.tunes.utils.IntentUtils
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.data.Track

class TrackFragment : MusicItemFragment<Track>() {

    override fun getScreenName() = "page_track"

    override fun onLoadParams() {
        // Both values come from navigation arguments; the share text and info request read mId,
        // while share analytics reads mData.
        val args = TrackFragmentArgs.fromBundle(requireArguments())
        mData = args.track
        mId = args.trackId
    }

    override fun shareMusicItem() {
        val track = mData as Track
        Analytics.sendEvent("Track", "click_track_share", track.name, track.id.toString())
        IntentUtils.sendText(context, "http://tunes.example/track/$mId")
    }

    override fun onPopupMenuClick(item: MenuItem?) {

    }

    override fun onCreatePopupMenu(popupMenu: PopupMenu?) {

    }

    override fun isAlbum(): Boolean {
        return false
    }

    override fun requestLoadMusicInfo() {

        Analytics.sendEvent("Track", "request_load_album_info_start", null, mId.toString())

        // launchWhenResumed suspends this block while the fragment is below RESUMED and cancels it
        // on destroy, so the handlers run only while the screen is shown.
        lifecycleScope.launchWhenResumed {

            val useCase = GetTrackInfoUseCase(tracksRepository)
            val baseResult = useCase.invoke(mId)

            // Data and error are checked independently, so a result carrying both would call both
            // handlers.
            baseResult.data?.run {

                Analytics.sendEvent("Track", "request_load_album_info_success", null, mId.toString())
                onLoadMusicItemInfoSuccess(this.toDto())
            }

            baseResult.error?.apply {
                // Only Zenlemex errors carry a server error code
                val code = if (this is Error.Zenlemex) {
                    error.code
                } else {
                    // Errors that are not Zenlemex errors reach the failure handler as code 0.
                    0
                }

                Analytics.sendEvent("Track", "request_load_album_info_failed", null, mId.toString())
                onLoadMusicItemInfoFailed(code)
            }
        }
    }

    override fun onRBTClick(item: Track?) {
        // A null track opens no dialog.
        item?.apply {
            val dialog = IrancellRBTActivationDialogFragment.newInstance(
                id.toString(),
                name,
                mainArtistName,
                irancellRBTCode
            )
            dialog.show(childFragmentManager)
        }
    }
}
