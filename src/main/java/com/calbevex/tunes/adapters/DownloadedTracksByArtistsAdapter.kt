/*
 * Shows downloaded artists as rows and reports a tapped artist, with its adapter position, to an
 * OnArtistItemReaction listener. Rows are inflated from a data-bound layout, and each Holder
 * receives the adapter's listener. On bind, the item at a position goes to Holder.update, which
 * stores it in mItem for the click handlers and then loads the artist image.
 */
package com.calbevex.tunes.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calbevex.tunes.R
import com.calbevex.tunes.databinding.LayoutDownloadedTrackByArtistRowItemBinding
import com.calbevex.tunes.interfaces.OnArtistItemReaction
import com.zenlemex.data.Artist
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class DownloadedTracksByArtistsAdapter(
    private val mReactionListener: OnArtistItemReaction,
    items: List<Artist>?
) : ZenlemexItemAdapter<Artist, DownloadedTracksByArtistsAdapter.Holder>() {

    init {
        addItems(items)
    }

    override
    fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.layout_downloaded_track_by_artist_row_item,
            viewGroup,
            false
        ) as LayoutDownloadedTrackByArtistRowItemBinding
        return Holder(binding, mReactionListener)
    }

    override fun onBindViewHolder(viewHolder: Holder, position: Int) {
        viewHolder.update(getItem(position))
    }

    /**
     * View holder
     */
    class Holder(
        private val mBinding: LayoutDownloadedTrackByArtistRowItemBinding,
        reactionListener: OnArtistItemReaction?
    ) : RecyclerView.ViewHolder(mBinding.root) {
        private var mItem: Artist? = null

        init {
            mBinding.root.setOnClickListener {
                if (mItem == null || reactionListener == null) {
                    return@setOnClickListener
                }
                // Both the row and the open button report the same click, each passing null as the
                // third argument.
                reactionListener.onArtistItemClick(mItem!!, adapterPosition, null)
            }
            mBinding.openButton.setOnClickListener {
                if (mItem == null || reactionListener == null) {
                    return@setOnClickListener
                }
                reactionListener.onArtistItemClick(mItem!!, adapterPosition, null)
            }
        }

        fun update(item: Artist?) {
            this.mItem = item

            // A null item clears mItem so clicks are ignored, while the binding keeps whatever it
            // held from its previous bind.
            if (item == null) {
                return
            }

            mBinding.item = item


            //Update the image
            updateImage()
        }

        private fun updateImage() {
            if (TextUtils.isEmpty(mItem!!.artistImage)) {
                // Clearing Glide's request for this view first stops an earlier load, started when
                // the holder showed another artist, from finishing later and replacing the
                // placeholder.
                Glide.with(mBinding.coverImageView.context).clear(mBinding.coverImageView)
                mBinding.coverImageView.setImageResource(R.drawable.cover_placeholder)
            }else{
                Glide
                    .with(mBinding.coverImageView)
                    .load(mItem!!.artistImage)
                    .apply(RequestOptions().placeholder(R.drawable.cover_placeholder).circleCrop().autoClone())
                    .into(mBinding.coverImageView)
            }


        }

    }
}
