/*
 * Gives typed access to the eight views of the layout_toolbar_shadow layout: back, cart, search
 * and drawer toggle buttons, two cart count text views, the custom toolbar and its title. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id and casts the result to this type. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once by the protected
 * constructor.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract; instances come from inflate or bind, which build the concrete subclass for this
 * layout.
 */
public abstract class LayoutToolbarShadowBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton cartButton;

    @NonNull
    public final com.calbevex.tunes.customviews.FarsiTextView cartCountBackground;

    @NonNull
    public final com.calbevex.tunes.customviews.FarsiTextView cartCountTextView;

    @NonNull
    public final ImageButton searchButton;

    @NonNull
    public final ImageButton toggleDrawerButton;

    /**
     * The toolbar field is also the layout's root view, because the concrete subclass fills it
     * from slot 0.
     */
    @NonNull
    public final com.calbevex.tunes.customviews.CustomToolbar toolbar;

    @NonNull
    public final com.calbevex.tunes.customviews.FarsiTextView toolbarTitleTextView;

    /**
     * The eight view arguments are stored in the order given; subclasses must pass them in this
     * same order.
     */
    protected LayoutToolbarShadowBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageButton backButton,
        ImageButton cartButton,
        com.calbevex.tunes.customviews.FarsiTextView cartCountBackground,
        com.calbevex.tunes.customviews.FarsiTextView cartCountTextView,
        ImageButton searchButton,
        ImageButton toggleDrawerButton,
        com.calbevex.tunes.customviews.CustomToolbar toolbar,
        com.calbevex.tunes.customviews.FarsiTextView toolbarTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.cartButton = cartButton;
        this.cartCountBackground = cartCountBackground;
        this.cartCountTextView = cartCountTextView;
        this.searchButton = searchButton;
        this.toggleDrawerButton = toggleDrawerButton;
        this.toolbar = toolbar;
        this.toolbarTitleTextView = toolbarTitleTextView;
    }

    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    @NonNull
    public static LayoutToolbarShadowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutToolbarShadowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated toolbar is added to root; otherwise root only
        // supplies layout parameters.
        return (LayoutToolbarShadowBinding) ViewDataBinding.inflateInternal(inflater, com.calbevex.tunes.R.layout.layout_toolbar_shadow, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutToolbarShadowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutToolbarShadowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and does not attach, so the caller places getRoot() in a
        // hierarchy.
        return (LayoutToolbarShadowBinding) ViewDataBinding.inflateInternal(inflater, com.calbevex.tunes.R.layout.layout_toolbar_shadow, null, false, component);
    }
    public static LayoutToolbarShadowBinding bind(@NonNull View view) {
        // Binds an already inflated layout_toolbar_shadow view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutToolbarShadowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from layout_toolbar_shadow, whose layout id is
        // passed to the binding machinery here.
        return (LayoutToolbarShadowBinding)bind(component, view, com.calbevex.tunes.R.layout.layout_toolbar_shadow);
    }
}
