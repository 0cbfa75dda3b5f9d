/*
 * Turns a Voucher into the card's text and visibility. setVoucher or setVariable stores the
 * voucher, sets dirty bit 0x1 and requests a rebind. executeBindings then reads the gift value,
 * final price and discount flag once and writes them to five views. mDirtyFlags, guarded by the
 * instance lock, is the state that the setters and the binding pass share. Bit 0x2 comes from
 * invalidateAll and, like 0x1, refreshes the whole card.
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.zenlemex.data.Voucher;

public class LayoutDollarVoucherItemBindingImpl extends LayoutDollarVoucherItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The views listed here are located by id into slots 5 to 9; the root at slot 0 and slots 1 to
    // 4 carry bound expressions and are found through their binding tags.
    sViewsWithIds.put(R.id.highLightBackground, 5);
    sViewsWithIds.put(R.id.backgroundImageView, 6);
    sViewsWithIds.put(R.id.fullPriceTitleTextView, 7);
    sViewsWithIds.put(R.id.alignmentTextView, 8);
    sViewsWithIds.put(R.id.priceTitleTextView, 9);
  }

  /**
   * Starting at -1 keeps every bit set until the constructor's invalidateAll narrows the flags to
   * 0x2, so the binding reports pending work from the start.
   */
  private long mDirtyFlags = -1L;

  public LayoutDollarVoucherItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private LayoutDollarVoucherItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[1]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[9]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[2]
        );
    // Only views that carried binding tags are cleared here; the views found by id at slots 5 to 9
    // keep the tags the layout gave them.
    this.card.setTag(null);
    this.fullPriceTextView.setTag(null);
    this.giftImageView.setTag(null);
    this.giftTextView.setTag(null);
    this.valueTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 39 is this binding's id for the voucher variable and matches the id passed to
    // notifyPropertyChanged in setVoucher; other ids return false.
    if (39 == variableId) {
      setVoucher((com.zenlemex.data.Voucher) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVoucher(@Nullable Voucher Voucher) {
    this.mVoucher = Voucher;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags inside the lock lets a setVoucher during the pass set a
      // fresh bit, which triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zenlemex.data.Voucher Voucher = mVoucher;
    double voucherDollarGiftValue = 0;
    java.lang.String voucherDollarGiftValueString = null;
    java.lang.String voucherFinalPriceString = null;
    java.lang.String javaLangStringGiftTextViewResourcesGetStringR1TitleDollarGiftVoucherDollarGiftValueString = null;
    double voucherFinalPrice = 0;
    int voucherTitleDollarVisibility = 0;
    boolean voucherHasDollarDiscount = false;
    java.lang.String giftTextViewAndroidStringTitleDollarGift = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null voucher leaves both amounts at 0 and the discount flag false, so the gift views
        // are hidden and both prices show formatPrice(0).
        if (Voucher != null) {
          // read voucher.dollarGiftValue
          voucherDollarGiftValue = Voucher.getDollarGiftValue();
          // read voucher.dollarFinalPrice
          voucherFinalPrice = Voucher.dollarFinalPrice;
          // read voucher.hasDollarDiscount()
          voucherHasDollarDiscount = Voucher.hasDollarDiscount();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(voucherHasDollarDiscount) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read NumberUtils.formatPrice(voucher.dollarGiftValue)
        voucherDollarGiftValueString = com.calbevex.tunes.utils.NumberUtils.formatPrice(voucherDollarGiftValue);
        // read NumberUtils.formatPrice(voucher.dollarFinalPrice)
        voucherFinalPriceString = com.calbevex.tunes.utils.NumberUtils.formatPrice(voucherFinalPrice);
        // read voucher.hasDollarDiscount() ? View.VISIBLE : View.GONE
        voucherTitleDollarVisibility = ((voucherHasDollarDiscount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read @string/title_dollar_gift
        giftTextViewAndroidStringTitleDollarGift = giftTextView.getResources().getString(R.string.title_dollar_gift);

        // read String.format(@string/title_dollar_gift, voucherDollarGiftValueString)
        javaLangStringGiftTextViewResourcesGetStringR1TitleDollarGiftVoucherDollarGiftValueString = java.lang.String.format(giftTextViewAndroidStringTitleDollarGift, voucherDollarGiftValueString);
    }
    // Example: when hasDollarDiscount() is true, giftImageView and giftTextView are VISIBLE, and
    // giftTextView shows title_dollar_gift formatted with the gift value string. When it is false,
    // both views are GONE and free their space in the card.
    if ((dirtyFlags & 0x3L) != 0) {

      // fullPriceTextView and valueTextView both receive the same formatted final price string.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullPriceTextView, voucherFinalPriceString);
      this.giftImageView.setVisibility(voucherTitleDollarVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftTextView, javaLangStringGiftTextViewResourcesGetStringR1TitleDollarGiftVoucherDollarGiftValueString);
      this.giftTextView.setVisibility(voucherTitleDollarVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTextView, voucherFinalPriceString);
    }
  }
}
