/*
 * Gives the main screen's code typed fields for four of its views and three boolean flags. The
 * flags are set through abstract setters, whose implementation records the change and rebinds; the
 * getters return the last value stored. The static inflate and bind methods inflate or wrap
 * activity_main and return the binding typed for it.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;

/**
 * Binding for activity_main. Three flags drive the no-internet panel, its downloads button and
 * the loading spinner; the navigation host and the music player are fragments of the layout.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * These four views are final and are filled once by the constructor from the mapped layout.
   */
  @NonNull
  public final AppCompatButton downloadsButton;

  @NonNull
  public final ImageView noInternetImageView;

  @NonNull
  public final FarsiTextView noInternetTextView;

  @NonNull
  public final AppCompatButton retryButton;

  /**
   * The three flags start false until a setter runs, and the getters read these fields directly.
   */
  @Bindable
  protected boolean mHasOffline;

  @Bindable
  protected boolean mNoInternet;

  @Bindable
  protected boolean mShowLoading;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton downloadsButton,
      ImageView noInternetImageView,
      FarsiTextView noInternetTextView,
      AppCompatButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadsButton = downloadsButton;
    this.noInternetImageView = noInternetImageView;
    this.noInternetTextView = noInternetTextView;
    this.retryButton = retryButton;
  }

  /**
   * The implementation stores the value and schedules a rebind, so the view changes on the next
   * pass, not during the call.
   */
  public abstract void setHasOffline(boolean hasOffline);

  public boolean getHasOffline() {
    return mHasOffline;
  }

  public abstract void setNoInternet(boolean noInternet);

  public boolean getNoInternet() {
    return mNoInternet;
  }

  public abstract void setShowLoading(boolean showLoading);

  public boolean getShowLoading() {
    return mShowLoading;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The variants that take a component are deprecated; the others pass the default component
    // from DataBindingUtil.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for activity_main from the given root view and casts it.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
