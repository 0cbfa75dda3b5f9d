/*
 * Turns the showLoading flag into the visibility of a progress bar and the send-code button, and
 * maps the rest of the recover-password views. Setting the flag stores it, sets dirty bit 0,
 * notifies property 27 and schedules a pass. invalidateAll sets bit 1 instead. executeBindings
 * takes the flags under the lock and, if either bit is set, shows one of the two views and hides
 * the other.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;

/**
 * Dirty bits are 0x1 showLoading and 0x2 full rebind.
 */
public class FragmentRecoverPasswordBindingImpl extends FragmentRecoverPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map slots 3 to 8. Slots 1 and 2, the send-code button and the progress bar, have no
        // entries here, yet the constructor still reads them from bindings[1] and bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.messageTextView, 5);
        sViewsWithIds.put(R.id.mobileInputLayout, 6);
        sViewsWithIds.put(R.id.mobileEditText, 7);
        sViewsWithIds.put(R.id.nextButton, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentRecoverPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root at 0 plus slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRecoverPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The progress bar and the send-code button are the two views whose visibility
        // executeBindings sets.
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.sendCodeButtonView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-rebind bit, separate from the showLoading bit, so the 0x3 mask
                // in executeBindings catches either.
                mDirtyFlags = 0x2L;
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
        // 27 is the id this binding also passes to notifyPropertyChanged for showLoading. Any
        // other id leaves the binding unchanged and returns false. A null variable with id 27
        // fails when unboxed.
        if (27 == variableId) {
            setShowLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowLoading(boolean ShowLoading) {
        // The value is stored before the bit is set, so the pass the bit triggers reads the new
        // value.
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            // OR keeps any pending full-rebind bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the flags are cleared. A setter call that races this pass still
        // leaves bit 0 set and gets its own later pass.
        boolean showLoading = mShowLoading;
        int mboundView2Visibility = 0;
        int sendCodeButtonViewVisibility = 0;

        // Either bit triggers recomputation. After invalidateAll, 0x2 & 0x3 is non-zero, so the
        // first pass sets both views even if showLoading was never called. With showLoading true
        // the bar is VISIBLE and the button GONE; with false it is the reverse, so exactly one of
        // the two shows.
        if ((dirtyFlags & 0x3L) != 0) {
                // showLoading ? View.VISIBLE : View.GONE
                mboundView2Visibility = ((showLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // showLoading ? View.GONE : View.VISIBLE
                sendCodeButtonViewVisibility = ((showLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // When no relevant bit was set, neither view is touched, so repeated passes with flags 0
        // change nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.sendCodeButtonView.setVisibility(sendCodeButtonViewVisibility);
        }
    }
    /**
     * Starts as all ones until the constructor's invalidateAll replaces it with 0x2.
     */
    private    long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
