/*
 * Shows genres as tappable items with a rounded icon, stretched to the parent's width when
 * mGridMode is set. The adapter inflates a data-bound item and widens it in grid mode, then hands
 * the genre at each position to Holder.update. The Holder keeps that genre in mItem so the click
 * handler can pass it and its adapter position to the OnGenreReaction listener.
 */
package com.calbevex.tunes.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calbevex.tunes.R
import com.calbevex.tunes.data.GenreData.Genre
import com.calbevex.tunes.databinding.LayoutGenreItemBinding
import com.calbevex.tunes.interfaces.OnGenreReaction
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class GenreAdapter(
    private val mGenreReactionListener: OnGenreReaction,
    items: List<Genre>?,
    private val mGridMode: Boolean
) : ZenlemexItemAdapter<Genre, GenreAdapter.Holder>() {

    init {
        addItems(items)
    }

    override
    fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.layout_genre_item,
            viewGroup,
            false
        ) as LayoutGenreItemBinding
        if (mGridMode) {
            // layoutParams exists here because the layout was inflated against the parent; in grid
            // mode the item fills its cell instead of keeping the width from the layout XML.
            val params = binding.root.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.root.layoutParams = params
        }

        return Holder(binding, mGenreReactionListener)
    }

    override fun onBindViewHolder(viewHolder: Holder, position: Int) {
        viewHolder.update(getItem(position))
    }

    /**
     * View holder
     */
    class Holder(
        private val mBinding: LayoutGenreItemBinding,
        genreReactionListener: OnGenreReaction?
    ) : RecyclerView.ViewHolder(mBinding.root) {
        private var mItem: Genre? = null

        init {
            mBinding.root.setOnClickListener {
                if (mItem == null || genreReactionListener == null) {
                    return@setOnClickListener
                }
                genreReactionListener.onGenreItemClick(mItem!!, adapterPosition)
            }
        }

        fun update(item: Genre?) {
            this.mItem = item

            if (item == null) {
                return
            }

            mBinding.item = item


            //Update the image
            updateImage()
        }

        private fun updateImage() {
            // A resource id of 0 means the genre has no icon, since Android never assigns 0 to a
            // resource; the pending Glide request is cleared so it cannot overwrite the
            // placeholder.
            if (mItem!!.iconResId == 0) {
                Glide.with(mBinding.coverImageView.context).clear(mBinding.coverImageView)
                mBinding.coverImageView.setImageResource(R.drawable.cover_placeholder)
            }else{
                 val requestOptions = RequestOptions().transform(RoundedCorners(14))
                Glide
                    .with(mBinding.coverImageView)
                    .load(mItem!!.iconResId)
                    .placeholder(R.drawable.cover_placeholder)
                    .apply(requestOptions)
                    .into(mBinding.coverImageView)
            }


        }
    }

}
