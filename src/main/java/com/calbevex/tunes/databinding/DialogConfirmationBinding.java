/*
 * Plain view binding, with no bound variables, for a confirmation dialog rooted in a LinearLayout
 * that holds one message text and two buttons. inflate builds the view tree and hands it to bind.
 * bind looks up the three children by id and either returns a binding holding them or throws an
 * exception naming the first id it could not find.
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

public final class DialogConfirmationBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FarsiTextView confirmationMessage;

    @NonNull
    public final AppCompatButton negative;

    @NonNull
    public final AppCompatButton positive;

    private DialogConfirmationBinding(@NonNull LinearLayout rootView, @NonNull FarsiTextView confirmationMessage,
            @NonNull AppCompatButton negative, @NonNull AppCompatButton positive) {
        this.rootView = rootView;
        this.confirmationMessage = confirmationMessage;
        this.negative = negative;
        this.positive = positive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated with attachToRoot false, so the returned view is the layout root itself
        // and attaching is done by hand afterwards; with attachToParent true the parent must not
        // be null, or addView throws.
        View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmationBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id = R.id.confirmation_message;
        // Lookups run in order and id is advanced before each one, so on failure it names the
        // first missing child, and later children are not searched.
        FarsiTextView confirmationMessage = ViewBindings.findChildViewById(rootView, id);
        if (confirmationMessage != null) {
            id = R.id.negative;
            AppCompatButton negative = ViewBindings.findChildViewById(rootView, id);
            if (negative != null) {
                id = R.id.positive;
                AppCompatButton positive = ViewBindings.findChildViewById(rootView, id);
                if (positive != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new DialogConfirmationBinding((LinearLayout) rootView, confirmationMessage, negative,
                            positive);
                }
            }
        }
        // getResourceName returns the full package:type/name string used in the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
