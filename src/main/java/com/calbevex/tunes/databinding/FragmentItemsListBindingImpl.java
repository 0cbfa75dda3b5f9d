/*
 * Turns the two flags into visibilities for three views. setShowLoading and setIsEmpty store the
 * value, set dirty bit 0x1 or 0x2, notify observers and request a rebind; invalidateAll sets 0x4,
 * meaning everything. executeBindings takes and clears the bits under the lock and computes each
 * visibility. It updates only views whose inputs changed: the spinner on 0x5, the empty text on
 * 0x6, the list on any bit of 0x7.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentItemsListBindingImpl extends FragmentItemsListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found by id alone; mapBindings locates all four views
        // from the layout's binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentItemsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentItemsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from mapBindings: 0 is the root LinearLayout, 1 the spinner, 2 the empty
        // text, 3 the list.
        super(bindingComponent, root, 0
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (com.calbevex.tunes.customviews.StatefulRecyclerView) bindings[3]
            );
        // Each tag was only needed to map its view, so it is cleared.
        this.emptyTextView.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first rebind sees all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so the all-ones starting value of the field becomes
                // just 0x4.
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
        // 27: showLoading, 21: isEmpty
        if (27 == variableId) {
            // The cast unboxes the value, so a null variable throws NullPointerException.
            setShowLoading((boolean) variable);
        }
        else if (21 == variableId) {
            setIsEmpty((boolean) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLoading(boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            // Bit 0x1 dirties the spinner and the list but not the empty text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            // Bit 0x2 dirties the empty text and the list but not the spinner.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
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
            // Copying and clearing under the lock means a setter that runs during this pass leaves
            // its bit set for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once here, so all three visibilities in one pass come from the same
        // pair of values.
        boolean showLoading = mShowLoading;
        boolean isEmpty = mIsEmpty;
        int recyclerViewVisibility = 0;
        int emptyTextViewVisibility = 0;
        int loadingProgressBarVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                    if ((dirtyFlags & 0x7L) != 0) {
                        if (showLoading) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        if (showLoading) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                        // Example: showLoading true gives VISIBLE and false gives GONE, so a
                        // hidden spinner takes no layout space.
                        loadingProgressBarVisibility = ((showLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x6L) != 0) {
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (isEmpty) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }

                        // The empty text follows isEmpty alone and stays visible while loading if
                        // isEmpty is true.
                        emptyTextViewVisibility = ((isEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x80L) != 0) {

                        if ((dirtyFlags & 0x6L) != 0) {
                            if (isEmpty) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }
        }

        if ((dirtyFlags & 0x7L) != 0) {
                    // the list is hidden while loading, as if it were empty
                    if (showLoading) {
                            // Only the local copy changes; mIsEmpty and getIsEmpty keep the stored
                            // value.
                            isEmpty = true;
                    }
                    if ((dirtyFlags & 0x7L) != 0) {
                        if (isEmpty) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // Example: showLoading false with isEmpty false gives VISIBLE; showLoading
                        // true with isEmpty false gives GONE, because isEmpty was forced true
                        // above.
                        recyclerViewVisibility = ((isEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Reached only on 0x2 or 0x4, so a setShowLoading call on its own never touches the
            // empty text.
            this.emptyTextView.setVisibility(emptyTextViewVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.loadingProgressBar.setVisibility(loadingProgressBarVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits reaches the list, since its visibility depends on both flags.
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
