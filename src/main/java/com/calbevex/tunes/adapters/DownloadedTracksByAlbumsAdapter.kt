/*
 * Shows downloaded albums as rows in a RecyclerView and sends the tapped album to an
 * OnMusicItemReaction listener when the row or its open button is pressed. The adapter inflates
 * one data-bound row per view holder, gives each Holder its own listener, and on bind hands the
 * item at that position to Holder.update. Holder keeps the bound album in mItem, which both click
 * handlers and updateImage read, so update must run before clicks or image loading do anything.
 */
package com.calbevex.tunes.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calbevex.tunes.R
import com.calbevex.tunes.databinding.LayoutDownloadedTrackByAlbumRowItemBinding
import com.calbevex.tunes.interfaces.OnMusicItemReaction
import com.zenlemex.data.Album
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class DownloadedTracksByAlbumsAdapter(
    private val mReactionListener: OnMusicItemReaction<Album>,
    items: List<Album>?
) : ZenlemexItemAdapter<Album, DownloadedTracksByAlbumsAdapter.Holder>() {

    /**
     * Seeds the adapter with the constructor list through the base class's addItems.
     */
    init {
        addItems(items)
    }

    override
    fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
        // Inflated without attaching to the parent, because RecyclerView adds the row itself; the
        // cast matches the binding class generated for this layout.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.layout_downloaded_track_by_album_row_item,
            viewGroup,
            false
        ) as LayoutDownloadedTrackByAlbumRowItemBinding
        return Holder(binding, mReactionListener)
    }

    override fun onBindViewHolder(viewHolder: Holder, position: Int) {
        viewHolder.update(getItem(position))
    }

    /**
     * View holder
     */
    class Holder(
        private val mBinding: LayoutDownloadedTrackByAlbumRowItemBinding,
        reactionListener: OnMusicItemReaction<Album>?
    ) : RecyclerView.ViewHolder(mBinding.root) {
        private var mItem: Album? = null

        init {
            mBinding.root.setOnClickListener {
                // Clicks before the first bind, or after a null bind, do nothing; adapterPosition
                // is read at click time, not captured at bind time.
                if (mItem == null || reactionListener == null) {
                    return@setOnClickListener
                }
                reactionListener.onMusicItemClick(mItem!!, adapterPosition, null, null)
            }
            // The open button triggers exactly the same callback as tapping the row.
            mBinding.openButton.setOnClickListener {
                if (mItem == null || reactionListener == null) {
                    return@setOnClickListener
                }
                reactionListener.onMusicItemClick(mItem!!, adapterPosition, null, null)
            }
        }

        fun update(item: Album?) {
            this.mItem = item

            if (item == null) {
                return
            }

            mBinding.item = item

            //Update the image
            updateImage()
        }

        private fun updateImage() {
            // TextUtils.isEmpty treats both null and an empty string as no image; mItem is
            // non-null here because update calls this only after its null check.
            if (TextUtils.isEmpty(mItem!!.primaryImage)) {
                mBinding.coverImageView.setImageResource(R.drawable.cover_placeholder)
            } else {
                // Corners are rounded with a radius of 14 pixels, and the placeholder shows until
                // the download finishes.
                val requestOptions = RequestOptions().transform(RoundedCorners(14))
                Glide
                    .with(mBinding.coverImageView)
                    .load(mItem!!.primaryImage)
                    .placeholder(R.drawable.cover_placeholder)
                    .apply(requestOptions)
                    .into(mBinding.coverImageView)
            }
        }

    }
}
