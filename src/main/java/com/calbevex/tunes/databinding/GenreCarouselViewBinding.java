/*
 * Maps the genre carousel layout's header text and list into public fields. It can be built by
 * inflating genre_carousel_view or by wrapping a root that is already inflated. bind checks the
 * root's layout tag before constructing, so a view from another layout throws instead of being
 * miscast. Dirty flags work the usual way: invalidateAll sets bit 0 and schedules a pass,
 * executeBindings clears them, and hasPendingBindings reports whether any bit remains.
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

import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;

/**
 * Holds direct references to the genre strip's header and list. The layout declares no variables,
 * so a binding pass changes no view.
 */
public class GenreCarouselViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FarsiTextView carouselHeader;
    public final RecyclerView genreCarousel;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root and the views follow in id order, so mapBindings is given a count
        // of 3.
        sViewsWithIds.put(R.id.carouselHeader, 1);
        // The list takes slot 2, which the constructor reads back as bindings[2].
        sViewsWithIds.put(R.id.genreCarousel, 2);
    }

    public GenreCarouselViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A single walk of the tree fills slot 0 with the root and slots 1 and 2 with the id'd
        // views. The casts below assume the layout holds those view types.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.carouselHeader = (FarsiTextView) bindings[1];
        this.genreCarousel = (RecyclerView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag once the views are mapped.
        this.mboundView0.setTag(null);
        // Links this binding to the root view after the mapping tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing also discards the all-ones start value.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and resetting share one lock, so an invalidate running at the same moment still
        // leaves a bit for the next pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static GenreCarouselViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GenreCarouselViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Routes through the library's layout lookup and casts the result, which must be this
        // class for genre_carousel_view.
        return (GenreCarouselViewBinding) DataBindingUtil.inflate(inflater, R.layout.genre_carousel_view, root, attachToRoot, bindingComponent);
    }

    public static GenreCarouselViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GenreCarouselViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.genre_carousel_view, null, false), bindingComponent);
    }

    public static GenreCarouselViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GenreCarouselViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this string. A null tag also fails, because equals is called on the
        // literal.
        if ("layout/genre_carousel_view_0".equals(view.getTag())) {
            return new GenreCarouselViewBinding(bindingComponent, view);
        }
        // The message shows the actual tag, which may be null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
