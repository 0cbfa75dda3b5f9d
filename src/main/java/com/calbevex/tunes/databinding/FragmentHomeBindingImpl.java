/*
 * Connects the home layout's views to FragmentHomeBinding and embeds a toolbar-shadow child
 * binding. It switches between a loading indicator and the scrolling content based on showLoading.
 * Construction maps 37 slots, including the included layout, registers the child, then invalidates
 * everything. setShowLoading sets bit 0x1 and requests a rebind. executeBindings clears the bits
 * under the lock, sets the two visibilities in opposite directions, then runs the child's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the child, so
 * the pair behaves as one binding.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbevex.tunes.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 37 matches the slot count passed to mapBindings. setIncludes on slot 0, the root,
        // declares one layout_toolbar_shadow include, which lands in slot 3 as its own binding
        // object.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_shadow"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar_shadow});
        // Slots 4 to 36 are found by view id. Slots 0 to 2 (root, scroll view and progress bar)
        // are found by tag instead, and the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.bannerHero, 5);
        sViewsWithIds.put(R.id.bestSellerTitle, 6);
        sViewsWithIds.put(R.id.bestSellerMoreAction, 7);
        sViewsWithIds.put(R.id.bestSellerRecyclerView, 8);
        sViewsWithIds.put(R.id.radioShareButton, 9);
        sViewsWithIds.put(R.id.radioCardView, 10);
        sViewsWithIds.put(R.id.spinWaveView, 11);
        sViewsWithIds.put(R.id.radioPlayButtonView, 12);
        sViewsWithIds.put(R.id.onPlayingRadioTitleView, 13);
        sViewsWithIds.put(R.id.radioTitleView, 14);
        sViewsWithIds.put(R.id.changeStationView, 15);
        sViewsWithIds.put(R.id.radioIconView, 16);
        sViewsWithIds.put(R.id.newInMarketTitle, 17);
        sViewsWithIds.put(R.id.newInMarketMoreAction, 18);
        sViewsWithIds.put(R.id.newInMarketRecyclerView, 19);
        sViewsWithIds.put(R.id.awardeeTitle, 20);
        sViewsWithIds.put(R.id.awardeeMoreAction, 21);
        sViewsWithIds.put(R.id.awardeeRecyclerView, 22);
        sViewsWithIds.put(R.id.bannerSidekick, 23);
        sViewsWithIds.put(R.id.genresTitle, 24);
        sViewsWithIds.put(R.id.genresMoreAction, 25);
        sViewsWithIds.put(R.id.genresRecyclerView, 26);
        sViewsWithIds.put(R.id.newTracksTitle, 27);
        sViewsWithIds.put(R.id.newTracksMoreAction, 28);
        sViewsWithIds.put(R.id.newTracksRecyclerView, 29);
        sViewsWithIds.put(R.id.playListsTitle, 30);
        sViewsWithIds.put(R.id.playListsMoreAction, 31);
        sViewsWithIds.put(R.id.playListsRecyclerView, 32);
        sViewsWithIds.put(R.id.playListsAllViews, 33);
        sViewsWithIds.put(R.id.audioBooksTitle, 34);
        sViewsWithIds.put(R.id.audioBooksMoreAction, 35);
        sViewsWithIds.put(R.id.audioBooksRecyclerView, 36);
    }
    // views
    @Nullable
    private final com.calbevex.tunes.databinding.LayoutToolbarShadowBinding mboundView01;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its alphabetical parameter order, so slot indexes jump around:
        // slot 35 is passed first as audioBooksMoreAction, and slot 0 is passed as contentRoot.
        // Each index must match sViewsWithIds, or a field gets the wrong view.
        super(bindingComponent, root, 0
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[35]
            , (com.calbevex.tunes.customviews.StatefulRecyclerView) bindings[36]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[34]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[21]
            , (com.calbevex.tunes.customviews.StatefulRecyclerView) bindings[22]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[7]
            , (com.calbevex.tunes.customviews.StatefulRecyclerView) bindings[8]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ScrollView) bindings[2]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[25]
            , (com.calbevex.tunes.customviews.StatefulRecyclerView) bindings[26]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[24]
            , (android.widget.ProgressBar) bindings[1]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[18]
            , (com.calbevex.tunes.customviews.StatefulRecyclerView) bindings[19]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[17]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[28]
            , (com.calbevex.tunes.customviews.StatefulRecyclerView) bindings[29]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[31]
            , (com.calbevex.tunes.customviews.StatefulRecyclerView) bindings[32]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[11]
            );
        this.contentRoot.setTag(null);
        this.contentScrollView.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.mboundView01 = (com.calbevex.tunes.databinding.LayoutToolbarShadowBinding) bindings[3];
        // Marks this binding as the child's container, so the child's rebind requests go through
        // this binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. With the mask 0x3 it drives the same visibility
                // update as a showLoading change.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, since its flags are separate and would not otherwise
        // mark its views for a pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings also runs the
        // child.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the same id that setShowLoading passes to notifyPropertyChanged. Any other id
        // returns false.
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
        // The value is stored before the lock is taken. executeBindings reads it after taking and
        // clearing the bits.
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both bindings follow one lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock means a setter that runs during
        // this pass sets its bit again and gets a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLoading = mShowLoading;
        int contentScrollViewViewGONEContentScrollViewViewVISIBLE = 0;
        int loadingProgressBarVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (showLoading) {
                    dirtyFlags |= 0x28L;
                }
                else {
                    dirtyFlags |= 0x14L;
                }
        }

        // Example: showLoading true makes the scroll view GONE and the progress bar VISIBLE, and
        // false does the reverse, so exactly one of the two shows after each pass.
        if ((dirtyFlags & 0x3L) != 0) {

            contentScrollViewViewGONEContentScrollViewViewVISIBLE = showLoading ? android.view.View.GONE : android.view.View.VISIBLE;
            loadingProgressBarVisibility = showLoading ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.contentScrollView.setVisibility(contentScrollViewViewGONEContentScrollViewViewVISIBLE);
                this.loadingProgressBar.setVisibility(loadingProgressBarVisibility);
        }
        // The child's bindings run after this class's own views on every pass, whether or not this
        // class had bits set.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
