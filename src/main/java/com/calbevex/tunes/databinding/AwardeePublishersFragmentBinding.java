/*
 * Gives typed access to the publisher screen's root frame, two progress bars, no-data message and
 * list. Inflation always goes through bind, after the root has been added to the parent when
 * attachToParent is true. bind checks the four views in order and stops at the first one that is
 * absent, throwing a NullPointerException with that view's resource name. Otherwise it casts the
 * root to FrameLayout and returns a binding holding all four views.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;

/**
 * Holds the views of awardee_publishers_fragment: the publisher grid, its two progress bars and
 * the no-data message.
 */
public final class AwardeePublishersFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar circularProgressBar;

  @NonNull
  public final ProgressBar linearProgressBar;

  @NonNull
  public final FarsiTextView noDataMessageView;

  @NonNull
  public final RecyclerView recyclerView;

  private AwardeePublishersFragmentBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar circularProgressBar, @NonNull ProgressBar linearProgressBar, @NonNull FarsiTextView noDataMessageView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.linearProgressBar = linearProgressBar;
    this.noDataMessageView = noDataMessageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwardeePublishersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that belongs to no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwardeePublishersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and the view is added
    // below when requested.
    View root = inflater.inflate(R.layout.awardee_publishers_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardeePublishersFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.circularProgressBar;
      ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.linearProgressBar;
      ProgressBar linearProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressBar == null) {
        break missingId;
      }

      id = R.id.noDataMessageView;
      FarsiTextView noDataMessageView = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all four views are present. The root must be a FrameLayout or the cast
      // throws.
      return new AwardeePublishersFragmentBinding((FrameLayout) rootView, circularProgressBar, linearProgressBar, noDataMessageView, recyclerView);
    }
    // Example: a missing recyclerView leaves id at R.id.recyclerView, whose resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
