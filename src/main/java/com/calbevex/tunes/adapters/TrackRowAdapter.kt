/*
 * Shows a list of tracks as rows in a RecyclerView, with one footer view always placed after the
 * last track. The adapter keeps the playing track's id, progress and buffering state from
 * onProgressChanged, then refreshes only the rows that changed. Each bind passes that state, the
 * palette and the album flag into TrackHolder.update. The holder works out the price text, play
 * button mode and download icon from the track and the saved user's cart. notifyTrackBought marks
 * a row so that its next bind runs a one-time animation that swaps the download icon.
 */
package com.calbevex.tunes.adapters

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.PorterDuff
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView

import com.calbevex.tunes.BuildConfig
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.customviews.PreviewPlayButton
import com.calbevex.tunes.databinding.LayoutTrackRowItemBinding
import com.calbevex.tunes.download.Tracks
import com.calbevex.tunes.interfaces.OnMusicTrackReaction
import com.calbevex.tunes.payment.CartDialog
import com.calbevex.tunes.streamer.PlayerProgressListener
import com.calbevex.tunes.utils.CustomPalette
import com.calbevex.tunes.utils.NumberUtils
import com.calbevex.tunes.utils.SimpleAnimatorListener
import com.calbevex.tunes.utils.Utils
import com.calbevex.tunes.utils.gone
import com.calbevex.tunes.utils.visible
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.data.Track

/**
 * The adapter also serves as the player's progress listener, so playback updates reach the rows
 * directly. isParentAlbum decides whether the RBT view can appear at all.
 */
class TrackRowAdapter(private val mMusicItemReactionListener: OnMusicTrackReaction, private val mFooterView: View, private val isParentAlbum: Boolean) : ZenlemexItemAdapter<Track?, RecyclerView.ViewHolder>(), PlayerProgressListener {
    /**
     * 0 means no track is playing, because a null track from onProgressChanged is stored as 0.
     */
    private var mCurrentPlayingId: Long = 0
    private var mCurrentPlayingProgress = 0f
    private var mIsBuffering = false
    /**
     * Maps a row index to a pending download-icon animation; the entry is set to false again after
     * its first animated bind.
     */
    private val mRequestedItemsToAnimate = SparseBooleanArray()
    /**
     * Time of the last animated bind, used in onBindViewHolder to delay an animation that follows
     * another one closely.
     */
    private var mLastAnimationDate: Long = 0
    private var mPalette = CustomPalette(null)
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_FOOTER) {
            val params: ViewGroup.LayoutParams = ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT)
            // The same footer view instance is reused every time, with its layout params forced to
            // full width and wrap-content height.
            mFooterView.setLayoutParams(params)
            return FooterHolder(mFooterView)
        }
        val mBinding = DataBindingUtil.inflate<LayoutTrackRowItemBinding>(LayoutInflater.from(viewGroup.context), R.layout.layout_track_row_item, viewGroup, false)
        return TrackHolder(mBinding, mMusicItemReactionListener, this)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        if (viewHolder is TrackHolder) {
            val animate = mRequestedItemsToAnimate[index, false]
            // For example, if the last animated bind was 300 ms ago the delay is 200 ms; after
            // 1000 ms or more it is 0. update only applies the delay when animate is true.
            val delay = if (System.currentTimeMillis() - mLastAnimationDate < 1000) 200 else 0

            viewHolder.update(getItem(index), animate, delay.toLong(),
                    mCurrentPlayingId, mCurrentPlayingProgress, mIsBuffering, mPalette, isParentAlbum, mMusicItemReactionListener)
            // Clearing the flag stops the animation from replaying when the row is bound again,
            // for example on scroll.
            if (animate) {
                mRequestedItemsToAnimate.put(index, false)
                mLastAnimationDate = System.currentTimeMillis()
            }
        }
    }

    fun setPalette(palette: Palette?) {
        mPalette = CustomPalette(palette)
        // A full rebind is needed because every row's play button takes its color from the
        // palette.
        notifyDataSetChanged()
    }

    override fun onProgressChanged(track: Track?, index: Int, sec: Long, duration: Long, progress: Float, buffering: Boolean) {
        val newId = track?.id ?: 0L
        // Update old playing item.
        if (newId != mCurrentPlayingId) {
            notifyItemChanged(getItemIndexById(mCurrentPlayingId))
        }
        // Progress callbacks can repeat the same values; returning early avoids rebinding the row
        // when nothing visible changed.
        if (mCurrentPlayingId == newId && mCurrentPlayingProgress == progress && buffering == mIsBuffering) {
            return
        }
        mCurrentPlayingId = newId
        mCurrentPlayingProgress = progress
        mIsBuffering = buffering
        notifyItemChanged(getItemIndexById(newId))
    }

    /**
     * Linear scan that returns the first row with a matching id, so with duplicate ids only the
     * first row is found. Returns -1 for a missing id or an empty or null list.
     */
    private fun getItemIndexById(id: Long): Int {
        val tracks = items
        if (tracks != null && tracks.size > 0) {
            tracks.forEachIndexed { index, track ->
                if (track!!.id == id) {
                    return index
                }
            }
        }
        return -1
    }

    fun notifyTrackBought(track: Track?) {
        if (track != null) {
            val indexOfItem = getItemIndexById(track.id)
            if (indexOfItem < 0) {
                return
            }
            // Sets hasBought on the list entry itself, so later binds show the bought price text
            // and the free-download icon.
            items!![indexOfItem]!!.hasBought = true
            // save item index to animate track download icon in next bind.
            mRequestedItemsToAnimate.put(indexOfItem, true)
            notifyItemChanged(indexOfItem)
        }
    }

    fun notifyTrackChanged(track: Track?) {
        if (track != null) {
            val indexOfItem = getItemIndexById(track.id)
            if (indexOfItem >= 0) {
                notifyItemChanged(indexOfItem)
            }
        }
    }

    /**
     * The extra position is the footer. With 5 tracks the count is 6, and position 5 is the
     * footer.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position >= super.getItemCount()) {
            VIEW_TYPE_FOOTER
        } else super.getItemViewType(position)
    }

    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * The holder keeps the bound track in mItem so the click listeners, which are set once in
     * init, act on whatever track is bound when the click happens.
     */
    class TrackHolder(private val mBinding: LayoutTrackRowItemBinding, musicItemReactionListener: OnMusicTrackReaction?, adapter: TrackRowAdapter) : RecyclerView.ViewHolder(mBinding.root) {
        private var mItem: Track? = null
        fun update(item: Track?, animateToDownloadIcon: Boolean, animateDelay: Long, currentPlayingId: Long, currentPlayingProgress: Float,
                   isBuffering: Boolean, colorPalette: CustomPalette, isParentAlbum: Boolean, callback: OnMusicTrackReaction?) {
            mItem = item
            // For a null item the views keep their old content, but mItem is null, so every click
            // handler ignores the row.
            if (item == null) {
                return
            }
            mBinding.trackName.text = item.name
            mBinding.finalPrice.text = priceText
            setPlayButtonState(item, currentPlayingId, currentPlayingProgress, isBuffering)
            if (animateToDownloadIcon) {
                changeDownloadIconWithAnimation(animateDelay)
            } else {
                setDownloadIcon()
            }
            setColor(colorPalette)
            // The RBT view shows only in the album context when the track enables it. The else
            // branch replaces the listener so a recycled holder does not keep one from an earlier
            // track.
            if (mItem!!.isRbtEnabled() && isParentAlbum) {
                mBinding.rbtIrancellView.visible()
                mBinding.rbtIrancellView.setOnClickListener { if (callback != null) callback.onRBTClick(mItem) }
            } else {
                mBinding.rbtIrancellView.gone()
                mBinding.rbtIrancellView.setOnClickListener { }
            }
        }

        /**
         * A negative progress for the playing track means playback has not started, so the mode
         * depends on buffering. Progress is a percentage: 45 becomes a seek of 0.45.
         */
        private fun setPlayButtonState(item: Track, playingId: Long, playingPerc: Float, buffering: Boolean) {
            if (item.id == playingId) {
                if (playingPerc >= 0) {
                    mBinding.previewPlayButton.setMode(PreviewPlayButton.Mode.PLAYING)
                    mBinding.previewPlayButton.setSeek(playingPerc / 100)
                } else mBinding.previewPlayButton.setMode(if (buffering) PreviewPlayButton.Mode.BUFFERING else PreviewPlayButton.Mode.IDLE)
            } else {
                mBinding.previewPlayButton.setMode(PreviewPlayButton.Mode.IDLE)
            }
        }

        /**
         * Checked in priority order: bought, album-only, free, then a price. Dollars are shown
         * unless the build forces rial payment or the user uses toman. In that case the rial price
         * is converted to tomans, formatted, and its digits are changed to Persian digits.
         */
        private val priceText: String
            private get() {
                val resources: Resources = mBinding.root.context.getResources()
                if (mItem!!.hasBought) {
                    return resources.getString(R.string.bought)
                }
                if (mItem!!.blockSingleDownload) {
                    return resources.getString(R.string.with_album_only)
                }
                if (mItem!!.isFree()) {
                    return resources.getString(R.string.free)
                }
                return if (!BuildConfig.FORCE_TO_RIAL_PAYMENT && !SavedUser.isTomanCurrency()) {
                    resources.getString(R.string.dollar_price_tag, NumberUtils.formatPrice(mItem!!.dollarSalePrice.toDouble()))
                } else resources.getString(R.string.toman_price_tag, Utils.convertEnDigitsToFa(NumberUtils.formatPrice(Utils.toTomans(mItem!!.rialSalePrice))))
            }

        /**
         * Sets the icon, tints its background, then tints the icon itself. Only a track that is
         * not downloaded, free, bought or in presale, and is in the cart, gets the cart color.
         */
        private fun setDownloadIcon() {
            mBinding.download.setImageResource(downloadIcon)
            mBinding.download.background.setColorFilter(downloadBackColor, PorterDuff.Mode.MULTIPLY)
            if (Tracks.isDownloaded(mItem) || mItem!!.isFree() || mItem!!.hasBought || mItem!!.isInPresale) {
                mBinding.download.setColorFilter(-0x1, PorterDuff.Mode.SRC_ATOP)
            } else {
                if (isInCart) {
                    mBinding.download.setColorFilter(mBinding.root.context.resources.getColor(R.color.cart_color), PorterDuff.Mode.SRC_ATOP)
                } else {
                    mBinding.download.setColorFilter(-0x1, PorterDuff.Mode.SRC_ATOP)
                }
            }
        }

        /**
         * The first matching state wins: downloaded, then free or bought, then presale, then in
         * cart or not.
         */
        private val downloadIcon: Int
            private get() = if (Tracks.isDownloaded(mItem)) {
                R.drawable.ic_delete_24dp
            } else if (mItem!!.isFree() || mItem!!.hasBought) {
                R.drawable.ic_file_download_white_24dp
            } else if (mItem!!.isInPresale) {
                R.drawable.ic_presell_white_24dp
            } else if (isInCart) R.drawable.ic_in_cart_24 else R.drawable.ic_add_to_cart_24

        /**
         * Presale tracks are not in the first branch, so their background depends on whether they
         * are in the cart.
         */
        private val downloadBackColor: Int
            private get() = if (Tracks.isDownloaded(mItem) || mItem!!.isFree() || mItem!!.hasBought) {
                mBinding.root.context.resources.getColor(R.color.cart_green)
            } else {
                if (isInCart) -0x1 else mBinding.root.context.resources.getColor(R.color.cart_color)
            }
        /**
         * True when the cart holds this track directly or holds its album. With no current cart it
         * is false.
         */
        private val isInCart: Boolean
            private get() {
                if (SavedUser.getCurrentCart() == null) {
                    return false
                }
                for (cartItem in SavedUser.getCurrentCart().getTotalItems()) {
                    if (cartItem.trackDTO != null && cartItem.trackDTO.id == mItem!!.id) {
                        return true
                    }
                    if (cartItem!!.albumDTO != null && mItem!!.album != null && cartItem.albumDTO.id.equals(mItem!!.album.id)) {
                        return true
                    }
                }
                return false
            }

        /**
         * Shrinks the icon to zero over 500 ms after the given delay and swaps in the new icon
         * while it is invisible. It then grows to 1.2 and returns to 1, each step lasting 500 ms.
         */
        private fun changeDownloadIconWithAnimation(animateDelay: Long) {
            mBinding.download.animate().scaleX(0f).scaleY(0f).setDuration(500).setStartDelay(animateDelay).setListener(object : SimpleAnimatorListener() {

                override fun onAnimationEnd(animation: Animator) {
                    setDownloadIcon()
                    super.onAnimationEnd(animation)
                    val scaleXBigUp = ObjectAnimator.ofFloat(mBinding.download, "scaleX", 1.2f).setDuration(500)
                    val scaleYBigUp = ObjectAnimator.ofFloat(mBinding.download, "scaleY", 1.2f).setDuration(500)
                    val scaleXNormal = ObjectAnimator.ofFloat(mBinding.download, "scaleX", 1f).setDuration(500)
                    val scaleYNormal = ObjectAnimator.ofFloat(mBinding.download, "scaleY", 1f).setDuration(500)
                    val animatorSet = AnimatorSet()
                    // Both scale-back animators start only after the grow pair has finished.
                    animatorSet.play(scaleXBigUp).with(scaleYBigUp).before(scaleXNormal).before(scaleYNormal)
                    animatorSet.start()
                }
            }).start()
        }

        /**
         * Only the play button takes its color from the palette. The fallback color is used when
         * the palette has no dark vibrant swatch, which includes the initial palette built from
         * null.
         */
        private fun setColor(colorPalette: CustomPalette) {
            mBinding.root.setBackgroundColor(-0x1)
            mBinding.previewPlayButton.setColor(colorPalette.getDarkVibrantColor(-0x1000000))
            mBinding.finalPrice.setTextColor(-0x909091)
        }

        /**
         * The listeners are attached once per holder. adapterPosition is read when the click
         * happens, so it matches the row's current position.
         */
        init {
            mBinding.root.setOnClickListener { v: View? ->
                if (mItem != null && musicItemReactionListener != null) {
                    musicItemReactionListener.onTrackItemClick(mItem!!, adapterPosition)
                }
            }
            // A downloaded track offers removal. A track in the cart opens the cart dialog instead
            // of starting a download.
            mBinding.downloadFrame.setOnClickListener { v: View? ->
                if (mItem != null && musicItemReactionListener != null) {
                    if (Tracks.isDownloaded(mItem)) {
                        musicItemReactionListener.onTrackRemoveClick(mItem!!, adapterPosition)
                    } else {
                        if (isInCart) {
                            Analytics.sendEvent("Payment", "click_on_cart_at_track_item", mItem!!.name, mItem!!.id.toString())
                            CartDialog.showDialog(mBinding.root.context, object : CartDialog.OnCartResultListener {
                                override fun onCartChanged() {
                                    // The whole list is rebound because a cart change can affect
                                    // many rows, for example when an album holding several tracks
                                    // was added or removed.
                                    adapter.notifyDataSetChanged()
                                }

                                override fun onPayFromCredit() {}
                                override fun onGotoBankGateway() {}
                            })
                        } else
                            musicItemReactionListener.onTrackDownloadClick(mItem!!, adapterPosition)
                    }
                }
            }
            // The long click is consumed only for tracks that are not downloaded; for downloaded
            // tracks it returns false, so the event is not handled here.
            mBinding.downloadFrame.setOnLongClickListener { v: View? ->
                if (mItem != null && musicItemReactionListener != null) {
                    if (!Tracks.isDownloaded(mItem)) {
                        if (isInCart) {
                            Analytics.sendEvent("Payment", "click_on_cart_at_track_item", mItem!!.name, mItem!!.id.toString())
                            CartDialog.showDialog(mBinding.root.context, object : CartDialog.OnCartResultListener {
                                override fun onCartChanged() {
                                    adapter.notifyDataSetChanged()
                                }

                                override fun onPayFromCredit() {}
                                override fun onGotoBankGateway() {}
                            })
                        } else
                            musicItemReactionListener.onTrackDownloadLongClick(mItem!!, adapterPosition)
                        return@setOnLongClickListener true
                    }
                }
                false
            }

            // Empty placeholder, replaced by update according to the track's RBT state.
            mBinding.rbtIrancellView.setOnClickListener { }
        }
    }

    companion object {
        /**
         * Returned by getItemViewType for the position after the last track, and checked in
         * onCreateViewHolder to build the footer holder.
         */
        private const val VIEW_TYPE_FOOTER = -1
    }
}
