/*
 * Maps the profile layout's views into fixed slots and redraws them from two flags by tracking
 * dirty bits. Each setter records its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and updates only the views whose
 * inputs changed. Bit 0x1 stands for showLoading, 0x2 for updateMode and 0x4 for a full
 * invalidate, so a mask such as 0x5 means "this flag or everything". Loading hides the finish
 * button and shows the progress bar, update mode swaps the title and button text, and the skip
 * button is hidden when either flag is true.
 */
package com.calbevex.tunes.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calbevex.tunes.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of views that have ids but no bound expressions to slots 5 to 12; slot 0 is the
   * root and slots 1 to 4 hold the views that executeBindings writes to.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.backButton, 6);
    sViewsWithIds.put(R.id.pictureImageView, 7);
    sViewsWithIds.put(R.id.selectPhotoFab, 8);
    sViewsWithIds.put(R.id.firstNameInputLayout, 9);
    sViewsWithIds.put(R.id.firstNameEditText, 10);
    sViewsWithIds.put(R.id.lastNameInputLayout, 11);
    sViewsWithIds.put(R.id.lastNameEditText, 12);
  }
  // views
  @NonNull
  private final CoordinatorLayout mboundView0;
  /**
   * The progress bar in slot 4 is only touched by executeBindings, so it has no public field.
   */
  @NonNull
  private final android.widget.ProgressBar mboundView4;

  public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the slot count, one more than the highest index, 12, used by lastNameEditText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are watched, which matches
    // onFieldChange returning false.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        );
    // The views that executeBindings writes to have their tags cleared once they are mapped.
    this.finishButton.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.ProgressBar) bindings[4];
    this.mboundView4.setTag(null);
    this.skipButton.setTag(null);
    this.titleTextView.setTag(null);
    setRootTag(root);
    // Starts with every view stale, so the first executeBindings writes all text and visibilities.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Assigns rather than ORs, because 0x4 alone is enough: every flag mask tested in
          // executeBindings (0x5, 0x6 and 0x7) includes it.
          mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the initial all-ones value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for unknown ids so the caller can tell the variable was not applied; for ids 27
   * and 35 the variable must be a non-null Boolean, since unboxing null throws.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (27 == variableId) {
      setShowLoading((boolean) variable);
    }
    else if (35 == variableId) {
      setUpdateMode((boolean) variable);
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
      // Sets bit 0x1 under the same lock that executeBindings holds while reading and clearing
      // mDirtyFlags; bits accumulate until that happens.
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 27 are notified before the redraw is scheduled.
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Override
  public void setUpdateMode(boolean UpdateMode) {
    this.mUpdateMode = UpdateMode;
    synchronized(this) {
      // Bit 0x2 feeds the text update (mask 0x6) and the skip button (mask 0x7), but not the
      // finish button's or progress bar's visibility.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes a snapshot of the bits and clears the field in one locked step, so setters that run
    // afterwards mark a fresh redraw.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showLoading = mShowLoading;
    boolean updateMode = mUpdateMode;
    java.lang.String titleTextViewAndroidStringSignupFinishButtonAndroidStringActionCompleteRegisterFinishButtonAndroidStringActionUpdateTitleTextViewAndroidStringTitleEditProfile = null;
    java.lang.String finishButtonAndroidStringActionCompleteRegisterFinishButtonAndroidStringActionUpdate = null;
    int showLoadingViewGONEViewVISIBLE = 0;
    int showLoadingViewVISIBLEViewGONE = 0;
    int updateModeViewGONEViewVISIBLE = 0;

    // Any change (0x7) recomputes both loading visibilities as opposites, for example showLoading
    // true gives GONE for the finish button and VISIBLE for the progress bar.
    if ((dirtyFlags & 0x7L) != 0) {



        if (showLoading) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      if ((dirtyFlags & 0x5L) != 0) {
        if (showLoading) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x4000L;
        }
        else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x2000L;
        }
      }
        showLoadingViewGONEViewVISIBLE = ((showLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        showLoadingViewVISIBLEViewGONE = ((showLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Text is chosen only when update mode or a full invalidate is pending: true picks
    // action_update and title_edit_profile, false picks action_complete_register and title_signup.
    if ((dirtyFlags & 0x6L) != 0) {



        if (updateMode) {
            dirtyFlags |= 0x400L;
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x200L;
            dirtyFlags |= 0x8L;
        }


        // read finishButton.getResources().getString(updateMode ? R.string.action_update : R.string.action_complete_register)
        finishButtonAndroidStringActionCompleteRegisterFinishButtonAndroidStringActionUpdate = finishButton.getResources().getString(updateMode ? R.string.action_update : R.string.action_complete_register);
        // read titleTextView.getResources().getString(updateMode ? R.string.title_edit_profile : R.string.title_signup)
        titleTextViewAndroidStringSignupFinishButtonAndroidStringActionCompleteRegisterFinishButtonAndroidStringActionUpdateTitleTextViewAndroidStringTitleEditProfile = titleTextView.getResources().getString(updateMode ? R.string.title_edit_profile : R.string.title_signup);
    }
    if ((dirtyFlags & 0x20L) != 0) {
        if ((dirtyFlags & 0x6L) != 0) {
            if (updateMode) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8L;
            }
        }
    }
    // This runs after the strings are chosen because the local updateMode is overwritten below;
    // the mUpdateMode field and the selected text stay as set. Example: showLoading true with
    // updateMode false still gives GONE for the skip button.
    if ((dirtyFlags & 0x7L) != 0) {
        // the skip button is hidden while loading as well as in update mode
        if (showLoading) {
            updateMode = true;
        }
      if ((dirtyFlags & 0x7L) != 0) {
        if (updateMode) {
                dirtyFlags |= 0x1000L;
        }
        else {
                dirtyFlags |= 0x800L;
        }
      }
        updateModeViewGONEViewVISIBLE = ((updateMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
        // Text is written only under mask 0x6, so toggling showLoading alone leaves the title and
        // button text unchanged.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.finishButton, finishButtonAndroidStringActionCompleteRegisterFinishButtonAndroidStringActionUpdate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleTextViewAndroidStringSignupFinishButtonAndroidStringActionCompleteRegisterFinishButtonAndroidStringActionUpdateTitleTextViewAndroidStringTitleEditProfile);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // The finish button and the progress bar get opposite visibilities in each pass.
        this.finishButton.setVisibility(showLoadingViewGONEViewVISIBLE);
        this.mboundView4.setVisibility(showLoadingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Uses mask 0x7 because the skip button depends on both flags.
        this.skipButton.setVisibility(updateModeViewGONEViewVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
