/*
 * Declares the typed handle to the comment dialog's layout: final references to its views plus one
 * bindable loading flag, with static factories that either inflate the layout or attach to a view
 * that already exists. Every factory ends in ViewDataBinding.inflateInternal or bind with the
 * dialog_comment layout id. These produce a concrete binding whose setLoading turns the flag into
 * button visibility and enablement when bindings run.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the {@code dialog_comment} layout.
 *
 * <p><b>Variables:</b></p>
 * <ul>
 *     <li><b>loading</b> — Hides the buttons and disables sending while set.</li>
 * </ul>
 */
public abstract class DialogCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText captchaEditText;

  @NonNull
  public final ImageView captchaImageView;

  @NonNull
  public final TextInputLayout captchaInputLayout;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final TextInputLayout messageInputLayout;

  @NonNull
  public final ImageButton retryForCaptchaButton;

  @NonNull
  public final AppCompatButton sendCommentButton;

  /**
   * Holds the last value passed to setLoading. getLoading reads it directly, so it reflects that
   * value even before the views have been rebound.
   */
  @Bindable
  protected boolean mLoading;

  /**
   * Stores view references that the caller has already resolved. _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  protected DialogCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText captchaEditText, ImageView captchaImageView, TextInputLayout captchaInputLayout,
      EditText messageEditText, TextInputLayout messageInputLayout,
      ImageButton retryForCaptchaButton, AppCompatButton sendCommentButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captchaEditText = captchaEditText;
    this.captchaImageView = captchaImageView;
    this.captchaInputLayout = captchaInputLayout;
    this.messageEditText = messageEditText;
    this.messageInputLayout = messageInputLayout;
    this.retryForCaptchaButton = retryForCaptchaButton;
    this.sendCommentButton = sendCommentButton;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is false, root only supplies
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommentBinding>inflateInternal(inflater, R.layout.dialog_comment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is left unattached and has no parent layout
   * parameters.
   */
  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommentBinding>inflateInternal(inflater, R.layout.dialog_comment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_comment, using the default component.
   */
  public static DialogCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommentBinding)bind(component, view, R.layout.dialog_comment);
  }
}
