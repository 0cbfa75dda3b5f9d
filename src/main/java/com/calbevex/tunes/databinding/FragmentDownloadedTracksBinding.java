/*
 * Holds typed references to the six views of the fragment_downloaded_tracks layout, plus three
 * boolean flags that its bindings turn into view visibility. Callers get an instance through
 * inflate or bind, which both resolve that layout through ViewDataBinding and return this type.
 * The constructor assigns the view fields once. Data flows one way: a subclass setter stores a
 * flag and schedules a rebind, and the getters here only read the stored field back.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.calbevex.tunes.customviews.StatefulRecyclerView;

public abstract class FragmentDownloadedTracksBinding extends ViewDataBinding {
    @NonNull
    public final FarsiTextView emptyTextView;

    @NonNull
    public final ProgressBar loadingProgressBar;

    @NonNull
    public final AppCompatButton playShuffleButton;

    @NonNull
    public final StatefulRecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scroller;

    @NonNull
    public final AppCompatImageButton sortButton;

    /**
     * The subclass setter stores this before the rebind is scheduled, so getShowLoading returns a
     * new value at once even while the views still show the old one.
     */
    @Bindable
    protected boolean mShowLoading;

    @Bindable
    protected boolean mIsEmpty;

    @Bindable
    protected boolean mShowSortAndShuffle;

    /**
     * Each view argument must already be the matching view from the inflated layout. The fields
     * are final and never reassigned, so a wrong view passed here stays bound for the life of the
     * binding.
     */
    protected FragmentDownloadedTracksBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FarsiTextView emptyTextView, ProgressBar loadingProgressBar,
            AppCompatButton playShuffleButton, StatefulRecyclerView recyclerView,
            NestedScrollView scroller, AppCompatImageButton sortButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyTextView = emptyTextView;
        this.loadingProgressBar = loadingProgressBar;
        this.playShuffleButton = playShuffleButton;
        this.recyclerView = recyclerView;
        this.scroller = scroller;
        this.sortButton = sortButton;
    }

    /**
     * The subclass implements this and also marks the flag dirty and requests a rebind. Writing
     * mShowLoading directly instead would not by itself update the views.
     */
    public abstract void setShowLoading(boolean showLoading);

    public boolean getShowLoading() {
        return mShowLoading;
    }

    public abstract void setIsEmpty(boolean isEmpty);

    public boolean getIsEmpty() {
        return mIsEmpty;
    }

    public abstract void setShowSortAndShuffle(boolean showSortAndShuffle);

    public boolean getShowSortAndShuffle() {
        return mShowSortAndShuffle;
    }

    @NonNull
    public static FragmentDownloadedTracksBinding inflate(@NonNull LayoutInflater inflater,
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
    public static FragmentDownloadedTracksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDownloadedTracksBinding>inflateInternal(inflater, R.layout.fragment_downloaded_tracks, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDownloadedTracksBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to its
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentDownloadedTracksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentDownloadedTracksBinding>inflateInternal(inflater, R.layout.fragment_downloaded_tracks, null, false, component);
    }

    /**
     * Binds a view that is already inflated. The view must be the root of
     * fragment_downloaded_tracks, because the deprecated overload passes that layout id to
     * ViewDataBinding.bind and casts the result to this type.
     */
    public static FragmentDownloadedTracksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentDownloadedTracksBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentDownloadedTracksBinding)bind(component, view, R.layout.fragment_downloaded_tracks);
    }
}
