/*
 * Wraps the material_drawer_header_not_logged_in_rtl layout, whose root is a FrameLayout, and
 * exposes its two children: a RelativeLayout and an ImageView. inflate creates the view tree and
 * hands it to bind. bind looks up each child by id and builds the binding only if both are found;
 * otherwise it throws with the name of the missing id. Unlike the data binding classes, there are
 * no flags or rebinds; the references are fixed once built.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbevex.tunes.R;

public final class MaterialDrawerHeaderNotLoggedInRtlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout materialDrawerAccountHeader;

  @NonNull
  public final ImageView materialDrawerAccountHeaderBackground;

  private MaterialDrawerHeaderNotLoggedInRtlBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout materialDrawerAccountHeader,
      @NonNull ImageView materialDrawerAccountHeaderBackground) {
    // All three references are final and only set here, after bind has checked they are non-null.
    this.rootView = rootView;
    this.materialDrawerAccountHeader = materialDrawerAccountHeader;
    this.materialDrawerAccountHeaderBackground = materialDrawerAccountHeaderBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialDrawerHeaderNotLoggedInRtlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the new tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialDrawerHeaderNotLoggedInRtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, so bind can cast it to
    // FrameLayout. Passing true would return parent instead.
    View root = inflater.inflate(R.layout.material_drawer_header_not_logged_in_rtl, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialDrawerHeaderNotLoggedInRtlBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup assigns id before checking, so after a break id names the view that was missing.
    missingId: {
      id = R.id.material_drawer_account_header;
      RelativeLayout materialDrawerAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeader == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_background;
      ImageView materialDrawerAccountHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderBackground == null) {
        break missingId;
      }

      // The cast assumes rootView is the FrameLayout root of this layout; any other view type
      // throws ClassCastException.
      return new MaterialDrawerHeaderNotLoggedInRtlBinding((FrameLayout) rootView,
          materialDrawerAccountHeader, materialDrawerAccountHeaderBackground);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
