/*
 * Drives the visibility of a list screen from three boolean inputs: a full-screen loading bar, a
 * lazy-loading bar, an empty-message text and the recycler list, plus an included toolbar binding.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes a snapshot of those bits, clears them and updates only the views whose inputs
 * changed. invalidateAll sets the catch-all bit 0x10 and also invalidates the toolbar, so the
 * first pass after construction sets every view.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentListWithToolbarBindingImpl extends FragmentListWithToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots. Indices 0 to 4 are this layout's views, and index 5 holds
        // the included toolbar binding, placed inside view 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_normal"},
            new int[] {5},
            new int[] {com.calbevex.tunes.R.layout.layout_toolbar_normal});
        // No view is mapped by id alone, so every slot is filled from binding tags or from the
        // include.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentListWithToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentListWithToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because slot 0 is toolbarPanel, whose changes arrive through
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (com.calbevex.tunes.customviews.StatefulRecyclerView) bindings[3]
            , (com.calbevex.tunes.databinding.LayoutToolbarNormalBinding) bindings[5]
            );
        this.emptyTextView.setTag(null);
        this.lazyLoadingProgressBar.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.toolbarPanel);
        setRootTag(root);
        // The field initializer has already set all 64 bits. invalidateAll narrows them to 0x10,
        // which still matches every mask in executeBindings, so the first pass sets all four
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of each mask (0x12, 0x14, 0x18, 0x1a), so every view updates on
                // the next pass.
                mDirtyFlags = 0x10L;
        }
        toolbarPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either this binding's own bits or the toolbar's pending work means a rebind is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unboxing with (boolean) throws NullPointerException for null and ClassCastException for
        // a non-Boolean. Ids other than 27, 26 and 21 change nothing and return false.
        boolean variableSet = true;
        if (27 == variableId) {
            setShowLoading((boolean) variable);
        }
        else if (26 == variableId) {
            setShowLazyLoading((boolean) variable);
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
        // The value is written before its bit is set, so any pass that sees bit 0x2 reads the new
        // value. Observers are then told about id 27.
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setShowLazyLoading(boolean ShowLazyLoading) {
        // Bit 0x4 limits the next pass to the lazy-loading bar.
        this.mShowLazyLoading = ShowLazyLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setIsEmpty(boolean IsEmpty) {
        // Bit 0x8 affects both the empty text and the list visibility.
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included toolbar binding observes the same lifecycle.
        toolbarPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarPanel((com.calbevex.tunes.databinding.LayoutToolbarNormalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarPanel(com.calbevex.tunes.databinding.LayoutToolbarNormalBinding ToolbarPanel, int fieldId) {
        // Only field id 0 counts. It sets bit 0x1, which no view mask in executeBindings includes,
        // so it only keeps hasPendingBindings true until the next pass re-executes the toolbar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setter called during this pass
            // sets its bit for the following pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int showLoadingViewVisible = 0;
        int showLazyLoadingViewVisible = 0;
        int isEmptyViewVisible = 0;
        int recyclerViewVisibility = 0;
        boolean showLoading = mShowLoading;
        boolean showLazyLoading = mShowLazyLoading;
        boolean isEmpty = mIsEmpty;

        // Each mask combines input bits with 0x10; for example, 0x1a covers showLoading, isEmpty
        // or invalidateAll. The high bits ORed in below only record which branch was taken. Only
        // the low bits decide which views are written.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (showLoading) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // The loading bar depends only on showLoading (mask 0x12), so an isEmpty change
                // alone leaves it untouched.
                if ((dirtyFlags & 0x12L) != 0) {
                        if (showLoading) {
                                dirtyFlags |= 0x4000L;
                                showLoadingViewVisible = android.view.View.VISIBLE;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                showLoadingViewVisible = android.view.View.GONE;
                        }
                }
        }
        // The lazy-loading bar follows showLazyLoading alone, independent of the other two inputs.
        if ((dirtyFlags & 0x14L) != 0) {
                if (showLazyLoading) {
                        dirtyFlags |= 0x400L;
                        showLazyLoadingViewVisible = android.view.View.VISIBLE;
                }
                else {
                        dirtyFlags |= 0x200L;
                        showLazyLoadingViewVisible = android.view.View.GONE;
                }
        }
        // isEmptyViewVisible is computed here from the real isEmpty, before the list step below
        // overwrites the local copy.
        if ((dirtyFlags & 0x18L) != 0) {
                if (isEmpty) {
                        dirtyFlags |= 0x40L;
                        isEmptyViewVisible = android.view.View.VISIBLE;
                }
                else {
                        dirtyFlags |= 0x20L;
                        isEmptyViewVisible = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x800L) != 0 && (dirtyFlags & 0x18L) != 0) {
                if (isEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // the list is hidden while loading as well as when it is empty
                if (showLoading) {
                    // Only the local copy changes; mIsEmpty keeps its value. Example: showLoading
                    // true and mIsEmpty false gives a GONE list, while the empty text, computed
                    // earlier, also stays GONE.
                    isEmpty = true;
                }
                if (isEmpty) {
                        dirtyFlags |= 0x100L;
                        recyclerViewVisibility = android.view.View.GONE;
                }
                else {
                        dirtyFlags |= 0x80L;
                        recyclerViewVisibility = android.view.View.VISIBLE;
                }
        }
        // Each view is written only when its mask matches. A change to showLazyLoading alone (bit
        // 0x4) touches just the lazy-loading bar.
        if ((dirtyFlags & 0x18L) != 0) {
            this.emptyTextView.setVisibility(isEmptyViewVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.lazyLoadingProgressBar.setVisibility(showLazyLoadingViewVisible);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.loadingProgressBar.setVisibility(showLoadingViewVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // The toolbar's pending bindings run on every pass, whether or not any bit of this binding
        // was set.
        executeBindingsOn(toolbarPanel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
