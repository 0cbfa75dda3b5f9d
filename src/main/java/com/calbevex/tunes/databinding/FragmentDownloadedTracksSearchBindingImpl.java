/*
 * Implements the search-screen bindings with a dirty bit mask: setShowLoading ORs in 0x1,
 * setHasTrack 0x2 and setIsEmpty 0x4, while invalidateAll sets 0x8. executeBindings swaps the mask
 * to zero under the lock and updates only the views whose inputs changed. The progress bar follows
 * showLoading and the empty text follows isEmpty. The track list is visible only when nothing is
 * loading, the list is not empty and hasTrack is true. The toolbar and search controls are located
 * by id and receive no bound values.
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;

public class FragmentDownloadedTracksSearchBindingImpl extends FragmentDownloadedTracksSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 4 to 8 for views that carry no binding expression. Slots 0 to
     * 3 are found by tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.cancelButton, 5);
        sViewsWithIds.put(R.id.searchButton, 6);
        sViewsWithIds.put(R.id.searchEditText, 7);
        sViewsWithIds.put(R.id.content, 8);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the mask with 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentDownloadedTracksSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, matching the indexes 0 to 8 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadedTracksSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.calbevex.tunes.customviews.StatefulRecyclerView) bindings[3]
            );
        // Tags are cleared only on the views in slots 0 to 3; the views in slots 4 to 8 are left
        // as they are.
        this.emptyTextView.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tracksRecyclerView.setTag(null);
        setRootTag(root);
        // Initial full bind with all flags false. The progress bar and empty text become GONE, and
        // the track list is also GONE because !hasTrack is true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Routes ids 27, 20 and 21 to their setters and returns false for any other id. The cast
     * unboxes, so a null value throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setShowLoading((boolean) variable);
        }
        else if (20 == variableId) {
            setHasTrack((boolean) variable);
        }
        else if (21 == variableId) {
            setIsEmpty((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLoading(boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setHasTrack(boolean HasTrack) {
        this.mHasTrack = HasTrack;
        synchronized(this) {
            // 0x2 appears only in the 0xf mask, so a change to hasTrack touches the track list and
            // nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the mask together, so a setter that runs during this pass keeps its
            // bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLoading = mShowLoading;
        boolean hasTrack = mHasTrack;
        boolean isEmpty = mIsEmpty;
        int showLoadingViewGONE = 0;
        boolean showLoadgetIsEmpty = false;
        int isEmptyViewVISIBLEViewGONE = 0;
        boolean hasTrackNot = false;
        boolean showLoadgetIsEmptyHasTrackNot = false;
        int showLoadgetIsEmptyHasTrackNotViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {
                if (showLoading) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            // Only 0x1 or 0x8 recomputes the progress bar.
            if((dirtyFlags & 0x9L) != 0) {
                    if (showLoading) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                // read showLoading ? View.VISIBLE : View.GONE
                showLoadingViewGONE = ((showLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                if (isEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            // read isEmpty ? View.VISIBLE : View.GONE
            isEmptyViewVISIBLEViewGONE = ((isEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if (((dirtyFlags & 0x100L) != 0) && ((dirtyFlags & 0xcL) != 0)) {
                if (isEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // read showLoading ? true : isEmpty
            showLoadgetIsEmpty = ((showLoading) ? (true) : (isEmpty));
                if (showLoadgetIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        // 0x40 is set just above only when showLoading and isEmpty are both false. So !hasTrack is
        // evaluated only when it can decide the result; otherwise hasTrackNot stays false and the
        // true branch wins anyway.
        if ((dirtyFlags & 0x40L) != 0) {
            // read !hasTrack
            hasTrackNot = !hasTrack;
        }
        // Example: showLoading false, isEmpty false and hasTrack true give false, false, !true =
        // false, so the list is VISIBLE. Setting hasTrack to false flips it to GONE.
        if ((dirtyFlags & 0xfL) != 0) {
            // read (showLoading ? true : isEmpty) ? true : !hasTrack
            showLoadgetIsEmptyHasTrackNot = ((showLoadgetIsEmpty) ? (true) : (hasTrackNot));
                if (showLoadgetIsEmptyHasTrackNot) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            // read ((showLoading ? true : isEmpty) ? true : !hasTrack) ? View.GONE : View.VISIBLE
            showLoadgetIsEmptyHasTrackNotViewGONEViewVISIBLE = ((showLoadgetIsEmptyHasTrackNot) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.emptyTextView.setVisibility(isEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.loadingProgressBar.setVisibility(showLoadingViewGONE);
        }
        // 0xf covers all four bits, so any flag change or full refresh reapplies the list
        // visibility.
        if ((dirtyFlags & 0xfL) != 0) {
            this.tracksRecyclerView.setVisibility(showLoadgetIsEmptyHasTrackNotViewGONEViewVISIBLE);
        }
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
