/*
 * Abstract data-binding holder for the cart item layout. It exposes the artist, item type, price,
 * title and remove-button text views, the cover image and a divider. It carries two bindable
 * inputs, a CartItem and a useRials flag, whose setters the concrete subclass implements; together
 * they decide the item texts and which price form is shown. The static inflate and bind overloads
 * create the subclass through ViewDataBinding with R.layout.layout_cart_item.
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

public abstract class LayoutCartItemBinding extends ViewDataBinding {
  @NonNull
  public final FarsiTextView artistTextView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final View divider;

  @NonNull
  public final FarsiTextView itemTypeTextView;

  @NonNull
  public final FarsiTextView priceTextView;

  @NonNull
  public final FarsiTextView removeButton;

  @NonNull
  public final FarsiTextView titleTextView;

  /**
   * Source of the title, artist, item type and price texts; null is allowed, and getCartItem
   * returns whatever was last stored.
   */
  @Bindable
  protected CartItem mCartItem;

  /**
   * Chooses between the two price formats whenever the price text is rebound; it is false until
   * setUseRials is called.
   */
  @Bindable
  protected boolean mUseRials;

  protected LayoutCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FarsiTextView artistTextView, AppCompatImageView coverImageView, View divider,
      FarsiTextView itemTypeTextView, FarsiTextView priceTextView, FarsiTextView removeButton,
      FarsiTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistTextView = artistTextView;
    this.coverImageView = coverImageView;
    this.divider = divider;
    this.itemTypeTextView = itemTypeTextView;
    this.priceTextView = priceTextView;
    this.removeButton = removeButton;
    this.titleTextView = titleTextView;
  }

  public abstract void setCartItem(@Nullable CartItem cartItem);

  @Nullable
  public CartItem getCartItem() {
    return mCartItem;
  }

  /**
   * Takes a primitive boolean while the subclass's setVariable passes a Boolean, so a null value
   * sent through setVariable fails when it is unboxed.
   */
  public abstract void setUseRials(boolean useRials);

  public boolean getUseRials() {
    return mUseRials;
  }

  @NonNull
  public static LayoutCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and leaves the work to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCartItemBinding>inflateInternal(inflater, R.layout.layout_cart_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root that the caller must add to a parent.
    return ViewDataBinding.<LayoutCartItemBinding>inflateInternal(inflater, R.layout.layout_cart_item, null, false, component);
  }

  public static LayoutCartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCartItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from this layout; the cast narrows the base binding type.
    return (LayoutCartItemBinding)bind(component, view, R.layout.layout_cart_item);
  }
}
