/*
 * Binds a genre to its tile by looking up the genre's name string resource and writing it into
 * itemNameTextView; coverImageView is located but not bound here. setItem, and setVariable with id
 * 4, store the genre, set dirty bit 0x1 and request a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock and sets the text when either bit is
 * present.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbevex.tunes.R;

public class LayoutGenreItemBindingImpl extends LayoutGenreItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the cover image is found by id, at slot 2; slot 1 is the bound name text view.
        sViewsWithIds.put(R.id.coverImageView, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutGenreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the name text view and the cover image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutGenreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[1]
            );
        this.itemNameTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first executeBindings resolves the name.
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
        // Id 4 is the only variable accepted; any other id returns false.
        if (4 == variableId) {
            setItem((com.calbevex.tunes.data.GenreData.Genre) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.calbevex.tunes.data.GenreData.Genre Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // and leads to another pass.
            mDirtyFlags = 0;
        }
        com.calbevex.tunes.data.GenreData.Genre item = mItem;
        java.lang.String itemNameTextViewAndroidStringItemNameRes = null;
        int itemNameResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // The genre supplies a resource id rather than text, so the name shown comes from
                // the context's current resources.
                if (item != null) {
                    // read item.nameResId
                    itemNameResId = item.getNameResId();
                }


                // read getRoot().getContext().getString(itemNameResId)
                itemNameTextViewAndroidStringItemNameRes = getRoot().getContext().getString(itemNameResId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameTextView, itemNameTextViewAndroidStringItemNameRes);
        }
    }
    /**
     * Bit 0x1 marks the item and 0x2 a full refresh.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
