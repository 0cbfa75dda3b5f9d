/*
 * Implements the comment dialog binding by locating its views once at construction and then
 * reflecting the loading flag onto the retry and send buttons. setLoading and invalidateAll set
 * bits in a dirty mask and request a rebind. executeBindings later takes and clears that mask
 * under the object lock and applies only the work the bits call for. No observable fields are
 * watched, so only setter calls cause updates.
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.google.android.material.textfield.TextInputLayout;

public class DialogCommentBindingImpl extends DialogCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots for the views that have an id but no binding expression. The root (slot 0)
     * and the two buttons (slots 1 and 2) are found through their layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageInputLayout, 3);
        sViewsWithIds.put(R.id.messageEditText, 4);
        sViewsWithIds.put(R.id.captchaInputLayout, 5);
        sViewsWithIds.put(R.id.captchaEditText, 6);
        sViewsWithIds.put(R.id.captchaImageView, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a loading change and 0x2 a full invalidation. executeBindings tests both at
     * once with the mask 0x3.
     */
    private long mDirtyFlags;

    public DialogCommentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves 8 slots: the root at 0, the buttons at 1 and 2, and the id-mapped views at 3 to
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[6]
                , (ImageView) bindings[7]
                , (TextInputLayout) bindings[5]
                , (EditText) bindings[4]
                , (TextInputLayout) bindings[3]
                , (ImageButton) bindings[1]
                , (AppCompatButton) bindings[2]
        );
        mDirtyFlags = -1L;
        mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing these tags removes the markers used to find bound views. setRootTag lets bind()
        // retrieve this binding from the root later.
        mboundView0.setTag(null);
        this.retryForCaptchaButton.setTag(null);
        this.sendCommentButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies the initial loading value of false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 23 is the generated id of the "loading" variable
        if (23 == variableId) {
            // A null variable makes the unboxing cast throw NullPointerException. Unknown ids
            // change nothing and return false.
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        // The field is assigned before the rebind is requested so that the scheduled pass sees the
        // new value.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        boolean loadingNot = false;
        int sendCommentButtonVisToInt = 0;

        // For example, setLoading(true) leaves the mask at 0x1, which passes the 0x3 test, so both
        // buttons become INVISIBLE and sending is disabled. false restores VISIBLE and enabled.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= loading ? 0x8L : 0x4L;
            }
            // loading ? View.INVISIBLE : View.VISIBLE
            sendCommentButtonVisToInt = loading ? View.INVISIBLE : View.VISIBLE;
            loadingNot = !loading;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.retryForCaptchaButton.setVisibility(sendCommentButtonVisToInt);
            this.sendCommentButton.setEnabled(loadingNot);
            this.sendCommentButton.setVisibility(sendCommentButtonVisToInt);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
