/*
 * Typed handle on the toman voucher item layout. It exposes its ten views, among them a CardView,
 * background and highlight images, gift icon and text, and several price texts, as final fields.
 * It also stores the Voucher the card shows. The static factories inflate
 * layout_toman_voucher_item or bind a view already inflated from it; those that take no component
 * use DataBindingUtil.getDefaultComponent(). The voucher reaches mVoucher only through the
 * abstract setVoucher, and getVoucher reads the field back.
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

public abstract class LayoutTomanVoucherItemBinding extends ViewDataBinding {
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

  @Bindable
  protected Voucher mVoucher;

  /**
   * Receives every view already resolved by a subclass; each is assigned exactly once, so the
   * fields cannot later point to other views.
   */
  protected LayoutTomanVoucherItemBinding(Object _bindingComponent, View _root,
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

  /**
   * Implementations are expected to store the voucher and schedule the card's views for refresh.
   */
  public abstract void setVoucher(@Nullable Voucher voucher);

  @Nullable
  public Voucher getVoucher() {
    // Null until setVoucher has been called, or after it was called with null.
    return mVoucher;
  }

  @NonNull
  public static LayoutTomanVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and the card gets no layout params from a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTomanVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTomanVoucherItemBinding>inflateInternal(inflater, R.layout.layout_toman_voucher_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTomanVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTomanVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any container; the caller adds the returned root.
    return ViewDataBinding.<LayoutTomanVoucherItemBinding>inflateInternal(inflater, R.layout.layout_toman_voucher_item, null, false, component);
  }

  public static LayoutTomanVoucherItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTomanVoucherItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an existing view tree of this layout and casts the base result to this type.
    return (LayoutTomanVoucherItemBinding)bind(component, view, R.layout.layout_toman_voucher_item);
  }
}
