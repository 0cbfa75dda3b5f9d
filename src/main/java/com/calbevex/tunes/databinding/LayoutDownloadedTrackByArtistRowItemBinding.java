/*
 * Gives typed access to the artist row layout's cover, divider, open button, title and track count
 * views, and holds the Artist bound to the row. All inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_downloaded_track_by_artist_row_item. DataBindingUtil.getDefaultComponent() fills
 * in where no component is passed. setItem is abstract, so a subclass decides how the Artist
 * reaches the views; getItem returns what is stored.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.zenlemex.data.Artist;

public abstract class LayoutDownloadedTrackByArtistRowItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageButton openButton;

  @NonNull
  public final FarsiTextView titleTextView;

  @NonNull
  public final FarsiTextView trackCountTextView;

  /**
   * Null until setItem stores an Artist; the base class itself never writes it.
   */
  @Bindable
  protected Artist mItem;

  /**
   * The views arrive already found and cast, and each is stored once in a final field.
   */
  protected LayoutDownloadedTrackByArtistRowItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView coverImageView, View divider,
      AppCompatImageButton openButton, FarsiTextView titleTextView,
      FarsiTextView trackCountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImageView = coverImageView;
    this.divider = divider;
    this.openButton = openButton;
    this.titleTextView = titleTextView;
    this.trackCountTextView = trackCountTextView;
  }

  public abstract void setItem(@Nullable Artist item);

  @Nullable
  public Artist getItem() {
    return mItem;
  }

  /**
   * Delegates with the default component, so callers need not deal with binding components.
   */
  @NonNull
  public static LayoutDownloadedTrackByArtistRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDownloadedTrackByArtistRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDownloadedTrackByArtistRowItemBinding>inflateInternal(inflater, R.layout.layout_downloaded_track_by_artist_row_item, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, which leaves the caller to add the root to
   * a view hierarchy.
   */
  @NonNull
  public static LayoutDownloadedTrackByArtistRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDownloadedTrackByArtistRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDownloadedTrackByArtistRowItemBinding>inflateInternal(inflater, R.layout.layout_downloaded_track_by_artist_row_item, null, false, component);
  }

  /**
   * The view should be the root of a layout_downloaded_track_by_artist_row_item hierarchy, because
   * that layout id is passed on unchanged.
   */
  public static LayoutDownloadedTrackByArtistRowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own component object in place of the default one.
   */
  @Deprecated
  public static LayoutDownloadedTrackByArtistRowItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutDownloadedTrackByArtistRowItemBinding)bind(component, view, R.layout.layout_downloaded_track_by_artist_row_item);
  }
}
