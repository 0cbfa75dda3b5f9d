/*
 * Binds the search screen and derives the visibility of the loading bar, the empty message and
 * three result sections (tracks, albums, artists) from five boolean flags. Each setter stores its
 * flag, ORs one dirty bit (0x1 to 0x10) and requests a rebind; invalidateAll sets 0x20, which
 * every mask in executeBindings includes. executeBindings takes the bits under the lock and
 * recomputes only the groups whose inputs changed, then sets the title, list and more-link of each
 * section together. A section shows only when the screen is neither loading nor empty and its own
 * has-flag is true.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 12 to 16 are found by id; slots 1 to 11 are the views whose visibility executeBindings
     * sets, and slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.cancelButton, 13);
        sViewsWithIds.put(R.id.searchButton, 14);
        sViewsWithIds.put(R.id.searchEditText, 15);
        sViewsWithIds.put(R.id.content, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 must exceed the highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array positions are matched to the base constructor's parameter order, so the type
        // casts and the fields they feed must stay in step.
        super(bindingComponent, root, 0
            , (com.calbevex.tunes.customviews.StatefulRecyclerView) bindings[8]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[6]
            , (com.calbevex.tunes.customviews.StatefulRecyclerView) bindings[11]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[7]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[10]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.calbevex.tunes.customviews.StatefulRecyclerView) bindings[5]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[3]
            );
        // Clears the lookup tags on the eleven views that bindings update, plus the root, so their
        // tags are free again.
        this.albumsRecyclerView.setTag(null);
        this.albumsTitleTextView.setTag(null);
        this.artistsRecyclerView.setTag(null);
        this.artistsTitleTextView.setTag(null);
        this.emptyTextView.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreAlbumsTextView.setTag(null);
        this.moreArtistsTextView.setTag(null);
        this.moreTracksTextView.setTag(null);
        this.tracksRecyclerView.setTag(null);
        this.tracksTitleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x20 is in every mask, the first pass sets all eleven views; with every
                // flag at its default false, the loading bar, empty text and all three sections
                // are GONE.
                mDirtyFlags = 0x20L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false, and a null value fails when the Boolean is unboxed.
        if (27 == variableId) {
            setShowLoading((Boolean) variable);
        }
        else if (20 == variableId) {
            setHasTrack((Boolean) variable);
        }
        else if (21 == variableId) {
            setIsEmpty((Boolean) variable);
        }
        else if (13 == variableId) {
            setHasArtist((Boolean) variable);
        }
        else if (12 == variableId) {
            setHasAlbum((Boolean) variable);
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
            // The same pattern is used by all five setters: write the field, OR its own bit under
            // the lock, notify that property, and request a rebind.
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
    public void setHasArtist(boolean HasArtist) {
        this.mHasArtist = HasArtist;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setHasAlbum(boolean HasAlbum) {
        this.mHasAlbum = HasAlbum;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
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
            // Snapshot and clear under the lock, so setters that run during this pass set new bits
            // and get their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLoading = mShowLoading;
        boolean hasTrack = mHasTrack;
        boolean isEmpty = mIsEmpty;
        boolean hasArtist = mHasArtist;
        boolean hasAlbum = mHasAlbum;
        boolean showLoadingOrIsEmpty = false;
        int showLoadingViewVISIBLEViewGONE = 0;
        int isEmptyViewVISIBLEViewGONE = 0;
        int artistsVisibility = 0;
        int albumsVisibility = 0;
        int tracksVisibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            dirtyFlags |= (showLoading) ? 0x2000L : 0x1000L;
            // 0x21 is the showLoading bit or the full-pass bit, the only inputs of the loading
            // bar.
            if ((dirtyFlags & 0x21L) != 0) {
                dirtyFlags |= (showLoading) ? 0x800000L : 0x400000L;
                showLoadingViewVISIBLEViewGONE = (showLoading) ? View.VISIBLE : View.GONE;
            }
        }
        // 0x24 is isEmpty or a full pass; the empty text is VISIBLE exactly when isEmpty is true.
        if ((dirtyFlags & 0x24L) != 0) {
            dirtyFlags |= (isEmpty) ? 0x80L : 0x40L;
            isEmptyViewVISIBLEViewGONE = (isEmpty) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1000L) != 0 && (dirtyFlags & 0x24L) != 0) {
            dirtyFlags |= (isEmpty) ? 0x80L : 0x40L;
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // while loading, the result sections are treated as empty
            showLoadingOrIsEmpty = (showLoading) ? true : isEmpty;
            if ((dirtyFlags & 0x2dL) != 0) {
                dirtyFlags |= (showLoadingOrIsEmpty) ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x35L) != 0) {
                dirtyFlags |= (showLoadingOrIsEmpty) ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x27L) != 0) {
                dirtyFlags |= (showLoadingOrIsEmpty) ? 0x20000L : 0x10000L;
            }
        }

        // Each has-flag is negated only when its section is being recomputed and the screen is
        // neither loading nor empty; otherwise it is left false here and is forced to hidden
        // below.
        boolean hasTrackFalse = (dirtyFlags & 0x10000L) != 0 ? !hasTrack : false;
        boolean hasArtistFalse = (dirtyFlags & 0x100L) != 0 ? !hasArtist : false;
        boolean hasAlbumFalse = (dirtyFlags & 0x400L) != 0 ? !hasAlbum : false;

        // 0x2d covers showLoading, isEmpty, hasArtist and a full pass, the inputs of the artists
        // section. For example, loading false, empty false and hasArtist false gives GONE, while
        // hasArtist true gives VISIBLE.
        if ((dirtyFlags & 0x2dL) != 0) {
            if (showLoadingOrIsEmpty) {
                hasArtistFalse = true;
            }
            dirtyFlags |= (hasArtistFalse) ? 0x8000L : 0x4000L;
            artistsVisibility = (hasArtistFalse) ? View.GONE : View.VISIBLE;
        }
        // 0x35 swaps hasArtist for hasAlbum; the rule is the same, hidden when loading or empty or
        // when hasAlbum is false.
        if ((dirtyFlags & 0x35L) != 0) {
            if (showLoadingOrIsEmpty) {
                hasAlbumFalse = true;
            }
            dirtyFlags |= (hasAlbumFalse) ? 0x80000L : 0x40000L;
            albumsVisibility = (hasAlbumFalse) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x27L) != 0) {
            // Starting at true keeps tracks hidden whenever the screen is loading or empty;
            // otherwise hasTrack alone decides, for example hasTrack true gives VISIBLE.
            boolean tracksHidden = true;
            if (!showLoadingOrIsEmpty) {
                tracksHidden = hasTrackFalse;
            }
            dirtyFlags |= (tracksHidden) ? 0x200000L : 0x100000L;
            tracksVisibility = (tracksHidden) ? View.GONE : View.VISIBLE;
        }
        // The title, list and more-link are set together, so a section never shows only part of
        // itself.
        if ((dirtyFlags & 0x35L) != 0) {
            this.albumsRecyclerView.setVisibility(albumsVisibility);
            this.albumsTitleTextView.setVisibility(albumsVisibility);
            this.moreAlbumsTextView.setVisibility(albumsVisibility);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            this.artistsRecyclerView.setVisibility(artistsVisibility);
            this.artistsTitleTextView.setVisibility(artistsVisibility);
            this.moreArtistsTextView.setVisibility(artistsVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.emptyTextView.setVisibility(isEmptyViewVISIBLEViewGONE);
        }
        // The loading bar depends only on showLoading, so during a search it can be VISIBLE
        // together with the empty text if both flags are true.
        if ((dirtyFlags & 0x21L) != 0) {
            this.loadingProgressBar.setVisibility(showLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            this.moreTracksTextView.setVisibility(tracksVisibility);
            this.tracksRecyclerView.setVisibility(tracksVisibility);
            this.tracksTitleTextView.setVisibility(tracksVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showLoading
        flag 1 (0x2L): hasTrack
        flag 2 (0x4L): isEmpty
        flag 3 (0x8L): hasArtist
        flag 4 (0x10L): hasAlbum
        flag 5 (0x20L): null
    flag mapping end*/
}
