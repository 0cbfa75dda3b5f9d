/*
 * Exposes the views of activity_buy_credit as final fields, plus a bindable showLoading flag and
 * static factories that inflate or bind that layout. The inflate and bind overloads without a
 * component forward to the deprecated ones, passing DataBindingUtil's default component. Setting
 * showLoading is left to the concrete subclass, which turns the flag into view visibility. The
 * getter only reads the stored field.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.ProxyAwareView;

public abstract class ActivityBuyCreditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ProgressBar loadingVouchers;

  @NonNull
  public final ProxyAwareView proxyChecker;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView vouchersRecycler;

  /**
   * Written only by the subclass setter, and reading it through getShowLoading does not trigger a
   * rebind.
   */
  @Bindable
  protected boolean mShowLoading;

  protected ActivityBuyCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, ProgressBar loadingVouchers, ProxyAwareView proxyChecker,
      Toolbar toolbar, RecyclerView vouchersRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.loadingVouchers = loadingVouchers;
    this.proxyChecker = proxyChecker;
    this.toolbar = toolbar;
    this.vouchersRecycler = vouchersRecycler;
  }

  /**
   * In ActivityBuyCreditBindingImpl this stores the value, marks dirty bit 0x1, notifies property
   * 27 and requests a rebind.
   */
  public abstract void setShowLoading(boolean showLoading);

  public boolean getShowLoading() {
    return mShowLoading;
  }

  @NonNull
  public static ActivityBuyCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and attachToRoot decides whether the inflated root is added to
    // root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyCreditBinding>inflateInternal(inflater, R.layout.activity_buy_credit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root is detached.
    return ViewDataBinding.<ActivityBuyCreditBinding>inflateInternal(inflater, R.layout.activity_buy_credit, null, false, component);
  }

  public static ActivityBuyCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyCreditBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so the view must belong to activity_buy_credit.
    return (ActivityBuyCreditBinding)bind(component, view, R.layout.activity_buy_credit);
  }
}
