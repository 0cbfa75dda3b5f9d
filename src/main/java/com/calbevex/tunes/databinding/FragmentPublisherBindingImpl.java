/*
 * Maps the publisher layout's views into slots, embeds the toolbar-shadow layout's own binding,
 * and redraws visibilities from three flags tracked as dirty bits. Setters store a value, set bit
 * 0x1 (showLoading), 0x2 (isEmpty) or 0x4 (hasAlbum) and request a rebind. invalidateAll sets 0x8,
 * which each of the 0x9, 0xa, 0xb and 0xf masks includes. The embedded binding is kept in step:
 * invalidation, pending checks, the lifecycle owner and each redraw are passed on to it.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calbevex.tunes.R;

public class FragmentPublisherBindingImpl extends FragmentPublisherBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, contains one included layout, layout_toolbar_shadow, whose binding goes in
    // slot 7 of an 11-slot array.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
            new String[]{"layout_toolbar_shadow"},
            new int[]{7},
            new int[]{R.layout.layout_toolbar_shadow});
    // The content container, badge view and badge text have ids but no bound expressions, so they
    // take slots 8 to 10.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.content, 8);
    sViewsWithIds.put(R.id.awardeeBadgeView, 9);
    sViewsWithIds.put(R.id.badgeTextView, 10);
  }
  // views
  @NonNull
  private final CoordinatorLayout mboundView0;
  /**
   * The included toolbar-shadow binding keeps its own dirty state, so this class forwards
   * lifecycle calls to it.
   */
  @NonNull
  private final LayoutToolbarShadowBinding mboundView01;

  public FragmentPublisherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentPublisherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.calbevex.tunes.customviews.StatefulRecyclerView) bindings[6]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[2]
        , (android.widget.ProgressBar) bindings[1]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        );
    this.albumsRecyclerView.setTag(null);
    this.albumsTitleTextView.setTag(null);
    this.emptyTextView.setTag(null);
    this.loadingProgressBar.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (LayoutToolbarShadowBinding) bindings[7];
    // Registers the included binding as a child of this one.
    setContainedBinding(this.mboundView01);
    this.publisherNameTextView.setTag(null);
    this.publisherPhoto.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x8L;
    }
    // Invalidates the included layout too, so a full redraw also refreshes the toolbar shadow.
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
    // Also reports pending work when only the included layout has some, even if this binding's own
    // bits are clear.
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Ids 27, 21 and 12 map to the three flag setters and unknown ids return false; a null variable
   * for a known id throws when unboxed.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (27 == variableId) {
      setShowLoading((boolean) variable);
    }
    else if (21 == variableId) {
      setIsEmpty((boolean) variable);
    }
    else if (12 == variableId) {
      setHasAlbum((boolean) variable);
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Override
  public void setIsEmpty(boolean IsEmpty) {
    this.mIsEmpty = IsEmpty;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  @Override
  public void setHasAlbum(boolean HasAlbum) {
    this.mHasAlbum = HasAlbum;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Passes the owner on so the included layout follows the same lifecycle.
      mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showLoading = mShowLoading;
    boolean isEmpty = mIsEmpty;
    boolean hasAlbum = mHasAlbum;
    int showLoadingViewVISIBLEViewGONE = 0;
    int isEmptyViewVISIBLEViewGONE = 0;
    int isEmptyViewGONEViewVISIBLE = 0;
    boolean notHasAlbum = false;
    boolean hideAlbums = true;
    int showAlbumsVisibility = 0;

    if ((dirtyFlags & 0xfL) != 0) {



        if (showLoading) {
            dirtyFlags |= 0x2000L;
        }
        else {
            dirtyFlags |= 0x1000L;
        }
      if ((dirtyFlags & 0x9L) != 0) {
        if (showLoading) {
                dirtyFlags |= 0x8000L;
        }
        else {
                dirtyFlags |= 0x4000L;
        }
      }
      // The progress bar depends only on showLoading (mask 0x9): true gives VISIBLE and false
      // gives GONE.
      if ((dirtyFlags & 0x9L) != 0) {
        // read showLoading ? View.VISIBLE : View.GONE
        showLoadingViewVISIBLEViewGONE = ((showLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    // The empty message uses isEmpty as set, before the loading override below, so showLoading
    // true with isEmpty true shows the message and the progress bar together.
    if ((dirtyFlags & 0xaL) != 0) {
        if (isEmpty) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
        // read isEmpty ? View.VISIBLE : View.GONE
        isEmptyViewVISIBLEViewGONE = ((isEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x1000L) != 0) {
      if ((dirtyFlags & 0xaL) != 0) {
        if (isEmpty) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }
    }
    if ((dirtyFlags & 0xfL) != 0) {
        // while loading the publisher header and albums are hidden as if the result were empty
        if (showLoading) {
            isEmpty = true;
        }
      if ((dirtyFlags & 0xbL) != 0) {
        if (isEmpty) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0xfL) != 0) {
        if (isEmpty) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
      }
      // The header uses the overridden isEmpty, so showLoading true with isEmpty false still hides
      // the publisher name and photo.
      if ((dirtyFlags & 0xbL) != 0) {
        // read isEmpty ? View.GONE : View.VISIBLE
        isEmptyViewGONEViewVISIBLE = ((isEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
    }
    else {
        isEmpty = false;
    }
    // Bit 0x100 is set above only when the effective isEmpty is false; otherwise notHasAlbum stays
    // false and is not read.
    if ((dirtyFlags & 0x100L) != 0) {
        // read !hasAlbum
        notHasAlbum = !hasAlbum;
    }
    // hideAlbums starts true, so albums stay hidden while loading or empty; otherwise they show
    // only when hasAlbum is true. Example: showLoading false, isEmpty false and hasAlbum true give
    // VISIBLE for the list and its title.
    if ((dirtyFlags & 0xfL) != 0) {
        if (!isEmpty) {
            hideAlbums = notHasAlbum;
        }
      if ((dirtyFlags & 0xfL) != 0) {
        if (hideAlbums) {
                dirtyFlags |= 0x800L;
        }
        else {
                dirtyFlags |= 0x400L;
        }
      }
        showAlbumsVisibility = ((hideAlbums) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // batch finished
    if ((dirtyFlags & 0xfL) != 0) {
        // The list and its title share one visibility value.
        this.albumsRecyclerView.setVisibility(showAlbumsVisibility);
        this.albumsTitleTextView.setVisibility(showAlbumsVisibility);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.emptyTextView.setVisibility(isEmptyViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        this.loadingProgressBar.setVisibility(showLoadingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        this.publisherNameTextView.setVisibility(isEmptyViewGONEViewVISIBLE);
        this.publisherPhoto.setVisibility(isEmptyViewGONEViewVISIBLE);
    }
    // Runs the included layout's pending bindings at the end of each pass, whichever of this
    // binding's bits were set.
    executeBindingsOn(mboundView01);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
