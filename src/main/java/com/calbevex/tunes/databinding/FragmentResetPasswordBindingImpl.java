/*
 * Binds the reset-password screen's views and uses one boolean to swap a progress bar with the
 * next and resend-pin buttons. The constructor looks up views into an 11-slot array, hands them to
 * the base class and calls invalidateAll so a first pass runs. setShowLoading stores the value,
 * sets dirty bit 0x1 and asks for a rebind. executeBindings later takes the dirty bits under the
 * lock and applies the visibilities. The setters and executeBindings share mDirtyFlags, and every
 * access to it is synchronized on this.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;

public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array; slots 4 to 10 are found by id, while slots 0
     * to 3 hold the root, progress bar and two buttons, which get their tags cleared in the
     * constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.messageTextView, 6);
        sViewsWithIds.put(R.id.pinCodeInputLayout, 7);
        sViewsWithIds.put(R.id.pinCodeEditText, 8);
        sViewsWithIds.put(R.id.passwordInputLayout, 9);
        sViewsWithIds.put(R.id.passwordEditText, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 must exceed the highest slot used, 10; giving a new view a slot of
        // 11 or above needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that the lookup used, leaving the view's tag free for other code.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.nextButton.setTag(null);
        this.resendPinCodeButton.setTag(null);
        setRootTag(root);
        // Schedules an initial pass so the views get their visibilities even if setShowLoading is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask tested in executeBindings, so a full pass runs
                // with the current mShowLoading; with the default false, the progress bar is GONE
                // and both buttons are VISIBLE.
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
        // 27 is the same id that setShowLoading passes to notifyPropertyChanged; any other id
        // returns false and changes nothing, and a null value fails when the Boolean is unboxed.
        if (27 == variableId) {
            setShowLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLoading(boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            // The field is written first and the bit is ORed under the lock, so a change made
            // while a pass is pending still triggers another pass.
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
            // Copying and zeroing the flags together means a setter that runs during this pass
            // sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLoading = mShowLoading;
        int showLoadingViewVISIBLEViewGONE = 0;
        int showLoadingViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= (showLoading) ? 40L : 20L;
            // For example, showLoading true gives the progress bar VISIBLE and nextButton and
            // resendPinCodeButton GONE; false reverses all three.
            showLoadingViewVISIBLEViewGONE = (showLoading) ? View.VISIBLE : View.GONE;
            showLoadingViewGONEViewVISIBLE = (showLoading) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setVisibility(showLoadingViewVISIBLEViewGONE);
            this.nextButton.setVisibility(showLoadingViewGONEViewVISIBLE);
            this.resendPinCodeButton.setVisibility(showLoadingViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
