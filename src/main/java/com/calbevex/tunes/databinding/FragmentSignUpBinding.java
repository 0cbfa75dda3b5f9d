/*
 * Declares handles for the sign-up screen's three buttons and the static ways to inflate or bind
 * the fragment_sign_up layout. The implementing class passes the buttons in through the protected
 * constructor. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_sign_up, and the overloads without a component fill in DataBindingUtil's
 * default.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;

/**
 * Has no bindable variables, so the screen's state lives only in the three button fields.
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton gotoLoginButton;

  @NonNull
  public final AppCompatButton signUpWithGoogleButton;

  @NonNull
  public final AppCompatButton signUpWithMobileButton;

  /**
   * The button arguments are matched by position; swapping two of them still compiles, because all
   * three share one type, but wires the wrong button to the field.
   */
  protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton gotoLoginButton, AppCompatButton signUpWithGoogleButton,
      AppCompatButton signUpWithMobileButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gotoLoginButton = gotoLoginButton;
    this.signUpWithGoogleButton = signUpWithGoogleButton;
    this.signUpWithMobileButton = signUpWithMobileButton;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
  }

  /**
   * Expects a view that was already inflated from fragment_sign_up.
   */
  public static FragmentSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignUpBinding)bind(component, view, R.layout.fragment_sign_up);
  }
}
