/*
 * Binds the views of the material_drawer_header_rtl layout to typed fields so callers need no id
 * lookups of their own. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the ten required child views in a fixed order. It either builds an instance holding all
 * of them or throws, naming the first id it could not find. The fields are final and refer to the
 * view objects inside the inflated tree.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.mikepenz.materialdrawer.view.BezelImageView;

public final class MaterialDrawerHeaderRtlBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot with its concrete
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout materialDrawerAccountHeader;

  @NonNull
  public final ImageView materialDrawerAccountHeaderBackground;

  @NonNull
  public final BezelImageView materialDrawerAccountHeaderCurrent;

  /**
   * Both text fields are typed FarsiTextView, so a layout that declares these ids with another
   * view type fails with ClassCastException when bind assigns them.
   */
  @NonNull
  public final FarsiTextView materialDrawerAccountHeaderEmail;

  @NonNull
  public final FarsiTextView materialDrawerAccountHeaderName;

  @NonNull
  public final BezelImageView materialDrawerAccountHeaderSmallFirst;

  @NonNull
  public final BezelImageView materialDrawerAccountHeaderSmallSecond;

  @NonNull
  public final BezelImageView materialDrawerAccountHeaderSmallThird;

  @NonNull
  public final LinearLayout materialDrawerAccountHeaderTextSection;

  @NonNull
  public final ImageView materialDrawerAccountHeaderTextSwitcher;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private MaterialDrawerHeaderRtlBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout materialDrawerAccountHeader,
      @NonNull ImageView materialDrawerAccountHeaderBackground,
      @NonNull BezelImageView materialDrawerAccountHeaderCurrent,
      @NonNull FarsiTextView materialDrawerAccountHeaderEmail,
      @NonNull FarsiTextView materialDrawerAccountHeaderName,
      @NonNull BezelImageView materialDrawerAccountHeaderSmallFirst,
      @NonNull BezelImageView materialDrawerAccountHeaderSmallSecond,
      @NonNull BezelImageView materialDrawerAccountHeaderSmallThird,
      @NonNull LinearLayout materialDrawerAccountHeaderTextSection,
      @NonNull ImageView materialDrawerAccountHeaderTextSwitcher) {
    this.rootView = rootView;
    this.materialDrawerAccountHeader = materialDrawerAccountHeader;
    this.materialDrawerAccountHeaderBackground = materialDrawerAccountHeaderBackground;
    this.materialDrawerAccountHeaderCurrent = materialDrawerAccountHeaderCurrent;
    this.materialDrawerAccountHeaderEmail = materialDrawerAccountHeaderEmail;
    this.materialDrawerAccountHeaderName = materialDrawerAccountHeaderName;
    this.materialDrawerAccountHeaderSmallFirst = materialDrawerAccountHeaderSmallFirst;
    this.materialDrawerAccountHeaderSmallSecond = materialDrawerAccountHeaderSmallSecond;
    this.materialDrawerAccountHeaderSmallThird = materialDrawerAccountHeaderSmallThird;
    this.materialDrawerAccountHeaderTextSection = materialDrawerAccountHeaderTextSection;
    this.materialDrawerAccountHeaderTextSwitcher = materialDrawerAccountHeaderTextSwitcher;
  }

  /**
   * Returns the view that was passed to bind, narrowed to FrameLayout through a covariant return.
   */
  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static MaterialDrawerHeaderRtlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialDrawerHeaderRtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.material_drawer_header_rtl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root: it is cast to FrameLayout only after every lookup
   * succeeds, so a different root type throws ClassCastException at that point.
   */
  @NonNull
  public static MaterialDrawerHeaderRtlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be named in the exception.
    int id;
    // Every failed lookup breaks to the code after this labeled block, and only the path where all
    // ten views are found reaches the return inside it.
    missingId: {
      id = R.id.material_drawer_account_header;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none has the id.
      RelativeLayout materialDrawerAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeader == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_background;
      ImageView materialDrawerAccountHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderBackground == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_current;
      BezelImageView materialDrawerAccountHeaderCurrent = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderCurrent == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_email;
      // Example: if the email view is absent but the three views before it are found, id still
      // holds the email id at the break, so the exception names that id and the remaining five
      // views are never looked up.
      FarsiTextView materialDrawerAccountHeaderEmail = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderEmail == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_name;
      FarsiTextView materialDrawerAccountHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderName == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_small_first;
      BezelImageView materialDrawerAccountHeaderSmallFirst = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderSmallFirst == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_small_second;
      BezelImageView materialDrawerAccountHeaderSmallSecond = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderSmallSecond == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_small_third;
      BezelImageView materialDrawerAccountHeaderSmallThird = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderSmallThird == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_text_section;
      LinearLayout materialDrawerAccountHeaderTextSection = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderTextSection == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_text_switcher;
      ImageView materialDrawerAccountHeaderTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderTextSwitcher == null) {
        break missingId;
      }

      return new MaterialDrawerHeaderRtlBinding((FrameLayout) rootView,
          materialDrawerAccountHeader, materialDrawerAccountHeaderBackground,
          materialDrawerAccountHeaderCurrent, materialDrawerAccountHeaderEmail,
          materialDrawerAccountHeaderName, materialDrawerAccountHeaderSmallFirst,
          materialDrawerAccountHeaderSmallSecond, materialDrawerAccountHeaderSmallThird,
          materialDrawerAccountHeaderTextSection, materialDrawerAccountHeaderTextSwitcher);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message;
    // callers see a missing view as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
