/*
 * Base data binding class for the dialog_bonus layout. It has typed fields for the recycler view,
 * title, gift description, cash-back result text and close button, plus one bindable boolean,
 * hasCashBackResult. The setter is abstract so the concrete binding can record the change and
 * update the views, while the getter only reads the stored field. Every static inflate and bind
 * overload reaches ViewDataBinding's inflateInternal or bind with the dialog_bonus layout id and
 * casts the result.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;

public abstract class DialogBonusBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bonusRecyclerView;

  @NonNull
  public final FarsiTextView cashBackResultTextView;

  @NonNull
  public final AppCompatButton closeAfterSuccessButton;

  @NonNull
  public final FarsiTextView externalGiftDescTextView;

  @NonNull
  public final FarsiTextView titleTextView;

  /**
   * Starts as false. DialogBonusBindingImpl turns it into the visibility of
   * cashBackResultTextView: VISIBLE when true and GONE when false.
   */
  @Bindable
  protected boolean mHasCashBackResult;

  protected DialogBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bonusRecyclerView, FarsiTextView cashBackResultTextView,
      AppCompatButton closeAfterSuccessButton, FarsiTextView externalGiftDescTextView,
      FarsiTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusRecyclerView = bonusRecyclerView;
    this.cashBackResultTextView = cashBackResultTextView;
    this.closeAfterSuccessButton = closeAfterSuccessButton;
    this.externalGiftDescTextView = externalGiftDescTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * An implementation must mark the binding dirty and request a rebind, or the views keep showing
   * the old value.
   */
  public abstract void setHasCashBackResult(boolean hasCashBackResult);

  public boolean getHasCashBackResult() {
    // Returns the last value set even if executeBindings has not run yet, so it can differ from
    // what the views show.
    return mHasCashBackResult;
  }

  @NonNull
  public static DialogBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() instead of an explicit component, as every
    // non-deprecated overload here does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBonusBinding>inflateInternal(inflater, R.layout.dialog_bonus, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBonusBinding>inflateInternal(inflater, R.layout.dialog_bonus, null, false, component);
  }

  @NonNull
  public static DialogBonusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBonusBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBonusBinding)bind(component, view, R.layout.dialog_bonus);
  }
}
