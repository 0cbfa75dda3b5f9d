/*
 * Shows vouchers in a RecyclerView, using the toman or dollar item layout depending on a build
 * flag or the saved user's currency. At construction it finds the cheapest voucher whose final
 * price covers the needed credit, and binding compares each position to that index. Both holders
 * tint their background from the voucher's hex colour code and copy that tint onto the highlight
 * view. Clicks report whichever voucher is currently bound.
 */
package com.calbevex.tunes.payment

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calbevex.tunes.BuildConfig
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.databinding.LayoutDollarVoucherItemBinding
import com.calbevex.tunes.databinding.LayoutTomanVoucherItemBinding
import com.calbevex.tunes.interfaces.OnVoucherClickListener
import com.zenlemex.data.Voucher

class VouchersAdapter(vouchers: List<Voucher>?, neededCredit: Double, private val mOnVoucherClickListener: OnVoucherClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private val mVouchers: List<Voucher>?

  var highLightedIndex: Int = -1
    private set

  init {

    // Runs before mVouchers is assigned, so it works on the constructor argument.
    findHighLightIndex(vouchers, neededCredit)
    mVouchers = vouchers
  }

  // highlights the cheapest voucher that still covers the needed price
  private fun findHighLightIndex(items: List<Voucher>?, neededPrice: Double) {
    if (neededPrice > 0 && items != null && items.size > 0) {
      for (i in items.indices) {
        // Example: needed 30 with final prices [20, 50, 40] picks index 1 first, then index 2
        // because 40 < 50; the strict < keeps the earliest of equal prices.
        if (items[i].finalPrice >= neededPrice) {
          if (highLightedIndex != -1) {
            if (items[i].finalPrice < items[highLightedIndex].finalPrice) {
              highLightedIndex = i
            }
          } else {
            highLightedIndex = i
          }
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Every holder in this adapter gets the same type, so onBindViewHolder can treat any non-toman
    // holder as a DollarHolder.
    return if (BuildConfig.FORCE_TO_RIAL_PAYMENT || SavedUser.isTomanCurrency()) {
      val holder = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.layout_toman_voucher_item, parent, false) as LayoutTomanVoucherItemBinding
      TomanHolder(holder, mOnVoucherClickListener)
    } else {
      val holder = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.layout_dollar_voucher_item, parent, false) as LayoutDollarVoucherItemBinding
      DollarHolder(holder, mOnVoucherClickListener)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is TomanHolder) {
      holder.update(getData(position), highLightedIndex == position)
    } else {
      (holder as DollarHolder).update(getData(position), highLightedIndex == position)
    }
  }

  private fun getData(position: Int): Voucher? {
    // Negative or past-the-end positions give null instead of throwing.
    return if (mVouchers != null && position >= 0 && position < mVouchers.size) {
      mVouchers[position]
    } else null
  }

  override fun getItemCount(): Int {
    return mVouchers?.size ?: 0

  }

  class DollarHolder(var mBinding: LayoutDollarVoucherItemBinding, var mClickListener: OnVoucherClickListener?) : RecyclerView.ViewHolder(mBinding.root) {
    /**
     * Taken from the inflated layout, so a recycled holder can go back to it when a voucher has no
     * colour code.
     */
    private val mDefaultTint = mBinding.backgroundImageView.supportImageTintList

    init {
      // Reads the voucher from the binding when the click happens, so it always reflects the
      // latest update call.
      mBinding.root.setOnClickListener { view -> this.mClickListener?.onVoucherClick(this.mBinding.voucher!!) }

    }

    fun update(voucher: Voucher?, highLight: Boolean) {
      mBinding.voucher = voucher
      if (!TextUtils.isEmpty(voucher!!.colorCode)) {
        // The code is stored without '#', e.g. "FF8800" becomes "#FF8800"; Color.parseColor throws
        // IllegalArgumentException for formats it does not recognise.
        mBinding.backgroundImageView.supportImageTintList = ColorStateList.valueOf(Color.parseColor("#" + voucher.colorCode))
      } else {
        mBinding.backgroundImageView.supportImageTintList = mDefaultTint
      }
      if (highLight) {
        // The highlight reuses the background tint, so both match whether a custom or the default
        // tint is in use.
        mBinding.highLightBackground.supportImageTintList = mBinding.backgroundImageView.supportImageTintList
        mBinding.highLightBackground.visibility = View.VISIBLE
      } else {
        // Holders are recycled, so the highlight must be hidden again explicitly.
        mBinding.highLightBackground.visibility = View.GONE
      }
    }
  }

  /**
   * Same binding, tint and highlight rules as DollarHolder, applied to the toman item layout.
   */
  class TomanHolder(var mBinding: LayoutTomanVoucherItemBinding, var mClickListener: OnVoucherClickListener?) : RecyclerView.ViewHolder(mBinding.root) {
    private val mDefaultTint = mBinding.backgroundImageView.supportImageTintList

    init {

      mBinding.root.setOnClickListener { view -> this.mClickListener?.onVoucherClick(this.mBinding.voucher!!) }
    }

    fun update(voucher: Voucher?, highLight: Boolean) {
      mBinding.voucher = voucher

      if (!TextUtils.isEmpty(voucher!!.colorCode)) {
        mBinding.backgroundImageView.supportImageTintList = ColorStateList.valueOf(Color.parseColor("#" + voucher.colorCode))
      } else {
        mBinding.backgroundImageView.supportImageTintList = mDefaultTint
      }
      if (highLight) {
        mBinding.highLightBackground.supportImageTintList = mBinding.backgroundImageView.supportImageTintList
        mBinding.highLightBackground.visibility = View.VISIBLE
      } else {
        mBinding.highLightBackground.visibility = View.GONE

      }
    }
  }
}
