/*
 * View binding for a layout whose root is itself a single FarsiTextView, exposed as flacDownload.
 * inflate passes the new view to bind, which casts the root, so rootView and flacDownload hold the
 * same object.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;

/**
 * A view binding class for the layout {@code layout_ask_quality_video_item.xml}.
 */
public final class LayoutAskQualityVideoItemBinding implements ViewBinding {
  @NonNull
  private final FarsiTextView rootView;

  @NonNull
  public final FarsiTextView flacDownload;

  private LayoutAskQualityVideoItemBinding(@NonNull FarsiTextView rootView,
      @NonNull FarsiTextView flacDownload) {
    this.rootView = rootView;
    this.flacDownload = flacDownload;
  }

  @Override
  @NonNull
  public FarsiTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAskQualityVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAskQualityVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so the returned root is the inflated text
    // view and not the parent; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.layout_ask_quality_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAskQualityVideoItemBinding bind(@NonNull View rootView) {
    // The explicit check is needed because the @NonNull annotation alone does not stop a null at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a FarsiTextView.
    FarsiTextView flacDownload = (FarsiTextView) rootView;

    return new LayoutAskQualityVideoItemBinding((FarsiTextView) rootView, flacDownload);
  }
}
