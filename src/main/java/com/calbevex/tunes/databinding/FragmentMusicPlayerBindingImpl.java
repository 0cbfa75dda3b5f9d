/*
 * Concrete binding for the music player layout, which has no variables and no expressions: it only
 * locates the root and the twenty views with ids and hands the views to the base class. The
 * dirty-bit handling is present but has nothing to compute, so a bind pass just clears the bit
 * that invalidateAll set.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMusicPlayerBindingImpl extends FragmentMusicPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; each of the twenty ids below gets a fixed slot from 1 to 20, and
        // slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calbevex.tunes.R.id.playerCompactView, 1);
        sViewsWithIds.put(com.calbevex.tunes.R.id.leftGuide, 2);
        sViewsWithIds.put(com.calbevex.tunes.R.id.rightGuide, 3);
        sViewsWithIds.put(com.calbevex.tunes.R.id.smallPausePlayToggleImageButton, 4);
        sViewsWithIds.put(com.calbevex.tunes.R.id.smallNextImageButton, 5);
        sViewsWithIds.put(com.calbevex.tunes.R.id.smallTrackNameTextView, 6);
        sViewsWithIds.put(com.calbevex.tunes.R.id.smallArtistNameTextView, 7);
        sViewsWithIds.put(com.calbevex.tunes.R.id.hideImageView, 8);
        sViewsWithIds.put(com.calbevex.tunes.R.id.pausePlayToggleImageButton, 9);
        sViewsWithIds.put(com.calbevex.tunes.R.id.prevImageButton, 10);
        sViewsWithIds.put(com.calbevex.tunes.R.id.speedTextView, 11);
        sViewsWithIds.put(com.calbevex.tunes.R.id.repeatImageButton, 12);
        sViewsWithIds.put(com.calbevex.tunes.R.id.nextImageButton, 13);
        sViewsWithIds.put(com.calbevex.tunes.R.id.shuffleImageButton, 14);
        sViewsWithIds.put(com.calbevex.tunes.R.id.seekBar, 15);
        sViewsWithIds.put(com.calbevex.tunes.R.id.currentTimeTextView, 16);
        sViewsWithIds.put(com.calbevex.tunes.R.id.durationTextView, 17);
        sViewsWithIds.put(com.calbevex.tunes.R.id.artistNameTextView, 18);
        sViewsWithIds.put(com.calbevex.tunes.R.id.trackNameTextView, 19);
        sViewsWithIds.put(com.calbevex.tunes.R.id.coverImageView, 20);
    }
    /**
     * Root ConstraintLayout from slot 0, not passed to the base constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMusicPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus the twenty views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMusicPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since nothing here is watched; the casts follow the order of
        // the base constructor's parameters.
        super(bindingComponent, root, 0
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[16]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[15]
            , (android.widget.ImageButton) bindings[14]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[7]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables; the value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, a bind pass only resets the dirty bits, which makes
        // hasPendingBindings false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
