/*
 * Declares the typed handle to the dollar credit purchase confirmation layout: final references to
 * its text rows, dividers, images, confirm button and progress bar, plus three bindable inputs
 * (voucher, VAT percent and loading flag). Callers inflate or bind through the static factories
 * and set the inputs through the abstract setters. The concrete binding then computes the
 * displayed amounts and visibilities from those inputs when bindings execute. Getters return the
 * inputs as last set, whether or not the views have been refreshed yet.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binding for the {@code dialog_confirm_buy_dollar_credit} layout, showing the pricing breakdown
 * of a dollar credit purchase.
 *
 * <p><b>Variables:</b></p>
 * <ul>
 *     <li><b>voucher</b> — {@code Voucher} being purchased.</li>
 *     <li><b>vatPercent</b> — Value added tax percentage.</li>
 *     <li><b>showLoading</b> — Flag for showing loading indicator.</li>
 * </ul>
 */
public abstract class DialogConfirmBuyDollarCreditBinding extends ViewDataBinding {
  @NonNull
  public final FarsiTextView cartTitleTextView;

  /**
   * Hidden as INVISIBLE, not GONE, while loading, so its space in the layout stays reserved. It is
   * also disabled at the same time.
   */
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

  /**
   * Shown together with giftImageView and giftTextView only when the voucher reports a dollar
   * discount. Otherwise all three are GONE.
   */
  @NonNull
  public final AppCompatImageView giftBoxImageView;

  @NonNull
  public final ImageView giftImageView;

  @NonNull
  public final FarsiTextView giftTextView;

  @NonNull
  public final View headerDivider;

  /**
   * Shown only while showLoading is set. Apart from the confirm button, it is the only view that
   * flag drives.
   */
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
   * May be null, in which case the bindings fall back to zero amounts and hide the gift views.
   */
  @Bindable
  protected Voucher mVoucher;

  /**
   * Starts at 0 until set. Combined with the voucher's final price, it yields the VAT and payable
   * amounts.
   */
  @Bindable
  protected float mVatPercent;

  /**
   * Starts false, so the confirm button begins visible and enabled.
   */
  @Bindable
  protected boolean mShowLoading;

  /**
   * Receives the views in this declaration order. The subclass supplies them from its slot array,
   * so any reordering here must be mirrored there.
   */
  protected DialogConfirmBuyDollarCreditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FarsiTextView cartTitleTextView, AppCompatButton confirmButton,
      FarsiTextView creditAfterPayTextView, FarsiTextView creditAfterPayTitleTextView, View divider1,
      View divider2, View divider3, ImageView dragImageView, AppCompatImageView giftBoxImageView,
      ImageView giftImageView, FarsiTextView giftTextView, View headerDivider,
      ProgressBar loadingVouchers, FarsiTextView payablePriceTextView,
      FarsiTextView payablePriceTitleTextView, FarsiTextView selectedCreditTextView,
      FarsiTextView selectedCreditTitleTextView, FarsiTextView vatTextView,
      FarsiTextView vatTitleTextView, AppCompatImageView walletImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartTitleTextView = cartTitleTextView;
    this.confirmButton = confirmButton;
    this.creditAfterPayTextView = creditAfterPayTextView;
    this.creditAfterPayTitleTextView = creditAfterPayTitleTextView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dragImageView = dragImageView;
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

  public abstract void setVoucher(Voucher voucher);

  public Voucher getVoucher() {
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

  /**
   * Inflates with the default component. root supplies layout parameters and receives the view
   * only when attachToRoot is true.
   */
  @NonNull
  public static DialogConfirmBuyDollarCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmBuyDollarCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmBuyDollarCreditBinding>inflateInternal(inflater, R.layout.dialog_confirm_buy_dollar_credit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the view detached.
   */
  @NonNull
  public static DialogConfirmBuyDollarCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmBuyDollarCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmBuyDollarCreditBinding>inflateInternal(inflater, R.layout.dialog_confirm_buy_dollar_credit, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_confirm_buy_dollar_credit, using the
   * default component.
   */
  public static DialogConfirmBuyDollarCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmBuyDollarCreditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogConfirmBuyDollarCreditBinding)bind(component, view, R.layout.dialog_confirm_buy_dollar_credit);
  }
}
