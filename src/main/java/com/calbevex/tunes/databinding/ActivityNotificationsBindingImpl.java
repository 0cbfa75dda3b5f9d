/*
 * Binds the notifications screen's views and keeps three of them in step with two boolean
 * variables: whether the list is empty and whether loading is shown. Each setter stores its value,
 * sets its dirty bit under the object's lock and asks for a rebind. executeBindings later takes
 * and clears those bits and changes only the visibilities they cover. The constructor maps the
 * layout's eight views into an array, hands six of them to the parent binding and keeps the root
 * and the progress bar itself, then calls invalidateAll so the first pass sets every visibility.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;

/**
 * Dirty bits are 0x1 isEmpty, 0x2 showLoading and 0x4 full rebind.
 */
public class ActivityNotificationsBindingImpl extends ActivityNotificationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids take slots 4 to 7. Slots 0 to 3 hold the root and the three views that
        // expressions bind: the progress bar, the empty text and the list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.titleTextView, 6);
        sViewsWithIds.put(R.id.removeAllNotificationsButton, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public ActivityNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the slot array: the root, three bound views and four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Each bound view has its binding tag cleared once it has been mapped.
        this.emptyTextView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass computes every visibility even though no
        // setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, since 0x4 alone already reaches every branch: both
                // masks in executeBindings, 0x5 and 0x6, include it.
                mDirtyFlags = 0x4L;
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
        // The cast unboxes, so a null or non-Boolean value throws. Any id not matched here is
        // refused with false.
        if (21 == variableId) {
            setIsEmpty((boolean) variable);
        }
        else if (27 == variableId) {
            setShowLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to copy and clear the flags, so a
            // change made during a pass stays marked for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setShowLoading(boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            // Copies and clears in one locked step. Setters that run after this point mark bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmpty = mIsEmpty;
        boolean showLoading = mShowLoading;
        int emptyTextViewVisibility = 0;
        int mboundView1Visibility = 0;
        int recyclerViewVisibility = 0;

        // 0x5 means isEmpty or a full rebind. Example: after setIsEmpty(true) alone the flags are
        // 0x1, so only the empty text becomes VISIBLE, and the progress bar and list keep their
        // current state.
        if ((dirtyFlags & 0x5L) != 0) {
                // isEmpty ? View.VISIBLE : View.GONE
                emptyTextViewVisibility = ((isEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x6 means showLoading or a full rebind. The progress bar and the list always get
        // opposite values: showLoading true gives the bar VISIBLE and the list GONE.
        if ((dirtyFlags & 0x6L) != 0) {
                // showLoading ? View.VISIBLE : View.GONE
                mboundView1Visibility = ((showLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // showLoading ? View.GONE : View.VISIBLE
                recyclerViewVisibility = ((showLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.emptyTextView.setVisibility(emptyTextViewVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x4 before any
     * pass runs.
     */
    private    long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): showLoading
        flag 2 (0x4L): null
    flag mapping end*/
}
