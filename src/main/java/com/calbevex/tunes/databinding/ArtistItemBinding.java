/*
 * Wraps one artist card so callers get its name and cover views directly. bind accepts only a root
 * whose tag is the artist_item layout tag and throws for any other. The inflate overloads either
 * go through DataBindingUtil or inflate the layout and hand the view to bind. Construction maps
 * the views by id and marks one pass pending, and that pass only clears the flag.
 */
package com.calbevex.tunes.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.SquareImageView;

/**
 * Holds direct references to an artist card's views. The layout has no includes and declares no
 * variables, so a binding pass changes no view.
 */
public class ArtistItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView artistName;
    public final SquareImageView cover;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root and the views follow in id order, so mapBindings is given a count
        // of 3.
        sViewsWithIds.put(R.id.artistName, 1);
        sViewsWithIds.put(R.id.cover, 2);
    }

    public ArtistItemBinding(DataBindingComponent bindingComponent, View root) {
        // 0 means no observable fields are watched, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Places the root in slot 0 and the two views with ids in slots 1 and 2. A view whose id
        // is not in the tree leaves its slot null.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.artistName = (TextView) bindings[1];
        this.cover = (SquareImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag once the views are mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial all-ones value with the single pending bit.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first pass has cleared the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so false is returned for every id.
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

    public static ArtistItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ArtistItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil producing this class for artist_item.
        return (ArtistItemBinding) DataBindingUtil.inflate(inflater, R.layout.artist_item, root, attachToRoot, bindingComponent);
    }

    public static ArtistItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ArtistItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A detached inflate that still goes through bind's tag check.
        return bind(inflater.inflate(R.layout.artist_item, null, false), bindingComponent);
    }

    public static ArtistItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ArtistItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal comes first, so a null tag falls through to the exception with "null" in the
        // message rather than failing on the equals call.
        if ("layout/artist_item_0".equals(view.getTag())) {
            return new ArtistItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
