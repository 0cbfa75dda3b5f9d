/*
 * Exposes six views of the fragment_downloaded_tracks_with_toolbar layout as final public fields,
 * plus a single bindable showShuffle flag whose setter is left to a subclass. inflate and bind
 * resolve that layout through ViewDataBinding and return this type. They use DataBindingUtil's
 * default component unless a component is passed in. getShowShuffle only reads back the stored
 * field, so it reflects the last value a subclass setter wrote.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.calbevex.tunes.customviews.StatefulRecyclerView;

public abstract class FragmentDownloadedTracksWithToolbarBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final AppCompatButton playShuffleButton;

    @NonNull
    public final StatefulRecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scroller;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FarsiTextView toolbarTitleTextView;

    /**
     * Protected so that the subclass setter can store it; nothing in this class writes it.
     */
    @Bindable
    protected boolean mShowShuffle;

    /**
     * The view arguments are assigned once to final fields. The caller must pass them in this
     * parameter order, because backButton and the others cannot be replaced later.
     */
    protected FragmentDownloadedTracksWithToolbarBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageButton backButton,
            AppCompatButton playShuffleButton, StatefulRecyclerView recyclerView,
            NestedScrollView scroller, Toolbar toolbar, FarsiTextView toolbarTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.playShuffleButton = playShuffleButton;
        this.recyclerView = recyclerView;
        this.scroller = scroller;
        this.toolbar = toolbar;
        this.toolbarTitleTextView = toolbarTitleTextView;
    }

    /**
     * Abstract, so the subclass decides how the flag reaches the views; the getter below just
     * returns mShowShuffle.
     */
    public abstract void setShowShuffle(boolean showShuffle);

    public boolean getShowShuffle() {
        return mShowShuffle;
    }

    @NonNull
    public static FragmentDownloadedTracksWithToolbarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true, the inflated root is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentDownloadedTracksWithToolbarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentDownloadedTracksWithToolbarBinding>inflateInternal(inflater, R.layout.fragment_downloaded_tracks_with_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDownloadedTracksWithToolbarBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds getRoot() to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentDownloadedTracksWithToolbarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDownloadedTracksWithToolbarBinding>inflateInternal(inflater, R.layout.fragment_downloaded_tracks_with_toolbar, null, false, component);
    }

    /**
     * The view must come from fragment_downloaded_tracks_with_toolbar, because the overload passes
     * that layout id and casts the result to this type.
     */
    public static FragmentDownloadedTracksWithToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentDownloadedTracksWithToolbarBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentDownloadedTracksWithToolbarBinding)bind(component, view, R.layout.fragment_downloaded_tracks_with_toolbar);
    }
}
