/*
 * Exposes the eight views of the fragment_downloaded_tracks_search layout as final public fields,
 * plus three boolean flags (showLoading, isEmpty and hasTrack). Its bindings turn these flags into
 * the visibility of the progress bar, the empty text and the track list. inflate and bind resolve
 * the layout through ViewDataBinding and return this type. The subclass setters store a flag and
 * schedule a rebind, while the getters only read the stored value back. Views with no binding
 * expression, such as the toolbar and the search controls, are still reachable through their
 * fields.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.calbevex.tunes.customviews.StatefulRecyclerView;

public abstract class FragmentDownloadedTracksSearchBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton cancelButton;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final FarsiTextView emptyTextView;

    @NonNull
    public final ProgressBar loadingProgressBar;

    @NonNull
    public final AppCompatImageButton searchButton;

    @NonNull
    public final AppCompatAutoCompleteTextView searchEditText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final StatefulRecyclerView tracksRecyclerView;

    @Bindable
    protected boolean mShowLoading;

    @Bindable
    protected boolean mIsEmpty;

    /**
     * Only the track list's visibility reads this flag. The getter returns whatever the last
     * setHasTrack stored, even before the rebind runs.
     */
    @Bindable
    protected boolean mHasTrack;

    /**
     * The argument order must match the subclass, which passes mapBindings slots 5, 8, 2, 1, 6, 7,
     * 4 and 3 in that order. Swapping two views of the same type, such as cancelButton and
     * searchButton, would still compile but bind the wrong view.
     */
    protected FragmentDownloadedTracksSearchBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageButton cancelButton, ConstraintLayout content,
            FarsiTextView emptyTextView, ProgressBar loadingProgressBar,
            AppCompatImageButton searchButton, AppCompatAutoCompleteTextView searchEditText,
            Toolbar toolbar, StatefulRecyclerView tracksRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.content = content;
        this.emptyTextView = emptyTextView;
        this.loadingProgressBar = loadingProgressBar;
        this.searchButton = searchButton;
        this.searchEditText = searchEditText;
        this.toolbar = toolbar;
        this.tracksRecyclerView = tracksRecyclerView;
    }

    public abstract void setShowLoading(boolean showLoading);

    public boolean getShowLoading() {
        return mShowLoading;
    }

    public abstract void setIsEmpty(boolean isEmpty);

    public boolean getIsEmpty() {
        return mIsEmpty;
    }

    /**
     * The subclass implements this and also marks its dirty bit and requests a rebind. Writing
     * mHasTrack directly would not by itself update the views.
     */
    public abstract void setHasTrack(boolean hasTrack);

    public boolean getHasTrack() {
        return mHasTrack;
    }

    @NonNull
    public static FragmentDownloadedTracksSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component. With attachToRoot true, the inflated
        // root is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentDownloadedTracksSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDownloadedTracksSearchBinding>inflateInternal(inflater, R.layout.fragment_downloaded_tracks_search, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDownloadedTracksSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to its
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentDownloadedTracksSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentDownloadedTracksSearchBinding>inflateInternal(inflater, R.layout.fragment_downloaded_tracks_search, null, false, component);
    }

    /**
     * For a view already inflated from fragment_downloaded_tracks_search. The deprecated overload
     * casts the result of ViewDataBinding.bind to this type.
     */
    public static FragmentDownloadedTracksSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentDownloadedTracksSearchBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentDownloadedTracksSearchBinding)bind(component, view, R.layout.fragment_downloaded_tracks_search);
    }
}
