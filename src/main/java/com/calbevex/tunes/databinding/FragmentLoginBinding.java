package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the fragment_login views that carry ids, plus the showLoading flag that subclasses turn
 * into view visibility.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final com.calbevex.tunes.customviews.FarsiTextView dividerMessageTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton forgotPasswordButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton loginButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton loginWithGoogleButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordInputLayout;
    @NonNull
    public final android.widget.EditText userNameEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout userNameInputLayout;
    /**
     * Written only by the subclass setter; getShowLoading reads it back.
     */
    @Bindable
    protected boolean mShowLoading;

    /**
     * Every view argument is stored as is; the subclass passes them from its binding slots and
     * annotates them as never null.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider1
        , View divider2
        , com.calbevex.tunes.customviews.FarsiTextView dividerMessageTextView
        , androidx.appcompat.widget.AppCompatButton forgotPasswordButton
        , androidx.appcompat.widget.AppCompatButton loginButton
        , androidx.appcompat.widget.AppCompatButton loginWithGoogleButton
        , com.google.android.material.textfield.TextInputEditText passwordEditText
        , com.google.android.material.textfield.TextInputLayout passwordInputLayout
        , android.widget.EditText userNameEditText
        , com.google.android.material.textfield.TextInputLayout userNameInputLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.dividerMessageTextView = dividerMessageTextView;
        this.forgotPasswordButton = forgotPasswordButton;
        this.loginButton = loginButton;
        this.loginWithGoogleButton = loginWithGoogleButton;
        this.passwordEditText = passwordEditText;
        this.passwordInputLayout = passwordInputLayout;
        this.userNameEditText = userNameEditText;
        this.userNameInputLayout = userNameInputLayout;
    }
    /**
     * Implementations store the value and schedule a rebind rather than updating views directly.
     */
    public abstract void setShowLoading(boolean showLoading);

    /**
     * Get showLoading
     */
    public boolean getShowLoading() {
        // Returns the last value passed to setShowLoading, which may not be on screen yet if a
        // rebind is still pending.
        return mShowLoading;
    }
    /**
     * Inflate a new instance of view hierarchy generated from <code>fragment_login.xml</code>
     * @param inflater The LayoutInflater used to instantiate the new view hierarchy.
     * @return The binding of the inflated hierarchy.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component; the new hierarchy has no parent and is not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate a new instance of view hierarchy generated from <code>fragment_login.xml</code>
     * @param inflater The LayoutInflater used to instantiate the new view hierarchy.
     * @param bindingComponent Binding components associated with this binding.
     * @return The binding of the inflated hierarchy.
     */
    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root and attachToRoot false, layout params declared on the layout's root are
        // not applied by the inflater.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, com.calbevex.tunes.R.layout.fragment_login, null, false, bindingComponent);
    }

    /**
     * Inflate a new instance of view hierarchy generated from <code>fragment_login.xml</code>
     * @param inflater The LayoutInflater used to instantiate the new view hierarchy.
     * @param root The root View giving access to a root LayoutParams, or null.
     * @param attachToRoot Whether the LayoutParams should be included in the inflated view.
     * @return The binding of the inflated hierarchy.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate a new instance of view hierarchy generated from <code>fragment_login.xml</code>
     * @param inflater The LayoutInflater used to instantiate the new view hierarchy.
     * @param root The root View giving access to a root LayoutParams, or null.
     * @param attachToRoot Whether the LayoutParams should be included in the inflated view.
     * @param bindingComponent Binding components associated with this binding.
     * @return The binding of the inflated hierarchy.
     */
    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated hierarchy is added to root, which must then be
        // non-null.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, com.calbevex.tunes.R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }

    /**
     * Bind a view to a new instance of <code>fragment_login.xml</code>.
     * @param view The view that represents <code>fragment_login.xml</code>.
     * @return A new instance of the binding class.
     */
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_login hierarchy; another layout's root does not
        // match this layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind a view to a new instance of <code>fragment_login.xml</code>.
     * @param view The view that represents <code>fragment_login.xml</code>.
     * @param bindingComponent Binding components associated with this binding.
     * @return A new instance of the binding class.
     */
    @Deprecated
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only because the lookup is keyed by fragment_login's layout id.
        return (FragmentLoginBinding) bind(bindingComponent, view, com.calbevex.tunes.R.layout.fragment_login);
    }
}
