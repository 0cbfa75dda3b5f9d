/*
 * Implements the cart dialog binding: it looks up each view once, then keeps their visibility and
 * enabled state in step with eight boolean flags. Each setter stores its flag, ORs a bit into
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits in one locked step, derives values only for the dirty groups, and writes only to the
 * views those groups drive. Bit 0x100, set by invalidateAll, is part of every mask, so a full
 * invalidation refreshes every view. setVariable reaches the same setters by numeric id.
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;

public class DialogCartBindingImpl extends DialogCartBinding {

  /**
   * Null because the layout has no included layouts to hand to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps the ids of views that carry no binding expression to fixed slots 24 to 32 of the
    // bindings array. Slots 0 to 23 hold the root and the views this pass writes to.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dragImageView, 24);
    sViewsWithIds.put(R.id.cartTitleTextView, 25);
    sViewsWithIds.put(R.id.cartItemsTextView, 26);
    sViewsWithIds.put(R.id.divider, 27);
    sViewsWithIds.put(R.id.scrollView, 28);
    sViewsWithIds.put(R.id.cartItemsRecyclerView, 29);
    sViewsWithIds.put(R.id.discountBarrier, 30);
    sViewsWithIds.put(R.id.creditTitleTextView, 31);
    sViewsWithIds.put(R.id.gatewaysLinearLayout, 32);
  }

  /**
   * Bit set of pending work, guarded by this. The bits are 0x1 hasDiscount, 0x2 showhideButton,
   * 0x4 hasManyGateWays, 0x8 showVat, 0x10 showLoading, 0x20 cartLoaded, 0x40 creditIsNotEnough,
   * 0x80 hasManyItems and 0x100 full refresh. It starts at -1, with every bit set, until the
   * constructor's invalidateAll replaces it with 0x100.
   */
  private long mDirtyFlags = -1L;

  /**
   * Root LinearLayout from slot 0. It is kept only so its tag can be cleared, and no expression
   * writes to it.
   */
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * ConstraintLayout from slot 2, whose visibility follows cartLoaded. It is not exposed as a
   * public field.
   */
  @NonNull
  private final ConstraintLayout mboundView2;

  /**
   * 33 is the size of the bindings array, one slot for each index from 0 to 32 read below.
   */
  public DialogCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast reads a fixed slot, so the slot numbers here, in sViewsWithIds and in the layout
   * must agree. A mismatch shows up as a ClassCastException or as the wrong view in a field.
   */
  private DialogCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[29]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[26]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[25]
        , (android.view.View) bindings[16]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[31]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[15]
        , (androidx.constraintlayout.widget.Barrier) bindings[30]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[3]
        , (android.view.View) bindings[9]
        , (android.widget.EditText) bindings[4]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[6]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[8]
        , (android.view.View) bindings[27]
        , (android.widget.ImageView) bindings[24]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[20]
        , (android.widget.LinearLayout) bindings[32]
        , (android.widget.HorizontalScrollView) bindings[21]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[13]
        , (android.widget.ProgressBar) bindings[23]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[17]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatButton) bindings[22]
        , (androidx.core.widget.NestedScrollView) bindings[28]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (android.view.View) bindings[12]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[10]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[11]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[18]
        );
    // Tags are cleared on the views found through their layout tags (slots 0 to 23), leaving those
    // tags free for other use. Views in slots 24 to 32 were found by id and are left untouched.
    this.applyDiscountButton.setTag(null);
    this.creditDividerTextView.setTag(null);
    this.creditValueTextView.setTag(null);
    this.discountCodeButton.setTag(null);
    this.discountDescTextView.setTag(null);
    this.discountDividerTextView.setTag(null);
    this.discountEditText.setTag(null);
    this.discountTitleTextView.setTag(null);
    this.discountValueTextView.setTag(null);
    this.gatewayTitleTextView.setTag(null);
    this.gatewaysScrollView.setTag(null);
    this.hideButton.setTag(null);
    this.insufficientCreditTitleTextView.setTag(null);
    this.loadingProgressBar.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.payingTitleTextView.setTag(null);
    this.payingValueTextView.setTag(null);
    this.purchaseButton.setTag(null);
    this.sufficientCreditImageView.setTag(null);
    this.totalDividerTextView.setTag(null);
    this.totalTitleTextView.setTag(null);
    this.totalValueTextView.setTag(null);
    this.vatTitleTextView.setTag(null);
    // Links this binding to its root view so it can be found from that view later.
    setRootTag(root);
    // Schedules the first pass with every group dirty, so every view takes its state from the
    // all-false flags. For example, cartLoaded false makes mboundView2 GONE, and showhideButton
    // false hides hideButton.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x100L;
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
    if (16 == variableId) {
      setHasDiscount((boolean) variable);
    }
    else if (32 == variableId) {
      setShowhideButton((boolean) variable);
    }
    else if (3 == variableId) {
      setHasManyGateWays((boolean) variable);
    }
    else if (31 == variableId) {
      setShowVat((boolean) variable);
    }
    else if (27 == variableId) {
      setShowLoading((boolean) variable);
    }
    else if (7 == variableId) {
      setCartLoaded((boolean) variable);
    }
    else if (9 == variableId) {
      setCreditIsNotEnough((boolean) variable);
    }
    else if (18 == variableId) {
      setHasManyItems((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHasDiscount(boolean hasDiscount) {
    // The field is written outside the lock and the bit is set inside it. A concurrent
    // executeBindings therefore either sees the bit now or leaves it for the next pass, which then
    // reads the new value.
    this.mHasDiscount = hasDiscount;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear id 16 at once. The views themselves change only when the
    // requested rebind runs.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setShowhideButton(boolean showhideButton) {
    this.mShowhideButton = showhideButton;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public void setHasManyGateWays(boolean hasManyGateWays) {
    // Bit 0x4 matters only together with creditIsNotEnough, through the 0x144 mask in
    // executeBindings.
    this.mHasManyGateWays = hasManyGateWays;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setShowVat(boolean showVat) {
    this.mShowVat = showVat;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public void setShowLoading(boolean showLoading) {
    // Bit 0x10 feeds four masks, 0x110, 0x150, 0x190 and 0x15c, because loading state combines
    // with several other flags.
    this.mShowLoading = showLoading;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void setCartLoaded(boolean cartLoaded) {
    this.mCartLoaded = cartLoaded;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setCreditIsNotEnough(boolean creditIsNotEnough) {
    this.mCreditIsNotEnough = creditIsNotEnough;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setHasManyItems(boolean hasManyItems) {
    this.mHasManyItems = hasManyItems;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean hasDiscount = mHasDiscount;
    boolean showhideButton = mShowhideButton;
    boolean hasManyGateWays = mHasManyGateWays;
    boolean showVat = mShowVat;
    boolean showLoading = mShowLoading;
    boolean cartLoaded = mCartLoaded;
    boolean creditIsNotEnough = mCreditIsNotEnough;
    boolean hasManyItems = mHasManyItems;
    // The locals default to 0, which is View.VISIBLE, but each is read only under the same mask
    // that assigned it.
    int hasDiscountViewGone = 0;
    int hasDiscountViewVisible = 0;
    int showhideButtonViewVisible = 0;
    int showLoadingViewInvisible = 0;
    int showLoadingViewVisible = 0;
    int showLoadingViewGone = 0;
    boolean notShowLoading = false;
    int cartVisibility = 0;
    int creditIsNotEnoughViewGone = 0;
    int creditIsNotEnoughViewVisible = 0;
    int hasManyItemsViewVisible = 0;
    int gatewaysVisibility = 0;
    int totalValueVisibility = 0;
    int vatVisibility = 0;
    int payingValueVisibility = 0;

    // hasDiscount true hides the code entry (applyDiscountButton, discountEditText,
    // discountDescTextView) and shows the discount code button, divider, title and value. False
    // does the reverse.
    if ((dirtyFlags & 0x101L) != 0) {
      if ((dirtyFlags & 0x101L) != 0) {
        if (hasDiscount) {
                    dirtyFlags |= 0x10001000000L;
        }
        else {
                    dirtyFlags |= 0x8000800000L;
        }
      }


      // Read hasDiscount ? View.GONE : View.VISIBLE
      hasDiscountViewGone = ((hasDiscount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      // Read hasDiscount ? View.VISIBLE : View.GONE
      hasDiscountViewVisible = ((hasDiscount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x102L) != 0) {
      if ((dirtyFlags & 0x102L) != 0) {
        if (showhideButton) {
                    dirtyFlags |= 0x400L;
        }
        else {
                    dirtyFlags |= 0x200L;
        }
      }


      // Read showhideButton ? View.VISIBLE : View.GONE
      showhideButtonViewVisible = ((showhideButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // While loading, purchaseButton becomes INVISIBLE rather than GONE, so it keeps its layout
    // space while the progress bar shows. creditValueTextView goes GONE, and the discount input
    // and both buttons are disabled through notShowLoading.
    if ((dirtyFlags & 0x110L) != 0) {
      if ((dirtyFlags & 0x110L) != 0) {
        if (showLoading) {
                    dirtyFlags |= 0x40010004000L;
        }
        else {
                    dirtyFlags |= 0x20008002000L;
        }
      }


      // Read showLoading ? View.INVISIBLE : View.VISIBLE
      showLoadingViewInvisible = ((showLoading) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
      // Read showLoading ? View.VISIBLE : View.GONE
      showLoadingViewVisible = ((showLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      // Read showLoading ? View.GONE : View.VISIBLE
      showLoadingViewGone = ((showLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      // Read !showLoading
      notShowLoading = !showLoading;
    }
    if ((dirtyFlags & 0x120L) != 0) {
      if ((dirtyFlags & 0x120L) != 0) {
        if (cartLoaded) {
                    dirtyFlags |= 0x40000L;
        }
        else {
                    dirtyFlags |= 0x20000L;
        }
      }


      // Read cartLoaded ? View.VISIBLE : View.GONE
      cartVisibility = ((cartLoaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Enters when credit or any flag combined with it below is dirty. Only 0x140 recomputes the
    // two plain credit visibilities, while the 0x144, 0x148 and 0x150 checks record which credit
    // branch the combined values take.
    if ((dirtyFlags & 0x15cL) != 0) {
      if ((dirtyFlags & 0x140L) != 0) {
        if (creditIsNotEnough) {
                    dirtyFlags |= 0x100001000L;
        }
        else {
                    dirtyFlags |= 0x80000800L;
        }
      }
      if ((dirtyFlags & 0x144L) != 0) {
        if (creditIsNotEnough) {
                    dirtyFlags |= 0x100000L;
        }
        else {
                    dirtyFlags |= 0x80000L;
        }
      }
      if ((dirtyFlags & 0x148L) != 0) {
        if (creditIsNotEnough) {
                    dirtyFlags |= 0x1000000000L;
        }
        else {
                    dirtyFlags |= 0x800000000L;
        }
      }
      if ((dirtyFlags & 0x150L) != 0) {
        if (creditIsNotEnough) {
                    dirtyFlags |= 0x4000000000L;
        }
        else {
                    dirtyFlags |= 0x2000000000L;
        }
      }


      if ((dirtyFlags & 0x140L) != 0) {
        // Read creditIsNotEnough ? View.GONE : View.VISIBLE
        creditIsNotEnoughViewGone = ((creditIsNotEnough) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // Read creditIsNotEnough ? View.VISIBLE : View.GONE
        creditIsNotEnoughViewVisible = ((creditIsNotEnough) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    if ((dirtyFlags & 0x190L) != 0) {
      if ((dirtyFlags & 0x190L) != 0) {
        if (hasManyItems) {
                    dirtyFlags |= 0x400000L;
        }
        else {
                    dirtyFlags |= 0x200000L;
        }
      }
      if ((dirtyFlags & 0x180L) != 0) {
        if (hasManyItems) {
                    dirtyFlags |= 0x4000000L;
        }
        else {
                    dirtyFlags |= 0x2000000L;
        }
      }


      if ((dirtyFlags & 0x180L) != 0) {
        // Read hasManyItems ? View.VISIBLE : View.GONE
        hasManyItemsViewVisible = ((hasManyItems) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    // !showLoading is also needed by the expressions depending on hasManyItems and creditIsNotEnough
    if ((dirtyFlags & 0x4000400000L) != 0) {
      if ((dirtyFlags & 0x110L) != 0) {
        if (showLoading) {
                    dirtyFlags |= 0x40010004000L;
        }
        else {
                    dirtyFlags |= 0x20008002000L;
        }
      }


      // Read !showLoading
      notShowLoading = !showLoading;
    }
    // The gateway title and scroll view show only when credit is short and there are many
    // gateways. creditIsNotEnough true with hasManyGateWays false still gives GONE.
    if ((dirtyFlags & 0x144L) != 0) {
      // Read creditIsNotEnough ? hasManyGateWays : false
      boolean showGateways = ((creditIsNotEnough) ? (hasManyGateWays) : (false));
      if ((dirtyFlags & 0x144L) != 0) {
        if (showGateways) {
                    dirtyFlags |= 0x400000000L;
        }
        else {
                    dirtyFlags |= 0x200000000L;
        }
      }


      gatewaysVisibility = ((showGateways) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Total value shows only with many items and no loading. hasManyItems true with showLoading
    // true gives GONE here, while totalTitleTextView stays VISIBLE.
    if ((dirtyFlags & 0x190L) != 0) {
      // Read hasManyItems ? !showLoading : false
      boolean showTotalValue = ((hasManyItems) ? (notShowLoading) : (false));
      if ((dirtyFlags & 0x190L) != 0) {
        if (showTotalValue) {
                    dirtyFlags |= 0x40000000L;
        }
        else {
                    dirtyFlags |= 0x20000000L;
        }
      }


      totalValueVisibility = ((showTotalValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // The VAT title needs both creditIsNotEnough and showVat, so with enough credit it stays GONE
    // whatever showVat is.
    if ((dirtyFlags & 0x148L) != 0) {
      // Read creditIsNotEnough ? showVat : false
      boolean showVatTitle = ((creditIsNotEnough) ? (showVat) : (false));
      if ((dirtyFlags & 0x148L) != 0) {
        if (showVatTitle) {
                    dirtyFlags |= 0x10000L;
        }
        else {
                    dirtyFlags |= 0x8000L;
        }
      }


      vatVisibility = ((showVatTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // The paying value needs creditIsNotEnough and no loading, while payingTitleTextView follows
    // creditIsNotEnough alone. So during loading the title stays and the value hides.
    if ((dirtyFlags & 0x150L) != 0) {
      // Read creditIsNotEnough ? !showLoading : false
      boolean showPayingValue = ((creditIsNotEnough) ? (notShowLoading) : (false));
      if ((dirtyFlags & 0x150L) != 0) {
        if (showPayingValue) {
                    dirtyFlags |= 0x100000000000L;
        }
        else {
                    dirtyFlags |= 0x80000000000L;
        }
      }


      payingValueVisibility = ((showPayingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // View writes come last and are grouped by the same masks, so a pass touches only views whose
    // inputs changed. A 0x100 refresh writes them all.
    if ((dirtyFlags & 0x101L) != 0) {
      this.applyDiscountButton.setVisibility(hasDiscountViewGone);
      this.discountCodeButton.setVisibility(hasDiscountViewVisible);
      this.discountDescTextView.setVisibility(hasDiscountViewGone);
      this.discountDividerTextView.setVisibility(hasDiscountViewVisible);
      this.discountEditText.setVisibility(hasDiscountViewGone);
      this.discountTitleTextView.setVisibility(hasDiscountViewVisible);
      this.discountValueTextView.setVisibility(hasDiscountViewVisible);
    }
    if ((dirtyFlags & 0x110L) != 0) {
      this.applyDiscountButton.setEnabled(notShowLoading);
      this.creditValueTextView.setVisibility(showLoadingViewGone);
      this.discountEditText.setEnabled(notShowLoading);
      this.loadingProgressBar.setVisibility(showLoadingViewVisible);
      this.purchaseButton.setEnabled(notShowLoading);
      this.purchaseButton.setVisibility(showLoadingViewInvisible);
    }
    // The insufficient-credit rows and the sufficient-credit image are opposites: whenever one is
    // VISIBLE the other is GONE.
    if ((dirtyFlags & 0x140L) != 0) {
      this.creditDividerTextView.setVisibility(creditIsNotEnoughViewVisible);
      this.insufficientCreditTitleTextView.setVisibility(creditIsNotEnoughViewVisible);
      this.payingTitleTextView.setVisibility(creditIsNotEnoughViewVisible);
      this.sufficientCreditImageView.setVisibility(creditIsNotEnoughViewGone);
    }
    if ((dirtyFlags & 0x144L) != 0) {
      this.gatewayTitleTextView.setVisibility(gatewaysVisibility);
      this.gatewaysScrollView.setVisibility(gatewaysVisibility);
    }
    if ((dirtyFlags & 0x102L) != 0) {
      this.hideButton.setVisibility(showhideButtonViewVisible);
    }
    if ((dirtyFlags & 0x120L) != 0) {
      this.mboundView2.setVisibility(cartVisibility);
    }
    if ((dirtyFlags & 0x150L) != 0) {
      this.payingValueTextView.setVisibility(payingValueVisibility);
    }
    if ((dirtyFlags & 0x180L) != 0) {
      this.totalDividerTextView.setVisibility(hasManyItemsViewVisible);
      this.totalTitleTextView.setVisibility(hasManyItemsViewVisible);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      this.totalValueTextView.setVisibility(totalValueVisibility);
    }
    if ((dirtyFlags & 0x148L) != 0) {
      this.vatTitleTextView.setVisibility(vatVisibility);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
