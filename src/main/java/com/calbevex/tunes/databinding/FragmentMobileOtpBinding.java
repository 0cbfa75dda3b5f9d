package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the one-time code screen's views that carry ids, plus the showLoading flag that subclasses
 * turn into view visibility.
 */
public abstract class FragmentMobileOtpBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final com.calbevex.tunes.customviews.FarsiTextView messageTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton nextButton;
    @NonNull
    public final android.widget.EditText pinCode1EditText;
    @NonNull
    public final android.widget.TextView pinCode1TextView;
    @NonNull
    public final android.widget.EditText pinCode2EditText;
    @NonNull
    public final android.widget.TextView pinCode2TextView;
    @NonNull
    public final android.widget.EditText pinCode3EditText;
    @NonNull
    public final android.widget.TextView pinCode3TextView;
    /**
     * Four pin code inputs; only the first three have a companion TextView.
     */
    @NonNull
    public final android.widget.EditText pinCode4EditText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton resendPinCodeButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Written only by the subclass setter; getShowLoading reads it back.
     */
    @Bindable
    protected boolean mShowLoading;

    /**
     * Every view argument is stored as is; the subclass passes them from its binding slots.
     */
    protected FragmentMobileOtpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton backButton
        , com.calbevex.tunes.customviews.FarsiTextView messageTextView
        , androidx.appcompat.widget.AppCompatButton nextButton
        , android.widget.EditText pinCode1EditText
        , android.widget.TextView pinCode1TextView
        , android.widget.EditText pinCode2EditText
        , android.widget.TextView pinCode2TextView
        , android.widget.EditText pinCode3EditText
        , android.widget.TextView pinCode3TextView
        , android.widget.EditText pinCode4EditText
        , androidx.appcompat.widget.AppCompatButton resendPinCodeButton
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.messageTextView = messageTextView;
        this.nextButton = nextButton;
        this.pinCode1EditText = pinCode1EditText;
        this.pinCode1TextView = pinCode1TextView;
        this.pinCode2EditText = pinCode2EditText;
        this.pinCode2TextView = pinCode2TextView;
        this.pinCode3EditText = pinCode3EditText;
        this.pinCode3TextView = pinCode3TextView;
        this.pinCode4EditText = pinCode4EditText;
        this.resendPinCodeButton = resendPinCodeButton;
        this.toolbar = toolbar;
    }
    /**
     * Implementations store the value and schedule a rebind rather than updating views directly.
     */
    public abstract void setShowLoading(boolean showLoading);

    /**
     * Get showLoading
     */
    public boolean getShowLoading() {
        return mShowLoading;
    }
    /**
     * Inflate a new instance of view hierarchy generated from <code>fragment_mobile_otp.xml</code>
     * @param inflater The LayoutInflater used to instantiate the new view hierarchy.
     * @return The binding of the inflated hierarchy.
     */
    @NonNull
    public static FragmentMobileOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component; the new hierarchy has no parent and is not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate a new instance of view hierarchy generated from <code>fragment_mobile_otp.xml</code>
     * @param inflater The LayoutInflater used to instantiate the new view hierarchy.
     * @param bindingComponent Binding components associated with this binding.
     * @return The binding of the inflated hierarchy.
     */
    @Deprecated
    @NonNull
    public static FragmentMobileOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root and attachToRoot false, layout params declared on the layout's root are
        // not applied by the inflater.
        return ViewDataBinding.<FragmentMobileOtpBinding>inflateInternal(inflater, com.calbevex.tunes.R.layout.fragment_mobile_otp, null, false, bindingComponent);
    }

    /**
     * Inflate a new instance of view hierarchy generated from <code>fragment_mobile_otp.xml</code>
     * @param inflater The LayoutInflater used to instantiate the new view hierarchy.
     * @param root The root View giving access to a root LayoutParams, or null.
     * @param attachToRoot Whether the LayoutParams should be included in the inflated view.
     * @return The binding of the inflated hierarchy.
     */
    @NonNull
    public static FragmentMobileOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate a new instance of view hierarchy generated from <code>fragment_mobile_otp.xml</code>
     * @param inflater The LayoutInflater used to instantiate the new view hierarchy.
     * @param root The root View giving access to a root LayoutParams, or null.
     * @param attachToRoot Whether the LayoutParams should be included in the inflated view.
     * @param bindingComponent Binding components associated with this binding.
     * @return The binding of the inflated hierarchy.
     */
    @Deprecated
    @NonNull
    public static FragmentMobileOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated hierarchy is added to root, which must then be
        // non-null.
        return ViewDataBinding.<FragmentMobileOtpBinding>inflateInternal(inflater, com.calbevex.tunes.R.layout.fragment_mobile_otp, root, attachToRoot, bindingComponent);
    }

    /**
     * Bind a view to a new instance of <code>fragment_mobile_otp.xml</code>.
     * @param view The view that represents <code>fragment_mobile_otp.xml</code>.
     * @return A new instance of the binding class.
     */
    @NonNull
    public static FragmentMobileOtpBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_mobile_otp hierarchy.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind a view to a new instance of <code>fragment_mobile_otp.xml</code>.
     * @param view The view that represents <code>fragment_mobile_otp.xml</code>.
     * @param bindingComponent Binding components associated with this binding.
     * @return A new instance of the binding class.
     */
    @Deprecated
    @NonNull
    public static FragmentMobileOtpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only because the lookup is keyed by fragment_mobile_otp's layout id.
        return (FragmentMobileOtpBinding) bind(bindingComponent, view, com.calbevex.tunes.R.layout.fragment_mobile_otp);
    }
}
