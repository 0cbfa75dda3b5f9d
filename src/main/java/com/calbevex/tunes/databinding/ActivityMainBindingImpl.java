/*
 * Implements the main screen binding. Each setter stores its flag, sets its dirty bit, notifies
 * observers of the property id and schedules a rebind. executeBindings takes and clears the bits,
 * then sets visibility only for the bits that are set: VISIBLE for true and GONE for false, on the
 * downloads button, the no-internet panel or the progress bar. invalidateAll marks the full-rebind
 * bit, which makes a pass update all three views.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;

/**
 * Dirty bits are 0x1 hasOffline, 0x2 noInternet, 0x4 showLoading and 0x8 full rebind.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take slots 4 to 6. Slots 0 to 3 hold the root, the
        // panel, the downloads button and the spinner, so mapBindings gets a count of 7.
        sViewsWithIds.put(R.id.noInternetImageView, 4);
        sViewsWithIds.put(R.id.noInternetTextView, 5);
        sViewsWithIds.put(R.id.retryButton, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            );
        // Tags are cleared on the four views that take part in binding once they are mapped.
        this.downloadsButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than adding to them, since the full-rebind bit alone
                // already makes every mask in executeBindings match.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the same ones the setters pass to notifyPropertyChanged. The value must be a
        // Boolean, since unboxing null throws, and an unknown id returns false.
        if (19 == variableId) {
            setHasOffline((boolean) variable);
        }
        else if (25 == variableId) {
            setNoInternet((boolean) variable);
        }
        else if (27 == variableId) {
            setShowLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the same value again still marks the bit and requests a pass.
     */
    public void setHasOffline(boolean HasOffline) {
        this.mHasOffline = HasOffline;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public void setNoInternet(boolean NoInternet) {
        this.mNoInternet = NoInternet;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setShowLoading(boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock means that a setter called during the pass sets a
        // fresh bit and schedules a new pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasOffline = mHasOffline;
        boolean noInternet = mNoInternet;
        boolean showLoading = mShowLoading;
        // These defaults are used only when the matching bit is set, and in that case they are
        // overwritten first.
        int downloadsButtonVisibility = 0;
        int mboundView1Visibility = 0;
        int mboundView3Visibility = 0;

        // Each mask is the flag's own bit plus 0x8. After only setNoInternet(true), the bits are
        // 0x2: 0x2 & 0x9 and 0x2 & 0xc are 0, so only the panel changes and becomes VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
                // hasOffline ? View.VISIBLE : View.GONE
                downloadsButtonVisibility = ((hasOffline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xaL) != 0) {
                // noInternet ? View.VISIBLE : View.GONE
                mboundView1Visibility = ((noInternet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xcL) != 0) {
                // showLoading ? View.VISIBLE : View.GONE
                mboundView3Visibility = ((showLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.downloadsButton.setVisibility(downloadsButtonVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x8.
     */
    private    long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasOffline
        flag 1 (0x2L): noInternet
        flag 2 (0x4L): showLoading
        flag 3 (0x8L): null
    flag mapping end*/
}
