/*
 * Base type for the purchases screen binding. It holds the tab strip and pager views and offers
 * static entry points that either inflate fragment_purchases_list or wrap an already inflated
 * root. Every inflate overload ends in inflateInternal with that layout id. bind casts what the
 * library's bind returns for the same id. Overloads without a component fill in DataBindingUtil's
 * default component.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calbevex.tunes.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_purchases_list: tabs over a pager.
 */
public abstract class FragmentPurchasesListBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Subclasses pass views already cast from their mapped slots. _localFieldCount is the number of
   * observable fields watched, and the Impl passes 0.
   */
  protected FragmentPurchasesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPurchasesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchasesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchasesListBinding>inflateInternal(inflater, R.layout.fragment_purchases_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchasesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchasesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the layout's root gets no parent-derived
    // layout parameters.
    return ViewDataBinding.<FragmentPurchasesListBinding>inflateInternal(inflater, R.layout.fragment_purchases_list, null, false, component);
  }

  public static FragmentPurchasesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchasesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root. The cast relies on the library returning this binding
    // type for fragment_purchases_list.
    return (FragmentPurchasesListBinding)bind(component, view, R.layout.fragment_purchases_list);
  }
}
