/*
 * Shows a progress bar in place of the login and forgot-password buttons while showLoading is
 * true, and the reverse when it is false. setShowLoading stores the value, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes a snapshot of the
 * bits, clears them and, when either bit is set, writes all three visibilities together. The
 * inputs, dividers and Google button are only exposed through the base class fields and are never
 * changed by this binding.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 4 to 11 are found by id. Indices 0 to 3 are the tagged views whose tags the
        // constructor clears.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calbevex.tunes.R.id.loginWithGoogleButton, 4);
        sViewsWithIds.put(com.calbevex.tunes.R.id.dividerMessageTextView, 5);
        sViewsWithIds.put(com.calbevex.tunes.R.id.divider1, 6);
        sViewsWithIds.put(com.calbevex.tunes.R.id.divider2, 7);
        sViewsWithIds.put(com.calbevex.tunes.R.id.userNameInputLayout, 8);
        sViewsWithIds.put(com.calbevex.tunes.R.id.userNameEditText, 9);
        sViewsWithIds.put(com.calbevex.tunes.R.id.passwordInputLayout, 10);
        sViewsWithIds.put(com.calbevex.tunes.R.id.passwordEditText, 11);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the total slot count, one for each index from 0 to 11 used in the table and the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields because nothing observable is bound, so onFieldChange has no
        // case to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            );
        this.forgotPasswordButton.setTag(null);
        this.loginButton.setTag(null);
        // mboundView2 is the progress bar at index 2. It has no public field, so only this class
        // sets its visibility.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x2. The first pass then uses the default
        // false: both buttons VISIBLE and the progress bar GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and is covered by the same 0x3 mask as the showLoading
                // bit.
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
        // 27 is the only accepted id. (boolean) unboxing throws NullPointerException on null and
        // ClassCastException on a non-Boolean, and any other id returns false without changes.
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
        // The value is stored before the bit is set, so the pass that clears bit 0x1 reads it.
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The switch is empty: with no observed fields, every notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setter that runs during this pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mboundView2androidVisibilityVisibleForgotPasswordButtonAndroidVisibilityGoneLoginButtonAndroidVisibilityGone = 0;
        boolean showLoading = false;
        int forgotPasswordButtonandroidVisibilityVisibleForgotPasswordButtonAndroidVisibilityGoneLoginButtonAndroidVisibilityGone = 0;
        int loginButtonandroidVisibilityVisibleForgotPasswordButtonAndroidVisibilityGoneLoginButtonAndroidVisibilityGone = 0;

        // Either bit, 0x1 from the setter or 0x2 from invalidateAll, recomputes all three
        // visibilities.
        if ((dirtyFlags & 0x3L) != 0) {
            // read showLoading
            showLoading = mShowLoading;


            // Bits 0x4 to 0x20 only mark the chosen branch in the local copy and are never stored
            // back.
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
                    // Example: showLoading true gives a VISIBLE progress bar and GONE buttons,
                    // while false hides the bar and restores both buttons.
                    if (showLoading) {
                            mboundView2androidVisibilityVisibleForgotPasswordButtonAndroidVisibilityGoneLoginButtonAndroidVisibilityGone = android.view.View.VISIBLE;
                            forgotPasswordButtonandroidVisibilityVisibleForgotPasswordButtonAndroidVisibilityGoneLoginButtonAndroidVisibilityGone = android.view.View.GONE;
                            loginButtonandroidVisibilityVisibleForgotPasswordButtonAndroidVisibilityGoneLoginButtonAndroidVisibilityGone = android.view.View.GONE;
                    }
                    else {
                            mboundView2androidVisibilityVisibleForgotPasswordButtonAndroidVisibilityGoneLoginButtonAndroidVisibilityGone = android.view.View.GONE;
                            forgotPasswordButtonandroidVisibilityVisibleForgotPasswordButtonAndroidVisibilityGoneLoginButtonAndroidVisibilityGone = android.view.View.VISIBLE;
                            loginButtonandroidVisibilityVisibleForgotPasswordButtonAndroidVisibilityGoneLoginButtonAndroidVisibilityGone = android.view.View.VISIBLE;
                    }
            }
        }
        // The three views are always written together, so they cannot show different loading
        // states.
        if ((dirtyFlags & 0x3L) != 0) {
            this.forgotPasswordButton.setVisibility(forgotPasswordButtonandroidVisibilityVisibleForgotPasswordButtonAndroidVisibilityGoneLoginButtonAndroidVisibilityGone);
            this.loginButton.setVisibility(loginButtonandroidVisibilityVisibleForgotPasswordButtonAndroidVisibilityGoneLoginButtonAndroidVisibilityGone);
            this.mboundView2.setVisibility(mboundView2androidVisibilityVisibleForgotPasswordButtonAndroidVisibilityGoneLoginButtonAndroidVisibilityGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
