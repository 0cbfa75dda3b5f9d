/*
 * Concrete binding for activity_buy_credit that ties the showLoading flag to the visibility of the
 * progress bar and the voucher list. setShowLoading, or setVariable with id 27, stores the flag,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes the flags and clears them under the lock. It then shows one of the two views and hides the
 * other.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;

public class ActivityBuyCreditBindingImpl extends ActivityBuyCreditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.proxyChecker, 5);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityBuyCreditBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, two tagged views in slots 1 and 2, and the three ids registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBuyCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (com.calbevex.tunes.customviews.ProxyAwareView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // loadingVouchers and vouchersRecycler are absent from sViewsWithIds and are found through
        // their tags. Those tags are cleared once the views are collected.
        this.loadingVouchers.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vouchersRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, but executeBindings tests the mask 0x3, so a full
                // invalidation still recomputes both visibilities.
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
        if (27 == variableId) {
            // The unboxing cast throws if the value is null or not a Boolean.
            setShowLoading((boolean) variable);
        }
        else {
            // Any other id returns false, which tells callers the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowLoading(boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 27 before the rebind is scheduled.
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
            // The snapshot and the reset happen together under the lock. A setter call made during
            // this pass therefore sets a fresh bit that survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLoading = mShowLoading;
        int loadingVouchersVISIBLEViewGONE = 0;
        int vouchersRecyclerVISIBLEViewGONE = 0;

        // Recomputes only when showLoading changed (0x1) or after invalidateAll (0x2). Otherwise
        // both locals stay 0 and the guard below skips the writes.
        if ((dirtyFlags & 0x3L) != 0) {
                if((dirtyFlags & 0x3L) != 0) {
                    if(showLoading) {
                            dirtyFlags |= 0x28L;
                    }
                    else {
                            dirtyFlags |= 0x14L;
                    }
                }


                // read showLoading ? View.VISIBLE : View.GONE
                loadingVouchersVISIBLEViewGONE = ((showLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showLoading ? View.GONE : View.VISIBLE
                vouchersRecyclerVISIBLEViewGONE = ((showLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: showLoading true gives VISIBLE for the progress bar and GONE for the list, and
        // false swaps them, so exactly one of the two is shown.
        if ((dirtyFlags & 0x3L) != 0) {

            this.loadingVouchers.setVisibility(loadingVouchersVISIBLEViewGONE);
            this.vouchersRecycler.setVisibility(vouchersRecyclerVISIBLEViewGONE);
        }
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings.
     */
    private    long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
