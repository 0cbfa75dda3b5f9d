/*
 * Typed handle on the purchased cart item layout. It exposes the row's five views as final fields,
 * keeps the CartItem the row shows, and provides factories that inflate layout_purchased_cart_item
 * or bind a view already inflated from it. The item reaches mCartItem only through the abstract
 * setCartItem, which a concrete subclass implements so that setting it also schedules the row's
 * texts to refresh. getCartItem only reads the field back.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.zenlemex.data.CartItem;

public abstract class LayoutPurchasedCartItemBinding extends ViewDataBinding {
  @NonNull
  public final FarsiTextView artistTextView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final FarsiTextView itemTypeTextView;

  @NonNull
  public final AppCompatImageView leftChevronImageView;

  @NonNull
  public final FarsiTextView titleTextView;

  @Bindable
  protected CartItem mCartItem;

  /**
   * The views arrive already resolved by the subclass and are assigned once here.
   */
  protected LayoutPurchasedCartItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FarsiTextView artistTextView, AppCompatImageView coverImageView,
      FarsiTextView itemTypeTextView, AppCompatImageView leftChevronImageView,
      FarsiTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistTextView = artistTextView;
    this.coverImageView = coverImageView;
    this.itemTypeTextView = itemTypeTextView;
    this.leftChevronImageView = leftChevronImageView;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind rather than updating views
   * inline.
   */
  public abstract void setCartItem(@Nullable CartItem cartItem);

  @Nullable
  public CartItem getCartItem() {
    // Returns null until setCartItem has been called, or after it was called with null.
    return mCartItem;
  }

  @NonNull
  public static LayoutPurchasedCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root may be null, in which case attachToRoot has no
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPurchasedCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPurchasedCartItemBinding>inflateInternal(inflater, R.layout.layout_purchased_cart_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPurchasedCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPurchasedCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller adds the returned root view to a container.
    return ViewDataBinding.<LayoutPurchasedCartItemBinding>inflateInternal(inflater, R.layout.layout_purchased_cart_item, null, false, component);
  }

  public static LayoutPurchasedCartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPurchasedCartItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an existing view tree of this layout and casts the base result to this type.
    return (LayoutPurchasedCartItemBinding)bind(component, view, R.layout.layout_purchased_cart_item);
  }
}
