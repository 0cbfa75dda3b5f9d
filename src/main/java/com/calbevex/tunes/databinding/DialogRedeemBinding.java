/*
 * Declares the binding type for the dialog_redeem layout. It holds the five views the layout
 * exposes and the bindable showLoading flag, and leaves setShowLoading to a subclass. Every static
 * factory ends in ViewDataBinding's inflateInternal or bind with R.layout.dialog_redeem. The
 * overloads without a component pass DataBindingUtil's default one.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;

public abstract class DialogRedeemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatImageView giftImageView;

  @NonNull
  public final FarsiTextView giftMessageTextView;

  @NonNull
  public final AppCompatButton redeemButton;

  @NonNull
  public final EditText redeemCodeEditText;

  @Bindable
  protected boolean mShowLoading;

  protected DialogRedeemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelButton, AppCompatImageView giftImageView,
      FarsiTextView giftMessageTextView, AppCompatButton redeemButton,
      EditText redeemCodeEditText) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size the observable-field slots
    // it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.giftImageView = giftImageView;
    this.giftMessageTextView = giftMessageTextView;
    this.redeemButton = redeemButton;
    this.redeemCodeEditText = redeemCodeEditText;
  }

  public abstract void setShowLoading(boolean ShowLoading);

  public boolean getShowLoading() {
    return mShowLoading;
  }

  @NonNull
  public static DialogRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_redeem and returns its binding, attaching to root only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogRedeemBinding>inflateInternal(inflater, R.layout.dialog_redeem, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<DialogRedeemBinding>inflateInternal(inflater, R.layout.dialog_redeem, null, false, component);
  }

  @NonNull
  public static DialogRedeemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedeemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_redeem layout; bind looks up or
    // creates the binding for that layout id.
    return (DialogRedeemBinding)bind(component, view, R.layout.dialog_redeem);
  }
}
