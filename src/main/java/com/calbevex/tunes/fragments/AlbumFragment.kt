/*
 * Shows one album on top of MusicItemFragment. It reads the album and its id from navigation
 * arguments, loads album info through GetAlbumInfoUseCase while the fragment is resumed, and
 * reports success or an error code to the base class. The popup menu gains FLAC and booklet
 * download entries only when the album has attachments of those types. Sharing sends analytics
 * events and a link built from mId, and a track's RBT action opens an activation dialog for that
 * track.
 */
package com.calbevex.tunes.fragments

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.attribute
import com.calbevex.tunes.dialogs.ConfirmationDialog
import com.calbevex.tunes.download.Tracks
import com.calbevex.tunes.features.irancell.presentation.IrancellRBTActivationDialogFragment
import com.calbevex.tunes.features.tracks.data.toDto
import com.calbevex.tunes.features.tracks.usecase.GetAlbumInfoUseCase
import com.calbevex.tunes.utils.IntentUtils
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.data.Album
import com.zenlemex.data.Attachment
import com.zenlemex.data.Track

class AlbumFragment : MusicItemFragment<Album>() {
    override fun isAlbum(): Boolean = true


    override fun getScreenName(): String = "page_album"

    /**
     * Fills mData and mId from the navigation arguments; requireArguments throws if the fragment
     * has no argument bundle.
     */
    override fun onLoadParams() {
        val album = AlbumFragmentArgs.fromBundle(requireArguments())
        mData = album.album
        mId = album.albumId
    }

    /**
     * Each constant serves as both the item id and its order, and an entry is added only when
     * hasAttachment finds that type on the album.
     */
    override fun onCreatePopupMenu(popupMenu: PopupMenu?) {
        //Add specific options
        if (hasAttachment("flac")) popupMenu!!.menu.add(
            0, POPUP_ITEM_DOWNLOAD_FLAC,
            POPUP_ITEM_DOWNLOAD_FLAC, getString(R.string.action_download_flac)
        )
        if (hasAttachment("booklet")) popupMenu!!.menu.add(
            0,
            POPUP_ITEM_DOWNLOAD_BOOKLET,
            POPUP_ITEM_DOWNLOAD_BOOKLET,
            getString(R.string.action_download_booklet)
        )
    }

    /**
     * Matches the ids set in onCreatePopupMenu; any other id falls through with no action.
     */
    override fun onPopupMenuClick(item: MenuItem?) {
        when (item!!.itemId) {
            POPUP_ITEM_DOWNLOAD_FLAC -> downloadAttachment("flac")
            POPUP_ITEM_DOWNLOAD_BOOKLET -> downloadAttachment("booklet")
        }
    }

    /**
     * The analytics calls cast mData to Album, so mData must already hold an Album, while the
     * share link uses only mId.
     */
    override fun shareMusicItem() {
        Analytics.sendEvent(
            "Album",
            "click_album_share",
            (mData as Album).name,
            (mData as Album).id.toString()
        )
        EventHelper.sendAppMetricaEvent(
            "Album-ShareMusic",
            listOf(
                attribute {
                    name = "IsUserLoggedIn"
                    value = SavedUser.isLoggedIn().toString()
                }
            )

        )

        val shareText = "http://zenlemex.com/album/$mId"
        IntentUtils.sendText(requireContext(), shareText)
    }

    /**
     * Linear scan that matches types case-insensitively, so "FLAC" and "flac" both count; a null
     * attachments list means false.
     */
    private fun hasAttachment(attachmentType: String): Boolean {
        if ((mData as Album).attachments != null) {
            for (a in (mData as Album).attachments) {
                if (attachmentType.equals(a.attachmentType, ignoreCase = true)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Uses the first matching attachment. A downloadable one goes to
     * Tracks.checkAndDownloadAttachment, an albumOnly one leads to the whole-album prompt, and in
     * any other case nothing happens.
     */
    private fun downloadAttachment(attachmentType: String) {
        val attachment = findAttachment(attachmentType) ?: return
        if (attachment.canDownload()) {
            Tracks.checkAndDownloadAttachment(
                context, attachment
            )
        } else if (attachment.albumOnly) {
            forceToDownloadAlbum()
        }
    }

    /**
     * Returns early when isValidFragment is false. Confirming starts downloadMainMusicItem, while
     * cancel and an outside touch do nothing.
     */
    private fun forceToDownloadAlbum() {
        if (!isValidFragment) return
        ConfirmationDialog(
            requireContext(),
            R.string.message_download_only_with_album,
            R.string.action_buy_album,
            R.string.action_cancel,
            object : ConfirmationDialog.ConfirmCallback {
                override fun onConfirm() {
                    downloadMainMusicItem()
                }

                override fun onCancel() {}
                override fun onDismissByOutsideTouch() {}
            }).show()
    }

    /**
     * Same case-insensitive match as hasAttachment, but it returns the first matching attachment,
     * or null when none match or attachments is null.
     */
    private fun findAttachment(attachmentType: String): Attachment? {
        if ((mData as Album).attachments != null) {
            for (a in (mData as Album).attachments) {
                if (attachmentType.equals(a.attachmentType, ignoreCase = true)) {
                    return a
                }
            }
        }
        return null
    }

    override fun requestLoadMusicInfo() {
        Analytics.sendEvent(
            "Album",
            "request_load_album_info_start",
            null,
            mId.toString()
        )
        // launchWhenResumed holds the block while the fragment is below the resumed state and
        // cancels it with the lifecycle, so the result callbacks run only while resumed.
        lifecycleScope.launchWhenResumed {
            GetAlbumInfoUseCase(tracksRepository)
                .invoke(mId)
                .apply {
                    // data and error are checked separately, so each path runs whenever its own
                    // field is non-null.
                    data?.let {
                        Analytics.sendEvent(
                            "Album",
                            "request_load_album_info_success",
                            null,
                            mId.toString()
                        )
                        // The AlbumModel is converted with toDto before it reaches the base class.
                        onLoadMusicItemInfoSuccess(it.toDto())
                    }
                    error?.let {
                        Analytics.sendEvent(
                            "Album",
                            "request_load_album_info_failed",
                            null,
                            mId.toString()
                        )

                        // Only Zenlemex errors carry a server code; every other error is reported
                        // as 0.
                        val errorCode = if (it is com.calbevex.tunes.features.base.data.Error.Zenlemex)
                            it.error.code
                        else 0

                        // For example, a Zenlemex error with code 404 reaches the base class as
                        // 404.
                        onLoadMusicItemInfoFailed(errorCode)
                    }
                }

        }
    }

    /**
     * A null track is ignored. Otherwise the track's id as text, its name, main artist name and
     * RBT code go to the dialog, which is shown on childFragmentManager.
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
        private const val POPUP_ITEM_DOWNLOAD_FLAC = 2
        private const val POPUP_ITEM_DOWNLOAD_BOOKLET = 3
    }
}
