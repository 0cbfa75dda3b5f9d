/*
 * Concrete binding for the buy-credit confirmation dialog: it locates the layout's views, records
 * which bindable values changed in a bit mask, and recomputes only the affected view properties
 * when executeBindings runs. Each setter writes its field and sets one dirty bit under the object
 * lock: vatPercent 0x1, hasManyGateWays 0x2, showLoading 0x4, voucher 0x8. It then notifies
 * listeners and requests a rebind; invalidateAll sets 0x10, which every update mask includes.
 * executeBindings takes and clears the mask, derives texts and visibilities from the current
 * fields, then applies them in groups chosen by the mask. mDirtyFlags is the state shared between
 * the setters and the binding pass.
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;

public class DialogConfirmBuyTomanCreditBindingImpl extends DialogConfirmBuyTomanCreditBinding  {

    /**
     * No included layouts are bound through this class.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of views that carry no binding expression to slots 12 to 23 of the bindings
     * array; slots 0 to 11 hold the bound views, which are found through their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragImageView, 12);
        sViewsWithIds.put(R.id.cartTitleTextView, 13);
        sViewsWithIds.put(R.id.walletImageView, 14);
        sViewsWithIds.put(R.id.headerDivider, 15);
        sViewsWithIds.put(R.id.selectedCreditTitleTextView, 16);
        sViewsWithIds.put(R.id.divider1, 17);
        sViewsWithIds.put(R.id.vatTitleTextView, 18);
        sViewsWithIds.put(R.id.divider2, 19);
        sViewsWithIds.put(R.id.creditAfterPayTitleTextView, 20);
        sViewsWithIds.put(R.id.divider3, 21);
        sViewsWithIds.put(R.id.payablePriceTitleTextView, 22);
        sViewsWithIds.put(R.id.gatewaysLinearLayout, 23);
    }
    /**
     * Root layout, kept so that its tag can be cleared; no property is bound on it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogConfirmBuyTomanCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 24 entries, one per view index 0 to 23, so every index
        // used in the cast list below must stay inside that range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogConfirmBuyTomanCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed local fields, which matches onFieldChange never reporting a change.
        // The argument order must follow the superclass constructor parameters, not the slot
        // order.
        super(bindingComponent, root, 0
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[6]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[20]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[4]
            , (android.view.View) bindings[15]
            , (android.widget.ProgressBar) bindings[11]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[7]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[22]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[1]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[16]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[5]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            );
        // Clears the placeholder tags on slots 0 to 11 after mapBindings has used them to locate
        // the views.
        this.confirmButton.setTag(null);
        this.creditAfterPayTextView.setTag(null);
        this.gatewayTitleTextView.setTag(null);
        this.gatewaysScrollView.setTag(null);
        this.giftBoxImageView.setTag(null);
        this.giftImageView.setTag(null);
        this.giftTextView.setTag(null);
        this.loadingVouchers.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payablePriceTextView.setTag(null);
        this.selectedCreditTextView.setTag(null);
        this.vatTextView.setTag(null);
        // Ties this binding to the root view so that a later lookup on the same root can find it.
        setRootTag(root);
        // Schedules the first full pass so the views show the initial field values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is part of every mask tested in executeBindings
                // (0x19, 0x18, 0x14, 0x12), so the next pass refreshes every bound view property.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true for the four known ids and becomes false for any other, so the caller can
        // tell that the variable does not belong to this layout.
        boolean variableSet = true;
        // 37: vatPercent
        if (37 == variableId) {
            // Unboxing cast: a null argument throws NullPointerException and an argument of the
            // wrong type throws ClassCastException, instead of a default being stored.
            setVatPercent((float) variable);
        }
        // 3: hasManyGateWays
        else if (3 == variableId) {
            setHasManyGateWays((boolean) variable);
        }
        // 27: showLoading
        else if (27 == variableId) {
            setShowLoading((boolean) variable);
        }
        // 39: voucher
        else if (39 == variableId) {
            // Unlike the primitive cases, null is accepted and stored here.
            setVoucher((com.zenlemex.data.Voucher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVatPercent(float VatPercent) {
        // The field is written before the dirty bit is set under the lock, so a pass that sees the
        // bit also reads the new value.
        this.mVatPercent = VatPercent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        // requestRebind only schedules a pass; because the bits accumulate in mDirtyFlags, several
        // setters called in a row can be handled by a single executeBindings run.
        super.requestRebind();
    }
    @Override
    public void setHasManyGateWays(boolean HasManyGateWays) {
        this.mHasManyGateWays = HasManyGateWays;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setShowLoading(boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setVoucher(@Nullable com.zenlemex.data.Voucher Voucher) {
        this.mVoucher = Voucher;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable local fields are registered, so nothing arrives here that
        // could trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
        // bits that cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released; a value set in between may be shown now and
        // then again on the next pass.
        float vatPercent = mVatPercent;
        boolean hasManyGateWays = mHasManyGateWays;
        boolean showLoading = mShowLoading;
        com.zenlemex.data.Voucher voucher = mVoucher;
        java.lang.String selectedCreditText = null;
        int giftVisibility = 0;
        java.lang.String giftText = null;
        java.lang.String creditAfterPayText = null;
        java.lang.String vatText = null;
        java.lang.String payablePriceText = null;
        int gatewaysVisibility = 0;
        boolean confirmEnabled = false;
        int loadingVisibility = 0;
        int confirmVisibility = 0;

        // 0x19 covers vatPercent, voucher and a full invalidate, because the VAT and payable texts
        // depend on both the rate and the voucher's final price. Example: after only setVatPercent
        // the mask is 0x1, so this block runs but both inner 0x18 blocks are skipped, and only
        // vatText and payablePriceText are rebuilt.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                double tomanGiftValue = 0.0;
                boolean hasTomanDiscount = false;
                double marketPrice = 0.0;
                // With no voucher every amount stays 0.0 and hasTomanDiscount stays false, so the
                // gift views end up GONE and each price text shows a formatted zero.
                if (voucher != null) {
                    tomanGiftValue = voucher.getTomanGiftValue();
                    hasTomanDiscount = voucher.hasTomanDiscount();
                    marketPrice = voucher.marketPrice;
                }
                if(hasTomanDiscount) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                double giftValueInThousands = com.calbevex.tunes.utils.Utils.removeFourZero(tomanGiftValue);
                // GONE rather than INVISIBLE, so the gift row takes no space when there is no
                // discount.
                giftVisibility = ((hasTomanDiscount) ? android.view.View.VISIBLE : android.view.View.GONE);
                double marketPriceToman = com.calbevex.tunes.utils.Utils.toTomans(marketPrice);
                java.lang.String giftValueFormatted = com.calbevex.tunes.utils.NumberUtils.formatPrice(giftValueInThousands);
                java.lang.String marketPriceFormatted = com.calbevex.tunes.utils.NumberUtils.formatPrice(marketPriceToman);
                // The resource string is a format pattern that receives the formatted amount as
                // its only argument.
                giftText = java.lang.String.format(giftTextView.getResources().getString(R.string.title_thousand_toman_gift), giftValueFormatted);
                creditAfterPayText = java.lang.String.format(creditAfterPayTextView.getResources().getString(R.string.title_toman_with_place), marketPriceFormatted);
            }
            // Read outside the 0x18 block because the VAT computation below needs it even when
            // only the rate changed.
            double voucherFinalPrice = 0.0;
            if (voucher != null) {
                voucherFinalPrice = voucher.finalPrice;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                java.lang.String finalPriceFormatted = com.calbevex.tunes.utils.NumberUtils.formatPrice(com.calbevex.tunes.utils.Utils.toTomans(voucherFinalPrice));
                selectedCreditText = java.lang.String.format(selectedCreditTextView.getResources().getString(R.string.title_toman_with_place), finalPriceFormatted);
            }
            // The VAT and the payable sum are both computed from the unconverted final price and
            // passed through toTomans afterwards, so the payable amount is toTomans(finalPrice +
            // vat), not the sum of two converted values.
            double vatPrice = com.calbevex.tunes.utils.NumberUtils.calcPercentOfValue(voucherFinalPrice, vatPercent);
            double vatPriceToman = com.calbevex.tunes.utils.Utils.toTomans(vatPrice);
            double payablePriceToman = com.calbevex.tunes.utils.Utils.toTomans(voucherFinalPrice + vatPrice);
            java.lang.String vatPriceFormatted = com.calbevex.tunes.utils.NumberUtils.formatPrice(vatPriceToman);
            java.lang.String payablePriceFormatted = com.calbevex.tunes.utils.NumberUtils.formatPrice(payablePriceToman);
            vatText = java.lang.String.format(vatTextView.getResources().getString(R.string.title_toman_with_place), vatPriceFormatted);
            payablePriceText = java.lang.String.format(payablePriceTextView.getResources().getString(R.string.title_toman_with_place), payablePriceFormatted);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                if(hasManyGateWays) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // The gateway title and scroller are removed from the layout entirely when
                // hasManyGateWays is false.
                gatewaysVisibility = ((hasManyGateWays) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                if(showLoading) {
                        dirtyFlags |= 0x1100L;
                }
                else {
                        dirtyFlags |= 0x880L;
                }
                // While loading, the button is both disabled and made INVISIBLE: it keeps its
                // layout space, and it cannot be clicked even while the visibility change is
                // pending.
                confirmEnabled = !showLoading;
                loadingVisibility = ((showLoading) ? android.view.View.VISIBLE : android.view.View.GONE);
                confirmVisibility = ((showLoading) ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        }
        // View writes come only after all values are computed, and each group is guarded by the
        // same mask that produced its values, so views whose inputs did not change keep their
        // current state.
        if ((dirtyFlags & 0x14L) != 0) {
            confirmButton.setEnabled(confirmEnabled);
            confirmButton.setVisibility(confirmVisibility);
            loadingVouchers.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditAfterPayTextView, creditAfterPayText);
            giftBoxImageView.setVisibility(giftVisibility);
            giftImageView.setVisibility(giftVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftTextView, giftText);
            giftTextView.setVisibility(giftVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedCreditTextView, selectedCreditText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            gatewayTitleTextView.setVisibility(gatewaysVisibility);
            gatewaysScrollView.setVisibility(gatewaysVisibility);
        }
        // Runs for a rate change alone as well as for a voucher change, matching the 0x19
        // computation block above.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payablePriceTextView, payablePriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vatTextView, vatText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
