/*
 * Gives typed access to the views of activity_comments and to two bindable flags, showLoading and
 * isEmpty, with static factories that inflate or bind that layout. The overloads without a
 * component pass DataBindingUtil's default one to the deprecated forms, which call ViewDataBinding
 * with R.layout.activity_comments. fragmentPlace is a FrameLayout exposed for callers. The two
 * flags are set by the concrete subclass and read back through plain getters.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;

public abstract class ActivityCommentsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final FrameLayout fragmentPlace;

  @NonNull
  public final AppCompatImageButton newCommentButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both flags are stored by the subclass setters, and each getter returns the last value stored.
   */
  @Bindable
  protected boolean mShowLoading;

  @Bindable
  protected boolean mIsEmpty;

  protected ActivityCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, FrameLayout fragmentPlace,
      AppCompatImageButton newCommentButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.fragmentPlace = fragmentPlace;
    this.newCommentButton = newCommentButton;
    this.toolbar = toolbar;
  }

  public abstract void setShowLoading(boolean showLoading);

  public boolean getShowLoading() {
    return mShowLoading;
  }

  /**
   * ActivityCommentsBindingImpl implements this by storing the value in mIsEmpty.
   */
  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentsBinding>inflateInternal(inflater, R.layout.activity_comments, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns a detached root.
    return ViewDataBinding.<ActivityCommentsBinding>inflateInternal(inflater, R.layout.activity_comments, null, false, component);
  }

  public static ActivityCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so the view must belong to activity_comments.
    return (ActivityCommentsBinding)bind(component, view, R.layout.activity_comments);
  }
}
