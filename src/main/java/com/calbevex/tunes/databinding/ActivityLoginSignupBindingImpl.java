/*
 * Turns two boolean variables, fragmentMode and loginMode, into the visibility of the views in a
 * login/sign-up layout through Android data binding. Each setter stores its value, sets one bit in
 * a shared dirty mask under the object lock and asks for a rebind. executeBindings later copies
 * and clears that mask and updates only the view groups whose bits were set. The constructor casts
 * the mapped views into the superclass fields, clears their tags and marks everything dirty, so
 * the first pass applies both variables.
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Only variables are bound here; no observable fields are watched, so the superclass gets a local
 * field count of 0 and onFieldChange has nothing to react to.
 */
public class ActivityLoginSignupBindingImpl extends ActivityLoginSignupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginSignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; the seventeen views carry the tags binding_1 to binding_17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The array order must match the superclass constructor's parameter order: index 0 is the
     * root, and indices 1 to 17 go to the named views in turn.
     */
    private ActivityLoginSignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers read by mapBindings, so the views no
        // longer carry them once binding has claimed them.
        this.mboundView0.setTag(null);
        this.accountHeadMaskImageView.setTag(null);
        this.accountImageView.setTag(null);
        this.backButton.setTag(null);
        this.backgroundImageView.setTag(null);
        this.fragmentPlace.setTag(null);
        this.loginElement1ImageView.setTag(null);
        this.loginElement2ImageView.setTag(null);
        this.loginElement3ImageView.setTag(null);
        this.loginElement4ImageView.setTag(null);
        this.loginElement5ImageView.setTag(null);
        this.loginElement6ImageView.setTag(null);
        this.signUpElement1ImageView.setTag(null);
        this.signUpElement2ImageView.setTag(null);
        this.signUpElement3ImageView.setTag(null);
        this.signUpElement4ImageView.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // The first binding pass runs because of this call, with both variables at their current
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the catch-all: 0x4 & 0x5 and 0x4 & 0x6 are both nonzero, so one pass
                // redoes both view groups.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, since the mask
            // starts with every bit set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 11 and 24 are the same ones the setters pass to notifyPropertyChanged. A null
        // value makes the (boolean) unboxing cast throw a NullPointerException, so callers must
        // pass a non-null Boolean.
        if (11 == variableId) {
            setFragmentMode((boolean) variable);
        }
        else if (24 == variableId) {
            setLoginMode((boolean) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragmentMode(boolean FragmentMode) {
        this.mFragmentMode = FragmentMode;
        synchronized(this) {
            // Bit 0x1 marks only fragmentMode as changed. Setting it under the lock keeps it from
            // being lost if executeBindings is reading and clearing the mask at the same moment.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about the change first; super.requestRebind then
        // schedules executeBindings rather than running it here.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setLoginMode(boolean LoginMode) {
        this.mLoginMode = LoginMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed in one locked step. A setter that runs during this pass
        // raises a new bit and requests another rebind instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fragmentMode: a step in fragmentPlace covers the tabs. loginMode: the login tab's
        // elements show, else the sign-up tab's.
        if ((dirtyFlags & 0x5L) != 0) {
            // The tabs and the fragment container always take opposite values: if fragmentMode is
            // true, the tab layout and pager are GONE and fragmentPlace is VISIBLE.
            int tabsVisibility = mFragmentMode ? android.view.View.GONE : android.view.View.VISIBLE;
            this.tabLayout.setVisibility(tabsVisibility);
            this.viewPager.setVisibility(tabsVisibility);
            this.fragmentPlace.setVisibility(mFragmentMode ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Example: setLoginMode(true) alone leaves the mask at 0x2. Then 0x2 & 0x5 is 0, so the
        // tab views are skipped, while 0x2 & 0x6 is nonzero, so login elements 1 to 6 become
        // VISIBLE and sign-up elements 1 to 4 become GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            int loginVisibility = mLoginMode ? android.view.View.VISIBLE : android.view.View.GONE;
            int signUpVisibility = mLoginMode ? android.view.View.GONE : android.view.View.VISIBLE;
            this.loginElement1ImageView.setVisibility(loginVisibility);
            this.loginElement2ImageView.setVisibility(loginVisibility);
            this.loginElement3ImageView.setVisibility(loginVisibility);
            this.loginElement4ImageView.setVisibility(loginVisibility);
            this.loginElement5ImageView.setVisibility(loginVisibility);
            this.loginElement6ImageView.setVisibility(loginVisibility);
            this.signUpElement1ImageView.setVisibility(signUpVisibility);
            this.signUpElement2ImageView.setVisibility(signUpVisibility);
            this.signUpElement3ImageView.setVisibility(signUpVisibility);
            this.signUpElement4ImageView.setVisibility(signUpVisibility);
        }
    }
}
