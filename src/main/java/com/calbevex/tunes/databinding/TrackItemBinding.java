/*
 * Gives typed access to a track row's views: the download ImageView, the finalPrice and trackName
 * FarsiTextViews and the PreviewPlayButton. The id table places these four views in slots 1 to 4
 * of the array mapBindings returns, and slot 0 holds the LinearLayout root. After construction the
 * binding keeps a single dirty bit that invalidateAll sets and executeBindings clears, because no
 * view depends on a variable. The static inflate overloads create the view and the binding
 * together, while bind checks that a view is this layout's root before wrapping it.
 */
package com.calbevex.tunes.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.calbevex.tunes.customviews.PreviewPlayButton;

/**
 * Holds direct references to a track row's views. The layout declares no variables, so a binding
 * pass changes no view.
 */
public class TrackItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view id to the slot index used in the constructor's casts; the two must be
     * kept in step.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView download;
    public final FarsiTextView finalPrice;
    public final PreviewPlayButton previewPlayButton;
    public final FarsiTextView trackName;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root and the views follow in id order, so mapBindings is given a count
        // of 5.
        sViewsWithIds.put(R.id.download, 1);
        sViewsWithIds.put(R.id.finalPrice, 2);
        sViewsWithIds.put(R.id.previewPlayButton, 3);
        sViewsWithIds.put(R.id.trackName, 4);
    }

    public TrackItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 5 is the root plus the four ids in the table; a smaller count would leave too
        // few slots for the indices used below.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.download = (ImageView) bindings[1];
        this.finalPrice = (FarsiTextView) bindings[2];
        // The cast fails at construction if the layout view under this id is not a
        // PreviewPlayButton.
        this.previewPlayButton = (PreviewPlayButton) bindings[3];
        this.trackName = (FarsiTextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag once the views are mapped.
        this.mboundView0.setTag(null);
        // Registers this binding on the root, so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock guards the flag because hasPendingBindings and executeBindings read it
            // under the same monitor.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until the first executeBindings pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (see the 0 passed to super), so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flag is the only work done here; no view text or image is set by this
            // pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static TrackItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TrackItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TrackItemBinding) DataBindingUtil.inflate(inflater, R.layout.track_item, root, attachToRoot, bindingComponent);
    }

    public static TrackItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TrackItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.track_item, null, false), bindingComponent);
    }

    public static TrackItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TrackItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The marker tag is set on the layout root; the constructor clears it, so a view can go
        // through bind only once.
        if ("layout/track_item_0".equals(view.getTag())) {
            return new TrackItemBinding(bindingComponent, view);
        }
        // getTag() is null for an untagged view, and the message then ends in null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
