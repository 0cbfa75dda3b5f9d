/*
 * Holds typed references to the views of the dialog_confirm_buy_toman_credit layout, plus four
 * bindable values: voucher, VAT percent, a loading flag and a many-gateways flag. Together these
 * values decide what the dialog shows. Callers get an instance from one of the static inflate or
 * bind methods, which pass this layout id to ViewDataBinding, and then push values through the
 * abstract setters. The concrete subclass stores each value and schedules a rebind that refreshes
 * the views. The getters only read back the stored fields, so they return the last value set, not
 * anything read from the views.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.zenlemex.data.Voucher;

/**
 * Abstract so that the view-updating logic lives in a subclass, while this class fixes the set of
 * fields and the factory methods.
 */
public abstract class DialogConfirmBuyTomanCreditBinding extends ViewDataBinding {

    @NonNull
    public final FarsiTextView cartTitleTextView;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final FarsiTextView creditAfterPayTextView;

    @NonNull
    public final FarsiTextView creditAfterPayTitleTextView;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final ImageView dragImageView;

    @NonNull
    public final FarsiTextView gatewayTitleTextView;

    @NonNull
    public final LinearLayout gatewaysLinearLayout;

    @NonNull
    public final HorizontalScrollView gatewaysScrollView;

    @NonNull
    public final AppCompatImageView giftBoxImageView;

    @NonNull
    public final ImageView giftImageView;

    @NonNull
    public final FarsiTextView giftTextView;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final ProgressBar loadingVouchers;

    @NonNull
    public final FarsiTextView payablePriceTextView;

    @NonNull
    public final FarsiTextView payablePriceTitleTextView;

    @NonNull
    public final FarsiTextView selectedCreditTextView;

    @NonNull
    public final FarsiTextView selectedCreditTitleTextView;

    @NonNull
    public final FarsiTextView vatTextView;

    @NonNull
    public final FarsiTextView vatTitleTextView;

    @NonNull
    public final AppCompatImageView walletImageView;

    /**
     * Source for the gift line and for every price text; null is allowed, and the subclass then
     * falls back to zero amounts and no discount.
     */
    @Bindable
    protected Voucher mVoucher;

    /**
     * Rate that is combined with the voucher's final price to derive the VAT and payable amounts.
     */
    @Bindable
    protected float mVatPercent;

    /**
     * When true, the subclass disables the confirm button, makes it INVISIBLE and shows the
     * loading spinner.
     */
    @Bindable
    protected boolean mShowLoading;

    /**
     * Decides whether the gateway title and the horizontal gateway scroller are shown.
     */
    @Bindable
    protected boolean mHasManyGateWays;

    protected DialogConfirmBuyTomanCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FarsiTextView cartTitleTextView, AppCompatButton confirmButton,
            FarsiTextView creditAfterPayTextView, FarsiTextView creditAfterPayTitleTextView,
            View divider1, View divider2, View divider3, ImageView dragImageView,
            FarsiTextView gatewayTitleTextView, LinearLayout gatewaysLinearLayout,
            HorizontalScrollView gatewaysScrollView, AppCompatImageView giftBoxImageView,
            ImageView giftImageView, FarsiTextView giftTextView, View headerDivider,
            ProgressBar loadingVouchers, FarsiTextView payablePriceTextView,
            FarsiTextView payablePriceTitleTextView, FarsiTextView selectedCreditTextView,
            FarsiTextView selectedCreditTitleTextView, FarsiTextView vatTextView,
            FarsiTextView vatTitleTextView, AppCompatImageView walletImageView) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes
        // zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.cartTitleTextView = cartTitleTextView;
        this.confirmButton = confirmButton;
        this.creditAfterPayTextView = creditAfterPayTextView;
        this.creditAfterPayTitleTextView = creditAfterPayTitleTextView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.dragImageView = dragImageView;
        this.gatewayTitleTextView = gatewayTitleTextView;
        this.gatewaysLinearLayout = gatewaysLinearLayout;
        this.gatewaysScrollView = gatewaysScrollView;
        this.giftBoxImageView = giftBoxImageView;
        this.giftImageView = giftImageView;
        this.giftTextView = giftTextView;
        this.headerDivider = headerDivider;
        this.loadingVouchers = loadingVouchers;
        this.payablePriceTextView = payablePriceTextView;
        this.payablePriceTitleTextView = payablePriceTitleTextView;
        this.selectedCreditTextView = selectedCreditTextView;
        this.selectedCreditTitleTextView = selectedCreditTitleTextView;
        this.vatTextView = vatTextView;
        this.vatTitleTextView = vatTitleTextView;
        this.walletImageView = walletImageView;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind, so the views change
     * later, not inside this call.
     */
    public abstract void setVoucher(@Nullable Voucher voucher);

    @Nullable
    public Voucher getVoucher() {
        // Returns the stored field, which is null until a voucher is set.
        return mVoucher;
    }

    public abstract void setVatPercent(float vatPercent);

    public float getVatPercent() {
        return mVatPercent;
    }

    public abstract void setShowLoading(boolean showLoading);

    public boolean getShowLoading() {
        return mShowLoading;
    }

    public abstract void setHasManyGateWays(boolean hasManyGateWays);

    public boolean getHasManyGateWays() {
        return mHasManyGateWays;
    }

    @NonNull
    public static DialogConfirmBuyTomanCreditBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the inflated root is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogConfirmBuyTomanCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so no parent layout params are
        // applied to the root.
        return ViewDataBinding.<DialogConfirmBuyTomanCreditBinding>inflateInternal(inflater, R.layout.dialog_confirm_buy_toman_credit, null, false, component);
    }

    @NonNull
    public static DialogConfirmBuyTomanCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogConfirmBuyTomanCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogConfirmBuyTomanCreditBinding>inflateInternal(inflater, R.layout.dialog_confirm_buy_toman_credit, root, attachToRoot, component);
    }

    @NonNull
    public static DialogConfirmBuyTomanCreditBinding bind(@NonNull View view) {
        // For a view tree already inflated from this layout; the cast in the overload below
        // assumes bind returns this binding type for that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogConfirmBuyTomanCreditBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogConfirmBuyTomanCreditBinding)bind(component, view, R.layout.dialog_confirm_buy_toman_credit);
    }
}
