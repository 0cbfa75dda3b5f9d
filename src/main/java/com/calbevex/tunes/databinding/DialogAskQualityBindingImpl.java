/*
 * Concrete binding for dialog_ask_quality that only locates views. The layout has no variables or
 * expressions, so setVariable and onFieldChange do no work, and executeBindings just clears the
 * dirty flag. The constructor maps ids to slots, fills the base class fields from those slots,
 * tags the root with this binding and schedules a first rebind.
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;

public class DialogAskQualityBindingImpl extends DialogAskQualityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array built by mapBindings. Slot 0 is left for the root,
        // which becomes the content field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragImageView, 1);
        sViewsWithIds.put(R.id.orgQualityDownload, 2);
        sViewsWithIds.put(R.id.lowQualityDownload, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.flacDownload, 5);
        sViewsWithIds.put(R.id.bookletDownload, 6);
        sViewsWithIds.put(R.id.rememberMyOptionCheckBox, 7);
    }

    public DialogAskQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: one slot for the root plus seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogAskQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[5]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[3]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            );
        // Clears the view's tag once mapping has used it. setRootTag then stores this binding on
        // the root, so the binding can later be found from the view.
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks bindings as pending, and 0x1 is the only flag this
                // binding uses.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
