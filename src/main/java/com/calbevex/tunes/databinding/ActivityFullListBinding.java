/*
 * Wraps the inflated activity_full_list layout so that code reaches its grid RecyclerView through
 * a field. inflate and bind lead to the constructor, which maps the tagged views into slots,
 * stores them and marks one pass as pending. executeBindings then only clears that flag.
 * setVariable and onFieldChange refuse every id, so no variable and no observed field requests
 * another pass.
 */
package com.calbevex.tunes.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calbevex.tunes.R;

/**
 * Holds direct references to the full-list screen's grid. The layout has no includes and declares
 * no variables, so a binding pass changes no view.
 */
public class ActivityFullListBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView grid;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root and the views follow in id order, so mapBindings is given a count
        // of 2.
        sViewsWithIds.put(R.id.grid, 1);
    }

    public ActivityFullListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots come back as Objects and are cast to the view types the layout declares; a view of
        // another type would fail the cast.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.grid = (RecyclerView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag once the views are mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks one pass as pending and schedules it, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so the caller learns that the layout does not declare it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flag under the lock; no view is changed.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityFullListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFullListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding for this layout id, and attachToRoot decides whether
        // the root is added to the given parent.
        return (ActivityFullListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_full_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityFullListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFullListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the root to bind(), which checks its tag.
        return bind(inflater.inflate(R.layout.activity_full_list, null, false), bindingComponent);
    }

    public static ActivityFullListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFullListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout's root carries this tag. Any other view has a different tag, and bind throws
        // instead of casting the wrong views.
        if ("layout/activity_full_list_0".equals(view.getTag())) {
            return new ActivityFullListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
