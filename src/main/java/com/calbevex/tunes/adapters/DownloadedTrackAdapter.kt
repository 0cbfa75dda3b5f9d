/*
 * Lists downloaded tracks and mirrors playback state on their rows. As a PlayerProgressListener,
 * the adapter records the playing track's id, its progress and the buffering flag, then asks
 * RecyclerView to rebind only the rows whose state changed. Each bind passes those values to the
 * Holder, which sets the preview button mode. Covers load from the track's image URL and, if that
 * fails, from artwork embedded in the downloaded file. Row taps and remove taps go to the
 * OnDownloadedTrackReaction listener.
 */
package com.calbevex.tunes.adapters

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calbevex.tunes.R
import com.calbevex.tunes.customviews.PreviewPlayButton
import com.calbevex.tunes.databinding.LayoutDownloadedTrackRowItemBinding
import com.calbevex.tunes.download.DownloadHelper
import com.calbevex.tunes.download.Tracks
import com.calbevex.tunes.interfaces.OnDownloadedTrackReaction
import com.calbevex.tunes.streamer.PlayerProgressListener
import com.zenlemex.data.Track
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class DownloadedTrackAdapter(private val mReactionListener: OnDownloadedTrackReaction, items:List<Track>?)
    : ZenlemexItemAdapter<Track, DownloadedTrackAdapter.Holder>(),PlayerProgressListener {

    init {
        addItems(items)
    }

    /**
     * Playback state shared by all rows: the id of the playing track (0 when none), its progress
     * value, and whether the player is buffering.
     */
    private var mIsBuffering: Boolean = false
    private var mCurrentPlayingId:Long = 0
    private var mCurrentPlayingProgress:Float = 0f

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
        val binding: LayoutDownloadedTrackRowItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.context), R.layout.layout_downloaded_track_row_item,
                viewGroup, false)

        return Holder(binding, mReactionListener)
    }

    override fun onBindViewHolder(viewHolder: Holder, position: Int) {
        viewHolder.update(getItem(position),mCurrentPlayingId, mCurrentPlayingProgress, mIsBuffering)
    }

    override fun onProgressChanged(track: Track?, index: Int, sec: Long, duration: Long, progress: Float, buffering: Boolean) {
        // A null track maps to id 0, the same value used when nothing is playing.
        val id = track?.id ?: 0L
        // When playback moves to another track, the previously playing row is refreshed so its
        // button drops back to idle.
        if (id != mCurrentPlayingId){
            notifyItemChanged(getItemIndexById(mCurrentPlayingId))
        }
        // Repeated callbacks with an unchanged id, progress and buffering flag return here, which
        // avoids a rebind on every tick.
        if (mCurrentPlayingId == id && mCurrentPlayingProgress == progress && buffering == mIsBuffering) return
        mCurrentPlayingId = id
        mCurrentPlayingProgress = progress
        mIsBuffering = buffering
        notifyItemChanged(getItemIndexById(id))
    }

    /**
     * Linear search by track id; it returns -1 when the list is null, empty or has no such id.
     */
    private fun getItemIndexById(trackId: Long):Int{
        if (items != null && items!!.size > 0){
            for (index in 0 until items!!.size){
                if (items!![index].id == trackId){
                    return index
                }
            }
        }
        return -1
    }

    class Holder(private val mBinding: LayoutDownloadedTrackRowItemBinding,
                 reactionListener: OnDownloadedTrackReaction?)
        : RecyclerView.ViewHolder(mBinding.root) {

        private var mItem:Track? = null

        init {
            mBinding.root.setOnClickListener{
                if (mItem != null && reactionListener != null){
                    reactionListener.onTrackItemClick(mItem!!, adapterPosition)
                }
            }

            mBinding.removeButton.setOnClickListener{
                // adapterPosition is NO_POSITION while the row is being removed or awaiting
                // layout, so the tap is ignored then. Removal is only forwarded for items that
                // Tracks.isDownloaded accepts.
                val itemPosition = adapterPosition
                if (itemPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                if (reactionListener != null && Tracks.isDownloaded(mItem)){
                    reactionListener.onTrackRemoveClick(mItem!!, itemPosition)
                }
            }
        }

        fun update(item:Track?, currentPlayingId:Long, currentPlayingProgress:Float, isBuffering:Boolean){
            mItem = item
            if (item == null) return

            mBinding.item = item
            mBinding.fileSize = DownloadHelper.getDownloadedFileSize(item)
            mBinding.previewPlayButton.setColor(Color.BLACK)

            setPlayButtonState(item, currentPlayingId, currentPlayingProgress, isBuffering)
            updateImage()
        }

        private fun setPlayButtonState(item: Track, currentPlayingId: Long, currentPlayingProgress: Float, isBuffering: Boolean) {
            // Only the playing track's row shows progress. A progress of 0 or more means playback
            // has started and is passed to the button as a fraction, so 42f becomes 0.42. A
            // negative progress shows buffering or idle, depending on the flag.
            if (item.id == currentPlayingId){
                if (currentPlayingProgress >= 0f){
                    mBinding.previewPlayButton.mode = PreviewPlayButton.Mode.PLAYING
                    mBinding.previewPlayButton.setSeek(currentPlayingProgress / 100f)
                }else{
                    mBinding.previewPlayButton.mode = if (isBuffering) PreviewPlayButton.Mode.BUFFERING else PreviewPlayButton.Mode.IDLE
                }
            }else{
                mBinding.previewPlayButton.mode = PreviewPlayButton.Mode.IDLE
            }
        }

        private fun updateImage() {
            if (TextUtils.isEmpty(mItem!!.primaryImage)) {
                Glide.with(mBinding.coverImageView.context).clear(mBinding.coverImageView)
                mBinding.coverImageView.setImageResource(R.drawable.bg_cover_color_background)
                return
            }
            Glide.with(mBinding.coverImageView)
                .load(mItem!!.primaryImage)
                .placeholder(R.drawable.bg_cover_color_background)
                .apply(RequestOptions().transform(RoundedCorners(14)))
                .listener(object:RequestListener<Drawable>{
                    // Returning true tells Glide the failure is handled, so it applies no error
                    // result of its own. After 200 ms the holder tries the file's embedded artwork
                    // instead.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        // Fall back to the artwork embedded in the downloaded file
                        Handler().postDelayed({
                            loadFromMetadata()
                        },200L)
                        return true
                    }

                    // Returning false lets Glide put the loaded drawable into the view as usual.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .into(mBinding.coverImageView)
        }

        /**
         * Release happens before decoding, so the retriever is freed even when Glide loading
         * follows. The retriever is also released if setDataSource throws.
         */
        fun loadFromMetadata(){
            // Any exception or OutOfMemoryError while reading the file or starting the load is
            // printed and swallowed, which leaves the view as it was.
            try {
                val retriever = MediaMetadataRetriever()
                // The inner try/finally yields the embedded picture bytes, or null when the file
                // carries none.
                val rawArt: ByteArray? = try {
                    retriever.setDataSource(itemView.context, Uri.fromFile(Tracks.getFileFromTrack(mItem)))
                    retriever.embeddedPicture
                } finally {
                    retriever.release()
                }
                // Embedded bytes are decoded by Glide with the same placeholder and 14-pixel
                // rounded corners as the remote cover. Without artwork, the plain background is
                // shown.
                if (rawArt != null){
                    Glide.with(mBinding.coverImageView)
                        .load(rawArt)
                        .placeholder(R.drawable.bg_cover_color_background)
                        .apply(RequestOptions().transform(RoundedCorners(14)))
                        .into(mBinding.coverImageView)
                }else{
                    mBinding.coverImageView.setImageResource(R.drawable.bg_cover_color_background)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (oom: OutOfMemoryError) {
                oom.printStackTrace()
            }
        }

    }
}
