/*
 * Declares the settings screen's binding type: nine public views, among them a radio group with
 * quality buttons and a push switch, plus the factories that produce it. The constructor stores
 * each view the subclass passes in and gives the component, the root and the count of watched
 * fields to ViewDataBinding. The inflate overloads without a component use DataBindingUtil's
 * default and forward to the overloads that call inflateInternal with the activity_settings
 * layout. bind wraps a view already inflated from that layout.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;

/**
 * Binding for activity_settings: the toolbar, the download-quality choice and the push switch.
 * It has no variables.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatRadioButton qualityAsk;

  @NonNull
  public final AppCompatRadioButton qualityBest;

  @NonNull
  public final AppCompatRadioButton qualityNormal;

  @NonNull
  public final RadioGroup qualityRadioGroup;

  @NonNull
  public final FarsiTextView qualityTitleTextView;

  @NonNull
  public final SwitchCompat receivePushSwitch;

  @NonNull
  public final FarsiTextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view parameters come in alphabetical order of field name, so qualityBest comes before
   * qualityNormal. The subclass casts its slots in this same order.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton,
      AppCompatRadioButton qualityAsk,
      AppCompatRadioButton qualityBest,
      AppCompatRadioButton qualityNormal,
      RadioGroup qualityRadioGroup,
      FarsiTextView qualityTitleTextView,
      SwitchCompat receivePushSwitch,
      FarsiTextView titleTextView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.qualityAsk = qualityAsk;
    this.qualityBest = qualityBest;
    this.qualityNormal = qualityNormal;
    this.qualityRadioGroup = qualityRadioGroup;
    this.qualityTitleTextView = qualityTitleTextView;
    this.receivePushSwitch = receivePushSwitch;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component on to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_settings. The cast relies on the
    // lookup by that layout id.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
