/*
 * Holds typed references to the views of activity_login_signup, including a TabLayout, a
 * ViewPager, a FrameLayout and numbered image views, together with two bindable flags,
 * fragmentMode and loginMode. Static inflate and bind methods create the binding for that layout
 * or attach it to an existing view. The overloads without a component forward to the deprecated
 * ones with DataBindingUtil's default component. The protected constructor receives every view
 * from a concrete subclass and stores it in a final field. Both flags change only through abstract
 * setters that the subclass implements, and the getters return the stored values.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calbevex.tunes.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityLoginSignupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView accountHeadMaskImageView;

  @NonNull
  public final AppCompatImageView accountImageView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final FrameLayout fragmentPlace;

  @NonNull
  public final AppCompatImageView loginElement1ImageView;

  @NonNull
  public final AppCompatImageView loginElement2ImageView;

  @NonNull
  public final AppCompatImageView loginElement3ImageView;

  @NonNull
  public final AppCompatImageView loginElement4ImageView;

  @NonNull
  public final AppCompatImageView loginElement5ImageView;

  @NonNull
  public final AppCompatImageView loginElement6ImageView;

  @NonNull
  public final AppCompatImageView signUpElement1ImageView;

  @NonNull
  public final AppCompatImageView signUpElement2ImageView;

  @NonNull
  public final AppCompatImageView signUpElement3ImageView;

  @NonNull
  public final AppCompatImageView signUpElement4ImageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Changed through setFragmentMode in a subclass, and the getter reads this field without forcing
   * pending bindings to run.
   */
  @Bindable
  protected boolean mFragmentMode;

  /**
   * A separate field from mFragmentMode, and nothing in this class ties the two flags together.
   */
  @Bindable
  protected boolean mLoginMode;

  /**
   * A subclass must pass its views in exactly this parameter order. Many arguments share the
   * AppCompatImageView type, so a swapped pair would still compile but would land in the wrong
   * fields.
   */
  protected ActivityLoginSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView accountHeadMaskImageView, AppCompatImageView accountImageView,
      AppCompatImageButton backButton, ImageView backgroundImageView, FrameLayout fragmentPlace,
      AppCompatImageView loginElement1ImageView, AppCompatImageView loginElement2ImageView,
      AppCompatImageView loginElement3ImageView, AppCompatImageView loginElement4ImageView,
      AppCompatImageView loginElement5ImageView, AppCompatImageView loginElement6ImageView,
      AppCompatImageView signUpElement1ImageView, AppCompatImageView signUpElement2ImageView,
      AppCompatImageView signUpElement3ImageView, AppCompatImageView signUpElement4ImageView,
      TabLayout tabLayout, ViewPager viewPager) {
    // _localFieldCount is handed to ViewDataBinding unchanged before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountHeadMaskImageView = accountHeadMaskImageView;
    this.accountImageView = accountImageView;
    this.backButton = backButton;
    this.backgroundImageView = backgroundImageView;
    this.fragmentPlace = fragmentPlace;
    this.loginElement1ImageView = loginElement1ImageView;
    this.loginElement2ImageView = loginElement2ImageView;
    this.loginElement3ImageView = loginElement3ImageView;
    this.loginElement4ImageView = loginElement4ImageView;
    this.loginElement5ImageView = loginElement5ImageView;
    this.loginElement6ImageView = loginElement6ImageView;
    this.signUpElement1ImageView = signUpElement1ImageView;
    this.signUpElement2ImageView = signUpElement2ImageView;
    this.signUpElement3ImageView = signUpElement3ImageView;
    this.signUpElement4ImageView = signUpElement4ImageView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setFragmentMode(boolean fragmentMode);

  public boolean getFragmentMode() {
    return mFragmentMode;
  }

  public abstract void setLoginMode(boolean loginMode);

  public boolean getLoginMode() {
    return mLoginMode;
  }

  @NonNull
  public static ActivityLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and attachToRoot true adds the inflated root to root while false
    // only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginSignupBinding>inflateInternal(inflater, R.layout.activity_login_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginSignupBinding>inflateInternal(inflater, R.layout.activity_login_signup, null, false, component);
  }

  public static ActivityLoginSignupBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so the view must come from activity_login_signup.
    return (ActivityLoginSignupBinding)bind(component, view, R.layout.activity_login_signup);
  }
}
