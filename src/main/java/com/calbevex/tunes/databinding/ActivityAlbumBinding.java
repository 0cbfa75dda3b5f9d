/*
 * Gives typed access to the views of the activity_album layout, and nests an
 * ActivityMorePhotosBinding for the included activity_more_photos layout. The static tables tell
 * mapBindings where each view sits in a 15-slot array, and the constructor casts that array into
 * the public fields. The layout declares no variables or expressions, so the dirty-flag methods
 * only track whether a rebind is pending. They also forward invalidation, pending checks and
 * execution to the included binding. Instances come from the static inflate and bind factories,
 * which first confirm the view really is this layout's root.
 */
package com.calbevex.tunes.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.calbevex.tunes.customviews.SquareImageView;

public class ActivityAlbumBinding extends ViewDataBinding {
    /**
     * Declares one include: the view in slot 0 holds activity_more_photos, and its binding goes
     * into slot 1; the size 15 must equal the slot count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    /**
     * Maps view IDs to slot numbers for views that carry an ID but no binding expression; slots 2
     * to 14 are filled from this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView albumTracks;
    public final AppBarLayout appBarLayout;
    public final ImageView artistArrow;
    public final FarsiTextView artistName;
    public final LinearLayout artistNameWithIcon;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final SquareImageView cover;
    public final FloatingActionButton downloadAlbum;
    public final FarsiTextView finalPrice;
    public final RelativeLayout infoBar;
    public final FarsiTextView itemName;
    private final RelativeLayout mboundView0;
    public final ImageButton moreOptions;
    public final ActivityMorePhotosBinding morePhotos;
    public final ProgressBar trackListProgress;
    /**
     * Pending-work bits; starting at -1 sets every bit, so hasPendingBindings already reports true
     * before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes.setIncludes(0, new String[]{"activity_more_photos"}, new int[]{1}, new int[]{R.layout.activity_more_photos});
        sViewsWithIds.put(R.id.albumTracks, 2);
        sViewsWithIds.put(R.id.trackListProgress, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 5);
        sViewsWithIds.put(R.id.cover, 6);
        sViewsWithIds.put(R.id.infoBar, 7);
        sViewsWithIds.put(R.id.itemName, 8);
        sViewsWithIds.put(R.id.artistNameWithIcon, 9);
        sViewsWithIds.put(R.id.artistArrow, 10);
        sViewsWithIds.put(R.id.artistName, 11);
        sViewsWithIds.put(R.id.finalPrice, 12);
        sViewsWithIds.put(R.id.moreOptions, 13);
        sViewsWithIds.put(R.id.downloadAlbum, 14);
    }

    public ActivityAlbumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated hierarchy once and returns the views indexed by slot; each cast below
        // fails with ClassCastException if the layout's view type at that slot differs.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.albumTracks = (RecyclerView) bindings[2];
        this.appBarLayout = (AppBarLayout) bindings[4];
        this.artistArrow = (ImageView) bindings[10];
        this.artistName = (FarsiTextView) bindings[11];
        this.artistNameWithIcon = (LinearLayout) bindings[9];
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[5];
        this.cover = (SquareImageView) bindings[6];
        this.downloadAlbum = (FloatingActionButton) bindings[14];
        this.finalPrice = (FarsiTextView) bindings[12];
        this.infoBar = (RelativeLayout) bindings[7];
        this.itemName = (FarsiTextView) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked on the root, so it does not linger on the view.
        this.mboundView0.setTag(null);
        this.moreOptions = (ImageButton) bindings[13];
        this.morePhotos = (ActivityMorePhotosBinding) bindings[1];
        this.trackListProgress = (ProgressBar) bindings[3];
        // Stores this binding on the root so it can later be looked up from the view;
        // invalidateAll then schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes and reads all take the instance lock, so an invalidation racing with
        // executeBindings is either seen or kept for the next pass.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Also invalidates the nested photo binding, so a full invalidation refreshes both
        // layouts.
        this.morePhotos.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included layout counts as pending here, because executeBindings is
        // what flushes it.
        if (this.morePhotos.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every variable ID is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // There is nothing of its own to bind; flushing the included binding here keeps it in step
        // with this one.
        this.morePhotos.executePendingBindings();
    }

    public static ActivityAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAlbumBinding) DataBindingUtil.inflate(inflater, R.layout.activity_album, root, attachToRoot, bindingComponent);
    }

    public static ActivityAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlbumBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the result is not attached anywhere, and bind then checks
        // the root tag.
        return bind(inflater.inflate(R.layout.activity_album, null, false), bindingComponent);
    }

    public static ActivityAlbumBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlbumBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check accepts only this layout's root; any other view, or one with a null tag,
        // reaches the exception, whose message shows the tag actually found.
        if ("layout/activity_album_0".equals(view.getTag())) {
            return new ActivityAlbumBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
