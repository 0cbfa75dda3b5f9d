/*
 * Abstract data-binding holder for the bonus item layout. It exposes the image, two guidelines, a
 * click-holder frame, the code and link text views, a copy button and a title, plus a bindable
 * CartBonus. The concrete subclass implements setBonus and writes the bonus code, link domain and
 * profile description into the text views. The static inflate and bind overloads create that
 * subclass through ViewDataBinding with R.layout.layout_bonus_item.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.zenlemex.data.CartBonus;

public abstract class LayoutBonusItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bonusImageView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final FrameLayout clickHolder;

  @NonNull
  public final TextView codeTextView;

  @NonNull
  public final Button copyCodeButton;

  @NonNull
  public final TextView linkTextView;

  @NonNull
  public final FarsiTextView titleTextView;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Set only through setBonus in the subclass; getBonus returns it unchanged, null included.
   */
  @Bindable
  protected CartBonus mBonus;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected LayoutBonusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bonusImageView, Guideline bottomGuideline, FrameLayout clickHolder,
      TextView codeTextView, Button copyCodeButton, TextView linkTextView,
      FarsiTextView titleTextView, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusImageView = bonusImageView;
    this.bottomGuideline = bottomGuideline;
    this.clickHolder = clickHolder;
    this.codeTextView = codeTextView;
    this.copyCodeButton = copyCodeButton;
    this.linkTextView = linkTextView;
    this.titleTextView = titleTextView;
    this.topGuideline = topGuideline;
  }

  public abstract void setBonus(@Nullable CartBonus bonus);

  @Nullable
  public CartBonus getBonus() {
    return mBonus;
  }

  @NonNull
  public static LayoutBonusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and leaves the work to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBonusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is true, the returned binding refers to the layout's own root view
    // and not to root.
    return ViewDataBinding.<LayoutBonusItemBinding>inflateInternal(inflater, R.layout.layout_bonus_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBonusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBonusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so a parent's layout parameters are not applied and the caller has to
    // attach the returned root.
    return ViewDataBinding.<LayoutBonusItemBinding>inflateInternal(inflater, R.layout.layout_bonus_item, null, false, component);
  }

  public static LayoutBonusItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBonusItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding that ViewDataBinding.bind returns; the view must come from this
    // layout.
    return (LayoutBonusItemBinding)bind(component, view, R.layout.layout_bonus_item);
  }
}
