/*
 * Gives typed access to the views of the dollar voucher card layout and holds the Voucher it
 * displays. All inflate and bind overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_dollar_voucher_item. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. How the Voucher reaches
 * the views is left to the subclass through the abstract setVoucher.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.zenlemex.data.Voucher;

public abstract class LayoutDollarVoucherItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView alignmentTextView;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final CardView card;

  @NonNull
  public final FarsiTextView fullPriceTextView;

  @NonNull
  public final FarsiTextView fullPriceTitleTextView;

  @NonNull
  public final AppCompatImageView giftImageView;

  @NonNull
  public final FarsiTextView giftTextView;

  @NonNull
  public final AppCompatImageView highLightBackground;

  @NonNull
  public final FarsiTextView priceTitleTextView;

  @NonNull
  public final FarsiTextView valueTextView;

  /**
   * Set only through the abstract setVoucher; getVoucher returns it as stored, and it is null
   * before the first call.
   */
  @Bindable
  protected Voucher mVoucher;

  /**
   * The ten views arrive already cast; their field order follows this parameter list, not their
   * order in the layout.
   */
  protected LayoutDollarVoucherItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alignmentTextView, AppCompatImageView backgroundImageView,
      CardView card, FarsiTextView fullPriceTextView, FarsiTextView fullPriceTitleTextView,
      AppCompatImageView giftImageView, FarsiTextView giftTextView,
      AppCompatImageView highLightBackground, FarsiTextView priceTitleTextView,
      FarsiTextView valueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alignmentTextView = alignmentTextView;
    this.backgroundImageView = backgroundImageView;
    this.card = card;
    this.fullPriceTextView = fullPriceTextView;
    this.fullPriceTitleTextView = fullPriceTitleTextView;
    this.giftImageView = giftImageView;
    this.giftTextView = giftTextView;
    this.highLightBackground = highLightBackground;
    this.priceTitleTextView = priceTitleTextView;
    this.valueTextView = valueTextView;
  }

  public abstract void setVoucher(@Nullable Voucher voucher);

  @Nullable
  public Voucher getVoucher() {
    return mVoucher;
  }

  /**
   * Passing a parent lets the root's layout params be resolved against it; attachToRoot decides
   * whether the root is also added to that parent.
   */
  @NonNull
  public static LayoutDollarVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDollarVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDollarVoucherItemBinding>inflateInternal(inflater, R.layout.layout_dollar_voucher_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout params declared on the layout's root are not applied.
   */
  @NonNull
  public static LayoutDollarVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDollarVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDollarVoucherItemBinding>inflateInternal(inflater, R.layout.layout_dollar_voucher_item, null, false, component);
  }

  /**
   * The view is expected to be the root inflated from layout_dollar_voucher_item, the layout id
   * handed on to ViewDataBinding.bind.
   */
  public static LayoutDollarVoucherItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Taking the component explicitly lets a caller supply its own binding component in place of the
   * default one.
   */
  @Deprecated
  public static LayoutDollarVoucherItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDollarVoucherItemBinding)bind(component, view, R.layout.layout_dollar_voucher_item);
  }
}
