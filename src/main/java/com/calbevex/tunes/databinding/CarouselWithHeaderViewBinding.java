/*
 * Binds the carousel_with_header_view layout to an AbstractCallData. The header text shows the
 * data's title resource, and the carousel receives a call object taken from the data. setData
 * stores the data, sets a dirty bit and asks for a rebind. executeBindings later reads and clears
 * the dirty bits under the object's lock, then pushes new values into the two views only when the
 * data bit or the full-invalidate bit is set. The static inflate and bind methods build instances,
 * and every path checks the root view's tag inside bind or DataBindingUtil.
 */
package com.calbevex.tunes.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.calbevex.tunes.R;

public class CarouselWithHeaderViewBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.calbevex.tunes.customviews.CarouselView carousel;
    @NonNull
    public final com.calbevex.tunes.customviews.FarsiTextView carouselHeader;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.calbevex.tunes.data.AbstractCallData mData;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public CarouselWithHeaderViewBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The three views come back in a fixed array order: 0 is the root LinearLayout, 1 is the
        // header and 2 is the carousel. The casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.carousel = (com.calbevex.tunes.customviews.CarouselView) bindings[2];
        this.carousel.setTag(null);
        this.carouselHeader = (com.calbevex.tunes.customviews.FarsiTextView) bindings[1];
        this.carouselHeader.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill both views even if setData is never called. With
        // null data the header then shows the loading string and the carousel gets a null call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a full invalidate replaces any pending partial
                // flags with the single all-views bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 routes to setData. Id 2 is reported as set but changes nothing. Any other id
        // returns false.
        if (1 == variableId) {
            setData((com.calbevex.tunes.data.AbstractCallData) variable);
        }
        else if (2 == variableId) {
            // service is not bound to any view
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Both service accessors are inert: the setter stores nothing and the getter always returns
     * null.
     */
    public void setService(@Nullable com.zenlemex.ZenlemexService Service) {
    }
    @Nullable
    public com.zenlemex.ZenlemexService getService() {
        return null;
    }

    public void setData(@Nullable com.calbevex.tunes.data.AbstractCallData Data) {
        this.mData = Data;
        // The OR runs under the lock so it cannot interleave with executeBindings reading and
        // clearing the flags, which would drop this bit.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    @Nullable
    public com.calbevex.tunes.data.AbstractCallData getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 local fields to super, so no observable change ever triggers a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them in one locked step. Changes that arrive
        // during the rest of this method set fresh bits and cause another pass, so they are not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        retrofit2.Call fillerCallForCarouselData = null;
        int titleResDataBindingInt = 0;
        boolean titleResLoading = false;
        int headerTitleRes = 0;
        com.calbevex.tunes.data.AbstractCallData data = mData;

        // 0x6 covers both the data bit and the full-invalidate bit. Example: null data or a
        // titleRes of 0 gives headerTitleRes = R.string.loading, while a titleRes such as
        // R.string.x passes through unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read data != null
                    if (data != null) {
                        // read data.getCallObject(1, 12)
                        fillerCallForCarouselData = data.getCallObject(1, 12);
                        // read data.titleRes
                        titleResDataBindingInt = data.getTitleRes();
                    }


                    // read data.titleRes == 0
                    titleResLoading = (titleResDataBindingInt) == (0);
                if((dirtyFlags & 0x6L) != 0) {
                    if(titleResLoading) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read data.titleRes == 0 ? @string/loading : data.titleRes
                headerTitleRes = ((titleResLoading) ? (R.string.loading) : (titleResDataBindingInt));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Both views are updated together. For null data, setFillerCall receives null.
                com.calbevex.tunes.customviews.CarouselView.setFillerCall(this.carousel, fillerCallForCarouselData);
                this.carouselHeader.setText(headerTitleRes);
        }
    }

    @NonNull
    public static CarouselWithHeaderViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarouselWithHeaderViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<CarouselWithHeaderViewBinding>inflate(inflater, com.calbevex.tunes.R.layout.carousel_with_header_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CarouselWithHeaderViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarouselWithHeaderViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the tag check applies on this path
        // as well.
        return bind(inflater.inflate(com.calbevex.tunes.R.layout.carousel_with_header_view, null, false), bindingComponent);
    }
    @NonNull
    public static CarouselWithHeaderViewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarouselWithHeaderViewBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view makes bind throw a
        // RuntimeException before any child is cast.
        if (!"layout/carousel_with_header_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarouselWithHeaderViewBinding(bindingComponent, view);
    }
}
