/*
 * Gives the notifications screen's code typed fields for its toolbar, back and clear-all buttons,
 * title, empty text and list, plus the isEmpty and showLoading flags. The setters are abstract, so
 * flag values reach the views through the concrete binding that inflate and bind return; the
 * getters read the stored fields. The static methods inflate activity_notifications or wrap an
 * existing root, and they return the binding typed for it.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;

/**
 * Binding for activity_notifications. showLoading and isEmpty choose between the spinner, the
 * empty message and the list.
 */
public abstract class ActivityNotificationsBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once by the constructor, in the order of its parameters.
   */
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final FarsiTextView emptyTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageButton removeAllNotificationsButton;

  @NonNull
  public final FarsiTextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both flags are false until a setter runs.
   */
  @Bindable
  protected boolean mIsEmpty;

  @Bindable
  protected boolean mShowLoading;

  /**
   * Called with views already found in the layout; the count of observed fields goes unchanged to
   * ViewDataBinding.
   */
  protected ActivityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton,
      FarsiTextView emptyTextView,
      RecyclerView recyclerView,
      AppCompatImageButton removeAllNotificationsButton,
      FarsiTextView titleTextView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.emptyTextView = emptyTextView;
    this.recyclerView = recyclerView;
    this.removeAllNotificationsButton = removeAllNotificationsButton;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setShowLoading(boolean showLoading);

  public boolean getShowLoading() {
    return mShowLoading;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated variants accept a component object; the others use DataBindingUtil's default
    // component.
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the root.
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, null, false, component);
  }

  public static ActivityNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding of this view under the activity_notifications layout
    // id, and casts the result.
    return (ActivityNotificationsBinding)bind(component, view, R.layout.activity_notifications);
  }
}
