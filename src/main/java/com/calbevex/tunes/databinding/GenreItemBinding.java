/*
 * Maps the genre tile layout's name view into a public field and offers two ways to get it:
 * inflating genre_item, or wrapping a root that is already inflated. The wrapping path first
 * checks the root's layout tag and throws on a mismatch. A pass only resets the dirty flags:
 * invalidateAll sets bit 0 and requests one, executeBindings clears the flags, and
 * hasPendingBindings reports any leftover bit.
 */
package com.calbevex.tunes.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbevex.tunes.R;

/**
 * Holds a direct reference to a genre tile's name. The layout has no includes and declares no
 * variables, so a binding pass changes no view.
 */
public class GenreItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView itemName;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root and the views follow in id order, so mapBindings is given a count
        // of 2.
        sViewsWithIds.put(R.id.itemName, 1);
    }

    public GenreItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills slot 0 with the root and slot 1 with the name view in one walk of the tree. The
        // casts below assume those view types.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.itemName = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag once the views are mapped.
        this.mboundView0.setTag(null);
        // Links this binding to the root view once the mapping tag is gone.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces the all-ones start value, leaving only bit 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after construction until the first executeBindings clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and reset happen under one lock so a concurrent invalidate is not lost.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static GenreItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GenreItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Casts what the library returns for genre_item, which must be this class.
        return (GenreItemBinding) DataBindingUtil.inflate(inflater, R.layout.genre_item, root, attachToRoot, bindingComponent);
    }

    public static GenreItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GenreItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.genre_item, null, false), bindingComponent);
    }

    public static GenreItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GenreItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this tag is accepted. A null tag fails too, because equals
        // is called on the literal.
        if ("layout/genre_item_0".equals(view.getTag())) {
            return new GenreItemBinding(bindingComponent, view);
        }
        // The message shows the tag actually found, which may be null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
