/*
 * Gives typed access to the five views of the layout_toolbar_normal layout: a back button, a
 * search button, a drawer toggle button, the toolbar and its title text. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and
 * casts the result to this type. The concrete instance that supplies the views is created through
 * the data binding machinery. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so instances come only from the inflate and bind methods below, never from direct
 * construction.
 */
public abstract class LayoutToolbarNormalBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton searchButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton toggleDrawerButton;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final com.calbevex.tunes.customviews.FarsiTextView toolbarTitleTextView;

    /**
     * Subclasses pass the views already found in the inflated tree; each field is final and set
     * once here.
     */
    protected LayoutToolbarNormalBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.appcompat.widget.AppCompatImageButton backButton,
        androidx.appcompat.widget.AppCompatImageButton searchButton,
        androidx.appcompat.widget.AppCompatImageButton toggleDrawerButton,
        androidx.appcompat.widget.Toolbar toolbar,
        com.calbevex.tunes.customviews.FarsiTextView toolbarTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.toggleDrawerButton = toggleDrawerButton;
        this.toolbar = toolbar;
        this.toolbarTitleTextView = toolbarTitleTextView;
    }

    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    @NonNull
    public static LayoutToolbarNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutToolbarNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return (LayoutToolbarNormalBinding) ViewDataBinding.inflateInternal(inflater, com.calbevex.tunes.R.layout.layout_toolbar_normal, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutToolbarNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload below with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutToolbarNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add getRoot() to a view
        // hierarchy itself.
        return (LayoutToolbarNormalBinding) ViewDataBinding.inflateInternal(inflater, com.calbevex.tunes.R.layout.layout_toolbar_normal, null, false, component);
    }
    public static LayoutToolbarNormalBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated from layout_toolbar_normal rather than inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutToolbarNormalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from layout_toolbar_normal; the layout id tells the
        // binding machinery which binding class to build.
        return (LayoutToolbarNormalBinding)bind(component, view, com.calbevex.tunes.R.layout.layout_toolbar_normal);
    }
}
