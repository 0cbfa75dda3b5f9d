/*
 * Concrete binding that fills a purchased cart item row from a CartItem: artist, title and a label
 * saying whether it is a track or an album. setCartItem and invalidateAll only set dirty bits and
 * ask for a rebind. executeBindings later takes and clears those bits under the object's lock,
 * reads the item once and writes the three TextViews. Bit 0 means the item changed, bit 1 a full
 * refresh, and bits 2 and 3 record which label branch was chosen.
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;

public class LayoutPurchasedCartItemBindingImpl extends LayoutPurchasedCartItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the cover and the chevron are found by id, in slots 4 and 5. The three text views
        // fill slots 1 to 3 through their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.coverImageView, 4);
        sViewsWithIds.put(R.id.leftChevronImageView, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPurchasedCartItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutPurchasedCartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: 3 is the artist, 4 the cover, 1 the item type, 5
        // the chevron and 2 the title.
        super(bindingComponent, root, 0
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[2]
            );
        // Tags on the bound text views are cleared once they have been mapped to slots.
        this.artistTextView.setTag(null);
        this.itemTypeTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. executeBindings tests 0x3, so either this bit or
                // the item bit leads to all three texts being written.
                mDirtyFlags = 0x2L;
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
        // 6 is the BR id of cartItem here. Any other object passed with this id must be a
        // CartItem, or the cast throws ClassCastException.
        if (6 == variableId) {
            setCartItem((com.zenlemex.data.CartItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCartItem(@Nullable com.zenlemex.data.CartItem CartItem) {
        // The field is set before the dirty bit, so a rebind that sees the bit also sees the new
        // item.
        this.mCartItem = CartItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that the cartItem property changed.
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
            // The bits are copied and cleared under the lock, so a setCartItem that races with
            // this pass sets a fresh bit and triggers another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses the same item even if the setter runs meanwhile.
        com.zenlemex.data.CartItem cartItem = mCartItem;
        java.lang.String itemTypeTextViewAndroidStringTrackAlbumTItemTypeTextViewAndroidStringTitleAlbum = null;
        java.lang.Object cartItemAlbumDTO = null;
        boolean cartItemAlbumDTONull = false;
        java.lang.String cartItemTitle = null;
        java.lang.String cartItemArtistName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, the title, artist and albumDTO all stay null. The row then
                // shows empty artist and title and the track label.
                if (cartItem != null) {
                    // read cartItem.albumDTO
                    cartItemAlbumDTO = cartItem.albumDTO;
                    // read cartItem.title
                    cartItemTitle = cartItem.getTitle();
                    // read cartItem.artistName
                    cartItemArtistName = cartItem.getArtistName();
                }

                // read cartItem.albumDTO == null
                cartItemAlbumDTONull = (cartItemAlbumDTO) == (null);
            // Records the branch taken: 0x8 when albumDTO is null (track), 0x4 otherwise (album).
            if((dirtyFlags & 0x3L) != 0) {
                if(cartItemAlbumDTONull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read cartItem.albumDTO == null ? @string/title_track : @string/title_album
                itemTypeTextViewAndroidStringTrackAlbumTItemTypeTextViewAndroidStringTitleAlbum = ((cartItemAlbumDTONull) ? (itemTypeTextView.getResources().getString(R.string.title_track)) : (itemTypeTextView.getResources().getString(R.string.title_album)));
        }
        // Example: setCartItem with a non-null albumDTO sets bit 0; 0x1 & 0x3 is non-zero, so the
        // item type shows the title_album string and artist and title come from the getters.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artistTextView, cartItemArtistName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTypeTextView, itemTypeTextViewAndroidStringTrackAlbumTItemTypeTextViewAndroidStringTitleAlbum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, cartItemTitle);
        }
    }
    /**
     * Starts with all bits set, so the binding counts as pending before the first pass; it is only
     * touched under this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cartItem
        flag 1 (0x2L): null
        flag 2 (0x4L): cartItem.albumDTO == null ? @string/title_track : @string/title_album
        flag 3 (0x8L): cartItem.albumDTO == null ? @string/title_track : @string/title_album
    flag mapping end*/
}
