/*
 * Gives typed access to the five views of the comment row layout and holds the Comment shown in
 * it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_comment_item. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. setComment is abstract, so
 * a subclass decides how the Comment reaches the views; the base only reads mComment back through
 * getComment.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.zenlemex.data.Comment;

public abstract class LayoutCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView pictureImageView;

  @NonNull
  public final Button replayButton;

  /**
   * Null until setComment stores a Comment; getComment returns whatever was stored last.
   */
  @Bindable
  protected Comment mComment;

  /**
   * The views arrive already found and cast, and the subclass decides which view fills which
   * field; each field is final and set only here.
   */
  protected LayoutCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTextView, TextView messageTextView, TextView nameTextView,
      ImageView pictureImageView, Button replayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.messageTextView = messageTextView;
    this.nameTextView = nameTextView;
    this.pictureImageView = pictureImageView;
    this.replayButton = replayButton;
  }

  public abstract void setComment(@Nullable Comment comment);

  @Nullable
  public Comment getComment() {
    return mComment;
  }

  @NonNull
  public static LayoutCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommentItemBinding>inflateInternal(inflater, R.layout.layout_comment_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params derived from a
   * container.
   */
  @NonNull
  public static LayoutCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCommentItemBinding>inflateInternal(inflater, R.layout.layout_comment_item, null, false, component);
  }

  /**
   * The view should be the root of a layout_comment_item hierarchy, because that fixed layout id
   * is passed on to ViewDataBinding.bind.
   */
  public static LayoutCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCommentItemBinding)bind(component, view, R.layout.layout_comment_item);
  }
}
