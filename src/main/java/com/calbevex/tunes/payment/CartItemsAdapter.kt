/*
 * Lists cart items in a RecyclerView, one data-bound row per item. Each Holder gets the rial flag
 * and the click listener once, when it is created. Binding a position stores the item in the row
 * binding and loads its cover through Glide. A null list gives zero rows.
 */
package com.calbevex.tunes.payment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calbevex.tunes.R
import com.calbevex.tunes.databinding.LayoutCartItemBinding
import com.zenlemex.data.CartItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class CartItemsAdapter(private val mItems: List<CartItem>?,
                       private val mUseRials: Boolean,
                       private val mListener: OnCarItemClickListener) : RecyclerView.Adapter<CartItemsAdapter.Holder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
        val binding = DataBindingUtil
                .inflate<LayoutCartItemBinding>(LayoutInflater.from(viewGroup.context),
                        R.layout.layout_cart_item, viewGroup, false)
        return Holder(binding, mUseRials, mListener)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.update(getData(position))
    }

    private fun getData(position: Int): CartItem? {
        // Returns null when the list is null or the position lies outside its indices.
        return if (mItems != null && position in mItems.indices) {
            mItems[position]
        } else null
    }

    override fun getItemCount(): Int = mItems?.size ?: 0

    interface OnCarItemClickListener {
        fun onRemoveClick(item: CartItem?)
        fun onItemClick(item: CartItem?)
    }

    class Holder(
            private val mBinding: LayoutCartItemBinding,
            useRials: Boolean,
            listener: OnCarItemClickListener?
    ) : RecyclerView.ViewHolder(mBinding.root) {

        init {
            mBinding.setUseRials(useRials)
            // Both click handlers read mBinding.cartItem when the click happens. A recycled row
            // therefore reports the item it currently shows, not the one it first held.
            mBinding.removeButton.setOnClickListener {  listener?.onRemoveClick(mBinding.cartItem) }
            itemView.setOnClickListener { listener?.onItemClick(mBinding.cartItem) }
        }

        fun update(item: CartItem?) {
            mBinding.cartItem = item

            // TextUtils.isEmpty treats a null or empty cover URL alike and sends both to the
            // placeholder branch.
            if (!TextUtils.isEmpty(item!!.coverImage)) {
                // RoundedCorners takes its radius in pixels, so the corner size does not scale
                // with screen density.
                val transformation = RequestOptions()
                        .transform(RoundedCorners(14))

                Glide.with(mBinding.coverImageView.context)
                        .load(item.coverImage)
                        .placeholder(R.drawable.cover_placeholder)
                        .apply(transformation)
                        .into(mBinding.coverImageView)
            } else {
                // Clearing cancels any load still pending from the row's previous item, so a late
                // image cannot replace the placeholder set next.
                Glide.with(mBinding.coverImageView.context).clear(mBinding.coverImageView)
                mBinding.coverImageView.setImageResource(R.drawable.cover_placeholder)
            }
        }
    }
}
