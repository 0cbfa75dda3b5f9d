/*
 * Gives typed access to the six views of the layout_track_row_item layout: a download icon and its
 * frame, a price text, a track name text, a preview play button and a linear layout. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id and casts the result to this type. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The fields are final, assigned once by the protected
 * constructor from views the subclass has located.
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
 * Abstract; the inflate and bind methods below are the only way to obtain an instance.
 */
public abstract class LayoutTrackRowItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView download;

    @NonNull
    public final android.widget.FrameLayout downloadFrame;

    @NonNull
    public final com.calbevex.tunes.customviews.FarsiTextView finalPrice;

    @NonNull
    public final com.calbevex.tunes.customviews.PreviewPlayButton previewPlayButton;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rbtIrancellView;

    @NonNull
    public final com.calbevex.tunes.customviews.FarsiTextView trackName;

    /**
     * The view arguments are assigned in declaration order, so a subclass must pass them in
     * exactly this order.
     */
    protected LayoutTrackRowItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.appcompat.widget.AppCompatImageView download,
        android.widget.FrameLayout downloadFrame,
        com.calbevex.tunes.customviews.FarsiTextView finalPrice,
        com.calbevex.tunes.customviews.PreviewPlayButton previewPlayButton,
        androidx.appcompat.widget.LinearLayoutCompat rbtIrancellView,
        com.calbevex.tunes.customviews.FarsiTextView trackName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.download = download;
        this.downloadFrame = downloadFrame;
        this.finalPrice = finalPrice;
        this.previewPlayButton = previewPlayButton;
        this.rbtIrancellView = rbtIrancellView;
        this.trackName = trackName;
    }

    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    @NonNull
    public static LayoutTrackRowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTrackRowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the row is added to root or root only supplies layout
        // parameters.
        return (LayoutTrackRowItemBinding) ViewDataBinding.inflateInternal(inflater, com.calbevex.tunes.R.layout.layout_track_row_item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutTrackRowItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTrackRowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached with no parent; the caller must attach getRoot(), for example to a
        // list container.
        return (LayoutTrackRowItemBinding) ViewDataBinding.inflateInternal(inflater, com.calbevex.tunes.R.layout.layout_track_row_item, null, false, component);
    }
    public static LayoutTrackRowItemBinding bind(@NonNull View view) {
        // Binds an already inflated row view, for instance one being reused, instead of inflating
        // again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTrackRowItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from layout_track_row_item, whose id is
        // passed here.
        return (LayoutTrackRowItemBinding)bind(component, view, com.calbevex.tunes.R.layout.layout_track_row_item);
    }
}
