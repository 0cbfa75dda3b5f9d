/*
 * Declares the data binding view holder for the dialog_ask_quality layout. Its public fields hold
 * the download options, divider, drag handle, checkbox and content container, and the constructor
 * fills them once. Every static inflate and bind method resolves to ViewDataBinding's
 * inflateInternal or bind with this layout's id and then casts the result, so the concrete object,
 * such as DialogAskQualityBindingImpl, comes from the library's layout mapping. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;

public abstract class DialogAskQualityBinding extends ViewDataBinding {
  @NonNull
  public final FarsiTextView bookletDownload;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView dragImageView;

  @NonNull
  public final FarsiTextView flacDownload;

  @NonNull
  public final FarsiTextView lowQualityDownload;

  @NonNull
  public final FarsiTextView orgQualityDownload;

  @NonNull
  public final AppCompatCheckBox rememberMyOptionCheckBox;

  /**
   * _localFieldCount is the number of observable fields the binding will watch;
   * DialogAskQualityBindingImpl passes 0.
   */
  protected DialogAskQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FarsiTextView bookletDownload, LinearLayout content, View divider, ImageView dragImageView,
      FarsiTextView flacDownload, FarsiTextView lowQualityDownload,
      FarsiTextView orgQualityDownload, AppCompatCheckBox rememberMyOptionCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookletDownload = bookletDownload;
    this.content = content;
    this.divider = divider;
    this.dragImageView = dragImageView;
    this.flacDownload = flacDownload;
    this.lowQualityDownload = lowQualityDownload;
    this.orgQualityDownload = orgQualityDownload;
    this.rememberMyOptionCheckBox = rememberMyOptionCheckBox;
  }

  @NonNull
  public static DialogAskQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAskQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class is built. The root is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogAskQualityBinding>inflateInternal(inflater, R.layout.dialog_ask_quality, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAskQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAskQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Follows the same path as the parented overload, but fixed to no parent and no attachment.
    return ViewDataBinding.<DialogAskQualityBinding>inflateInternal(inflater, R.layout.dialog_ask_quality, null, false, component);
  }

  @NonNull
  public static DialogAskQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAskQualityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that view was inflated from dialog_ask_quality, so that the layout's
    // mapping yields this type.
    return (DialogAskQualityBinding)bind(component, view, R.layout.dialog_ask_quality);
  }
}
