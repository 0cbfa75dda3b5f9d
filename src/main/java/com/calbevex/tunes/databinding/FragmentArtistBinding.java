/*
 * Declares the artist screen's bound views and four bindable booleans, hasAlbum, hasTrack, isEmpty
 * and showLoading, that decide which sections are visible. Subclasses implement the abstract
 * setters to store a value, mark it dirty and request a rebind, while the getters only read the
 * protected fields. The static inflate and bind methods go through ViewDataBinding with the
 * fragment_artist layout. Unless a component is passed, they use the default DataBindingComponent
 * from DataBindingUtil, so callers get an instance of whichever binding class the data binding
 * runtime maps to that layout.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.calbevex.tunes.customviews.StatefulRecyclerView;

public abstract class FragmentArtistBinding extends ViewDataBinding {
  /**
   * Each public view field is final and assigned once in the constructor, so its reference never
   * changes for the life of the binding.
   */
  @NonNull
  public final StatefulRecyclerView albumsRecyclerView;

  @NonNull
  public final FarsiTextView albumsTitleTextView;

  @NonNull
  public final FarsiTextView artistNameTextView;

  @NonNull
  public final ImageView artistPhoto;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FarsiTextView emptyTextView;

  @NonNull
  public final ImageButton likeArtistImageButton;

  @NonNull
  public final FarsiTextView likeCountTextView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final FarsiTextView moreAlbumsTextView;

  @NonNull
  public final FarsiTextView moreTracksTextView;

  @NonNull
  public final StatefulRecyclerView tracksRecyclerView;

  @NonNull
  public final FarsiTextView tracksTitleTextView;

  /**
   * These fields are read when bindings execute. Writes should go through the setters, because
   * assigning a field directly sets no dirty bit and causes no rebind.
   */
  @Bindable
  protected boolean mHasAlbum;

  @Bindable
  protected boolean mHasTrack;

  @Bindable
  protected boolean mIsEmpty;

  @Bindable
  protected boolean mShowLoading;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The views arrive
   * already located by the subclass, in this parameter order.
   */
  protected FragmentArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatefulRecyclerView albumsRecyclerView, FarsiTextView albumsTitleTextView,
      FarsiTextView artistNameTextView, ImageView artistPhoto, ConstraintLayout content,
      FarsiTextView emptyTextView, ImageButton likeArtistImageButton,
      FarsiTextView likeCountTextView, ProgressBar loadingProgressBar,
      FarsiTextView moreAlbumsTextView, FarsiTextView moreTracksTextView,
      StatefulRecyclerView tracksRecyclerView, FarsiTextView tracksTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumsRecyclerView = albumsRecyclerView;
    this.albumsTitleTextView = albumsTitleTextView;
    this.artistNameTextView = artistNameTextView;
    this.artistPhoto = artistPhoto;
    this.content = content;
    this.emptyTextView = emptyTextView;
    this.likeArtistImageButton = likeArtistImageButton;
    this.likeCountTextView = likeCountTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.moreAlbumsTextView = moreAlbumsTextView;
    this.moreTracksTextView = moreTracksTextView;
    this.tracksRecyclerView = tracksRecyclerView;
    this.tracksTitleTextView = tracksTitleTextView;
  }

  /**
   * Implementations must mark the value dirty and request a rebind, otherwise the dependent views
   * keep their old visibility.
   */
  public abstract void setHasAlbum(boolean hasAlbum);

  public boolean getHasAlbum() {
    return mHasAlbum;
  }

  public abstract void setHasTrack(boolean hasTrack);

  public boolean getHasTrack() {
    return mHasTrack;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setShowLoading(boolean showLoading);

  public boolean getShowLoading() {
    return mShowLoading;
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_artist and binds it in one step. attachToRoot true adds
    // the new view to root.
    return ViewDataBinding.<FragmentArtistBinding>inflateInternal(inflater, R.layout.fragment_artist, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied.
    return ViewDataBinding.<FragmentArtistBinding>inflateInternal(inflater, R.layout.fragment_artist, null, false, component);
  }

  public static FragmentArtistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArtistBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast assumes that view was inflated from
    // fragment_artist.
    return (FragmentArtistBinding)bind(component, view, R.layout.fragment_artist);
  }
}
