/*
 * Gives typed access to the views of the activity_artist layout, which has no includes, variables
 * or expressions. mapBindings fills a 14-slot array using the ID table built in the static block,
 * and the constructor casts each slot into its field. The flag methods only record and clear a
 * pending rebind, so executeBindings changes no view. Instances come from inflate or bind, and
 * both end with the root-tag check in bind.
 */
package com.calbevex.tunes.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.CarouselView;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.calbevex.tunes.customviews.SquareImageView;

public class ActivityArtistBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts; mapBindings then resolves every slot from
     * the view IDs.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 13 come from this table; slot 0 is always the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout albumsHeader;
    public final AppBarLayout appBarLayout;
    public final CarouselView artistAlbums;
    public final FarsiTextView artistName;
    public final SquareImageView artistPhoto;
    public final CarouselView artistTracks;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final FarsiTextView farsiTextView;
    public final RelativeLayout infoBar;
    public final ImageButton likeArtist;
    public final FarsiTextView likeCount;
    private final RelativeLayout mboundView0;
    public final FarsiTextView secondFarsiTextView;
    public final LinearLayout tracksHeader;
    /**
     * -1 sets every bit so the binding counts as pending from the start; invalidateAll narrows
     * this to bit 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 2);
        sViewsWithIds.put(R.id.artistPhoto, 3);
        sViewsWithIds.put(R.id.infoBar, 4);
        sViewsWithIds.put(R.id.artistName, 5);
        sViewsWithIds.put(R.id.likeCount, 6);
        sViewsWithIds.put(R.id.likeArtist, 7);
        sViewsWithIds.put(R.id.albumsHeader, 8);
        sViewsWithIds.put(R.id.farsiTextView, 9);
        sViewsWithIds.put(R.id.artistAlbums, 10);
        sViewsWithIds.put(R.id.tracksHeader, 11);
        sViewsWithIds.put(R.id.secondFarsiTextView, 12);
        sViewsWithIds.put(R.id.artistTracks, 13);
    }

    public ActivityArtistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot count 14 must cover the highest index in sViewsWithIds (13) plus the root in
        // slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.albumsHeader = (LinearLayout) bindings[8];
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.artistAlbums = (CarouselView) bindings[10];
        this.artistName = (FarsiTextView) bindings[5];
        this.artistPhoto = (SquareImageView) bindings[3];
        this.artistTracks = (CarouselView) bindings[13];
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[2];
        this.farsiTextView = (FarsiTextView) bindings[9];
        this.infoBar = (RelativeLayout) bindings[4];
        this.likeArtist = (ImageButton) bindings[7];
        this.likeCount = (FarsiTextView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root after mapping; setRootTag below then attaches this
        // binding to the view instead.
        this.mboundView0.setTag(null);
        this.secondFarsiTextView = (FarsiTextView) bindings[12];
        this.tracksHeader = (LinearLayout) bindings[11];
        setRootTag(root);
        // Schedules one executeBindings pass, which here only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so the
        // answer is consistent with their last write.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every variable ID is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole job: with no expressions, no view property is set.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityArtistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityArtistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which creates this class for the layout and
        // attaches it to root only when attachToRoot is true.
        return (ActivityArtistBinding) DataBindingUtil.inflate(inflater, R.layout.activity_artist, root, attachToRoot, bindingComponent);
    }

    public static ActivityArtistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityArtistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_artist, null, false), bindingComponent);
    }

    public static ActivityArtistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not this layout's root tag, including a null tag, and reports
     * the tag it found.
     */
    public static ActivityArtistBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_artist_0".equals(view.getTag())) {
            return new ActivityArtistBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
