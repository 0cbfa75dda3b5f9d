/*
 * Binds a list of Artist objects to RecyclerView rows inflated from a data-binding layout, and can
 * stretch each row to full width for grid display. The constructor appends the initial list
 * through the base adapter's addItems. onBindViewHolder looks each row up with getItem and hands
 * it to the Holder. The Holder keeps that item so a row click can report it to the
 * OnArtistItemReaction listener, together with the row position and cover view. Covers load
 * through Glide as circle crops, with a placeholder when an artist has no image.
 */
package com.calbevex.tunes.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calbevex.tunes.R
import com.calbevex.tunes.databinding.LayoutArtistItemBinding
import com.calbevex.tunes.interfaces.OnArtistItemReaction
import com.zenlemex.data.Artist
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ArtistItemAdapter(private val mArtistItemReactionListener: OnArtistItemReaction,
                        items: List<Artist>?, private val mGridMode: Boolean)
    : ZenlemexItemAdapter<Artist, ArtistItemAdapter.Holder>() {

    init {
        addItems(items)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
        val binding: LayoutArtistItemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context),
                        R.layout.layout_artist_item, viewGroup, false)

        // In grid mode the inflated row's width is forced to MATCH_PARENT, so it fills its cell
        // instead of using the layout's own width.
        if (mGridMode) {
            val layoutParams = binding.root.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.root.layoutParams = layoutParams
        }
        return Holder(binding, mArtistItemReactionListener)
    }

    override fun onBindViewHolder(viewHolder: Holder, position: Int) {
        viewHolder.update(getItem(position))
    }

    class Holder(private val mBinding: LayoutArtistItemBinding,
                 artistItemReactionListener: OnArtistItemReaction?)
        : RecyclerView.ViewHolder(mBinding.root) {

        private var mItem: Artist? = null

        init {
            // The listener reads mItem when the click happens, so a recycled holder reports
            // whatever item it was last bound to.
            mBinding.root.setOnClickListener{
                if (mItem != null && artistItemReactionListener != null){
                    artistItemReactionListener.onArtistItemClick(mItem!!, adapterPosition, mBinding.coverImageView)
                }
            }
        }

        fun update(item:Artist?){
            mItem = item
            if (item == null) return
            mBinding.item = item
            updateImage()
        }

        private fun updateImage() {
            if (TextUtils.isEmpty(mItem!!.artistImage)) {
                // Clearing first cancels any Glide load still pending for this recycled view, so a
                // late result cannot replace the placeholder.
                Glide.with(mBinding.coverImageView.context).clear(mBinding.coverImageView)
                mBinding.coverImageView.setImageResource(R.drawable.cover_placeholder)
                return
            }
            Glide.with(mBinding.coverImageView)
                    .load(mItem!!.artistImage)
                    .apply(RequestOptions()
                            .placeholder(R.drawable.cover_placeholder)
                            .circleCrop()
                            .autoClone())
                    .into(mBinding.coverImageView)
        }
    }
}
