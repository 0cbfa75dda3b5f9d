/*
 * Abstract data-binding holder for the artist list item layout: it keeps the cover image view, the
 * name text view and a bindable Artist, and the concrete subclass supplies setItem and the
 * rebinding logic. Every static inflate and bind overload ends in the ViewDataBinding machinery
 * with R.layout.layout_artist_item, which creates the subclass that fills these fields.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.zenlemex.data.Artist;

public abstract class LayoutArtistItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final FarsiTextView itemNameTextView;

  /**
   * Holds the Artist last passed to setItem, which the subclass reads when it rebinds; getItem
   * returns it as is, null included.
   */
  @Bindable
  protected Artist mItem;

  protected LayoutArtistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImageView, FarsiTextView itemNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImageView = coverImageView;
    this.itemNameTextView = itemNameTextView;
  }

  public abstract void setItem(@Nullable Artist item);

  @Nullable
  public Artist getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutArtistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent and leaves the actual inflation to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutArtistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutArtistItemBinding>inflateInternal(inflater, R.layout.layout_artist_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutArtistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutArtistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<LayoutArtistItemBinding>inflateInternal(inflater, R.layout.layout_artist_item, null, false, component);
  }

  public static LayoutArtistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutArtistItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout; the cast narrows the general binding type
    // that the base bind returns.
    return (LayoutArtistItemBinding)bind(component, view, R.layout.layout_artist_item);
  }
}
