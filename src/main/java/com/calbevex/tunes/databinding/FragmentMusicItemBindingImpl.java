/*
 * Binds the music item screen's views and turns four boolean variables into visibility and top
 * padding: a loading spinner, an empty message, a group of content views, a price status line and
 * a full-price line. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings later snapshots and clears the bits and recomputes only the outputs whose inputs
 * changed. Bit 0x40 means a full rebind and is part of every mask, so invalidateAll refreshes
 * everything. The included toolbar binding is invalidated, given the lifecycle owner and executed
 * along with this one.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbevex.tunes.R;

public class FragmentMusicItemBindingImpl extends FragmentMusicItemBinding  {

    /**
     * Describes the one included layout: the root at slot 0 contains the toolbar shadow layout,
     * whose binding is placed at slot 12 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no expression, each mapped to its fixed slot, 13 to 22, in the
     * 23-slot bindings array; slots 0 to 11 hold the root and the views that carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_shadow"},
            new int[] {12},
            new int[] {com.calbevex.tunes.R.layout.layout_toolbar_shadow});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calbevex.tunes.R.id.appBarLayout, 13);
        sViewsWithIds.put(com.calbevex.tunes.R.id.collapsingToolbarLayout, 14);
        sViewsWithIds.put(com.calbevex.tunes.R.id.albumQuickAccessLinearLayout, 15);
        sViewsWithIds.put(com.calbevex.tunes.R.id.albumTitleTextView, 16);
        sViewsWithIds.put(com.calbevex.tunes.R.id.headerBackground, 17);
        sViewsWithIds.put(com.calbevex.tunes.R.id.awardeeBadgeView, 18);
        sViewsWithIds.put(com.calbevex.tunes.R.id.badgeTextView, 19);
        sViewsWithIds.put(com.calbevex.tunes.R.id.rbtIrancellView, 20);
        sViewsWithIds.put(com.calbevex.tunes.R.id.downloadFab, 21);
        sViewsWithIds.put(com.calbevex.tunes.R.id.preBoughtImageView, 22);
    }
    /**
     * Root view from slot 0, kept here because it is not passed to the base constructor.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    /**
     * Walks the inflated view tree once through mapBindings, filling 23 slots (0 to 22) by id,
     * binding tag and include, then hands the array to the private constructor.
     */
    public FragmentMusicItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes it to the base class in the order of the base
     * constructor's parameters; the 1 is the number of observed local fields, here only the
     * included toolbar binding as field 0.
     */
    private FragmentMusicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[15]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[19]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[3]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[7]
            , (android.view.View) bindings[17]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[9]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (com.calbevex.tunes.customviews.StatefulRecyclerView) bindings[11]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[4]
            , (com.calbevex.tunes.databinding.LayoutToolbarShadowBinding) bindings[12]
            );
        // Clears the tags of the views that carry expressions, root included, now that mapBindings
        // has used them to find the views.
        this.artistTextView.setTag(null);
        this.coverImageView.setTag(null);
        this.divider.setTag(null);
        this.emptyTextView.setTag(null);
        this.fullPriceTextView.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.moreOptionsImageButton.setTag(null);
        this.priceStatusTextView.setTag(null);
        this.priceTextView.setTag(null);
        this.recyclerView.setTag(null);
        this.titleTextView.setTag(null);
        setContainedBinding(this.toolbarPanel);
        // Stores this binding on the root view, where the library looks it up when asked for the
        // binding of that view.
        setRootTag(root);
        // Schedules the first full bind; until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x40, which every mask in executeBindings contains, so the next pass
     * recomputes every output; the toolbar binding is invalidated as well before the rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        toolbarPanel.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit or the included toolbar binding still has pending
     * work; the lock is the same one the setters and executeBindings hold on mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id to the matching setter and returns false for any other
     * id. The value is cast to boolean, so null throws a NullPointerException and a non-Boolean
     * value throws a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setShowLoading((boolean) variable);
        }
        else if (16 == variableId) {
            setHasDiscount((boolean) variable);
        }
        else if (21 == variableId) {
            setIsEmpty((boolean) variable);
        }
        else if (28 == variableId) {
            setShowPriceStatus((boolean) variable);
        }
        else if (8 == variableId) {
            setCollapseMode((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * These four setters share one order: store the value, set the variable's own dirty bit under
     * the lock, notify observers of the variable id, then request a rebind, so views change only
     * when executeBindings runs later.
     */
    @Override
    public void setShowLoading(boolean showLoading) {
        this.mShowLoading = showLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setHasDiscount(boolean hasDiscount) {
        this.mHasDiscount = hasDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setIsEmpty(boolean isEmpty) {
        this.mIsEmpty = isEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setShowPriceStatus(boolean showPriceStatus) {
        this.mShowPriceStatus = showPriceStatus;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Only stores the value; unlike the other setters it sets no dirty bit, notifies no observer
     * and requests no rebind.
     */
    @Override
    public void setCollapseMode(boolean collapseMode) {
        this.mCollapseMode = collapseMode;
    }

    /**
     * Passes the same owner on to the included toolbar binding, so both observe with one
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarPanel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included toolbar binding; changes from any other local field are
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarPanel((com.calbevex.tunes.databinding.LayoutToolbarShadowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for a change to the whole object; it sets bit 0x1 and returns true so a
     * rebind follows. No mask in executeBindings contains 0x1, so such a pass only reruns the
     * toolbar binding.
     */
    private boolean onChangeToolbarPanel(com.calbevex.tunes.databinding.LayoutToolbarShadowBinding ToolbarPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLoading = mShowLoading;
        boolean hasDiscount = mHasDiscount;
        boolean isEmpty = mIsEmpty;
        boolean showPriceStatus = mShowPriceStatus;
        // These defaults stand when a mask below does not match, and the outputs they feed are
        // then not written.
        float priceTextViewPaddingTopViewDimen = 0;
        int showLoadingViewGoneViewVisible = 0;
        int isEmptyViewVISIBLEViewGONE = 0;
        // content is hidden while loading or when there is nothing to show
        boolean showLoadingIsEmpty = false;
        int contentVisibility = 0;
        boolean subhasDiscount = false;
        boolean hidePriceStatus = false;
        int priceStatusTextViewVISIBLEViewGONE = 0;
        boolean hideFullPrice = true;
        int fullPriceTextViewVISIBLEViewGONE = 0;

        // Each mask is the bits of the inputs an output depends on plus 0x40; 0x5e covers
        // showLoading, hasDiscount, isEmpty and showPriceStatus. Bits from 0x80 upward are set
        // only in the local copy, as markers of the branch a value took, and steer later steps.
        if ((dirtyFlags & 0x5eL) != 0) {
            if(showLoading) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            if ((dirtyFlags & 0x42L) != 0) {
                if(showLoading) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                // The spinner is VISIBLE only while showLoading is true.
                showLoadingViewGoneViewVisible = showLoading ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            if(hasDiscount) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
            // Uses R.dimen.zero when hasDiscount is true and R.dimen.four_dp otherwise, read in
            // pixels from the price view's resources.
            priceTextViewPaddingTopViewDimen = hasDiscount ? priceTextView.getResources().getDimension(R.dimen.zero) : priceTextView.getResources().getDimension(R.dimen.four_dp);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            if(isEmpty) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            isEmptyViewVISIBLEViewGONE = isEmpty ? View.VISIBLE : View.GONE;
        }
        // Bit 0x800 marks showLoading as false; the isEmpty markers are set again for that branch.
        if ((dirtyFlags & 0x800L) != 0 && (dirtyFlags & 0x48L) != 0) {
            if(isEmpty) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x5eL) != 0) {
            // Example: showLoading false and isEmpty true give true, so the content views become
            // GONE below while the empty message is VISIBLE and the spinner GONE.
            showLoadingIsEmpty = showLoading ? true : isEmpty;
            if((dirtyFlags & 0x5aL) != 0) {
                if(showLoadingIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x4aL) != 0) {
                if(showLoadingIsEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x4eL) != 0) {
                if(showLoadingIsEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x4aL) != 0) {
                contentVisibility = showLoadingIsEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // Bit 0x80000 is set only when neither loading nor empty, so subhasDiscount is computed
        // just in that case and stays false otherwise.
        if ((dirtyFlags & 0x80000L) != 0) {
            if((dirtyFlags & 0x44L) != 0) {
                if(hasDiscount) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            subhasDiscount = !hasDiscount;
        }
        // Bit 0x200 is set only when neither loading nor empty; then the status line follows
        // showPriceStatus.
        if ((dirtyFlags & 0x200L) != 0) {
            hidePriceStatus = !showPriceStatus;
        }
        // Loading or empty hides the status line whatever showPriceStatus says. Example: not
        // loading, not empty and showPriceStatus true give hidePriceStatus false, so the line is
        // VISIBLE.
        if ((dirtyFlags & 0x5aL) != 0) {
            if(showLoadingIsEmpty) {
                    hidePriceStatus = true;
            }
            if(hidePriceStatus) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            priceStatusTextViewVISIBLEViewGONE = hidePriceStatus ? View.GONE : View.VISIBLE;
        }
        // The full price stays hidden while loading or empty and otherwise shows only with a
        // discount. Example: not loading, not empty and hasDiscount true give subhasDiscount
        // false, so hideFullPrice is false and the view is VISIBLE.
        if ((dirtyFlags & 0x4eL) != 0) {
            if(!showLoadingIsEmpty) {
                    hideFullPrice = subhasDiscount;
            }
            if(hideFullPrice) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
            fullPriceTextViewVISIBLEViewGONE = hideFullPrice ? View.GONE : View.VISIBLE;
        }
        // Views are written only when their mask matched, so views whose inputs did not change are
        // left untouched.
        if ((dirtyFlags & 0x4aL) != 0) {
            this.artistTextView.setVisibility(contentVisibility);
            this.coverImageView.setVisibility(contentVisibility);
            this.divider.setVisibility(contentVisibility);
            this.moreOptionsImageButton.setVisibility(contentVisibility);
            this.priceTextView.setVisibility(contentVisibility);
            this.recyclerView.setVisibility(contentVisibility);
            this.titleTextView.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.emptyTextView.setVisibility(isEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4eL) != 0) {
            this.fullPriceTextView.setVisibility(fullPriceTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.loadingProgressBar.setVisibility(showLoadingViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x5aL) != 0) {
            this.priceStatusTextView.setVisibility(priceStatusTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.priceTextView, priceTextViewPaddingTopViewDimen);
        }
        // Runs the included toolbar binding's pending work on every pass, whatever this binding's
        // dirty bits were.
        executeBindingsOn(this.toolbarPanel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarPanel
        flag 1 (0x2L): showLoading
        flag 2 (0x4L): hasDiscount
        flag 3 (0x8L): isEmpty
        flag 4 (0x10L): showPriceStatus
        flag 5 (0x20L): collapseMode
        flag 6 (0x40L): null
    flag mapping end*/
}
