/*
 * Declares typed handles to the downloads-list layout's views: toolbar, title, back and search
 * buttons, tab strip and pager. It also provides the static methods that create a binding. The
 * inflate variants load R.layout.fragment_downloads_list through ViewDataBinding.inflateInternal,
 * while bind wraps a view tree that already exists. The variants without a component argument pass
 * DataBindingUtil's default component. A concrete subclass locates the views and passes them to
 * the protected constructor.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentDownloadsListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageButton searchDownloadsButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FarsiTextView toolbarTitleTextView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each final field is set once here, from a view the subclass has already found.
   * _localFieldCount tells the base class how many observable fields to watch.
   */
  protected FragmentDownloadsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, AppCompatImageButton searchDownloadsButton,
      TabLayout tabLayout, Toolbar toolbar, FarsiTextView toolbarTitleTextView,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.searchDownloadsButton = searchDownloadsButton;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentDownloadsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on to the four-argument overload with the default component. As with LayoutInflater,
    // attachToRoot true adds the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentDownloadsListBinding)ViewDataBinding.<FragmentDownloadsListBinding>inflateInternal(inflater, R.layout.fragment_downloads_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return (FragmentDownloadsListBinding)ViewDataBinding.<FragmentDownloadsListBinding>inflateInternal(inflater, R.layout.fragment_downloads_list, null, false, component);
  }

  @NonNull
  public static FragmentDownloadsListBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view. The cast then
    // narrows the result to this type.
    return (FragmentDownloadsListBinding)bind(component, view, R.layout.fragment_downloads_list);
  }
}
