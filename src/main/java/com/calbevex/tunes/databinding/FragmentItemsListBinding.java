/*
 * Declares the binding for the items-list layout: an empty-state text, a loading spinner and a
 * recycler list. It also holds two bindable flags, isEmpty and showLoading, that the layout's
 * expressions read. Subclasses implement the two setters so that a change schedules a rebind,
 * while the getters only return the last stored value. Static factories inflate the layout or bind
 * an existing view, using the default component unless one is passed.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.calbevex.tunes.customviews.StatefulRecyclerView;

public abstract class FragmentItemsListBinding extends ViewDataBinding {
  @NonNull
  public final FarsiTextView emptyTextView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final StatefulRecyclerView recyclerView;

  /**
   * Starts false, Java's default, and changes only through the subclass setter.
   */
  @Bindable
  protected boolean mIsEmpty;

  @Bindable
  protected boolean mShowLoading;

  protected FragmentItemsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FarsiTextView emptyTextView, ProgressBar loadingProgressBar, StatefulRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTextView = emptyTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the value in mIsEmpty and mark the binding dirty so the views change on
   * the next rebind.
   */
  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return this.mIsEmpty;
  }

  public abstract void setShowLoading(boolean showLoading);

  public boolean getShowLoading() {
    return this.mShowLoading;
  }

  @NonNull
  public static FragmentItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentItemsListBinding>inflateInternal(inflater, R.layout.fragment_items_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentItemsListBinding>inflateInternal(inflater, R.layout.fragment_items_list, null, false, component);
  }

  public static FragmentItemsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentItemsListBinding)bind(component, view, R.layout.fragment_items_list);
  }
}
