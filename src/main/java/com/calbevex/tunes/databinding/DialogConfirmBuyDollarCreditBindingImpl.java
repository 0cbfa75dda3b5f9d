/*
 * Implements the dollar credit confirmation binding. It finds its 21 view slots once, keeps the
 * voucher, VAT percent and loading flag, and on each binding pass turns them into formatted dollar
 * strings, gift visibility and confirm button state. Each setter stores its value, sets its own
 * dirty bit under the object lock, notifies observers and schedules a rebind. executeBindings then
 * snapshots and clears the mask and recomputes only the outputs whose inputs changed. The payable
 * price is the voucher's final price plus the VAT that NumberUtils derives from the percentage.
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.calbevex.tunes.utils.NumberUtils;
import com.zenlemex.data.Voucher;

public class DialogConfirmBuyDollarCreditBindingImpl extends DialogConfirmBuyDollarCreditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 10 to 20 to views that carry an id but no binding expression. Slots 0 to 9 hold
     * the root and the views that do have expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragImageView, 10);
        sViewsWithIds.put(R.id.cartTitleTextView, 11);
        sViewsWithIds.put(R.id.walletImageView, 12);
        sViewsWithIds.put(R.id.headerDivider, 13);
        sViewsWithIds.put(R.id.selectedCreditTitleTextView, 14);
        sViewsWithIds.put(R.id.divider1, 15);
        sViewsWithIds.put(R.id.vatTitleTextView, 16);
        sViewsWithIds.put(R.id.divider2, 17);
        sViewsWithIds.put(R.id.creditAfterPayTitleTextView, 18);
        sViewsWithIds.put(R.id.divider3, 19);
        sViewsWithIds.put(R.id.payablePriceTitleTextView, 20);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 is the VAT percent, 0x2 showLoading, 0x4 the voucher and 0x8 a full invalidation.
     * The masks 0xd, 0xc and 0xa in executeBindings combine these per output.
     */
    private long mDirtyFlags;

    public DialogConfirmBuyDollarCreditBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private DialogConfirmBuyDollarCreditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FarsiTextView) bindings[11]
                , (AppCompatButton) bindings[8]
                , (FarsiTextView) bindings[6]
                , (FarsiTextView) bindings[18]
                , (View) bindings[15]
                , (View) bindings[17]
                , (View) bindings[19]
                , (ImageView) bindings[10]
                , (AppCompatImageView) bindings[2]
                , (ImageView) bindings[3]
                , (FarsiTextView) bindings[4]
                , (View) bindings[13]
                , (ProgressBar) bindings[9]
                , (FarsiTextView) bindings[7]
                , (FarsiTextView) bindings[20]
                , (FarsiTextView) bindings[1]
                , (FarsiTextView) bindings[14]
                , (FarsiTextView) bindings[5]
                , (FarsiTextView) bindings[16]
                , (AppCompatImageView) bindings[12]
        );
        mDirtyFlags = -1L;
        this.confirmButton.setTag(null);
        this.creditAfterPayTextView.setTag(null);
        this.giftBoxImageView.setTag(null);
        this.giftImageView.setTag(null);
        this.giftTextView.setTag(null);
        this.loadingVouchers.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.payablePriceTextView.setTag(null);
        this.selectedCreditTextView.setTag(null);
        this.vatTextView.setTag(null);
        setRootTag(root);
        // The first pass sets every output, using a null voucher, zero VAT and loading off.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // generated ids: 37 = vatPercent, 27 = showLoading, 39 = voucher
        if (37 == variableId) {
            setVatPercent((float) variable);
        }
        else if (27 == variableId) {
            setShowLoading((boolean) variable);
        }
        else if (39 == variableId) {
            setVoucher((Voucher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVatPercent(float VatPercent) {
        // The field is assigned before the bit is marked so that the scheduled pass reads the new
        // percentage.
        this.mVatPercent = VatPercent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setShowLoading(boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setVoucher(Voucher Voucher) {
        this.mVoucher = Voucher;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float vatPercent = mVatPercent;
        boolean showLoading = mShowLoading;
        // Inputs are read outside the lock, so the pass uses whatever values are current here,
        // even ones set after the mask was taken.
        Voucher voucher = mVoucher;
        int giftVisibility = 0;
        String giftText = null;
        String creditAfterPayText = null;
        String vatText = null;
        String selectedCreditText = null;
        String payablePriceText = null;
        boolean showLoadingNot = false;
        int confirmButtonVisibility = 0;
        int loadingVouchersVisibility = 0;

        // This block runs when the VAT, the voucher or everything changed. For example, a
        // setVatPercent call alone gives the mask 0x1, so this block runs but its 0xc part does
        // not. The gift views, credit-after-pay and selected credit then stay as they were, while
        // the VAT and payable texts are rebuilt.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                double voucherDollarGiftValue = 0.0;
                boolean voucherHasDollarDiscount = false;
                double voucherDollarMarketPrice = 0.0;
                // With a null voucher every amount stays 0.0 and the discount flag stays false, so
                // the gift views are hidden and all prices format as zero.
                if (voucher != null) {
                    voucherDollarGiftValue = voucher.getDollarGiftValue();
                    voucherHasDollarDiscount = voucher.hasDollarDiscount();
                    voucherDollarMarketPrice = voucher.dollarMarketPrice;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= voucherHasDollarDiscount ? 0x20L : 0x10L;
                }
                // voucher.hasDollarDiscount() ? View.VISIBLE : View.GONE
                giftVisibility = voucherHasDollarDiscount ? View.VISIBLE : View.GONE;
                // Each string substitutes formatPrice output into a resource format. The
                // credit-after-pay row shows the voucher's market price as read, not a balance
                // computed here.
                giftText = String.format(giftTextView.getResources().getString(R.string.title_dollar_gift), NumberUtils.formatPrice(voucherDollarGiftValue));
                creditAfterPayText = String.format(creditAfterPayTextView.getResources().getString(R.string.title_dollar_with_place), NumberUtils.formatPrice(voucherDollarMarketPrice));
            }
            double voucherDollarFinalPrice = 0.0;
            if (voucher != null) {
                voucherDollarFinalPrice = voucher.dollarFinalPrice;
            }
            // For example, a final price of 100 and a VAT amount of 9 returned here give a VAT row
            // showing formatPrice(9) and a payable row showing formatPrice(109).
            double vatValue = NumberUtils.calcPercentOfValue(voucherDollarFinalPrice, vatPercent);
            vatText = String.format(vatTextView.getResources().getString(R.string.title_dollar_with_place), NumberUtils.formatPrice(vatValue));
            // payable price is the final price plus VAT
            payablePriceText = String.format(payablePriceTextView.getResources().getString(R.string.title_dollar_with_place), NumberUtils.formatPrice(vatValue + voucherDollarFinalPrice));
            // Selected credit depends only on the voucher, so it is skipped when just the VAT
            // percent changed.
            if ((dirtyFlags & 0xcL) != 0) {
                selectedCreditText = String.format(selectedCreditTextView.getResources().getString(R.string.title_dollar_with_place), NumberUtils.formatPrice(voucherDollarFinalPrice));
            }
        }
        // When loading is on, the progress bar becomes VISIBLE and the confirm button becomes
        // INVISIBLE and disabled. When loading is off, all three are reversed.
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= showLoading ? 0x280L : 0x140L;
            }
            showLoadingNot = !showLoading;
            // showLoading ? View.VISIBLE : View.GONE
            loadingVouchersVisibility = showLoading ? View.VISIBLE : View.GONE;
            // showLoading ? View.INVISIBLE : View.VISIBLE
            confirmButtonVisibility = showLoading ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.confirmButton.setEnabled(showLoadingNot);
            this.confirmButton.setVisibility(confirmButtonVisibility);
            this.loadingVouchers.setVisibility(loadingVouchersVisibility);
        }
        // Texts go through TextViewBindingAdapter.setText, which leaves the view alone when the
        // new text equals the current one.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.creditAfterPayTextView, creditAfterPayText);
            this.giftBoxImageView.setVisibility(giftVisibility);
            this.giftImageView.setVisibility(giftVisibility);
            TextViewBindingAdapter.setText(this.giftTextView, giftText);
            this.giftTextView.setVisibility(giftVisibility);
            TextViewBindingAdapter.setText(this.selectedCreditTextView, selectedCreditText);
        }
        // The VAT and payable texts share the mask 0xd because both depend on the percentage and
        // on the voucher's final price.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.payablePriceTextView, payablePriceText);
            TextViewBindingAdapter.setText(this.vatTextView, vatText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
