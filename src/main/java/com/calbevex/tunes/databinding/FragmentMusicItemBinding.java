/*
 * Declares the view holder for R.layout.fragment_music_item. Each named view of that layout sits
 * in a final field, and the included toolbar layout is exposed as its own binding object. Five
 * bindable booleans (collapseMode, showPriceStatus, hasDiscount, showLoading, isEmpty) are stored
 * here. Each is read by a plain getter and written by an abstract setter that a subclass must
 * implement so changes reach the views. Instances come from the static inflate and bind factories,
 * which pass the layout id to ViewDataBinding and fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.calbevex.tunes.customviews.StatefulRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentMusicItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout albumQuickAccessLinearLayout;

  @NonNull
  public final FarsiTextView albumTitleTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FarsiTextView artistTextView;

  @NonNull
  public final LinearLayoutCompat awardeeBadgeView;

  @NonNull
  public final FarsiTextView badgeTextView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView coverImageView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton downloadFab;

  @NonNull
  public final FarsiTextView emptyTextView;

  @NonNull
  public final FarsiTextView fullPriceTextView;

  /**
   * Also typed as plain View, so callers needing a specific widget type must cast.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ImageButton moreOptionsImageButton;

  @NonNull
  public final AppCompatImageView preBoughtImageView;

  @NonNull
  public final FarsiTextView priceStatusTextView;

  @NonNull
  public final FarsiTextView priceTextView;

  @NonNull
  public final LinearLayoutCompat rbtIrancellView;

  @NonNull
  public final StatefulRecyclerView recyclerView;

  @NonNull
  public final FarsiTextView titleTextView;

  /**
   * The only nullable view member. It is the nested binding for an included layout and may be
   * absent, so callers must check it before use.
   */
  @Nullable
  public final LayoutToolbarShadowBinding toolbarPanel;

  /**
   * This flag and the four below hold the values last passed to their setters. The getters return
   * them as stored and never look at the views.
   */
  @Bindable
  protected boolean mCollapseMode;

  @Bindable
  protected boolean mShowPriceStatus;

  @Bindable
  protected boolean mHasDiscount;

  @Bindable
  protected boolean mShowLoading;

  @Bindable
  protected boolean mIsEmpty;

  /**
   * Arguments are assigned in order, so a subclass's super call must list the views in exactly
   * this sequence, ending with the toolbarPanel binding.
   */
  protected FragmentMusicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout albumQuickAccessLinearLayout, FarsiTextView albumTitleTextView,
      AppBarLayout appBarLayout, FarsiTextView artistTextView,
      LinearLayoutCompat awardeeBadgeView, FarsiTextView badgeTextView,
      CollapsingToolbarLayout collapsingToolbarLayout, ImageView coverImageView, View divider,
      AppCompatButton downloadFab, FarsiTextView emptyTextView, FarsiTextView fullPriceTextView,
      View headerBackground, ProgressBar loadingProgressBar, ImageButton moreOptionsImageButton,
      AppCompatImageView preBoughtImageView, FarsiTextView priceStatusTextView,
      FarsiTextView priceTextView, LinearLayoutCompat rbtIrancellView,
      StatefulRecyclerView recyclerView, FarsiTextView titleTextView,
      LayoutToolbarShadowBinding toolbarPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumQuickAccessLinearLayout = albumQuickAccessLinearLayout;
    this.albumTitleTextView = albumTitleTextView;
    this.appBarLayout = appBarLayout;
    this.artistTextView = artistTextView;
    this.awardeeBadgeView = awardeeBadgeView;
    this.badgeTextView = badgeTextView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coverImageView = coverImageView;
    this.divider = divider;
    this.downloadFab = downloadFab;
    this.emptyTextView = emptyTextView;
    this.fullPriceTextView = fullPriceTextView;
    this.headerBackground = headerBackground;
    this.loadingProgressBar = loadingProgressBar;
    this.moreOptionsImageButton = moreOptionsImageButton;
    this.preBoughtImageView = preBoughtImageView;
    this.priceStatusTextView = priceStatusTextView;
    this.priceTextView = priceTextView;
    this.rbtIrancellView = rbtIrancellView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.toolbarPanel = toolbarPanel;
  }

  /**
   * Each abstract setter must store its flag and schedule a rebind. Reading a flag right after
   * setting it returns the new value even before the views change.
   */
  public abstract void setCollapseMode(boolean collapseMode);

  public boolean getCollapseMode() {
    return mCollapseMode;
  }

  public abstract void setShowPriceStatus(boolean showPriceStatus);

  public boolean getShowPriceStatus() {
    return mShowPriceStatus;
  }

  public abstract void setHasDiscount(boolean hasDiscount);

  public boolean getHasDiscount() {
    return mHasDiscount;
  }

  public abstract void setShowLoading(boolean showLoading);

  public boolean getShowLoading() {
    return mShowLoading;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  /**
   * Pass the container with attachToRoot false to get the parent's layout params without adding
   * the view to it.
   */
  @NonNull
  public static FragmentMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and inflateInternal returns the binding instance
    // created for it.
    return ViewDataBinding.<FragmentMusicItemBinding>inflateInternal(inflater, R.layout.fragment_music_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the root is returned unattached and without parent layout params.
    return ViewDataBinding.<FragmentMusicItemBinding>inflateInternal(inflater, R.layout.fragment_music_item, null, false, component);
  }

  @NonNull
  public static FragmentMusicItemBinding bind(@NonNull View view) {
    // Meant for a view already inflated from R.layout.fragment_music_item, such as one returned by
    // a plain LayoutInflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMusicItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_music_item.
    return (FragmentMusicItemBinding)bind(component, view, R.layout.fragment_music_item);
  }
}
