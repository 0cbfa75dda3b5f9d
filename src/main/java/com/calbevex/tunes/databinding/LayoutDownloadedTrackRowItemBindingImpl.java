/*
 * Binds a track and a file-size string to a downloaded-track row: the track name and the main
 * artist name go to the title and artist text views, and the file-size string goes to
 * priceTextView. Each setter sets its own dirty bit (item 0x1, fileSize 0x2) and requests a
 * rebind, and invalidateAll sets 0x4. executeBindings consumes the bits under the lock and updates
 * only the views whose inputs changed, so setting just the file size leaves the title and artist
 * untouched.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbevex.tunes.R;

public class LayoutDownloadedTrackRowItemBindingImpl extends LayoutDownloadedTrackRowItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 to 7 hold views reached by id; slots 1 to 3 are the bound text views, which are
        // found by tag.
        sViewsWithIds.put(R.id.coverImageView, 4);
        sViewsWithIds.put(R.id.previewPlayButton, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.removeButton, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutDownloadedTrackRowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the three bound text views and the four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutDownloadedTrackRowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[6]
            , (com.calbevex.tunes.customviews.PreviewPlayButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[1]
            );
        this.artistTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Sets only 0x4, which both masks in executeBindings include, so the first pass fills all
        // three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 22 selects the track and id 10 the file size; any other id returns false.
        if (22 == variableId) {
            setItem((com.zenlemex.data.Track) variable);
        }
        else if (10 == variableId) {
            setFileSize((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zenlemex.data.Track Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setFileSize(@Nullable java.lang.String FileSize) {
        this.mFileSize = FileSize;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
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
            // Reading and clearing under one lock means a setter called during binding sets a new
            // bit and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.zenlemex.data.Track item = mItem;
        java.lang.String fileSize = mFileSize;
        java.lang.String itemMainArtistName = null;

        // Mask 0x5 covers the item bit and the full-refresh bit. After only setFileSize the flags
        // are 0x2, and 0x2 & 0x5 is 0, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item clears both the title and the artist texts.
                if (item != null) {
                    // read item.name
                    itemName = item.name;
                    // read item.getMainArtistName()
                    itemMainArtistName = item.getMainArtistName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artistTextView, itemMainArtistName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, itemName);
        }
        // Mask 0x6 covers the fileSize bit and the full-refresh bit; flags of 0x2 give a nonzero
        // result here, so only the price view is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, fileSize);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces that with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): fileSize
        flag 2 (0x4L): null
    flag mapping end*/
}
