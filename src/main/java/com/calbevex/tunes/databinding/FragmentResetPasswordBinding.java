/*
 * Base type for the reset-password screen binding. It holds the screen's views and a bindable
 * showLoading flag that subclasses must expose through an abstract setter. Callers create it
 * through the static inflate overloads for fragment_reset_password or through bind on an already
 * inflated root. Overloads without a component use DataBindingUtil's default.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for fragment_reset_password. showLoading swaps the next button for the spinner;
 * the implementation turns it into visibility.
 */
public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FarsiTextView messageTextView;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final EditText pinCodeEditText;

  @NonNull
  public final TextInputLayout pinCodeInputLayout;

  @NonNull
  public final AppCompatButton resendPinCodeButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Defaults to false. Assigning it directly marks nothing dirty and schedules no pass, so changes
   * meant for the views go through setShowLoading.
   */
  @Bindable
  protected boolean mShowLoading;

  /**
   * Each view is passed in already cast, and _localFieldCount tells the base class how many
   * observable fields to watch.
   */
  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton,
      FarsiTextView messageTextView,
      AppCompatButton nextButton,
      EditText passwordEditText,
      TextInputLayout passwordInputLayout,
      EditText pinCodeEditText,
      TextInputLayout pinCodeInputLayout,
      AppCompatButton resendPinCodeButton,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.messageTextView = messageTextView;
    this.nextButton = nextButton;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.pinCodeEditText = pinCodeEditText;
    this.pinCodeInputLayout = pinCodeInputLayout;
    this.resendPinCodeButton = resendPinCodeButton;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the concrete binding decides how and when the flag reaches the views.
   */
  public abstract void setShowLoading(boolean showLoading);

  public boolean getShowLoading() {
    // Returns the stored flag, which may be ahead of what the views show until the next binding
    // pass.
    return mShowLoading;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot false, root only provides layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the detached overload below, both with
    // fragment_reset_password as the layout id.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root to a container itself.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component);
  }

  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    // Wraps an already inflated root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root. The cast relies on the library returning this binding
    // type for fragment_reset_password.
    return (FragmentResetPasswordBinding)bind(component, view, R.layout.fragment_reset_password);
  }
}
