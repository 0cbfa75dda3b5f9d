/*
 * Declares the view holder for R.layout.fragment_mobile_register. Each named view of that layout
 * is kept in a final field, and one bindable flag, showLoading, is stored here but applied to the
 * views by a subclass that must implement setShowLoading. Instances come only from the static
 * inflate and bind factories, which hand the layout id to ViewDataBinding; the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Obtain the binding first, then set
 * showLoading so the subclass can schedule the visibility update.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentMobileRegisterBinding extends ViewDataBinding {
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
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the last value given to setShowLoading. getShowLoading returns it as stored, so before a
   * rebind has run it shows what was requested rather than what the views display.
   */
  @Bindable
  protected boolean mShowLoading;

  /**
   * The view arguments are stored as given. The subclass supplies them from the slots found in the
   * inflated layout, so the parameter order here must match its super call.
   */
  protected FragmentMobileRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, FarsiTextView messageTextView, EditText mobileEditText,
      TextInputLayout mobileInputLayout, AppCompatButton nextButton,
      TextInputEditText passwordEditText, TextInputLayout passwordInputLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.messageTextView = messageTextView;
    this.mobileEditText = mobileEditText;
    this.mobileInputLayout = mobileInputLayout;
    this.nextButton = nextButton;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must write mShowLoading and schedule a rebind, since the getter only reads the
   * field.
   */
  public abstract void setShowLoading(boolean showLoading);

  public boolean getShowLoading() {
    return mShowLoading;
  }

  @NonNull
  public static FragmentMobileRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMobileRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With root null, the inflater applies
    // no parent layout params to it.
    return ViewDataBinding.<FragmentMobileRegisterBinding>inflateInternal(inflater, R.layout.fragment_mobile_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMobileRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMobileRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and the caller must
    // add it to a container.
    return ViewDataBinding.<FragmentMobileRegisterBinding>inflateInternal(inflater, R.layout.fragment_mobile_register, null, false, component);
  }

  @NonNull
  public static FragmentMobileRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMobileRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.fragment_mobile_register.
    return (FragmentMobileRegisterBinding)bind(component, view, R.layout.fragment_mobile_register);
  }
}
