/*
 * Declares the view handles and bindable values for a downloaded-track row, plus the static ways
 * to obtain one. The seven view fields are filled once by the subclass constructor from the
 * inflated layout. mItem and mFileSize hold the values last passed to the abstract setters, which
 * the subclass implements to refresh the row. Every inflate and bind method routes to the
 * data-binding library with layout_downloaded_track_row_item, and the shorter overloads supply the
 * default binding component.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.calbevex.tunes.customviews.PreviewPlayButton;
import com.zenlemex.data.Track;

public abstract class LayoutDownloadedTrackRowItemBinding extends ViewDataBinding {
    @NonNull
    public final FarsiTextView artistTextView;
    @NonNull
    public final AppCompatImageView coverImageView;
    @NonNull
    public final View divider;
    @NonNull
    public final PreviewPlayButton previewPlayButton;
    @NonNull
    public final TextView priceTextView;
    @NonNull
    public final AppCompatImageButton removeButton;
    @NonNull
    public final FarsiTextView titleTextView;
    /**
     * The last Track passed to setItem, or null until one is set; getItem returns it unchanged.
     */
    @Bindable
    protected Track mItem;
    /**
     * Text that the subclass shows in priceTextView, set through setFileSize.
     */
    @Bindable
    protected String mFileSize;

    protected LayoutDownloadedTrackRowItemBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, FarsiTextView artistTextView, AppCompatImageView coverImageView, View divider,
                                                  PreviewPlayButton previewPlayButton, TextView priceTextView, AppCompatImageButton removeButton,
                                                  FarsiTextView titleTextView) {
        // _localFieldCount is the number of observable fields the binding listens to; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.artistTextView = artistTextView;
        this.coverImageView = coverImageView;
        this.divider = divider;
        this.previewPlayButton = previewPlayButton;
        this.priceTextView = priceTextView;
        this.removeButton = removeButton;
        this.titleTextView = titleTextView;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind rather than writing the
     * views at once.
     */
    public abstract void setItem(@Nullable Track item);

    @Nullable
    public Track getItem() {
        return mItem;
    }

    public abstract void setFileSize(@Nullable String fileSize);

    @Nullable
    public String getFileSize() {
        return mFileSize;
    }

    @NonNull
    public static LayoutDownloadedTrackRowItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root supplies the layout params, and attachToRoot decides
        // whether the row is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDownloadedTrackRowItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot,
                                                              @Nullable Object component) {
        return ViewDataBinding.<LayoutDownloadedTrackRowItemBinding>inflateInternal(inflater, R.layout.layout_downloaded_track_row_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDownloadedTrackRowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDownloadedTrackRowItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // No parent is given, so the row gets no layout params from a parent and is not attached.
        return ViewDataBinding.<LayoutDownloadedTrackRowItemBinding>inflateInternal(inflater, R.layout.layout_downloaded_track_row_item, null, false, component);
    }

    public static LayoutDownloadedTrackRowItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDownloadedTrackRowItemBinding bind(@NonNull View view,
                                                           @Nullable Object component) {
        // The cast assumes the view was inflated from layout_downloaded_track_row_item.
        return (LayoutDownloadedTrackRowItemBinding)bind(component, view, R.layout.layout_downloaded_track_row_item);
    }
}
