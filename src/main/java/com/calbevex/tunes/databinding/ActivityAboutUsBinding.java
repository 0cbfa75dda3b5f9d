/*
 * Holds typed references to the views of the activity_about_us layout and offers static factories
 * that either inflate that layout or bind an existing view to it. Each inflate or bind overload
 * without a component argument forwards to the deprecated overload, passing DataBindingUtil's
 * default component. Those overloads reach ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_about_us. A concrete subclass supplies the view instances to the
 * protected constructor, which stores them in final fields that callers use directly. No bindable
 * variables are declared, so this layout exposes views only.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final FarsiTextView aboutTextView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ImageView emailImageView;

  @NonNull
  public final FarsiTextView emailTextView;

  @NonNull
  public final ImageView instagramImageView;

  @NonNull
  public final FarsiTextView instagramTextView;

  @NonNull
  public final ImageView phoneImageView;

  @NonNull
  public final FarsiTextView phoneTextView;

  @NonNull
  public final ImageView siteImageView;

  @NonNull
  public final FarsiTextView siteTextView;

  @NonNull
  public final ImageView telegramImageView;

  @NonNull
  public final FarsiTextView telegramTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionTextView;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged, and each view argument is stored once
   * in a final field. The fields therefore cannot be reassigned after construction.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FarsiTextView aboutTextView, AppCompatImageButton backButton, ImageView emailImageView,
      FarsiTextView emailTextView, ImageView instagramImageView,
      FarsiTextView instagramTextView, ImageView phoneImageView, FarsiTextView phoneTextView,
      ImageView siteImageView, FarsiTextView siteTextView, ImageView telegramImageView,
      FarsiTextView telegramTextView, Toolbar toolbar, TextView versionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTextView = aboutTextView;
    this.backButton = backButton;
    this.emailImageView = emailImageView;
    this.emailTextView = emailTextView;
    this.instagramImageView = instagramImageView;
    this.instagramTextView = instagramTextView;
    this.phoneImageView = phoneImageView;
    this.phoneTextView = phoneTextView;
    this.siteImageView = siteImageView;
    this.siteTextView = siteTextView;
    this.telegramImageView = telegramImageView;
    this.telegramTextView = telegramTextView;
    this.toolbar = toolbar;
    this.versionTextView = versionTextView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater's rule: when attachToRoot is true the inflated tree is added to root;
    // when it is false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, so the layout is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root is detached and gets
    // no layout parameters from any container.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    // Attaches a binding to a view that is already inflated instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so the view must come from activity_about_us.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
