/*
 * Implements the abstract binding above by tracking changed flags in a bit mask and applying only
 * the affected visibility updates. Each setter stores its flag, ORs in its own bit under the
 * instance lock (showLoading 0x1, showSortAndShuffle 0x2, isEmpty 0x4) and requests a rebind;
 * invalidateAll sets 0x8 to refresh everything. executeBindings later swaps the mask to zero,
 * derives visibilities from the three flags and writes them to the views. The recycler view is
 * hidden while loading or empty, the empty text follows isEmpty, and both the shuffle and sort
 * buttons follow showSortAndShuffle.
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDownloadedTracksBindingImpl extends FragmentDownloadedTracksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentDownloadedTracksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, which the private constructor casts to the concrete view
        // types. Slot 0 is the root scroller.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadedTracksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.calbevex.tunes.customviews.StatefulRecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.emptyTextView.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.playShuffleButton.setTag(null);
        this.recyclerView.setTag(null);
        this.scroller.setTag(null);
        this.sortButton.setTag(null);
        setRootTag(root);
        // Forces a first full bind from the initial false flags. Result: the progress bar, both
        // buttons and the empty text become GONE, and the recycler view becomes VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x8 is in every mask that executeBindings tests
                // (0xd, 0x9, 0xa, 0xc), so this single bit refreshes all views.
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
     * Routes a variable id to its setter and returns false for any other id. The cast unboxes, so
     * a null or non-Boolean value throws instead of being ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setShowLoading((boolean) variable);
        }
        else if (30 == variableId) {
            setShowSortAndShuffle((boolean) variable);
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
        // Notifies property listeners with the same id that setVariable maps to this setter, then
        // schedules executeBindings.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setShowSortAndShuffle(boolean ShowSortAndShuffle) {
        this.mShowSortAndShuffle = ShowSortAndShuffle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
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
            // Reads and clears the mask together under the lock. A setter that runs during this
            // pass therefore leaves its bit for the next rebind instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLoading = mShowLoading;
        boolean showSortAndShuffle = mShowSortAndShuffle;
        boolean isEmpty = mIsEmpty;
        int showLoadingViewGONE = 0;
        int showSortAndShuffleViewGONE = 0;
        int isEmptyViewVISIBLEViewGONE = 0;
        int showLoadgetIsEmptyViewGONEViewVISIBLE = 0;
        boolean showLoadgetIsEmpty = false;

        // 0xd covers showLoading, isEmpty and the full refresh. The higher bits set in these
        // branches go only into the local copy and are never stored back to mDirtyFlags.
        if ((dirtyFlags & 0xdL) != 0) {
                if (showLoading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            // The progress bar depends on showLoading alone, so only 0x1 or 0x8 recomputes it.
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
        // Example: setShowSortAndShuffle(false) sets 0x2. Since 0x2 & 0xa is nonzero,
        // playShuffleButton and sortButton both become GONE. Because 0x2 misses 0x9, 0xc and 0xd,
        // the other views are left untouched.
        if ((dirtyFlags & 0xaL) != 0) {
                if (showSortAndShuffle) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            // read showSortAndShuffle ? View.VISIBLE : View.GONE
            showSortAndShuffleViewGONE = ((showSortAndShuffle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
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
        if (((dirtyFlags & 0x400L) != 0) && ((dirtyFlags & 0xcL) != 0)) {
                if (isEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }
        // For the recycler, showLoading takes priority over isEmpty. For example, showLoading true
        // with isEmpty false still gives GONE; only both false gives VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {
            // read showLoading ? true : isEmpty
            showLoadgetIsEmpty = ((showLoading) ? (true) : (isEmpty));
                if (showLoadgetIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            // read (showLoading ? true : isEmpty) ? View.GONE : View.VISIBLE
            showLoadgetIsEmptyViewGONEViewVISIBLE = ((showLoadgetIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.emptyTextView.setVisibility(isEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.loadingProgressBar.setVisibility(showLoadingViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.playShuffleButton.setVisibility(showSortAndShuffleViewGONE);
            this.sortButton.setVisibility(showSortAndShuffleViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.recyclerView.setVisibility(showLoadgetIsEmptyViewGONEViewVISIBLE);
        }
    }

    /**
     * The constructor passes 0 local fields, so no observed field exists and this never requests a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
