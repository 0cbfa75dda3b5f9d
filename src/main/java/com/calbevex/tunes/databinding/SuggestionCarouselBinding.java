/*
 * Gives typed access to the suggestion carousel layout's title TextView and RecyclerView. The
 * static table gives each view id a slot. The constructor takes those slots from mapBindings,
 * casts them into final fields, clears the root tag, registers itself on the root and requests a
 * first binding pass. That pass only resets the dirty flag. The inflate overloads either delegate
 * to DataBindingUtil or inflate the layout without a parent and pass it to bind, which accepts a
 * view only when its tag marks it as this layout's root.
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

import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.R;

/**
 * Holds direct references to the suggestion footer's title and list. The layout declares no
 * variables, so a binding pass changes no view.
 */
public class SuggestionCarouselBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array mapBindings returns; it is written once in the
     * static block and only read afterwards.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView suggestedItems;
    public final TextView suggestionTitle;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root and the views follow in id order, so mapBindings is given a count
        // of 3.
        sViewsWithIds.put(R.id.suggestedItems, 1);
        sViewsWithIds.put(R.id.suggestionTitle, 2);
    }

    public SuggestionCarouselBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are tracked, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0);
        // The casts below must match the view types in the layout; a mismatch throws
        // ClassCastException while the binding is being built.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.suggestedItems = (RecyclerView) bindings[1];
        this.suggestionTitle = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag once the views are mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used here; any non-zero value keeps hasPendingBindings true
            // until executeBindings runs.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing under the lock ends the pending state; the value read is not
            // used because no view has a bound expression.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static SuggestionCarouselBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SuggestionCarouselBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SuggestionCarouselBinding) DataBindingUtil.inflate(inflater, R.layout.suggestion_carousel, root, attachToRoot, bindingComponent);
    }

    public static SuggestionCarouselBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SuggestionCarouselBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.suggestion_carousel, null, false), bindingComponent);
    }

    public static SuggestionCarouselBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SuggestionCarouselBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears this tag, so calling bind a second time on the same root fails
        // here.
        if ("layout/suggestion_carousel_0".equals(view.getTag())) {
            return new SuggestionCarouselBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
