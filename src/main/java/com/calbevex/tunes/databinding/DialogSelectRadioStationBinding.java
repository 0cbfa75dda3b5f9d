/*
 * Holds direct references to the radio-station dialog's root LinearLayout, its cancel button,
 * title and list view. inflate creates the dialog_select_radio_station layout and hands the root
 * to bind. bind looks up each child by ID and either returns a binding or throws, naming the first
 * view it could not find.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;

public final class DialogSelectRadioStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final FarsiTextView dialogTitle;

  @NonNull
  public final ListView listView;

  private DialogSelectRadioStationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull FarsiTextView dialogTitle,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogTitle = dialogTitle;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRadioStationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRadioStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params, then adds the view
    // by hand when asked. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_radio_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRadioStationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after a break, id holds the one that
    // failed. The labelled block lets all three checks share one error path.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      FarsiTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's LinearLayout root, and any other view type
      // throws ClassCastException.
      return new DialogSelectRadioStationBinding((LinearLayout) rootView, cancelButton,
          dialogTitle, listView);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
