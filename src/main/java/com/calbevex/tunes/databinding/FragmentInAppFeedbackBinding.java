/*
 * Holds typed references to the five child views of the in-app feedback layout, built either by
 * inflating that layout or by binding an existing view tree. Both inflate overloads end in bind.
 * bind looks up each view by id in a fixed order and throws a NullPointerException naming the
 * first one that is absent. Otherwise it keeps the root, cast to ConstraintLayout, alongside the
 * children. The fields are final, so one instance describes one view tree for its whole life.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbevex.tunes.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentInAppFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatEditText messageEditTextView;

  @NonNull
  public final AppCompatButton sendCommentButtonView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarView;

  private FragmentInAppFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatEditText messageEditTextView,
      @NonNull AppCompatButton sendCommentButtonView, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.messageEditTextView = messageEditTextView;
    this.sendCommentButtonView = sendCommentButtonView;
    this.toolbar = toolbar;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInAppFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInAppFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root rather than the parent, which is
    // what bind needs; attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_in_app_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInAppFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // A failed lookup leaves the block with id still holding the id just searched, so the code
    // after the block reports exactly that one.
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.messageEditTextView;
      AppCompatEditText messageEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageEditTextView == null) {
        break missingId;
      }

      id = R.id.sendCommentButtonView;
      AppCompatButton sendCommentButtonView = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentButtonView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      AppBarLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentInAppFeedbackBinding((ConstraintLayout) rootView, backButton,
          messageEditTextView, sendCommentButtonView, toolbar, toolbarView);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
