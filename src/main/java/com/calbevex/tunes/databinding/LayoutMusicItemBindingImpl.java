/*
 * Binds any AbstractMusicItem to a music tile, writing its name field into itemNameTextView and
 * its main artist name into artistNameTextView. The cover and the two badge containers are located
 * by id but receive no values here. setItem, or setVariable with id 4, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings clears the bits under the lock
 * and rewrites both texts when either bit is set.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbevex.tunes.R;

public class LayoutMusicItemBindingImpl extends LayoutMusicItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 5 are reached by id; slots 1 and 2 are the bound text views.
        sViewsWithIds.put(R.id.coverImageView, 3);
        sViewsWithIds.put(R.id.comingSoonBadgeView, 4);
        sViewsWithIds.put(R.id.rbtIrancellView, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutMusicItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the two text views, the cover and the two badge containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutMusicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            );
        this.artistNameTextView.setTag(null);
        this.itemNameTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 so that the first pass writes both texts.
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
        // Only id 4 is accepted; the cast lets through null and any AbstractMusicItem subclass.
        if (4 == variableId) {
            setItem((com.zenlemex.data.AbstractMusicItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zenlemex.data.AbstractMusicItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // This explicit rebind request is needed because there are no field listeners;
        // onFieldChange always reports no change.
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
            // Reading and clearing under one lock means a setItem during binding sets a new bit
            // and gets another pass.
            mDirtyFlags = 0;
        }
        com.zenlemex.data.AbstractMusicItem item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemMainArtistName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The name is read straight from the field, while the artist comes from a method;
                // a null item leaves both null, which blanks the texts.
                if (item != null) {
                    // read item.name
                    itemName = item.name;
                    // read item.getMainArtistName()
                    itemMainArtistName = item.getMainArtistName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artistNameTextView, itemMainArtistName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameTextView, itemName);
        }
    }
    /**
     * Bit 0x1 marks the item and 0x2 a full refresh; the mask 0x3 tests for either.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
