/*
 * Concrete binding for dialog_bonus that keeps the visibility of cashBackResultTextView in step
 * with hasCashBackResult. Setting the value, or calling invalidateAll, raises a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes the flags under the lock, clears them and
 * applies VISIBLE or GONE. Bit 0x1 means the boolean changed and 0x2 means a full invalidate; both
 * lead to the same visibility update.
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;

public class DialogBonusBindingImpl extends DialogBonusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cashBackResultTextView has no entry here; mapBindings places it in slot 1 by its view
        // tag, and the root takes slot 0.
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.externalGiftDescTextView, 3);
        sViewsWithIds.put(R.id.bonusRecyclerView, 4);
        sViewsWithIds.put(R.id.closeAfterSuccessButton, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogBonusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogBonusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[3]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[2]
            );
        // The tags of the expression-bound text view and the root are cleared once mapping has
        // used them.
        this.cashBackResultTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops 0x1, but 0x2 alone still passes the 0x3
                // check in executeBindings.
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
        // 15 is this binding's id for hasCashBackResult. The value is unboxed from Boolean, so a
        // null variable throws NullPointerException.
        if (15 == variableId) {
            setHasCashBackResult((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHasCashBackResult(boolean HasCashBackResult) {
        this.mHasCashBackResult = HasCashBackResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that id 15 changed, before the views are rebound.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a change made while bindings run sets
            // a fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasCashBackResult = mHasCashBackResult;
        int hasCashBackResultViewVISIBLEViewGONE = 0;

        // Example: after setHasCashBackResult(true) the flags are 0x1, 0x1 & 0x3 is nonzero, and
        // the text view becomes VISIBLE. The first pass after construction has only 0x2 set and
        // the default value false, so the text view becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (hasCashBackResult) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
                if (hasCashBackResult) {
                    hasCashBackResultViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    hasCashBackResultViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.cashBackResultTextView.setVisibility(hasCashBackResultViewVISIBLEViewGONE);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
