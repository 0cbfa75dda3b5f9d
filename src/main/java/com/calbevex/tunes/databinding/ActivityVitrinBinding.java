/*
 * Gives typed access to the views of the activity_vitrin layout, and fills its four carousels with
 * fixed data. Bit 1 of the dirty flags is the only trigger: invalidateAll sets it, and
 * executeBindings then calls the static CarouselWithHeaderView.setData for each carousel. No
 * variables are accepted and no fields are observed, so the carousels are filled only when the
 * binding is invalidated, first from the constructor. Instances come from inflate or bind, after
 * the root-tag check.
 */
package com.calbevex.tunes.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.CarouselWithHeaderView;
import com.calbevex.tunes.customviews.ScaleImageView;
import com.calbevex.tunes.data.AlbumData;
import com.calbevex.tunes.data.TrackData;

public class ActivityVitrinBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only the three views that have IDs but no expressions (slots 5 to 7); slots 1 to 4 are
     * the carousels, which mapBindings finds by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView bannerHero;
    public final ScaleImageView bannerSidekick;
    public final CarouselWithHeaderView carouselAudioBook;
    public final CarouselWithHeaderView carouselBestSellers;
    public final CarouselWithHeaderView carouselFeaturedAlbums;
    public final CarouselWithHeaderView carouselFreeTracks;
    public final ScrollView mainContent;
    private final RelativeLayout mboundView0;
    public final View toolbar;
    /**
     * -1 marks everything pending at creation; invalidateAll replaces it with bit 1, the bit
     * executeBindings tests.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.mainContent, 5);
        sViewsWithIds.put(R.id.bannerHero, 6);
        sViewsWithIds.put(R.id.bannerSidekick, 7);
    }

    public ActivityVitrinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: root at 0, carousels at 1 to 4, and the ID-mapped views at 5 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bannerHero = (ImageView) bindings[6];
        this.bannerSidekick = (ScaleImageView) bindings[7];
        this.carouselAudioBook = (CarouselWithHeaderView) bindings[4];
        // Carousels carry binding tags because they have expressions; each tag is cleared once its
        // slot is resolved.
        this.carouselAudioBook.setTag(null);
        this.carouselBestSellers = (CarouselWithHeaderView) bindings[1];
        this.carouselBestSellers.setTag(null);
        this.carouselFeaturedAlbums = (CarouselWithHeaderView) bindings[2];
        this.carouselFeaturedAlbums.setTag(null);
        this.carouselFreeTracks = (CarouselWithHeaderView) bindings[3];
        this.carouselFreeTracks.setTag(null);
        this.mainContent = (ScrollView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Reads slot 0, the same root view already held as mboundView0.
        this.toolbar = (View) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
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
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, and the views are updated outside it; an
        // invalidation that arrives meanwhile sets the bit again for a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so the four setData calls run on the first pass and
        // after each later full invalidation.
        if ((1 & dirtyFlags) != 0) {
            // Each call passes a carousel and the constant shown; three carousels receive
            // AlbumData constants and the free-tracks carousel receives a TrackData constant.
            CarouselWithHeaderView.setData(this.carouselAudioBook, AlbumData.AUDIO_BOOK);
            CarouselWithHeaderView.setData(this.carouselBestSellers, AlbumData.BEST_SELLERS);
            CarouselWithHeaderView.setData(this.carouselFeaturedAlbums, AlbumData.FEATURED_ALBUMS);
            CarouselWithHeaderView.setData(this.carouselFreeTracks, TrackData.FREE_TRACKS);
        }
    }

    public static ActivityVitrinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVitrinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityVitrinBinding) DataBindingUtil.inflate(inflater, R.layout.activity_vitrin, root, attachToRoot, bindingComponent);
    }

    public static ActivityVitrinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVitrinBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind verifies the root tag before the binding is built.
        return bind(inflater.inflate(R.layout.activity_vitrin, null, false), bindingComponent);
    }

    public static ActivityVitrinBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVitrinBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root inflated from activity_vitrin carries this tag; any other view, or a null
        // tag, ends in the exception.
        if ("layout/activity_vitrin_0".equals(view.getTag())) {
            return new ActivityVitrinBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
