/*
 * Binds an artist record to a row layout, putting the artist name into titleTextView and a
 * formatted track count into trackCountTextView. Setting the item through setItem or setVariable
 * marks dirty bit 0x1 and requests a rebind, while invalidateAll marks bit 0x2. executeBindings
 * later takes and clears the dirty bits under the object lock and rewrites both texts when either
 * bit is set. The constructor resolves the views once through mapBindings and ends with
 * invalidateAll, so the first binding pass always fills the texts.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbevex.tunes.R;

public class LayoutDownloadedTrackByArtistRowItemBindingImpl extends LayoutDownloadedTrackByArtistRowItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coverImageView, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.openButton, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutDownloadedTrackByArtistRowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all: 0 is the root, 1 and 2 are the two text views, and 3 to 5 are the ids
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutDownloadedTrackByArtistRowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[1]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once the views have been looked up, so they carry no leftover binding
        // marker.
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        this.trackCountTextView.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, replacing the all-ones start value, so the first
        // executeBindings refreshes every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false and changes nothing.
        if (22 == variableId) {
            setItem((com.zenlemex.data.Artist) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zenlemex.data.Artist Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        // There are no field listeners (onFieldChange always returns false), so this explicit
        // request is what schedules the view update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock; a setItem that arrives during
            // binding sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemArtistName = null;
        com.zenlemex.data.Artist item = mItem;
        java.lang.String trackCount = null;
        int itemTrackCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the name stays null, which clears the title, and the count
                // stays 0, so the formatted text shows zero tracks.
                if (item != null) {
                    // read item.artistName
                    itemArtistName = item.getArtistName();
                    // read item.trackCount
                    itemTrackCount = item.getTrackCount();
                }


                // read trackCountTextView.getResources().getString(R.string.title_tracks_downloaded)
                trackCount = trackCountTextView.getResources().getString(R.string.title_tracks_downloaded);
                // read String.format(trackCountTextView.getResources().getString(R.string.title_tracks_downloaded), itemTrackCount)
                trackCount = String.format(trackCount, itemTrackCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, itemArtistName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackCountTextView, trackCount);
        }
    }
    /**
     * Bit 0 (0x1) means the item changed and bit 1 (0x2) means a full refresh; the mask 0x3 in
     * executeBindings tests for either.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
