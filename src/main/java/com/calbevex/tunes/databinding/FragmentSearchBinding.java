/*
 * Declares the search screen's view handles, five bindable boolean flags, and the static ways to
 * inflate or bind the fragment_search layout. A subclass passes the views in through the protected
 * constructor and supplies the setters, which record a flag and schedule a visibility update; the
 * getters here only read the protected fields. Each inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_search, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because the setters must also mark dirty state, which the implementing class keeps.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
    /**
     * The view fields are final and assigned once in the constructor, so they keep pointing at the
     * views of the layout instance they were created from.
     */
    @NonNull
    public final com.calbevex.tunes.customviews.StatefulRecyclerView albumsRecyclerView;
    @NonNull
    public final com.calbevex.tunes.customviews.FarsiTextView albumsTitleTextView;
    @NonNull
    public final com.calbevex.tunes.customviews.StatefulRecyclerView artistsRecyclerView;
    @NonNull
    public final com.calbevex.tunes.customviews.FarsiTextView artistsTitleTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton cancelButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    @NonNull
    public final com.calbevex.tunes.customviews.FarsiTextView emptyTextView;
    @NonNull
    public final android.widget.ProgressBar loadingProgressBar;
    @NonNull
    public final com.calbevex.tunes.customviews.FarsiTextView moreAlbumsTextView;
    @NonNull
    public final com.calbevex.tunes.customviews.FarsiTextView moreArtistsTextView;
    @NonNull
    public final com.calbevex.tunes.customviews.FarsiTextView moreTracksTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton searchButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatAutoCompleteTextView searchEditText;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.calbevex.tunes.customviews.StatefulRecyclerView tracksRecyclerView;
    @NonNull
    public final com.calbevex.tunes.customviews.FarsiTextView tracksTitleTextView;
    /**
     * These flags are protected so the implementing class can write them in its setters and read
     * them when it computes visibilities; each one starts as false.
     */
    @Bindable
    protected boolean mShowLoading;
    @Bindable
    protected boolean mIsEmpty;
    @Bindable
    protected boolean mHasTrack;
    @Bindable
    protected boolean mHasAlbum;
    @Bindable
    protected boolean mHasArtist;

    /**
     * The parameters must arrive in this exact order, because the caller passes array entries by
     * position; swapping two of the same type, such as two StatefulRecyclerView or FarsiTextView
     * arguments, still compiles but wires the wrong view to the field.
     */
    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calbevex.tunes.customviews.StatefulRecyclerView albumsRecyclerView
        , com.calbevex.tunes.customviews.FarsiTextView albumsTitleTextView
        , com.calbevex.tunes.customviews.StatefulRecyclerView artistsRecyclerView
        , com.calbevex.tunes.customviews.FarsiTextView artistsTitleTextView
        , androidx.appcompat.widget.AppCompatImageButton cancelButton
        , androidx.constraintlayout.widget.ConstraintLayout content
        , com.calbevex.tunes.customviews.FarsiTextView emptyTextView
        , android.widget.ProgressBar loadingProgressBar
        , com.calbevex.tunes.customviews.FarsiTextView moreAlbumsTextView
        , com.calbevex.tunes.customviews.FarsiTextView moreArtistsTextView
        , com.calbevex.tunes.customviews.FarsiTextView moreTracksTextView
        , androidx.appcompat.widget.AppCompatImageButton searchButton
        , androidx.appcompat.widget.AppCompatAutoCompleteTextView searchEditText
        , androidx.appcompat.widget.Toolbar toolbar
        , com.calbevex.tunes.customviews.StatefulRecyclerView tracksRecyclerView
        , com.calbevex.tunes.customviews.FarsiTextView tracksTitleTextView
    ) {
        // _localFieldCount sizes the tracking of observed fields; the implementing class passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.albumsRecyclerView = albumsRecyclerView;
        this.albumsTitleTextView = albumsTitleTextView;
        this.artistsRecyclerView = artistsRecyclerView;
        this.artistsTitleTextView = artistsTitleTextView;
        this.cancelButton = cancelButton;
        this.content = content;
        this.emptyTextView = emptyTextView;
        this.loadingProgressBar = loadingProgressBar;
        this.moreAlbumsTextView = moreAlbumsTextView;
        this.moreArtistsTextView = moreArtistsTextView;
        this.moreTracksTextView = moreTracksTextView;
        this.searchButton = searchButton;
        this.searchEditText = searchEditText;
        this.toolbar = toolbar;
        this.tracksRecyclerView = tracksRecyclerView;
        this.tracksTitleTextView = tracksTitleTextView;
    }
    /**
     * Implementations store the value and mark it dirty; the getter reads the field without taking
     * the lock that the setters use.
     */
    public abstract void setShowLoading(boolean ShowLoading);
    public boolean getShowLoading() {
        return mShowLoading;
    }

    public abstract void setIsEmpty(boolean IsEmpty);
    public boolean getIsEmpty() {
        return mIsEmpty;
    }

    public abstract void setHasTrack(boolean hasTrack);
    public boolean getHasTrack() {
        return mHasTrack;
    }

    public abstract void setHasAlbum(boolean hasAlbum);
    public boolean getHasAlbum() {
        return mHasAlbum;
    }

    public abstract void setHasArtist(boolean hasArtist);
    public boolean getHasArtist() {
        return mHasArtist;
    }

    /**
     * root and attachToRoot behave as in LayoutInflater.inflate, so a null root gives a view
     * without layout params from a parent.
     */
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component instead of the default; the other inflate overloads with
     * a parent delegate here.
     */
    @Deprecated
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, com.calbevex.tunes.R.layout.fragment_search, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view itself.
     */
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, com.calbevex.tunes.R.layout.fragment_search, null, false, component);
    }
    /**
     * Binds a view that was already inflated from fragment_search, rather than inflating a new
     * one.
     */
    public static FragmentSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view really comes from R.layout.fragment_search.
        return (FragmentSearchBinding)bind(component, view, com.calbevex.tunes.R.layout.fragment_search);
    }
}
