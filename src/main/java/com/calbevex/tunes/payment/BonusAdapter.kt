/*
 * Shows cart bonuses in a RecyclerView, each row bound through data binding to one CartBonus.
 * onBindViewHolder passes each position's bonus to Holder.update, which sets the binding variable
 * and loads the profile image with Glide, or shows the placeholder when there is no image. The
 * row's click handlers read the bonus back from the binding, so they act on whichever bonus was
 * last bound to that holder.
 */
package com.calbevex.tunes.payment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calbevex.tunes.R
import com.calbevex.tunes.databinding.LayoutBonusItemBinding
import com.calbevex.tunes.utils.IntentUtils
import com.calbevex.tunes.utils.Utils
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.data.CartBonus
import com.bumptech.glide.Glide

/**
 * A null list is shown as zero rows.
 */
class BonusAdapter(private val mBonuses: List<CartBonus?>?) : RecyclerView.Adapter<BonusAdapter.Holder?>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // The cast is needed because the generic inflate call is typed to ViewDataBinding.
        val mBinding: LayoutBonusItemBinding = DataBindingUtil.inflate<ViewDataBinding?>(
            inflater,
            R.layout.layout_bonus_item,
            viewGroup,
            false
        ) as LayoutBonusItemBinding
        return Holder(mBinding)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = getData(position)
        holder.update(data)
    }

    /**
     * Returns null for a null list or an out-of-range position instead of throwing.
     */
    private fun getData(position: Int): CartBonus? {
        return if (mBonuses != null && position >= 0 && position < mBonuses.size) {
            mBonuses[position]
        } else null
    }

    override fun getItemCount(): Int {
        return mBonuses?.size ?: 0
    }

    class Holder(private val mBinding: LayoutBonusItemBinding) : RecyclerView.ViewHolder(mBinding.getRoot()) {

        /**
         * The listeners are set once per holder and read the binding's current bonus at click
         * time, so a recycled row acts on its latest data.
         */
        init {
            mBinding.copyCodeButton.setOnClickListener(View.OnClickListener { copyCodeToClipboard() })
            mBinding.clickHolder.setOnClickListener(View.OnClickListener { openBonusLink() })
        }

        private fun copyCodeToClipboard() {
            Analytics.sendEvent(
                "Payment",
                "copy_bonus_code_to_clipboard"
            )
            val context = mBinding.root.context
            // Copies the bonus code with the profile title, and the toast appears only when the
            // copy reports success.
            if (Utils.copyToClipboard(context, mBinding.bonus!!.profile!!.title, mBinding.bonus!!.code)) {
                Toast.makeText(context, R.string.message_code_copied, Toast.LENGTH_SHORT).show()
            }
        }

        private fun openBonusLink() {
            Analytics.sendEvent("Payment", "open_bonus_code_link")
            val data = mBinding.bonus
            // Opens the link only when a bonus is bound and its profile link is non-empty.
            if (data != null && !TextUtils.isEmpty(data.profile!!.link)) {
                IntentUtils.openLink(
                    mBinding.getRoot().getContext(),
                    data.profile!!.link
                )
            }
        }

        fun update(data: CartBonus?) {
            mBinding.bonus = data
            // Requires non-null data and profile, as the !! operators enforce.
            if (!TextUtils.isEmpty(data!!.profile!!.image)) {
                Glide.with(mBinding.bonusImageView.context)
                    .load(data.profile!!.image)
                    .placeholder(R.drawable.cover_placeholder)
                    .into(mBinding.bonusImageView)
            } else {
                // Clearing first cancels any pending Glide load on the recycled view, so an
                // earlier image cannot replace the placeholder.
                Glide.with(mBinding.bonusImageView.context).clear(mBinding.bonusImageView)
                mBinding.bonusImageView.setImageResource(R.drawable.cover_placeholder)
            }
        }
    }
}
