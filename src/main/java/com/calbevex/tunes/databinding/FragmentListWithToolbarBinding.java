/*
 * Declares the binding for a list screen with a toolbar. It exposes an empty-state text, two
 * progress bars, a recycler list and the toolbar's own binding, plus three bindable flags:
 * isEmpty, showLazyLoading and showLoading. Subclasses supply the setters, which store the value
 * and schedule a rebind, while the getters return what was last stored. Static factories inflate
 * the layout or bind an existing view, using the default component when none is passed.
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

public abstract class FragmentListWithToolbarBinding extends ViewDataBinding {
  @NonNull
  public final FarsiTextView emptyTextView;

  @NonNull
  public final ProgressBar lazyLoadingProgressBar;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final StatefulRecyclerView recyclerView;

  /**
   * A binding rather than a view: the toolbar comes from an included layout, so its own views are
   * reached through this object.
   */
  @NonNull
  public final LayoutToolbarNormalBinding toolbarPanel;

  /**
   * All three flags start false, Java's default, until a subclass setter writes them.
   */
  @Bindable
  protected boolean mIsEmpty;

  @Bindable
  protected boolean mShowLazyLoading;

  @Bindable
  protected boolean mShowLoading;

  protected FragmentListWithToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FarsiTextView emptyTextView, ProgressBar lazyLoadingProgressBar,
      ProgressBar loadingProgressBar, StatefulRecyclerView recyclerView,
      LayoutToolbarNormalBinding toolbarPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTextView = emptyTextView;
    this.lazyLoadingProgressBar = lazyLoadingProgressBar;
    this.loadingProgressBar = loadingProgressBar;
    this.recyclerView = recyclerView;
    this.toolbarPanel = toolbarPanel;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return this.mIsEmpty;
  }

  /**
   * Abstract like the other setters, so this class alone never changes a flag; the subclass
   * decides how a new value reaches the views.
   */
  public abstract void setShowLazyLoading(boolean showLazyLoading);

  public boolean getShowLazyLoading() {
    return this.mShowLazyLoading;
  }

  public abstract void setShowLoading(boolean showLoading);

  public boolean getShowLoading() {
    return this.mShowLoading;
  }

  @NonNull
  public static FragmentListWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding typed as this class; root
    // and attachToRoot are passed on unchanged.
    return ViewDataBinding.<FragmentListWithToolbarBinding>inflateInternal(inflater, R.layout.fragment_list_with_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListWithToolbarBinding>inflateInternal(inflater, R.layout.fragment_list_with_toolbar, null, false, component);
  }

  /**
   * The default component is looked up at call time rather than cached.
   */
  public static FragmentListWithToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListWithToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentListWithToolbarBinding)bind(component, view, R.layout.fragment_list_with_toolbar);
  }
}
