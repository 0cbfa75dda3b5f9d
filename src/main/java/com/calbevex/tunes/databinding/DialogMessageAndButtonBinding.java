/*
 * Binds a dialog layout whose LinearLayout root holds a message text view and a positive button.
 * inflate inflates the layout detached, attaches it by hand when asked, then calls bind, which
 * looks up both children by id. A missing child makes bind throw NullPointerException naming the
 * missing resource, and a root that is not a LinearLayout fails the cast.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;

public final class DialogMessageAndButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FarsiTextView message;

  @NonNull
  public final AppCompatButton positive;

  private DialogMessageAndButtonBinding(@NonNull LinearLayout rootView,
      @NonNull FarsiTextView message, @NonNull AppCompatButton positive) {
    this.rootView = rootView;
    this.message = message;
    this.positive = positive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageAndButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageAndButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached afterwards with addView, so bind gets
    // the inflated root rather than the parent; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_message_and_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageAndButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id, which the error
    // message below resolves to a resource name.
    missingId: {
      id = R.id.message;
      FarsiTextView message = (FarsiTextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.positive;
      AppCompatButton positive = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      return new DialogMessageAndButtonBinding((LinearLayout) rootView, message, positive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
