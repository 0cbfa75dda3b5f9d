/*
 * Applies the showLoading flag of the mobile registration layout by toggling a progress bar
 * against the next button. The constructor collects views into a ten-slot array via mapBindings,
 * passes the named ones to the superclass, clears their tags and calls invalidateAll. Setters and
 * invalidateAll mark bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits and sets the two visibilities. Bit 0x1 means
 * showLoading changed, and bit 0x2 means everything must be rebound.
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;

public class FragmentMobileRegisterBindingImpl extends FragmentMobileRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slots 0 to 2 are not listed because
        // those views are located through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.messageTextView, 5);
        sViewsWithIds.put(R.id.mobileInputLayout, 6);
        sViewsWithIds.put(R.id.mobileEditText, 7);
        sViewsWithIds.put(R.id.passwordInputLayout, 8);
        sViewsWithIds.put(R.id.passwordEditText, 9);
    }
    // views
    @Nullable
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentMobileRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 the next button, 2 the progress bar, and 3 to 9 the ids
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMobileRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tags of the views that were located by tag, since the mapping no longer needs
        // them.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first executeBindings runs even if showLoading is never set. With the
        // default false, that pass hides the progress bar and shows the next button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment suffices because 0x2 already covers every binding, so any
                // pending 0x1 adds nothing.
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
        // 27: showLoading
        if (27 == variableId) {
            // Unboxing the Object means a null value throws NullPointerException rather than being
            // ignored.
            setShowLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLoading(boolean ShowLoading) {
        // The field is written before the dirty bit, so a rebind that sees 0x1 also sees the new
        // value.
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 27, then asks for executeBindings to run.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs afterwards sets fresh
        // bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLoading = mShowLoading;
        int androidxDatabindingViewDataBindingSafeUnboxShowLoadingViewGONEViewVISIBLE1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowLoadingViewVISIBLEViewGONE2 = 0;

        // Masking with 0x3 accepts either the setter bit or the invalidate bit. For example, after
        // setShowLoading(true) the flags are 0x1, so the progress bar becomes VISIBLE and the
        // button GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                if ((dirtyFlags & 0x3L) != 0) {
                        if (showLoading) {
                                dirtyFlags |= 0x28L;
                        }
                        else {
                                dirtyFlags |= 0x14L;
                        }
                }
            // showLoading ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxShowLoadingViewGONEViewVISIBLE1 = ((showLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // showLoading ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxShowLoadingViewVISIBLEViewGONE2 = ((showLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the progress bar is shown in place of the next button while loading
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowLoadingViewVISIBLEViewGONE2);
            this.nextButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowLoadingViewGONEViewVISIBLE1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
