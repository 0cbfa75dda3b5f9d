/*
 * Concrete binding for the suggestion section. It shows or hides the title, the "more" action and
 * the list as a group, based on one boolean. setVisible and invalidateAll set dirty bits and
 * request a rebind. executeBindings takes and clears the bits under the lock, then sets each child
 * to VISIBLE or GONE. The root layout's own visibility is never changed.
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutSuggestionBindingImpl extends LayoutSuggestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. The root and all three children carry binding tags, giving 4
        // slots: 0 root, 1 title, 2 more action, 3 recycler.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutSuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is more action (slot 2), recycler (slot 3), title (slot 1).
        super(bindingComponent, root, 0
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[2]
            , (com.calbevex.tunes.customviews.StatefulRecyclerView) bindings[3]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreActionTextView.setTag(null);
        this.suggestionRecyclerView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. Since executeBindings tests 0x3, this alone
                // reapplies visibility from mVisible.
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
        // 38 is the BR id of visible. The cast unboxes, so a null value throws
        // NullPointerException and a non-Boolean throws ClassCastException.
        if (38 == variableId) {
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisible(boolean Visible) {
        // Stored before the dirty bit is set, so the next pass reads the new value.
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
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
            // Copying and clearing under the lock keeps a concurrent setVisible from being lost;
            // its bit forces another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = mVisible;
        boolean boxingVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // visible is already a primitive, so safeUnbox returns it unchanged.
            boxingVisible = androidx.databinding.ViewDataBinding.safeUnbox(visible);
            // Records the branch: 0x8 for visible, 0x4 for hidden.
            if((dirtyFlags & 0x3L) != 0) {
                if(boxingVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: setVisible(false) sets bit 0; 0x1 & 0x3 is non-zero, so all three views become
        // GONE and take no space in the layout. With true they become VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.moreActionTextView.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(visible)?android.view.View.VISIBLE:android.view.View.GONE);
            this.suggestionRecyclerView.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(visible)?android.view.View.VISIBLE:android.view.View.GONE);
            this.titleTextView.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(visible)?android.view.View.VISIBLE:android.view.View.GONE);
        }
    }
    /**
     * All bits set at start, so the binding counts as pending until the first pass clears it; only
     * accessed under this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): null
        flag 2 (0x4L): visible ? View.VISIBLE : View.GONE
        flag 3 (0x8L): visible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
