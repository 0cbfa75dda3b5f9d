/*
 * Base type for the recover-password screen binding. It holds the screen's views and a bindable
 * showLoading flag. The concrete subclass implements setShowLoading by storing the flag, marking
 * it dirty and scheduling a pass that turns it into view visibility. getShowLoading only reports
 * the stored value. Every static inflate and bind overload resolves to fragment_recover_password,
 * and the default component is used when none is given.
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
 * Binding for fragment_recover_password. showLoading swaps the send-code button for the spinner.
 */
public abstract class FragmentRecoverPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FarsiTextView messageTextView;

  @NonNull
  public final EditText mobileEditText;

  @NonNull
  public final TextInputLayout mobileInputLayout;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatButton sendCodeButtonView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Defaults to false, so the send-code button is visible and the spinner hidden until the flag is
   * set. Writing the field directly schedules no rebind; only the setter does.
   */
  @Bindable
  protected boolean mShowLoading;

  /**
   * Views arrive already cast from their mapped slots. The Impl passes 0 observable fields because
   * showLoading is a plain boolean, not an observable.
   */
  protected FragmentRecoverPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton,
      FarsiTextView messageTextView,
      EditText mobileEditText,
      TextInputLayout mobileInputLayout,
      AppCompatButton nextButton,
      AppCompatButton sendCodeButtonView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.messageTextView = messageTextView;
    this.mobileEditText = mobileEditText;
    this.mobileInputLayout = mobileInputLayout;
    this.nextButton = nextButton;
    this.sendCodeButtonView = sendCodeButtonView;
    this.toolbar = toolbar;
  }

  /**
   * In the Impl, the views change in a later executeBindings pass, not when this returns.
   */
  public abstract void setShowLoading(boolean showLoading);

  public boolean getShowLoading() {
    // Returns the last stored value even if the views have not yet been rebound to it.
    return mShowLoading;
  }

  @NonNull
  public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.<FragmentRecoverPasswordBinding>inflateInternal(inflater, R.layout.fragment_recover_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the view itself.
    return ViewDataBinding.<FragmentRecoverPasswordBinding>inflateInternal(inflater, R.layout.fragment_recover_password, null, false, component);
  }

  public static FragmentRecoverPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecoverPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_recover_password. The cast relies on the library
    // returning this binding type for that id.
    return (FragmentRecoverPasswordBinding)bind(component, view, R.layout.fragment_recover_password);
  }
}
