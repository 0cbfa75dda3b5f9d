/*
 * Binds the redeem dialog's views to one boolean, showLoading. While loading, the gift image is
 * hidden, the progress bar is shown, and the redeem button and code field are disabled.
 * setShowLoading, or setVariable with id 27, stores the value, sets bit 0x1 in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the flags under the object lock and
 * pushes the derived visibility and enabled state onto the views. The constructor calls
 * invalidateAll, which sets bit 0x2 so the first pass applies the default state (showLoading
 * false) before any setter runs.
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;

public class DialogRedeemBindingImpl extends DialogRedeemBinding  {

    /**
     * No included layouts exist here, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have IDs but no binding expression, so they take slots 5 and 6, after the
        // expression-bound views in slots 0 to 4, filling the 7-slot array that mapBindings
        // builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.giftMessageTextView, 5);
        sViewsWithIds.put(R.id.cancelButton, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView2;

    public DialogRedeemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 7 views, and its indices must match the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogRedeemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (FarsiTextView) bindings[5]
            , (AppCompatButton) bindings[4]
            , (EditText) bindings[3]
            );
        // Clears the tag each bound view carried so mapBindings could find it, and setRootTag then
        // marks root as belonging to this binding.
        this.giftImageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.redeemButton.setTag(null);
        this.redeemCodeEditText.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit so the first executeBindings applies the visibility and
        // enabled state even if showLoading is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit, and executeBindings tests the mask 0x3, so
                // either this bit or the showLoading bit 0x1 triggers a full update of all four
                // views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setter and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 27 returns false so callers can tell this layout lacks that variable.
        // For id 27, a non-Boolean value throws ClassCastException and null throws
        // NullPointerException on unboxing.
        boolean variableSet = true;
        // 27: showLoading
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
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            // Marks showLoading dirty before the rebind is requested, so the pending pass sees the
            // change.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 27 are told of the change before the rebind is scheduled.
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
            // Snapshots and clears under the lock, so a setter that runs during this pass
            // re-dirties the flags and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLoading = mShowLoading;
        int showLoadingViewINVISIBLEViewVISIBLE = 0;
        int showLoadingViewVISIBLEViewINVISIBLE = 0;
        boolean notShowLoading = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if ((dirtyFlags & 0x3L) != 0) {
                    if(showLoading) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
                // For example, showLoading true gives the gift image INVISIBLE, the progress bar
                // VISIBLE and the inputs disabled, and false gives the reverse. INVISIBLE keeps
                // each view's space in the layout, so the dialog does not resize when loading
                // toggles.
                showLoadingViewINVISIBLEViewVISIBLE = ((showLoading) ? (View.INVISIBLE) : (View.VISIBLE));
                showLoadingViewVISIBLEViewINVISIBLE = ((showLoading) ? (View.VISIBLE) : (View.INVISIBLE));
                notShowLoading = !showLoading;

        }
        // Views are touched only when the showLoading bit or the invalidate-all bit was dirty.
        if ((dirtyFlags & 0x3L) != 0) {

            this.giftImageView.setVisibility(showLoadingViewINVISIBLEViewVISIBLE);
            this.mboundView2.setVisibility(showLoadingViewVISIBLEViewINVISIBLE);
            this.redeemButton.setEnabled(notShowLoading);
            this.redeemCodeEditText.setEnabled(notShowLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
