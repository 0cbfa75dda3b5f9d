/*
 * Wraps one downloaded album row so callers get its artist name, cover and item name views without
 * lookups. Some inflate overloads go through DataBindingUtil with the album_downloaded_item
 * layout. Others inflate that layout and pass the view to bind, which builds the binding only when
 * the root's tag is the layout tag and throws otherwise. The constructor maps the views by id, and
 * invalidateAll then requests one pass whose only effect is clearing the dirty flag.
 */
package com.calbevex.tunes.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbevex.tunes.R;

/**
 * Holds direct references to a downloaded album row's views. The layout has no includes and
 * declares no variables, so a binding pass changes no view.
 */
public class AlbumDownloadedItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView artistName;
    public final ImageView cover;
    public final TextView itemName;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root and the views follow in id order, so mapBindings is given a count
        // of 4.
        sViewsWithIds.put(R.id.artistName, 1);
        sViewsWithIds.put(R.id.cover, 2);
        sViewsWithIds.put(R.id.itemName, 3);
    }

    public AlbumDownloadedItemBinding(DataBindingComponent bindingComponent, View root) {
        // 0 watched observable fields leaves onFieldChange nothing to react to.
        super(bindingComponent, root, 0);
        // Walks the root's tree and puts each view whose id is listed into its slot. The resulting
        // array has length 4.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.artistName = (TextView) bindings[1];
        this.cover = (ImageView) bindings[2];
        this.itemName = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag once the views are mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 1 replaces the initial all-ones value instead of adding to it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after each invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static AlbumDownloadedItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AlbumDownloadedItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil producing this class for album_downloaded_item.
        return (AlbumDownloadedItemBinding) DataBindingUtil.inflate(inflater, R.layout.album_downloaded_item, root, attachToRoot, bindingComponent);
    }

    public static AlbumDownloadedItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AlbumDownloadedItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.album_downloaded_item, null, false), bindingComponent);
    }

    public static AlbumDownloadedItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AlbumDownloadedItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Putting the literal first means a view with a null tag fails the check and reaches the
        // exception, instead of throwing NullPointerException here. The message then reads "view
        // tag isn't correct on view:null".
        if ("layout/album_downloaded_item_0".equals(view.getTag())) {
            return new AlbumDownloadedItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
