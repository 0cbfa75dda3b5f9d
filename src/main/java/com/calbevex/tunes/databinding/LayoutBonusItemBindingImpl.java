/*
 * Concrete binding for the bonus item that copies three values from the CartBonus into text views:
 * its code, the domain of its profile link via Utils.getDomainOfUrl, and its profile description.
 * setBonus stores the object, sets a dirty bit and requests a rebind. executeBindings later swaps
 * the dirty bits out under the lock and writes all three texts together when the bonus bit or the
 * full-refresh bit is set. The image, guidelines, click holder and copy button are only looked up
 * here, never written.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbevex.tunes.R;
import com.calbevex.tunes.utils.Utils;

public class LayoutBonusItemBindingImpl extends LayoutBonusItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topGuideline, 4);
        sViewsWithIds.put(R.id.bottomGuideline, 5);
        sViewsWithIds.put(R.id.clickHolder, 6);
        sViewsWithIds.put(R.id.bonusImageView, 7);
        // These five views have ids but no expressions and land in slots 4 to 8; the three bound
        // text views and the root use slots 0 to 3.
        sViewsWithIds.put(R.id.copyCodeButton, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutBonusItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in total, matching the highest index 8 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutBonusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        // Only the root and the views with bound text have their lookup tags cleared; the id-only
        // views were found by id and are left alone.
        this.codeTextView.setTag(null);
        this.linkTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the three texts are written (as null) even before any bonus is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just the full-refresh bit 0x2.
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
        // Any other id returns false; a value that is not a CartBonus throws ClassCastException.
        if (1 == variableId) {
            setBonus((com.zenlemex.data.CartBonus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBonus(@Nullable com.zenlemex.data.CartBonus Bonus) {
        this.mBonus = Bonus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setBonus made during this pass schedule another pass
            // instead of being dropped.
            mDirtyFlags = 0;
        }
        com.zenlemex.data.CartBonus bonus = mBonus;
        java.lang.String bonusProfileDesc = null;
        java.lang.String bonusCode = null;
        com.zenlemex.data.CartBonusDetail bonusProfile = null;
        java.lang.String bonusProfileLink = null;
        java.lang.String bonusProfileLinkUtilsDomainOfUrl = null;

        // Mask 0x3 is the bonus bit 0x1 plus the full-refresh bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bonus leaves both code and profile null, so every later read in this
                // block falls through to null.
                if (bonus != null) {
                    // read bonus.code
                    bonusCode = bonus.code;
                    // read bonus.profile
                    bonusProfile = bonus.profile;
                }


                // A null profile leaves link and description null; the domain lookup after this
                // block still runs and is then given a null link.
                if (bonusProfile != null) {
                    // read bonus.profile.link
                    bonusProfileLink = bonusProfile.link;
                    // read bonus.profile.desc
                    bonusProfileDesc = bonusProfile.desc;
                }


                // read Utils.getDomainOfUrl(bonus.profile.link)
                bonusProfileLinkUtilsDomainOfUrl = Utils.getDomainOfUrl(bonusProfileLink);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are set in the same pass, so a new bonus replaces each of them; for
            // example, a bonus with a code but no profile shows its code and sets link and title
            // to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeTextView, bonusCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkTextView, bonusProfileLinkUtilsDomainOfUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, bonusProfileDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bonus
        flag 1 (0x2L): null
    flag mapping end*/
}
