/*
 * Concrete binding for the cart item. From the CartItem it sets the artist, the title and a type
 * label (the track string when the item has no album, the album string otherwise); from the item
 * and useRials together it builds the price text. Each setter ORs in its own dirty bit and
 * requests a rebind. executeBindings takes the bits under the lock, adds derived bits for the
 * branch each condition picked, and computes only the price string that branch needs. Changing
 * only useRials refreshes the price alone, while changing the cart item refreshes every text.
 */
package com.calbevex.tunes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbevex.tunes.R;
import com.calbevex.tunes.utils.NumberUtils;
import com.calbevex.tunes.utils.Utils;

public class LayoutCartItemBindingImpl extends LayoutCartItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coverImageView, 5);
        sViewsWithIds.put(R.id.divider, 6);
        // Cover, divider and remove button are found by id into slots 5 to 7; the four bound text
        // views and the root use slots 0 to 4.
        sViewsWithIds.put(R.id.removeButton, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCartItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutCartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[1]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[4]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[7]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[2]
            );
        this.artistTextView.setTag(null);
        this.itemTypeTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // After this call dirtyFlags is 0x4, which falls inside both the 0x7 and 0x6 masks, so
        // every text is written on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; assigning it replaces the all-ones initial value.
                mDirtyFlags = 0x4L;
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
        // Two ids are recognised. The value for 36 is unboxed into the boolean setter, so null
        // throws NullPointerException, and a wrong type throws ClassCastException.
        if (36 == variableId) {
            setUseRials((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setCartItem((com.zenlemex.data.CartItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUseRials(boolean UseRials) {
        this.mUseRials = UseRials;
        synchronized(this) {
            // Bit 0x1 marks only useRials, so the next pass skips the item texts and rewrites just
            // the price.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setCartItem(@Nullable com.zenlemex.data.CartItem CartItem) {
        this.mCartItem = CartItem;
        synchronized(this) {
            // Bit 0x2 lies in both the 0x6 and 0x7 masks, so a new item refreshes both the item
            // texts and the price.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
            // Swapping the bits under the lock keeps a setter call made mid-pass from being lost:
            // it sets a new bit and requests another pass.
            mDirtyFlags = 0;
        }
        boolean useRials = mUseRials;
        com.zenlemex.data.Album cartItemAlbumDTO = null;
        java.lang.String cartItemArtistName = null;
        com.zenlemex.data.CartItem cartItem = mCartItem;
        boolean albumDTOsizeEqual0 = false;
        java.lang.String dollarPrice = null;
        java.lang.String itemTypeTextViewResourcesGetStringTitleTrackItemTypeTextViewResourcesGetStringTitleAlbum = null;
        double cartItemPrice = 0.0;
        java.lang.String cartItemTitle = null;
        java.lang.String rialPrice = null;
        double cartItemDollarPrice = 0.0;

        // The price depends on both inputs and on full refresh; bit 0x40 or 0x20 records which
        // price form to build, so only one string is formatted.
        if ((dirtyFlags & 0x7L) != 0) {
                // choose which price text is needed
                if (useRials) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        // Example: with useRials true and a price of 100, bit 0x40 is set; 100 goes through
        // Utils.toTomans and NumberUtils.formatPrice and into the title_toman_with_place pattern,
        // while dollarPrice stays null and is not shown.
        if ((dirtyFlags & 0x40L) != 0) {
                // With a null item the price stays 0.0, and 0.0 is still formatted into the
                // pattern.
                if (cartItem != null) {
                    // read cartItem.price
                    cartItemPrice = cartItem.price;
                }
            // read NumberUtils.formatPrice(Utils.toTomans(cartItem.price)) into @string/title_toman_with_place
            rialPrice = java.lang.String.format(this.priceTextView.getResources().getString(R.string.title_toman_with_place), NumberUtils.formatPrice(Utils.toTomans(cartItemPrice)));
        }
        // Dollar branch: the item's dollarPrice is formatted into title_dollar_with_place.
        // useRials is false after construction, so this branch is the one the first pass takes.
        if ((dirtyFlags & 0x20L) != 0) {
                if (cartItem != null) {
                    // read cartItem.dollarPrice
                    cartItemDollarPrice = cartItem.dollarPrice;
                }
            // read NumberUtils.formatPrice(cartItem.dollarPrice) into @string/title_dollar_with_place
            dollarPrice = java.lang.String.format(this.priceTextView.getResources().getString(R.string.title_dollar_with_place), NumberUtils.formatPrice(cartItemDollarPrice));
        }
        // Only an item change or a full refresh reaches this block; a change to useRials alone
        // leaves artist, title and type untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                if (cartItem != null) {
                    // read cartItem.albumDTO
                    cartItemAlbumDTO = cartItem.albumDTO;
                    // read cartItem.artistName
                    cartItemArtistName = cartItem.getArtistName();
                    // read cartItem.title
                    cartItemTitle = cartItem.getTitle();
                }


                // read cartItem.albumDTO == null
                albumDTOsizeEqual0 = (cartItemAlbumDTO) == (null);
            // Bits 0x10 and 0x8 record which label branch was taken; the label itself is picked
            // straight from albumDTOsizeEqual0 below.
            if((dirtyFlags & 0x6L) != 0) {
                if (albumDTOsizeEqual0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // A null item also leaves cartItemAlbumDTO null, so after construction with no
                // item the type label reads the title_track string.
                if (albumDTOsizeEqual0) {


                    // read @string/title_track
                    itemTypeTextViewResourcesGetStringTitleTrackItemTypeTextViewResourcesGetStringTitleAlbum = this.itemTypeTextView.getResources().getString(R.string.title_track);
                }
                else {


                    // read @string/title_album
                    itemTypeTextViewResourcesGetStringTitleTrackItemTypeTextViewResourcesGetStringTitleAlbum = this.itemTypeTextView.getResources().getString(R.string.title_album);
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artistTextView, cartItemArtistName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTypeTextView, itemTypeTextViewResourcesGetStringTitleTrackItemTypeTextViewResourcesGetStringTitleAlbum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, cartItemTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The ternary tests the same useRials that chose the branch above, so the string it
            // picks was built in this same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, useRials ? rialPrice : dollarPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): useRials
        flag 1 (0x2L): cartItem
        flag 2 (0x4L): null
        flag 3 (0x8L): cartItem.albumDTO == null ? @string/title_track : @string/title_album
        flag 4 (0x10L): cartItem.albumDTO == null ? @string/title_track : @string/title_album
        flag 5 (0x20L): useRials ? rialPrice : dollarPrice
        flag 6 (0x40L): useRials ? rialPrice : dollarPrice
    flag mapping end*/
}
