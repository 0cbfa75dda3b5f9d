/*
 * Swaps a progress bar for the next and resend-pin-code buttons while showLoading is true, and
 * restores the buttons when it is false. setShowLoading stores the value, sets bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes a snapshot of the bits,
 * clears them and writes all three visibilities whenever either bit is set. The toolbar, back
 * button, message view and pin-code fields are mapped by id and only exposed through the base
 * class.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMobileOtpBindingImpl extends FragmentMobileOtpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 4 to 13 are looked up by id. Indices 0 to 3 are the tagged views whose tags the
        // constructor clears.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calbevex.tunes.R.id.toolbar, 4);
        sViewsWithIds.put(com.calbevex.tunes.R.id.backButton, 5);
        sViewsWithIds.put(com.calbevex.tunes.R.id.messageTextView, 6);
        sViewsWithIds.put(com.calbevex.tunes.R.id.pinCode1EditText, 7);
        sViewsWithIds.put(com.calbevex.tunes.R.id.pinCode1TextView, 8);
        sViewsWithIds.put(com.calbevex.tunes.R.id.pinCode2EditText, 9);
        sViewsWithIds.put(com.calbevex.tunes.R.id.pinCode2TextView, 10);
        sViewsWithIds.put(com.calbevex.tunes.R.id.pinCode3EditText, 11);
        sViewsWithIds.put(com.calbevex.tunes.R.id.pinCode3TextView, 12);
        sViewsWithIds.put(com.calbevex.tunes.R.id.pinCode4EditText, 13);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentMobileOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, covering every index from 0 to 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMobileOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 0, nothing is observed and onFieldChange never handles a
        // case.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The progress bar at index 2 has no public field, so only executeBindings changes it.
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.nextButton.setTag(null);
        this.resendPinCodeButton.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x2. The first pass then applies the
        // default false: buttons VISIBLE, progress bar GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so a full invalidation rewrites all three views.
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
        // Only id 27 is handled. A null value fails unboxing with NullPointerException and a
        // non-Boolean one with ClassCastException, and any other id returns false.
        if (27 == variableId) {
            setShowLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLoading(boolean ShowLoading) {
        // The field is assigned before bit 0x1 is set, so the next pass reads the new value.
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // There are no observed fields, so every field notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock means a setter that runs mid-pass triggers a fresh
            // pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mboundView2androidVisibilityVisibleNextButtonAndroidVisibilityGoneResendPinCodeButtonAndroidVisibilityGone = 0;
        boolean showLoading = false;
        int nextButtonandroidVisibilityVisibleNextButtonAndroidVisibilityGoneResendPinCodeButtonAndroidVisibilityGone = 0;
        int resendPinCodeButtonandroidVisibilityVisibleNextButtonAndroidVisibilityGoneResendPinCodeButtonAndroidVisibilityGone = 0;

        // Both the setter bit and the invalidate bit lead to the same full recompute.
        if ((dirtyFlags & 0x3L) != 0) {
            // read showLoading
            showLoading = mShowLoading;


            // The bits ORed here only mark the chosen branch in the local copy and never reach
            // mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                    if (showLoading) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x4L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    // Example: showLoading true shows the progress bar and hides both next and
                    // resend; false reverses all three.
                    if (showLoading) {
                            mboundView2androidVisibilityVisibleNextButtonAndroidVisibilityGoneResendPinCodeButtonAndroidVisibilityGone = android.view.View.VISIBLE;
                            nextButtonandroidVisibilityVisibleNextButtonAndroidVisibilityGoneResendPinCodeButtonAndroidVisibilityGone = android.view.View.GONE;
                            resendPinCodeButtonandroidVisibilityVisibleNextButtonAndroidVisibilityGoneResendPinCodeButtonAndroidVisibilityGone = android.view.View.GONE;
                    }
                    else {
                            mboundView2androidVisibilityVisibleNextButtonAndroidVisibilityGoneResendPinCodeButtonAndroidVisibilityGone = android.view.View.GONE;
                            nextButtonandroidVisibilityVisibleNextButtonAndroidVisibilityGoneResendPinCodeButtonAndroidVisibilityGone = android.view.View.VISIBLE;
                            resendPinCodeButtonandroidVisibilityVisibleNextButtonAndroidVisibilityGoneResendPinCodeButtonAndroidVisibilityGone = android.view.View.VISIBLE;
                    }
            }
        }
        // All three visibilities are applied in one step, so the bar and the buttons never show
        // different loading states.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setVisibility(mboundView2androidVisibilityVisibleNextButtonAndroidVisibilityGoneResendPinCodeButtonAndroidVisibilityGone);
            this.nextButton.setVisibility(nextButtonandroidVisibilityVisibleNextButtonAndroidVisibilityGoneResendPinCodeButtonAndroidVisibilityGone);
            this.resendPinCodeButton.setVisibility(resendPinCodeButtonandroidVisibilityVisibleNextButtonAndroidVisibilityGoneResendPinCodeButtonAndroidVisibilityGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
