/*
 * Binds a voucher to a voucher card layout: setVoucher stores the voucher, sets a dirty bit and
 * asks for a rebind, and executeBindings later reads the voucher and writes price text, gift text
 * and gift visibility into the views. The constructor maps the inflated tree into a ten-slot
 * array, hands the slots to the parent, clears the tags on the bound views and calls invalidateAll
 * so the first pass binds everything. All pending work is tracked in mDirtyFlags, which is read
 * and cleared under synchronized(this).
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.utils.NumberUtils;
import com.calbevex.tunes.utils.Utils;

public class LayoutTomanVoucherItemBindingImpl extends LayoutTomanVoucherItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. The private
        // constructor reads slots 0 to 9, so this table, the array size of 10 and the casts there
        // must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.highLightBackground, 5);
        sViewsWithIds.put(R.id.backgroundImageView, 6);
        sViewsWithIds.put(R.id.fullPriceTitleTextView, 7);
        sViewsWithIds.put(R.id.alignmentTextView, 8);
        sViewsWithIds.put(R.id.priceTitleTextView, 9);
    }

    public LayoutTomanVoucherItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the length of the bindings array, one slot for each index 0 to 9 that the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutTomanVoucherItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false. The casts follow the parent constructor's parameter order, not slot
        // order: for example, bindings[8] goes first and is the alignmentTextView slot from
        // sViewsWithIds.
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
        // Tags on the five views with expressions are cleared once their slots are filled.
        this.card.setTag(null);
        this.fullPriceTextView.setTag(null);
        this.giftImageView.setTag(null);
        this.giftTextView.setTag(null);
        this.valueTextView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views show defaults even before any voucher is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the "null" flag bit. Because it falls inside the 0x3L mask tested in
                // executeBindings, an invalidate rewrites every bound view whether or not a
                // voucher is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending rebind is any set bit, including the branch bits 0x4L and 0x8L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39 is the id that this method matches and that setVoucher passes to
        // notifyPropertyChanged. Any other id is left unset and reported as false.
        if (39 == variableId) {
            setVoucher((com.zenlemex.data.Voucher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoucher(@Nullable com.zenlemex.data.Voucher Voucher) {
        // Only bit 0x1L is added, so an earlier invalidate bit still pending is kept.
        // requestRebind schedules executeBindings rather than touching the views here.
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
        // The flags are copied and zeroed under the lock. A setVoucher call made during the pass
        // then sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String valueTextViewJavaLangStringToEnglishNumbervouchersParamVoucherPrice = null;
        double voucherFinalPrice = 0.0;
        boolean voucherHasTomanDiscount = false;
        int voucherHasTomanDiscountViewVISIBLEViewGONE = 0;
        java.lang.String stringFormatTomanTomanGiftValueJavaLangDouble = null;
        java.lang.String fullPriceTextViewJavaLangStringToEnglishNumberUtilsGetStringToTommanvouchersParamVoucherFinalPrice = null;
        double voucherTomanGiftValue = 0.0;
        com.zenlemex.data.Voucher vouchersParamVoucher = mVoucher;

        // 0x3L covers the voucher bit (0x1L) and the invalidate bit (0x2L); either one recomputes
        // every value below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null voucher the defaults stay: hasTomanDiscount is false, so both gift
                // views become GONE, and both prices are formatted from 0.0.
                if (vouchersParamVoucher != null) {
                    // read voucher.hasTomanDiscount()
                    voucherHasTomanDiscount = vouchersParamVoucher.hasTomanDiscount();
                    // read voucher.getTomanGiftValue()
                    voucherTomanGiftValue = vouchersParamVoucher.getTomanGiftValue();
                    // read voucher.finalPrice
                    voucherFinalPrice = vouchersParamVoucher.finalPrice;
                }
            // The 0x8L and 0x4L bits record which branch of the visibility choice was taken;
            // nothing later in this method reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(voucherHasTomanDiscount) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read voucher.hasTomanDiscount() ? View.VISIBLE : View.GONE
                voucherHasTomanDiscountViewVISIBLEViewGONE = voucherHasTomanDiscount ? View.VISIBLE : View.GONE;
                // Both price strings come from the same finalPrice. The value text goes through
                // Utils.removeFourZero and the full-price text through Utils.toTomans, and
                // NumberUtils.formatPrice formats each one.
                valueTextViewJavaLangStringToEnglishNumbervouchersParamVoucherPrice = com.calbevex.tunes.utils.NumberUtils.formatPrice(com.calbevex.tunes.utils.Utils.removeFourZero(voucherFinalPrice));
                fullPriceTextViewJavaLangStringToEnglishNumberUtilsGetStringToTommanvouchersParamVoucherFinalPrice = com.calbevex.tunes.utils.NumberUtils.formatPrice(com.calbevex.tunes.utils.Utils.toTomans(voucherFinalPrice));
                // read NumberUtils.formatPrice(Utils.removeFourZero(voucher.getTomanGiftValue())) into the gift title
                stringFormatTomanTomanGiftValueJavaLangDouble = java.lang.String.format(giftTextView.getResources().getString(R.string.title_thousand_toman_gift), NumberUtils.formatPrice(Utils.removeFourZero(voucherTomanGiftValue)));
        }
        // Views are written only in passes where bit 0x1L or 0x2L was set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullPriceTextView, fullPriceTextViewJavaLangStringToEnglishNumberUtilsGetStringToTommanvouchersParamVoucherFinalPrice);
            // The same visibility value goes to the gift icon and the gift text, so they always
            // show or hide together.
            this.giftImageView.setVisibility(voucherHasTomanDiscountViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftTextView, stringFormatTomanTomanGiftValueJavaLangDouble);
            this.giftTextView.setVisibility(voucherHasTomanDiscountViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTextView, valueTextViewJavaLangStringToEnglishNumbervouchersParamVoucherPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voucher
        flag 1 (0x2L): null
        flag 2 (0x4L): voucher.hasTomanDiscount() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): voucher.hasTomanDiscount() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
