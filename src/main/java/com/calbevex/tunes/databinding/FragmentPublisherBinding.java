/*
 * Exposes the views of the publisher screen layout, three bindable flags for loading, an empty
 * result and whether albums exist, and static factories that inflate or bind that layout. Screens
 * get an instance through inflate or bind and then set the flags. The concrete subclass turns each
 * change into visibility updates for the loading bar, the empty message, the publisher header and
 * the album list. The view fields are final and fixed at construction.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.calbevex.tunes.customviews.StatefulRecyclerView;

public abstract class FragmentPublisherBinding extends ViewDataBinding {
  @NonNull
  public final StatefulRecyclerView albumsRecyclerView;

  @NonNull
  public final FarsiTextView albumsTitleTextView;

  @NonNull
  public final LinearLayoutCompat awardeeBadgeView;

  @NonNull
  public final FarsiTextView badgeTextView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FarsiTextView emptyTextView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final FarsiTextView publisherNameTextView;

  @NonNull
  public final ImageView publisherPhoto;

  /**
   * Protected so the subclass can read it during a redraw; getShowLoading returns it as last set.
   */
  @Bindable
  protected boolean mShowLoading;

  @Bindable
  protected boolean mIsEmpty;

  /**
   * Affects only the album list and its title, and only when the screen is neither loading nor
   * empty.
   */
  @Bindable
  protected boolean mHasAlbum;

  /**
   * View references arrive positionally from the subclass's binding slots, so changing the order
   * here means changing the casts there.
   */
  protected FragmentPublisherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatefulRecyclerView albumsRecyclerView, FarsiTextView albumsTitleTextView,
      LinearLayoutCompat awardeeBadgeView, FarsiTextView badgeTextView, ConstraintLayout content,
      FarsiTextView emptyTextView, ProgressBar loadingProgressBar,
      FarsiTextView publisherNameTextView, ImageView publisherPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumsRecyclerView = albumsRecyclerView;
    this.albumsTitleTextView = albumsTitleTextView;
    this.awardeeBadgeView = awardeeBadgeView;
    this.badgeTextView = badgeTextView;
    this.content = content;
    this.emptyTextView = emptyTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.publisherNameTextView = publisherNameTextView;
    this.publisherPhoto = publisherPhoto;
  }

  public abstract void setShowLoading(boolean showLoading);

  public boolean getShowLoading() {
    return mShowLoading;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setHasAlbum(boolean hasAlbum);

  public boolean getHasAlbum() {
    return mHasAlbum;
  }

  /**
   * Default-component overload that inflates R.layout.fragment_publisher; attachToRoot decides
   * whether the result is added to root.
   */
  @NonNull
  public static FragmentPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPublisherBinding>inflateInternal(inflater, R.layout.fragment_publisher, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching, so the caller must attach the root view.
   */
  @NonNull
  public static FragmentPublisherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPublisherBinding>inflateInternal(inflater, R.layout.fragment_publisher, null, false, component);
  }

  /**
   * Binds a view that was already inflated instead of inflating a new one.
   */
  public static FragmentPublisherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublisherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_publisher, since that layout id is passed.
    return (FragmentPublisherBinding)bind(component, view, R.layout.fragment_publisher);
  }
}
