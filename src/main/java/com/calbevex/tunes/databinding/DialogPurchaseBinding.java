/*
 * Declares the abstract binding for the dialog_purchase layout. It holds a final reference to each
 * of 21 named views and five @Bindable boolean flags, and offers static factories that inflate or
 * bind that layout. The flag setters are abstract, so a subclass decides how a new value reaches
 * the views; the getters only read the protected fields that subclass writes. Callers obtain an
 * instance from inflate or bind and then set the flags.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.customviews.FarsiTextView;
import com.calbevex.tunes.customviews.ProxyAwareView;

/**
 * ViewDataBinding supplies rebind scheduling plus the inflateInternal and bind helpers used below.
 */
public abstract class DialogPurchaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton applyDiscountImageButton;
    @NonNull
    public final FarsiTextView artistTextView;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final FarsiTextView cashBackValueTextView;
    @NonNull
    public final AppCompatImageView coverImageView;
    @NonNull
    public final FarsiTextView creditTextView;
    @NonNull
    public final FarsiTextView creditTitleTextView;
    @NonNull
    public final View discountBackground;
    @NonNull
    public final AppCompatButton discountCodeButton;
    @NonNull
    public final FarsiTextView discountDescTextView;
    @NonNull
    public final EditText discountEditText;
    @NonNull
    public final FarsiTextView discountTitleTextView;
    @NonNull
    public final FarsiTextView discountValueTextView;
    @NonNull
    public final FarsiTextView discountedPriceTextView;
    @NonNull
    public final ProgressBar loadingProgressBar;
    @NonNull
    public final FarsiTextView lowCreditWarningTextView;
    @NonNull
    public final FarsiTextView priceTextView;
    @NonNull
    public final ProxyAwareView proxyChecker;
    @NonNull
    public final AppCompatButton purchaseButton;
    @NonNull
    public final FarsiTextView purchaseTitleTextView;
    @NonNull
    public final FarsiTextView titleTextView;
    @Bindable
    protected boolean mShowLoading;
    @Bindable
    protected boolean mTypingDiscount;
    @Bindable
    protected boolean mHasDiscount;
    @Bindable
    protected boolean mHasCashBack;
    @Bindable
    protected boolean mHasExternalGift;

    /**
     * _localFieldCount tells the base class how many observable fields to track. Each view
     * argument is stored unchanged in its final field, so the argument order must match the
     * subclass's call.
     */
    protected DialogPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
    AppCompatImageButton applyDiscountImageButton,
    FarsiTextView artistTextView,
    AppCompatButton cancelButton,
    FarsiTextView cashBackValueTextView,
    AppCompatImageView coverImageView,
    FarsiTextView creditTextView,
    FarsiTextView creditTitleTextView,
    View discountBackground,
    AppCompatButton discountCodeButton,
    FarsiTextView discountDescTextView,
    EditText discountEditText,
    FarsiTextView discountTitleTextView,
    FarsiTextView discountValueTextView,
    FarsiTextView discountedPriceTextView,
    ProgressBar loadingProgressBar,
    FarsiTextView lowCreditWarningTextView,
    FarsiTextView priceTextView,
    ProxyAwareView proxyChecker,
    AppCompatButton purchaseButton,
    FarsiTextView purchaseTitleTextView,
    FarsiTextView titleTextView) {
        // The base constructor runs before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.applyDiscountImageButton = applyDiscountImageButton;
        this.artistTextView = artistTextView;
        this.cancelButton = cancelButton;
        this.cashBackValueTextView = cashBackValueTextView;
        this.coverImageView = coverImageView;
        this.creditTextView = creditTextView;
        this.creditTitleTextView = creditTitleTextView;
        this.discountBackground = discountBackground;
        this.discountCodeButton = discountCodeButton;
        this.discountDescTextView = discountDescTextView;
        this.discountEditText = discountEditText;
        this.discountTitleTextView = discountTitleTextView;
        this.discountValueTextView = discountValueTextView;
        this.discountedPriceTextView = discountedPriceTextView;
        this.loadingProgressBar = loadingProgressBar;
        this.lowCreditWarningTextView = lowCreditWarningTextView;
        this.priceTextView = priceTextView;
        this.proxyChecker = proxyChecker;
        this.purchaseButton = purchaseButton;
        this.purchaseTitleTextView = purchaseTitleTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * Abstract, so the subclass decides how the new value reaches the views; isShowLoading reads
     * mShowLoading, which that subclass sets.
     */
    public abstract void setShowLoading(boolean showLoading);

    public boolean isShowLoading() {
        return mShowLoading;
    }

    public abstract void setTypingDiscount(boolean typingDiscount);

    public boolean isTypingDiscount() {
        return mTypingDiscount;
    }

    public abstract void setHasDiscount(boolean hasDiscount);

    public boolean getHasDiscount() {
        return mHasDiscount;
    }

    public abstract void setHasCashBack(boolean hasCashBack);

    public boolean getHasCashBack() {
        return mHasCashBack;
    }

    public abstract void setHasExternalGift(boolean hasExternalGift);

    public boolean getHasExternalGift() {
        return mHasExternalGift;
    }

    @NonNull
    public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_purchase and returns its binding. With attachToRoot
        // false, root only supplies layout params and the view stays detached.
        return ViewDataBinding.<DialogPurchaseBinding>inflateInternal(inflater, com.calbevex.tunes.R.layout.dialog_purchase, root, attachToRoot, component);
    }
    @NonNull
    public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the view is inflated detached and without parent layout
        // params.
        return ViewDataBinding.<DialogPurchaseBinding>inflateInternal(inflater, com.calbevex.tunes.R.layout.dialog_purchase, null, false, component);
    }
    public static DialogPurchaseBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from dialog_purchase, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding for this view under the dialog_purchase layout id.
        // The cast holds because that layout's binding extends this class.
        return (DialogPurchaseBinding)bind(component, view, com.calbevex.tunes.R.layout.dialog_purchase);
    }
}
