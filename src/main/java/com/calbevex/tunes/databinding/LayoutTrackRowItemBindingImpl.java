/*
 * Concrete binding for layout_track_row_item. The constructor maps a seven-slot array, keeps the
 * root LinearLayout from slot 0 privately, passes slots 1 to 6 to the parent as the named views,
 * clears the root tag and calls invalidateAll. With no variables or expressions, a rebind pass
 * only clears mDirtyFlags, and the views keep whatever callers set on them directly.
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;

public class LayoutTrackRowItemBindingImpl extends LayoutTrackRowItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 1 to 6; slot 0 is reserved for the root and read separately in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.downloadFrame, 1);
        sViewsWithIds.put(R.id.download, 2);
        sViewsWithIds.put(R.id.finalPrice, 3);
        sViewsWithIds.put(R.id.trackName, 4);
        sViewsWithIds.put(R.id.previewPlayButton, 5);
        sViewsWithIds.put(R.id.rbtIrancellView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutTrackRowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 7 is the root slot plus these six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutTrackRowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent parameter order (download, downloadFrame, finalPrice,
        // previewPlayButton, rbtIrancellView, trackName), so download is read from slot 2, not
        // slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[3]
            , (com.calbevex.tunes.customviews.PreviewPlayButton) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[4]
            );
        // The parent has no root field, so the LinearLayout root is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks a pending pass; nothing else needs tracking.
                mDirtyFlags = 0x1L;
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
        // No variable is held; true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, so hasPendingBindings is false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
