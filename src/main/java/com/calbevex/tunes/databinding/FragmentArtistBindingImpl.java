/*
 * Turns four booleans into visibility for the artist screen's sections. The progress bar follows
 * showLoading and the empty message follows isEmpty. The artist header is hidden while loading or
 * empty, and the album and track sections are also hidden when there are no albums or no tracks.
 * Each setter stores its value, sets its own bit in mDirtyFlags (showLoading 0x1, hasTrack 0x2,
 * isEmpty 0x4, hasAlbum 0x8, invalidate-all 0x10) and requests a rebind. executeBindings snapshots
 * and clears those bits, derives the combined conditions and updates only the views whose inputs
 * changed. The included toolbar-shadow binding is invalidated, rebound and given the lifecycle
 * owner alongside this one.
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.calbevex.tunes.customviews.StatefulRecyclerView;

public class FragmentArtistBindingImpl extends FragmentArtistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included layout_toolbar_shadow sits under the root view at index 0 and takes slot
        // 13. content has an ID but no expression, so it takes slot 14, making 15 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar_shadow"}
            , new int[] {13}
            , new int[] {R.layout.layout_toolbar_shadow});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 14);
    }

    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LayoutToolbarShadowBinding mboundView01;

    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentArtistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 15 slots, including the child binding for the include, and its indices
        // must match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentArtistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (StatefulRecyclerView) bindings[9]
            , (FarsiTextView) bindings[7]
            , (FarsiTextView) bindings[4]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[14]
            , (FarsiTextView) bindings[2]
            , (ImageButton) bindings[6]
            , (FarsiTextView) bindings[5]
            , (ProgressBar) bindings[1]
            , (FarsiTextView) bindings[8]
            , (FarsiTextView) bindings[11]
            , (StatefulRecyclerView) bindings[12]
            , (FarsiTextView) bindings[10]
            );
        this.albumsRecyclerView.setTag(null);
        this.albumsTitleTextView.setTag(null);
        this.artistNameTextView.setTag(null);
        this.artistPhoto.setTag(null);
        this.emptyTextView.setTag(null);
        this.likeArtistImageButton.setTag(null);
        this.likeCountTextView.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 13 holds the include's binding rather than a view, and setContainedBinding
        // registers it as a child of this binding.
        this.mboundView01 = (LayoutToolbarShadowBinding) bindings[13];
        setContainedBinding(this.mboundView01);
        this.moreAlbumsTextView.setTag(null);
        this.moreTracksTextView.setTag(null);
        this.tracksRecyclerView.setTag(null);
        this.tracksTitleTextView.setTag(null);
        // setRootTag marks root as belonging to this binding, after the per-view tags were cleared
        // above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but every mask in executeBindings (0x11, 0x14, 0x15, 0x17,
                // 0x1d, 0x1f) contains 0x10, so the first pass updates every view.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so it also rebinds fully.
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
        // Pending work in the included binding counts as pending for this one.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids not listed return false. For a listed id, the value must be a non-null Boolean or
        // the cast or unboxing throws.
        boolean variableSet = true;
        // 27: showLoading, 20: hasTrack, 21: isEmpty, 12: hasAlbum
        if (27 == variableId) {
            setShowLoading((boolean) variable);
        }
        else if (20 == variableId) {
            setHasTrack((boolean) variable);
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
        // Each setter sets a distinct bit, so executeBindings can tell which input changed and
        // skip views that do not depend on it.
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setHasTrack(boolean HasTrack) {
        this.mHasTrack = HasTrack;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setHasAlbum(boolean HasAlbum) {
        this.mHasAlbum = HasAlbum;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both follow one lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a setter that runs during this pass
            // re-dirties the flags and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLoading = mShowLoading;
        boolean hasTrack = mHasTrack;
        boolean isEmpty = mIsEmpty;
        boolean hasAlbum = mHasAlbum;
        int showLoadingViewVISIBLEViewGONE = 0;
        int isEmptyViewVISIBLEViewGONE = 0;
        boolean showLoadingIsEmpty = false;
        int showLoadingIsEmptyViewGONEViewVISIBLE = 0;
        boolean notHasTrack = false;
        boolean notHasAlbum = false;
        boolean showLoadingIsEmptyNotHasAlbum = false;
        int showLoadingIsEmptyNotHasAlbumViewGONEViewVISIBLE = 0;
        boolean showLoadingIsEmptyNotHasTrack = true;
        int showLoadingIsEmptyNotHasTrackViewGONEViewVISIBLE = 0;

        // The higher bits set in the blocks below record which branch each condition took. Later
        // steps test some of them, 0x80 and 0x2000, to decide whether hasAlbum or hasTrack must be
        // read at all.
        if ((dirtyFlags & 0x1fL) != 0) {
            if(showLoading) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }

            if ((dirtyFlags & 0x11L) != 0) {
                if(showLoading) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                // showLoading true shows the progress bar, and false makes it GONE so it takes no
                // space.
                showLoadingViewVISIBLEViewGONE = ((showLoading) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The mask 0x14 means the isEmpty bit or invalidate-all.
        if ((dirtyFlags & 0x14L) != 0) {
            if(isEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            isEmptyViewVISIBLEViewGONE = ((isEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x200L) != 0 && (dirtyFlags & 0x14L) != 0) {
            if(isEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // Loading or empty hides the header and both content sections, whatever hasAlbum and
            // hasTrack hold.
            showLoadingIsEmpty = ((showLoading) || (isEmpty));
            // The mask 0x1d covers showLoading, isEmpty, hasAlbum and invalidate-all, which are
            // the inputs of the album section. Bit 0x80 marks that the OR did not short-circuit,
            // so hasAlbum decides the result.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if(showLoadingIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if(showLoadingIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
            }
            // The mask 0x17 covers showLoading, hasTrack, isEmpty and invalidate-all, which are
            // the track section's inputs. Bit 0x2000 marks that hasTrack decides the result.
            if ((dirtyFlags & 0x17L) != 0) {

                    if(showLoadingIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                // The mask 0x15 covers only showLoading, isEmpty and invalidate-all, because the
                // artist header does not depend on albums or tracks.
                showLoadingIsEmptyViewGONEViewVISIBLE = ((showLoadingIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // notHasTrack is computed only when the 0x2000 bit shows the track decision depends on it.
        if ((dirtyFlags & 0x2000L) != 0) {
            notHasTrack = !hasTrack;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            notHasAlbum = !hasAlbum;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // If 0x80 was not set, notHasAlbum stays false, which cannot change the OR because
            // showLoadingIsEmpty is then true. For example, with showLoading false, isEmpty false
            // and hasAlbum false, 0x80 is set, notHasAlbum is true and the albums become GONE.
            // With hasAlbum true, they become VISIBLE.
            showLoadingIsEmptyNotHasAlbum = ((showLoadingIsEmpty) || (notHasAlbum));
            if(showLoadingIsEmptyNotHasAlbum) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            showLoadingIsEmptyNotHasAlbumViewGONEViewVISIBLE = ((showLoadingIsEmptyNotHasAlbum) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // The variable starts true and is replaced by notHasTrack only when the screen is
            // neither loading nor empty, which is the same OR written as a conditional. For
            // example, with loading false, empty false and hasTrack true, the result is false and
            // the track views are VISIBLE.
            if (!showLoadingIsEmpty) {
                showLoadingIsEmptyNotHasTrack = notHasTrack;
            }
            if(showLoadingIsEmptyNotHasTrack) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
            showLoadingIsEmptyNotHasTrackViewGONEViewVISIBLE = ((showLoadingIsEmptyNotHasTrack) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x1dL) != 0) {
            // The albums recycler view, its title and the "more albums" text share one visibility.
            this.albumsRecyclerView.setVisibility(showLoadingIsEmptyNotHasAlbumViewGONEViewVISIBLE);
            this.albumsTitleTextView.setVisibility(showLoadingIsEmptyNotHasAlbumViewGONEViewVISIBLE);
            this.moreAlbumsTextView.setVisibility(showLoadingIsEmptyNotHasAlbumViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The artist name, photo, like button and like count all hide together while loading
            // or empty.
            this.artistNameTextView.setVisibility(showLoadingIsEmptyViewGONEViewVISIBLE);
            this.artistPhoto.setVisibility(showLoadingIsEmptyViewGONEViewVISIBLE);
            this.likeArtistImageButton.setVisibility(showLoadingIsEmptyViewGONEViewVISIBLE);
            this.likeCountTextView.setVisibility(showLoadingIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The empty message depends only on isEmpty, so when showLoading and isEmpty are both
            // true, it and the progress bar are visible together.
            this.emptyTextView.setVisibility(isEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.loadingProgressBar.setVisibility(showLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            this.moreTracksTextView.setVisibility(showLoadingIsEmptyNotHasTrackViewGONEViewVISIBLE);
            this.tracksRecyclerView.setVisibility(showLoadingIsEmptyNotHasTrackViewGONEViewVISIBLE);
            this.tracksTitleTextView.setVisibility(showLoadingIsEmptyNotHasTrackViewGONEViewVISIBLE);
        }
        // Rebinds the included toolbar-shadow layout after this binding's own views.
        executeBindingsOn(mboundView01);
    }
}
