/*
 * Turns the loading, discount, cash-back and typing flags into the enabled state and visibility of
 * the purchase dialog's views, with the work deferred through a bit mask of pending changes. Four
 * of the setters store their value, set their own dirty bit under the object's lock, report the
 * property change and ask for a rebind. setVariable routes numeric variable ids to the setters.
 * executeBindings later takes and clears the mask, works out visibilities from the stored flags,
 * and writes only to the views whose inputs changed. invalidateAll sets a bit that every group
 * test includes, so the constructor's call makes the first pass update every bound view.
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;

/**
 * The view fields and the m-prefixed flag fields used here are not declared in this class; they
 * come from DialogPurchaseBinding.
 */
public class DialogPurchaseBindingImpl extends DialogPurchaseBinding {

    /**
     * No layouts are included, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to array slots 12 to 21 for views that are found by id rather than by
     * binding tag. Slots 0 to 11 belong to the tagged views. The array size of 22 passed to
     * mapBindings must cover the highest slot.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.proxyChecker, 12);
        sViewsWithIds.put(R.id.purchaseTitleTextView, 13);
        sViewsWithIds.put(R.id.coverImageView, 14);
        sViewsWithIds.put(R.id.titleTextView, 15);
        sViewsWithIds.put(R.id.artistTextView, 16);
        sViewsWithIds.put(R.id.priceTextView, 17);
        sViewsWithIds.put(R.id.discountBackground, 18);
        sViewsWithIds.put(R.id.creditTitleTextView, 19);
        sViewsWithIds.put(R.id.creditTextView, 20);
        sViewsWithIds.put(R.id.lowCreditWarningTextView, 21);
    }
    /**
     * The root ConstraintLayout from slot 0, kept here because the superclass constructor takes no
     * parameter for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root once and fills a 22-slot array. Each view
        // goes to its tag's index or, for the ids listed above, to the mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DialogPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its view type and passes them in the superclass constructor's
        // parameter order. A slot holding a different view class throws ClassCastException here.
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[20]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[19]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[6]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[7]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[1]
            , (android.widget.ProgressBar) bindings[11]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[21]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[17]
            , (com.calbevex.tunes.customviews.ProxyAwareView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[13]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[15]
            );
        // Clears the binding tags that mapBindings used to locate these views, so each view's tag
        // is free again for other uses.
        this.applyDiscountImageButton.setTag(null);
        this.cancelButton.setTag(null);
        this.cashBackValueTextView.setTag(null);
        this.discountCodeButton.setTag(null);
        this.discountDescTextView.setTag(null);
        this.discountEditText.setTag(null);
        this.discountTitleTextView.setTag(null);
        this.discountValueTextView.setTag(null);
        this.discountedPriceTextView.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.purchaseButton.setTag(null);
        // Attaches this binding to the root view so later lookups starting from the root can find
        // it.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views reflect the
        // current flag values before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it. 0x20 is part of every group mask
                // tested in executeBindings (0x21, 0x22, 0x28, 0x2a, 0x32, 0x3a), so this bit
                // alone forces every group to recompute.
                mDirtyFlags = 0x20L;
        }
        // Schedules a binding pass instead of updating the views immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock the setters use, so a bit set from another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any unknown id so the caller can tell the variable was ignored. The
        // (boolean) casts unbox: a null variable throws NullPointerException and a non-Boolean one
        // throws ClassCastException.
        boolean variableSet = true;
        if (27 == variableId) {
            setShowLoading((boolean) variable);
        }
        else if (16 == variableId) {
            setHasDiscount((boolean) variable);
        }
        else if (17 == variableId) {
            setHasExternalGift((boolean) variable);
        }
        else if (14 == variableId) {
            setHasCashBack((boolean) variable);
        }
        else if (34 == variableId) {
            setTypingDiscount((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets dirty bit 0x1. The number given to notifyPropertyChanged is the same id setVariable
     * accepts for this flag. The other setters follow the same pattern with their own bit and id.
     */
    public void setShowLoading(boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Dirty bit 0x2, which feeds the 0x22, 0x2a, 0x32 and 0x3a groups in executeBindings.
     */
    public void setHasDiscount(boolean HasDiscount) {
        this.mHasDiscount = HasDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setHasExternalGift(boolean HasExternalGift) {
        this.mHasExternalGift = HasExternalGift;
    }
    /**
     * Dirty bit 0x8, which feeds the cash-back group (0x28) and the discount-title group (0x2a).
     */
    public void setHasCashBack(boolean HasCashBack) {
        this.mHasCashBack = HasCashBack;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Dirty bit 0x10, which only matters through the apply-button group (0x32).
     */
    public void setTypingDiscount(boolean TypingDiscount) {
        this.mTypingDiscount = TypingDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the shared mask under the lock, so setters called during this pass
        // set bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each flag into a local once, so every calculation below sees one consistent set of
        // values.
        boolean showLoading = mShowLoading;
        boolean hasDiscount = mHasDiscount;
        boolean hasCashBack = mHasCashBack;
        boolean typingDiscount = mTypingDiscount;

        boolean notLoading = false;
        int buttonsVisibility = 0;
        int progressBarVisibility = 0;
        // Runs when loading changed or on a full refresh. Example: showLoading true gives
        // notLoading false, buttons INVISIBLE (keeping their layout space) and the progress bar
        // VISIBLE. When it is false, the buttons are VISIBLE and the progress bar is GONE.
        if ((dirtyFlags & 0x21L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                dirtyFlags |= showLoading ? 0x208000L : 0x104000L;
            }
            notLoading = !showLoading;
            buttonsVisibility = showLoading ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            progressBarVisibility = showLoading ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        int discountEntryVisibility = 0;
        int discountResultVisibility = 0;
        // The bits OR-ed into the local copy here record which way hasDiscount went. Later steps
        // read two of them: 0x200 (discount present, when 0x2a is dirty) and 0x10000 (no discount,
        // when 0x32 is dirty).
        if ((dirtyFlags & 0x3aL) != 0) {
            if ((dirtyFlags & 0x2aL) != 0) {
                dirtyFlags |= hasDiscount ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= hasDiscount ? 0x2800L : 0x1400L;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                dirtyFlags |= hasDiscount ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x22L) != 0) {
                // With a discount, the entry views become INVISIBLE and the result views VISIBLE.
                // Without one, the entry views are VISIBLE and the result views GONE.
                discountEntryVisibility = hasDiscount ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                discountResultVisibility = hasDiscount ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        int cashBackVisibility = 0;
        if ((dirtyFlags & 0x28L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= hasCashBack ? 0x800000L : 0x400000L;
            }
            cashBackVisibility = hasCashBack ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // 0x200 is set above only when a discount is present
        boolean showDiscountTitle = false;
        // Example: hasDiscount true and hasCashBack false give showDiscountTitle true; with
        // hasCashBack true it becomes false.
        if ((dirtyFlags & 0x200L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= hasCashBack ? 0x800000L : 0x400000L;
            }
            showDiscountTitle = !hasCashBack;
        }

        // 0x10000 is set above only when there is no discount
        boolean notTypingDiscount = (dirtyFlags & 0x10000L) != 0 ? !typingDiscount : false;

        int discountTitleVisibility = 0;
        if ((dirtyFlags & 0x2aL) != 0) {
            // Forcing false when there is no discount means the title is VISIBLE only when
            // hasDiscount is true and hasCashBack is false. Every other combination gives GONE.
            if (!hasDiscount) {
                showDiscountTitle = false;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                dirtyFlags |= showDiscountTitle ? 0x80L : 0x40L;
            }
            discountTitleVisibility = showDiscountTitle ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        int applyDiscountVisibility = 0;
        if ((dirtyFlags & 0x32L) != 0) {
            // Starts as hidden, so a present discount always hides the apply button; without a
            // discount it follows notTypingDiscount. Example: hasDiscount false and typingDiscount
            // true give notTypingDiscount false, so the button is VISIBLE. If typingDiscount is
            // false, it is GONE.
            boolean hideApplyDiscount = true;
            if (!hasDiscount) {
                hideApplyDiscount = notTypingDiscount;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                dirtyFlags |= hideApplyDiscount ? 0x80000L : 0x40000L;
            }
            applyDiscountVisibility = hideApplyDiscount ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Views are written only for the groups whose bits were dirty, so an unchanged flag leaves
        // its views alone. The apply button and the edit text are only enabled or disabled here;
        // their visibility comes from the discount groups below.
        if ((dirtyFlags & 0x21L) != 0) {
            this.applyDiscountImageButton.setEnabled(notLoading);
            this.cancelButton.setEnabled(notLoading);
            this.cancelButton.setVisibility(buttonsVisibility);
            this.discountEditText.setEnabled(notLoading);
            this.loadingProgressBar.setVisibility(progressBarVisibility);
            this.purchaseButton.setEnabled(notLoading);
            this.purchaseButton.setVisibility(buttonsVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.applyDiscountImageButton.setVisibility(applyDiscountVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.cashBackValueTextView.setVisibility(cashBackVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.discountCodeButton.setVisibility(discountResultVisibility);
            this.discountDescTextView.setVisibility(discountEntryVisibility);
            // The edit text's visibility follows the discount group while its enabled state
            // follows loading. So during loading it can be visible but disabled.
            this.discountEditText.setVisibility(discountEntryVisibility);
            this.discountValueTextView.setVisibility(discountResultVisibility);
            this.discountedPriceTextView.setVisibility(discountResultVisibility);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.discountTitleTextView.setVisibility(discountTitleVisibility);
        }
    }
    /**
     * The initial all-ones value is replaced by 0x20 in the constructor's invalidateAll. Per-flag
     * bits: 0x1 showLoading, 0x2 hasDiscount, 0x8 hasCashBack, 0x10 typingDiscount, and 0x20 means
     * full refresh. Higher bits appear only in executeBindings' local copy.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
