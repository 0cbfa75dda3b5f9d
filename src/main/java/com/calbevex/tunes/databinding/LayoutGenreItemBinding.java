/*
 * Declares the two view handles and the bindable genre for a genre tile, plus static inflate and
 * bind helpers for layout_genre_item. The subclass constructor fills the views. setItem is left to
 * the subclass so that storing a genre also schedules the text refresh, while getItem returns the
 * stored value.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.calbevex.tunes.data.GenreData;

public abstract class LayoutGenreItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImageView;
    @NonNull
    public final FarsiTextView itemNameTextView;
    /**
     * The last genre passed to setItem, or null before the first call.
     */
    @Bindable
    protected GenreData.Genre mItem;

    protected LayoutGenreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView coverImageView, FarsiTextView itemNameTextView) {
        // The subclass passes a local field count of 0, so no observable fields are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImageView = coverImageView;
        this.itemNameTextView = itemNameTextView;
    }

    public abstract void setItem(@Nullable GenreData.Genre item);

    @Nullable
    public GenreData.Genre getItem() {
        return mItem;
    }

    @NonNull
    public static LayoutGenreItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root and attachToRoot behave as they do in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutGenreItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        return ViewDataBinding.<LayoutGenreItemBinding>inflateInternal(inflater, R.layout.layout_genre_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutGenreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutGenreItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Inflates without a parent and without attaching the result.
        return ViewDataBinding.<LayoutGenreItemBinding>inflateInternal(inflater, R.layout.layout_genre_item, null, false, component);
    }

    public static LayoutGenreItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutGenreItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from layout_genre_item.
        return (LayoutGenreItemBinding)bind(component, view, R.layout.layout_genre_item);
    }
}
