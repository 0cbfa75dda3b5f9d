/*
 * Declares the view handles and bindable item for a music tile, plus the static helpers that
 * inflate or bind layout_music_item. The subclass constructor fills the five views once; two of
 * them are LinearLayoutCompat containers that the bindings only expose and never give values.
 * mItem holds the AbstractMusicItem last passed to the abstract setItem, and getItem returns it.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.zenlemex.data.AbstractMusicItem;

public abstract class LayoutMusicItemBinding extends ViewDataBinding {
    @NonNull
    public final FarsiTextView artistNameTextView;
    @NonNull
    public final LinearLayoutCompat comingSoonBadgeView;
    @NonNull
    public final AppCompatImageView coverImageView;
    @NonNull
    public final FarsiTextView itemNameTextView;
    @NonNull
    public final LinearLayoutCompat rbtIrancellView;
    /**
     * Any AbstractMusicItem subtype may be set here; the subclass reads only its name field and
     * getMainArtistName.
     */
    @Bindable
    protected AbstractMusicItem mItem;

    protected LayoutMusicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     FarsiTextView artistNameTextView, LinearLayoutCompat comingSoonBadgeView,
                                     AppCompatImageView coverImageView, FarsiTextView itemNameTextView,
                                     LinearLayoutCompat rbtIrancellView) {
        // The views arrive already resolved, and the final fields are never reassigned after
        // construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.artistNameTextView = artistNameTextView;
        this.comingSoonBadgeView = comingSoonBadgeView;
        this.coverImageView = coverImageView;
        this.itemNameTextView = itemNameTextView;
        this.rbtIrancellView = rbtIrancellView;
    }

    /**
     * Implementations record the item and schedule a rebind instead of writing the views directly.
     */
    public abstract void setItem(@Nullable AbstractMusicItem item);

    @Nullable
    public AbstractMusicItem getItem() {
        return mItem;
    }

    @NonNull
    public static LayoutMusicItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root and attachToRoot follow LayoutInflater's
        // meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMusicItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        return ViewDataBinding.<LayoutMusicItemBinding>inflateInternal(inflater, R.layout.layout_music_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMusicItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // No parent is given, so the tile is created detached and without parent layout params.
        return ViewDataBinding.<LayoutMusicItemBinding>inflateInternal(inflater, R.layout.layout_music_item, null, false, component);
    }

    public static LayoutMusicItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMusicItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's binding for the view, which assumes the view came from
        // layout_music_item.
        return (LayoutMusicItemBinding)bind(component, view, R.layout.layout_music_item);
    }
}
