/*
 * Lays out music items (any AbstractMusicItem, including tracks) as fixed-width cards sized so
 * that three fit across the screen, and reports taps to an OnMusicItemReaction listener. The width
 * is computed once in init from the screen width and the RecyclerView's horizontal padding, then
 * applied to every inflated card. On bind, Holder.update stores the item and toggles the
 * coming-soon badge. For Track items it also wires a second tap target to onRBTClick before
 * loading the cover.
 */
package com.calbevex.tunes.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calbevex.tunes.R
import com.calbevex.tunes.databinding.LayoutMusicItemBinding
import com.calbevex.tunes.interfaces.OnMusicItemReaction
import com.calbevex.tunes.utils.Utils
import com.calbevex.tunes.utils.gone
import com.zenlemex.data.AbstractMusicItem
import com.zenlemex.data.Track
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class MusicItemAdapter<T : AbstractMusicItem> @JvmOverloads constructor(
    musicItemReactionListener: OnMusicItemReaction<T>,
    items: List<T>? = null,
    rcv: RecyclerView,
    private val mRowHeaderText:String? = null
) : ZenlemexItemAdapter<T, MusicItemAdapter.Holder<T>>() {

    private val mItemWidth: Int

    private val mMusicItemReactionListener: OnMusicItemReaction<T> = musicItemReactionListener

    init {
        val displayMetrics = rcv.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels;
        val paddingHorizontal = rcv.paddingLeft + rcv.paddingRight
        // Screen width minus the list's side padding and a 20dp allowance, split three ways and
        // truncated. For example, 1080 px with 32 px padding per side and dpToPixel returning 60
        // gives (1080 - 64 - 60) / 3 = 318 px. It is computed once, so later width changes need a
        // new adapter.
        mItemWidth = ((screenWidth - paddingHorizontal - Utils.dpToPixel(20F)) / 3).toInt()

        addItems(items)
    }

    override
    fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder<T> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.layout_music_item,
            viewGroup,
            false
        ) as LayoutMusicItemBinding

        val params = binding.root.layoutParams
        // Overrides the layout's own width on every card so the three cards per screen come out
        // equal.
        params.width = mItemWidth
        binding.root.layoutParams = params

        return Holder(binding, mMusicItemReactionListener, mRowHeaderText)
    }

    override fun onBindViewHolder(holder: Holder<T>, position: Int) {
        holder.update(getItem(position), mMusicItemReactionListener)
    }

    /**
     * View holder
     */
    class Holder<T : AbstractMusicItem>(
        private val mBinding: LayoutMusicItemBinding,
        musicItemReactionListener: OnMusicItemReaction<T>?,
        rowHeaderText: String?
    ) : RecyclerView.ViewHolder(mBinding.root) {
        private var mItem: T? = null

        init {
            mBinding.root.setOnClickListener {
                if (mItem == null || musicItemReactionListener == null) {
                    return@setOnClickListener
                }

                // Coming-soon items never reach the listener; other items send the cover view and
                // the row header text along with the item.
                if(mItem!!.isComingSoon){
                    return@setOnClickListener
                }
                musicItemReactionListener.onMusicItemClick(mItem!!, adapterPosition, mBinding.coverImageView, rowHeaderText)
            }
        }

        fun update(item: T?, callback: OnMusicItemReaction<T>?) {
            this.mItem = item

            if (item == null) {
                return
            }

            mBinding.item = item

            if (item.isComingSoon){
                mBinding.comingSoonBadgeView.visibility = View.VISIBLE
            }else{
                mBinding.comingSoonBadgeView.visibility = View.GONE
            }

            //Set the rbt icon is visible if needed
            if (mItem is Track) {
                if ((mItem as Track).isRbtEnabled) {
                    mBinding.rbtIrancellView.visibility = View.VISIBLE
                    // The handler reads mItem when clicked, so it reports whichever Track is bound
                    // at that moment.
                    mBinding.rbtIrancellView.setOnClickListener {
                        callback?.onRBTClick(mItem as Track)
                    }
                } else {
                    mBinding.rbtIrancellView.gone()
                    // The empty listener replaces one left from a previous RBT-enabled Track on a
                    // recycled card.
                    mBinding.rbtIrancellView.setOnClickListener {  }
                }
            }

            //Update the image
            updateImage()
        }

        private fun updateImage() {
            if (TextUtils.isEmpty(mItem!!.primaryImage)) {
                Glide.with(mBinding.coverImageView.context).clear(mBinding.coverImageView)
                mBinding.coverImageView.setImageResource(R.drawable.cover_placeholder)
            } else {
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
