/*
 * Typed view references for the dialog_gift layout: text inputs for the receiver's email or phone,
 * the name and the captcha, the captcha image with its retry button, and the send button. It also
 * holds one bindable loading flag. Instances come from the static inflate and bind methods, which
 * pass the dialog_gift layout id to ViewDataBinding. The class that implements setLoading decides
 * how the flag reaches the views, while getLoading only returns the stored field.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract so that the subclass can supply the binding logic while this class fixes the fields and
 * the factory methods.
 */
public abstract class DialogGiftBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText captchaEditText;

    @NonNull
    public final ImageView captchaImageView;

    @NonNull
    public final TextInputLayout captchaInputLayout;

    @NonNull
    public final AppCompatEditText nameEditText;

    @NonNull
    public final TextInputLayout nameInputLayout;

    @NonNull
    public final AppCompatEditText receiverEmailPhoneEditText;

    @NonNull
    public final TextInputLayout receiverEmailPhoneInputLayout;

    @NonNull
    public final ImageButton retryForCaptchaButton;

    @NonNull
    public final AppCompatButton sendGiftButton;

    /**
     * Last value given to setLoading; false by default.
     */
    @Bindable
    protected boolean mLoading;

    /**
     * Each view reference is assigned exactly once here; the caller passes views already located
     * in the inflated layout.
     */
    protected DialogGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText captchaEditText, ImageView captchaImageView,
            TextInputLayout captchaInputLayout, AppCompatEditText nameEditText,
            TextInputLayout nameInputLayout, AppCompatEditText receiverEmailPhoneEditText,
            TextInputLayout receiverEmailPhoneInputLayout, ImageButton retryForCaptchaButton,
            AppCompatButton sendGiftButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captchaEditText = captchaEditText;
        this.captchaImageView = captchaImageView;
        this.captchaInputLayout = captchaInputLayout;
        this.nameEditText = nameEditText;
        this.nameInputLayout = nameInputLayout;
        this.receiverEmailPhoneEditText = receiverEmailPhoneEditText;
        this.receiverEmailPhoneInputLayout = receiverEmailPhoneInputLayout;
        this.retryForCaptchaButton = retryForCaptchaButton;
        this.sendGiftButton = sendGiftButton;
    }

    /**
     * Abstract so that storing the flag and applying it to the views both stay with the
     * implementing class.
     */
    public abstract void setLoading(boolean loading);

    public boolean getLoading() {
        return mLoading;
    }

    @NonNull
    public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and a null parent, so the root is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so no parent layout params are
        // applied.
        return ViewDataBinding.<DialogGiftBinding>inflateInternal(inflater, R.layout.dialog_gift, null, false, component);
    }

    @NonNull
    public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogGiftBinding>inflateInternal(inflater, R.layout.dialog_gift, root, attachToRoot, component);
    }

    @NonNull
    public static DialogGiftBinding bind(@NonNull View view) {
        // Binds a view tree already inflated from dialog_gift; the cast in the overload below
        // assumes bind returns this type for that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogGiftBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogGiftBinding)bind(component, view, R.layout.dialog_gift);
    }
}
