/*
 * Typed handle on the suggestion section layout: a title, a "more" action text and a
 * StatefulRecyclerView, plus one boolean deciding whether they are shown. The factories inflate
 * layout_suggestion or bind an existing view of it, using the default component unless one is
 * given. The visible flag is written only through the abstract setVisible, which a subclass
 * implements to schedule a visibility update. getVisible reads the stored value.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.calbevex.tunes.customviews.StatefulRecyclerView;

public abstract class LayoutSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final FarsiTextView moreActionTextView;

  @NonNull
  public final StatefulRecyclerView suggestionRecyclerView;

  @NonNull
  public final FarsiTextView titleTextView;

  @Bindable
  protected boolean mVisible;

  /**
   * The three child views are resolved by the subclass and assigned once here.
   */
  protected LayoutSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FarsiTextView moreActionTextView, StatefulRecyclerView suggestionRecyclerView,
      FarsiTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreActionTextView = moreActionTextView;
    this.suggestionRecyclerView = suggestionRecyclerView;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations store the flag and request a rebind that shows or hides all three child views
   * together.
   */
  public abstract void setVisible(boolean visible);

  public boolean getVisible() {
    // Returns the last value passed to setVisible, not the current visibility of the views.
    return mVisible;
  }

  @NonNull
  public static LayoutSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null; then attachToRoot has no effect and the view gets no layout params from a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSuggestionBinding>inflateInternal(inflater, R.layout.layout_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<LayoutSuggestionBinding>inflateInternal(inflater, R.layout.layout_suggestion, null, false, component);
  }

  public static LayoutSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from layout_suggestion and casts the base result to this
    // type.
    return (LayoutSuggestionBinding)bind(component, view, R.layout.layout_suggestion);
  }
}
