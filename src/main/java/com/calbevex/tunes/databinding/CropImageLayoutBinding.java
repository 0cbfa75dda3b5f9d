/*
 * Holds typed references to the crop_image_layout views: a toolbar, an ImageCropView from the
 * imagecrop library, and two image buttons, done and rotate. inflate creates the view tree and
 * passes it to bind, which looks up the four children in the order done, image, rotate, toolbar
 * and requires a RelativeLayout root. A missing child stops the lookup and raises a
 * NullPointerException naming that child's id.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbevex.tunes.R;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

public final class CropImageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton done;

  @NonNull
  public final ImageCropView image;

  @NonNull
  public final ImageButton rotate;

  @NonNull
  public final Toolbar toolbar;

  private CropImageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton done,
      @NonNull ImageCropView image, @NonNull ImageButton rotate, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.done = done;
    this.image = image;
    this.rotate = rotate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the result is unattached, and the root's layout_ attributes get no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crop_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only the first missing view is reported. If done and image are both absent, the message
    // names done, because the block is left before image is searched.
    missingId: {
      id = R.id.done;
      ImageButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.image;
      ImageCropView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rotate;
      ImageButton rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new CropImageLayoutBinding((RelativeLayout) rootView, done, image, rotate, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
