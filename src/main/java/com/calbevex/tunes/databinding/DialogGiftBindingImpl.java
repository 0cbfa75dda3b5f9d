/*
 * Binds the gift dialog layout to one boolean, "loading": while it is true the retry and send
 * buttons are INVISIBLE and send is disabled, and otherwise both are VISIBLE and send is enabled.
 * The constructor maps the layout's views into a ten-slot array, passes them to the superclass and
 * schedules a first pass through invalidateAll. setLoading and setVariable set dirty bits under
 * the object's lock and request a rebind. executeBindings later takes and clears those bits and
 * touches the views only when bit 0x1 or 0x2 was set.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbevex.tunes.R;

public class DialogGiftBindingImpl extends DialogGiftBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; only slots 3 to 9 come from
        // this table, while slots 0 to 2 (root, retry button, send button) are still read from the
        // same array in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.receiverEmailPhoneInputLayout, 3);
        sViewsWithIds.put(R.id.receiverEmailPhoneEditText, 4);
        sViewsWithIds.put(R.id.nameInputLayout, 5);
        sViewsWithIds.put(R.id.nameEditText, 6);
        sViewsWithIds.put(R.id.captchaInputLayout, 7);
        sViewsWithIds.put(R.id.captchaEditText, 8);
        sViewsWithIds.put(R.id.captchaImageView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: indices 0 to 9 cover the root, the two buttons and the seven
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.retryForCaptchaButton.setTag(null);
        this.sendGiftButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first executeBindings applies the button state even if
        // setLoading is never called; mLoading is then false, so both buttons start VISIBLE and
        // send starts enabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the binding id of the "loading" variable
        if (23 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
            // Copy and clear under the lock, so a setLoading that lands while the views are
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        int loadingViewINVISIBLEViewVISIBLE = 0;
        boolean notLoading = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (loading) {
                    // Bits 0x4 and 0x8 only record which branch was taken in the local copy;
                    // nothing below reads them.
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
        }
        // read !loading
        notLoading = !loading;
        // read loading ? View.INVISIBLE : View.VISIBLE
        loadingViewINVISIBLEViewVISIBLE = loading ? android.view.View.INVISIBLE : android.view.View.VISIBLE;

        // Example: setLoading(true) sets 0x1, 0x1 & 0x3 is nonzero, so both buttons become
        // INVISIBLE (still taking layout space) and send is disabled.
        if ((dirtyFlags & 0x3L) != 0) {
            this.retryForCaptchaButton.setVisibility(loadingViewINVISIBLEViewVISIBLE);
            this.sendGiftButton.setVisibility(loadingViewINVISIBLEViewVISIBLE);
            this.sendGiftButton.setEnabled(notLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): null
        flag 2 (0x4L): loading false
        flag 3 (0x8L): loading true
    flag mapping end*/
}
