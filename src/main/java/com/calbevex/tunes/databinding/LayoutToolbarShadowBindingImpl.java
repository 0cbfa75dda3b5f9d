/*
 * Concrete binding for layout_toolbar_shadow. It maps an eight-slot array in which slot 0 is the
 * root CustomToolbar and slots 1 to 7 are the other named views, and passes all of them to the
 * parent. Because the root is the toolbar field itself, no separate root field is kept. It has no
 * variables or expressions: invalidateAll only sets a flag, and executeBindings only clears it.
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;

public class LayoutToolbarShadowBindingImpl extends LayoutToolbarShadowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the seven non-root views are listed; slot 0 goes to the root, which becomes the
        // toolbar field in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchButton, 1);
        sViewsWithIds.put(R.id.cartButton, 2);
        sViewsWithIds.put(R.id.cartCountBackground, 3);
        sViewsWithIds.put(R.id.cartCountTextView, 4);
        sViewsWithIds.put(R.id.toolbarTitleTextView, 5);
        sViewsWithIds.put(R.id.toggleDrawerButton, 6);
        sViewsWithIds.put(R.id.backButton, 7);
    }

    public LayoutToolbarShadowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 8 covers the root slot plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarShadowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent parameter order, so backButton comes from slot 7 and toolbar
        // from slot 0; changing a slot above means changing its cast here.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[2]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[3]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[4]
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[6]
            , (com.calbevex.tunes.customviews.CustomToolbar) bindings[0]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[5]
            );
        // The root's tag is cleared here through the toolbar field, since the root is the toolbar.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to mark a pending pass, because there are no variables.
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
        // Nothing is stored; every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only resets the flag; no view is written.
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
