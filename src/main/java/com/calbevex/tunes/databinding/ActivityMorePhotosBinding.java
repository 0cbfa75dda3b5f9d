/*
 * Gives typed access to the photo-viewer views of the activity_more_photos layout.
 * ActivityAlbumBinding also nests this binding for its include and forwards invalidation and
 * execution to it. The layout has no variables or expressions, so this class only maps views to
 * fields and keeps a pending flag. mapBindings fills six slots, with the root in slot 0 and five
 * ID-mapped views.
 */
package com.calbevex.tunes.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.calbevex.tunes.customviews.SquareImageView;

public class ActivityMorePhotosBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FarsiTextView counter;
    private final RelativeLayout mboundView0;
    public final ImageView nextImage;
    public final ViewPager pager;
    public final SquareImageView photo;
    public final ImageView previousImage;
    /**
     * Starts with all bits set so a fresh binding is pending; executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.photo, 1);
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.previousImage, 3);
        sViewsWithIds.put(R.id.counter, 4);
        sViewsWithIds.put(R.id.nextImage, 5);
    }

    public ActivityMorePhotosBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five IDs registered above; each cast below must match
        // the view type at that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.counter = (FarsiTextView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag from the root once mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.nextImage = (ImageView) bindings[5];
        this.pager = (ViewPager) bindings[2];
        this.photo = (SquareImageView) bindings[1];
        this.previousImage = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used; requestRebind then schedules executeBindings, which clears it.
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
        // No variables exist, so this returns false for every ID.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags under the lock; no view is changed because the layout binds
        // nothing.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityMorePhotosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMorePhotosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMorePhotosBinding) DataBindingUtil.inflate(inflater, R.layout.activity_more_photos, root, attachToRoot, bindingComponent);
    }

    public static ActivityMorePhotosBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMorePhotosBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and passes the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_more_photos, null, false), bindingComponent);
    }

    public static ActivityMorePhotosBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMorePhotosBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view that is not this layout's root, including a view with a null tag.
        if ("layout/activity_more_photos_0".equals(view.getTag())) {
            return new ActivityMorePhotosBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
