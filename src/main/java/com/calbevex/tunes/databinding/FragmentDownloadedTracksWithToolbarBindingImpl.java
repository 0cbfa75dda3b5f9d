/*
 * Finds the views of the downloaded-tracks screen with a toolbar, and keeps the play-shuffle
 * button's visibility in line with one boolean. The constructor maps the view tree once and then
 * marks the whole binding dirty. setShowShuffle stores the value, sets a dirty bit and asks for a
 * rebind. executeBindings later reads and clears the bits under the object's lock, then sets the
 * button to VISIBLE or GONE. Callers and the binding pass share state only through mDirtyFlags,
 * which is always touched inside synchronized(this).
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbevex.tunes.R;

public class FragmentDownloadedTracksWithToolbarBindingImpl extends FragmentDownloadedTracksWithToolbarBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to the slots that mapBindings fills. Slot 0 is the root. Slot 1, the shuffle
     * button, is not listed because it is found through its tag, which the constructor then
     * clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbarTitleTextView, 3);
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.scroller, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentDownloadedTracksWithToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, matching slots 0 through 6 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadedTracksWithToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the parent in its parameter order, not slot order: slot 4, the back button,
        // comes first and slot 1 second. The 0 means no observable fields are tracked, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (com.calbevex.tunes.customviews.StatefulRecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playShuffleButton.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the button shows the default showShuffle value even if the
        // setter is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. executeBindings tests the mask 0x3, so this bit
                // drives the same visibility update as a showShuffle change.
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
        if (29 == variableId) {
            setShowShuffle((boolean) variable);
        }
        else {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowShuffle(boolean ShowShuffle) {
        this.mShowShuffle = ShowShuffle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        // A rebind request schedules executeBindings instead of running it now, so several setter
        // calls in a row lead to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during the pass
        // sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showShuffle = mShowShuffle;
        int showShuffleVisibilityView = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (showShuffle) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
        }

        // Example: after setShowShuffle(true), dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // button becomes VISIBLE. After setShowShuffle(false) it becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            showShuffleVisibilityView = showShuffle ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.playShuffleButton.setVisibility(showShuffleVisibilityView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showShuffle
        flag 1 (0x2L): null
        flag 2 (0x4L): showShuffle ? View.VISIBLE : View.GONE
        flag 3 (0x8L): showShuffle ? View.VISIBLE : View.GONE
    flag mapping end*/
}
