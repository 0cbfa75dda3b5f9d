/*
 * Holds typed references to the dialog_base layout: a close image, a ViewStub and the
 * RelativeLayout root. bind looks up close and then stub by id, and throws a NullPointerException
 * naming whichever is missing first.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbevex.tunes.R;

public final class DialogBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Same object as rootView, because bind takes it from the root view itself rather than from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Inflating a ViewStub removes it from its parent and puts the inflated view in its place, so
   * after that this field refers to a view no longer in the tree.
   */
  @NonNull
  public final ViewStub stub;

  private DialogBaseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull RelativeLayout root, @NonNull ViewStub stub) {
    this.rootView = rootView;
    this.close = close;
    this.root = root;
    this.stub = stub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // No lookup happens here, so no id is set. The root cannot be reported as missing, and a
      // root that is not a RelativeLayout fails with ClassCastException instead.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      return new DialogBaseBinding((RelativeLayout) rootView, close, root, stub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
