/*
 * Concrete binding for activity_about_us that finds each view in the inflated tree and hands it to
 * the abstract base. The static table maps every view id to a slot in the array that mapBindings
 * fills. The private constructor casts each slot back to its view type, in the order the base
 * constructor expects. With no variables and no observed fields, the dirty-flag cycle reduces to
 * setting one bit on invalidation and clearing it when bindings execute.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indices read in the private constructor. Numbering
        // starts at 1 because slot 0 holds the root CoordinatorLayout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.aboutTextView, 3);
        sViewsWithIds.put(R.id.phoneImageView, 4);
        sViewsWithIds.put(R.id.phoneTextView, 5);
        sViewsWithIds.put(R.id.siteImageView, 6);
        sViewsWithIds.put(R.id.siteTextView, 7);
        sViewsWithIds.put(R.id.emailImageView, 8);
        sViewsWithIds.put(R.id.emailTextView, 9);
        sViewsWithIds.put(R.id.instagramImageView, 10);
        sViewsWithIds.put(R.id.instagramTextView, 11);
        sViewsWithIds.put(R.id.telegramImageView, 12);
        sViewsWithIds.put(R.id.telegramTextView, 13);
        sViewsWithIds.put(R.id.versionTextView, 14);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityAboutUsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root plus the 14 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared once it has been collected, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the layout dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses, and the flag mapping lists it as a
                // whole-layout invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings resets the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Writes nothing to any view; the pass only resets the dirty state so that
        // hasPendingBindings becomes false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll runs.
     */
    private    long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
