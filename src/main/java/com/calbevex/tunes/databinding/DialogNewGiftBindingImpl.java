/*
 * Keeps a purchase dialog's views in step with seven bound variables: a track, an album, and five
 * flags for loading, credit shortfall, gateway count, VAT and currency. Each setter stores its
 * value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the object lock, derives further bits that record which source and currency
 * each text needs, and writes only the views whose inputs changed. A non-null album wins over the
 * track for title, artist and price. No observable fields are tracked, so changes arrive only
 * through the setters.
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calbevex.tunes.R;
import com.calbevex.tunes.utils.NumberUtils;
import com.calbevex.tunes.utils.Utils;

public class DialogNewGiftBindingImpl extends DialogNewGiftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include table to follow.
        sIncludes = null;
        // Views that have an id but no binding expression get slots 15 to 29 here. Slots 0 to 14
        // are the views mapBindings finds by their binding tags, which the constructor clears, for
        // 30 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragImageView, 15);
        sViewsWithIds.put(R.id.cartTitleTextView, 16);
        sViewsWithIds.put(R.id.giftImageView, 17);
        sViewsWithIds.put(R.id.headerDivider, 18);
        sViewsWithIds.put(R.id.scrollView, 19);
        sViewsWithIds.put(R.id.coverImageView, 20);
        sViewsWithIds.put(R.id.divider, 21);
        sViewsWithIds.put(R.id.receiverDescTextView, 22);
        sViewsWithIds.put(R.id.receiverNameInputLayout, 23);
        sViewsWithIds.put(R.id.receiverNameEditText, 24);
        sViewsWithIds.put(R.id.phoneEmailInputLayout, 25);
        sViewsWithIds.put(R.id.phoneEmailEditText, 26);
        sViewsWithIds.put(R.id.creditTitleTextView, 27);
        sViewsWithIds.put(R.id.creditValueTextView, 28);
        sViewsWithIds.put(R.id.gatewaysLinearLayout, 29);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogNewGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 30 view slots once, then hands the array to the private constructor so the
        // base class receives its view fields before this class stores mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private DialogNewGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, matching onFieldChange, which handles none. Each argument casts
        // one array slot to the type the base constructor expects, so the index order must match
        // the id map above and the layout's tags.
        super(bindingComponent, root, 0
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[3]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.view.View) bindings[7]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[27]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[28]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.HorizontalScrollView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.view.View) bindings[18]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[5]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[1]
            , (android.widget.ProgressBar) bindings[14]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[8]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[2]
            , (com.calbevex.tunes.customviews.FarsiTextView) bindings[9]
            );
        // These views carried binding tags only so mapBindings could find them; nulling the tags
        // removes those markers once mapping is done.
        this.artistTextView.setTag(null);
        this.creditDividerTextView.setTag(null);
        this.gatewayTitleTextView.setTag(null);
        this.gatewaysScrollView.setTag(null);
        this.insufficientCreditTitleTextView.setTag(null);
        this.itemTypeTextView.setTag(null);
        this.loadingProgressBar.setTag(null);
        // The root LinearLayout in slot 0 is not among the base constructor arguments, so it is
        // kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payingTitleTextView.setTag(null);
        this.payingValueTextView.setTag(null);
        this.priceTextView.setTag(null);
        this.purchaseButton.setTag(null);
        this.sufficientCreditImageView.setTag(null);
        this.titleTextView.setTag(null);
        this.vatTitleTextView.setTag(null);
        // Attaches this binding to the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Starts with a full rebind, so every view gets its first values even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone satisfies every mask test in
                // executeBindings, since each mask includes 0x80, so all views are rewritten.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial full-rebind bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same number its setter passes to notifyPropertyChanged. An unknown id
        // returns false, so the caller can tell the variable is not part of this layout. A null
        // value for any of the five boolean ids throws NullPointerException when the cast unboxes
        // it.
        if (33 == variableId) {
            setTrack((com.zenlemex.data.Track) variable);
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
        else if (9 == variableId) {
            setCreditIsNotEnough((boolean) variable);
        }
        else if (36 == variableId) {
            setUseRials((boolean) variable);
        }
        else if (5 == variableId) {
            setAlbum((com.zenlemex.data.Album) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrack(@Nullable com.zenlemex.data.Track Track) {
        // Every setter here follows the same three steps. It stores the value, sets its own dirty
        // bit under the lock (0x1 for track up to 0x40 for album), then notifies listeners and
        // schedules a rebind. No view is touched until executeBindings runs.
        this.mTrack = Track;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setHasManyGateWays(boolean HasManyGateWays) {
        this.mHasManyGateWays = HasManyGateWays;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setShowVat(boolean ShowVat) {
        this.mShowVat = ShowVat;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setShowLoading(boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setCreditIsNotEnough(boolean CreditIsNotEnough) {
        this.mCreditIsNotEnough = CreditIsNotEnough;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setUseRials(boolean UseRials) {
        this.mUseRials = UseRials;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setAlbum(@Nullable com.zenlemex.data.Album Album) {
        this.mAlbum = Album;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock means a setter that runs
            // during execution leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlemex.data.Track track = mTrack;
        boolean hasManyGateWays = mHasManyGateWays;
        boolean showVat = mShowVat;
        boolean showLoading = mShowLoading;
        boolean creditIsNotEnough = mCreditIsNotEnough;
        boolean useRials = mUseRials;
        com.zenlemex.data.Album album = mAlbum;
        int purchaseButtonVisibility = 0;
        int loadingVisibility = 0;
        boolean purchaseButtonEnabled = false;
        int insufficientCreditVisibility = 0;
        int sufficientCreditVisibility = 0;
        boolean albumNotNull = false;
        java.lang.String itemTypeText = null;
        int gatewaysVisibility = 0;
        int vatVisibility = 0;
        long trackRialPrice = 0L;
        java.lang.String trackName = null;
        long trackDollarPrice = 0L;
        java.lang.String trackArtistName = null;
        java.lang.String artistName = null;
        java.lang.String title = null;
        java.lang.String dollarPriceText = null;
        java.lang.String tomanPriceText = null;
        java.lang.String priceText = null;

        // 0x88 means showLoading changed or a full rebind. While loading, the progress bar shows
        // and the purchase button is hidden and disabled; otherwise the reverse.
        if ((dirtyFlags & 0x88L) != 0) {
            dirtyFlags |= showLoading ? 0x200800L : 0x100400L;
            purchaseButtonVisibility = showLoading ? View.GONE : View.VISIBLE;
            loadingVisibility = showLoading ? View.VISIBLE : View.GONE;
            purchaseButtonEnabled = !showLoading;
        }

        // 0x96 groups the inputs whose views depend on creditIsNotEnough: credit itself (0x10),
        // gateway count (0x2) and VAT (0x4), plus the full-rebind bit.
        if ((dirtyFlags & 0x96L) != 0) {
            if ((dirtyFlags & 0x90L) != 0) {
                dirtyFlags |= creditIsNotEnough ? 0x2000200L : 0x1000100L;
            }
            if ((dirtyFlags & 0x92L) != 0) {
                dirtyFlags |= creditIsNotEnough ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x94L) != 0) {
                dirtyFlags |= creditIsNotEnough ? 0x80000000L : 0x40000000L;
            }
            if ((dirtyFlags & 0x90L) != 0) {
                // The four shortfall views and the sufficient-credit image always take opposite
                // visibilities.
                insufficientCreditVisibility = creditIsNotEnough ? View.VISIBLE : View.GONE;
                sufficientCreditVisibility = creditIsNotEnough ? View.GONE : View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0xe1L) != 0) {
            // 0x20000: toman price needed, 0x10000: dollar price needed
            dirtyFlags |= useRials ? 0x20000L : 0x10000L;
        }

        // 0xc1 (track, album or full) fixes albumNotNull and marks whether title and artist come
        // from the album or the track.
        if ((dirtyFlags & 0xc1L) != 0) {
            albumNotNull = album != null;
            dirtyFlags = markItemSourceFlags(dirtyFlags, albumNotNull);

            // 0xc0 skips this block when only the track changed, because the item-type label
            // depends on the album alone. A null album gives the track label; any album gives the
            // album label.
            if ((dirtyFlags & 0xc0L) != 0) {
                boolean albumIsNull = album == null;
                dirtyFlags |= albumIsNull ? 0x800000L : 0x400000L;
                itemTypeText = itemTypeTextView.getResources()
                        .getString(albumIsNull ? R.string.title_track : R.string.title_album);
            }
        }

        // Handles a change of useRials alone. In that case 0xc1 was not hit, so albumNotNull is
        // still its false default and must be computed before a price source is chosen. Example:
        // setUseRials(true) with an album set gives flags 0x20, then 0x20000 above, then
        // 0x800000000 here, so the album's rial price is read. When both blocks run, the second
        // call only ORs the same bits again.
        if ((dirtyFlags & 0x30000L) != 0) {
            albumNotNull = album != null;
            dirtyFlags = markItemSourceFlags(dirtyFlags, albumNotNull);
        }

        if ((dirtyFlags & 0x92L) != 0) {
            // Both gateway views show only when creditIsNotEnough and hasManyGateWays are both
            // true; either one false hides them.
            boolean showGateways = creditIsNotEnough && hasManyGateWays;
            dirtyFlags |= showGateways ? 0x20000000L : 0x10000000L;
            gatewaysVisibility = showGateways ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x94L) != 0) {
            // The VAT title shows only when creditIsNotEnough and showVat are both true.
            boolean vatVisible = creditIsNotEnough && showVat;
            dirtyFlags |= vatVisible ? 0x2000L : 0x1000L;
            vatVisibility = vatVisible ? View.VISIBLE : View.GONE;
        }

        // 0x504040000 is the union of the four track-source bits. Each read is further gated by
        // its own bit and a null check, so a null track yields 0 or null.
        if ((dirtyFlags & 0x504040000L) != 0) {
            trackRialPrice = (dirtyFlags & 0x400000000L) != 0 && track != null ? track.getRialPrice() : 0L;
            trackName = (dirtyFlags & 0x100000000L) != 0 && track != null ? track.name : null;
            trackDollarPrice = (dirtyFlags & 0x4000000L) != 0 && track != null ? track.getDollarPrice() : 0L;
            trackArtistName = (dirtyFlags & 0x40000L) != 0 && track != null ? track.getMainArtistName() : null;
        }
        // Album reads follow the same rule without an outer test: an unset bit or a null album
        // gives null or 0.
        java.lang.String albumName = (dirtyFlags & 0x200000000L) != 0 && album != null ? album.name : null;
        long albumDollarPrice = (dirtyFlags & 0x8000000L) != 0 && album != null ? album.getDollarPrice() : 0L;
        java.lang.String albumArtistName = (dirtyFlags & 0x80000L) != 0 && album != null ? album.getMainArtistName() : null;
        long albumRialPrice = (dirtyFlags & 0x800000000L) != 0 && album != null ? album.getRialPrice() : 0L;

        if ((dirtyFlags & 0xc1L) != 0) {
            // With an album set, both strings come from it even if a track is also set.
            artistName = albumNotNull ? albumArtistName : trackArtistName;
            title = albumNotNull ? albumName : trackName;
        }

        if ((dirtyFlags & 0x10000L) != 0) {
            // Example: with useRials false, 0x10000 is set, so the chosen dollar price is
            // formatted by NumberUtils.formatPrice and substituted into the
            // title_dollar_with_place format string.
            java.lang.String formattedPrice = NumberUtils.formatPrice(albumNotNull ? albumDollarPrice : trackDollarPrice);
            dollarPriceText = String.format(priceTextView.getResources().getString(R.string.title_dollar_with_place), formattedPrice);
        }

        if ((dirtyFlags & 0x20000L) != 0) {
            // The rial price goes through Utils.toTomans before formatting, so the toman text is
            // built from the converted amount.
            java.lang.String formattedPrice = NumberUtils.formatPrice(Utils.toTomans(albumNotNull ? albumRialPrice : trackRialPrice));
            tomanPriceText = String.format(priceTextView.getResources().getString(R.string.title_toman_with_place), formattedPrice);
        }

        if ((dirtyFlags & 0xe1L) != 0) {
            // Only the text for the active currency was built; the other one is still null here
            // and is not used.
            priceText = useRials ? tomanPriceText : dollarPriceText;
        }

        // View writes come after all values are computed. Each block repeats the mask of the
        // values it uses, so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.artistTextView, artistName);
            TextViewBindingAdapter.setText(this.titleTextView, title);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.creditDividerTextView.setVisibility(insufficientCreditVisibility);
            this.insufficientCreditTitleTextView.setVisibility(insufficientCreditVisibility);
            this.payingTitleTextView.setVisibility(insufficientCreditVisibility);
            this.payingValueTextView.setVisibility(insufficientCreditVisibility);
            this.sufficientCreditImageView.setVisibility(sufficientCreditVisibility);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            this.gatewayTitleTextView.setVisibility(gatewaysVisibility);
            this.gatewaysScrollView.setVisibility(gatewaysVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.itemTypeTextView, itemTypeText);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.loadingProgressBar.setVisibility(loadingVisibility);
            this.purchaseButton.setEnabled(purchaseButtonEnabled);
            this.purchaseButton.setVisibility(purchaseButtonVisibility);
        }
        if ((dirtyFlags & 0xe1L) != 0) {
            TextViewBindingAdapter.setText(this.priceTextView, priceText);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            this.vatTitleTextView.setVisibility(vatVisibility);
        }
    }

    // Marks which of album or track supplies artist, title and the needed price.
    private static long markItemSourceFlags(long dirtyFlags, boolean albumNotNull) {
        // For title and artist, an album adds name 0x200000000 and artist 0x80000; a track adds
        // 0x100000000 and 0x40000.
        if ((dirtyFlags & 0xc1L) != 0) {
            dirtyFlags |= albumNotNull ? 0x200080000L : 0x100040000L;
        }
        // Only the price for the needed currency gets a bit, so the other currency's price is
        // never read.
        if ((dirtyFlags & 0x10000L) != 0) {
            dirtyFlags |= albumNotNull ? 0x8000000L : 0x4000000L;
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            dirtyFlags |= albumNotNull ? 0x800000000L : 0x400000000L;
        }
        return dirtyFlags;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding registers no observable fields; its values change
        // only through the setters.
        return false;
    }

    // bits 0x1-0x40 mark changed variables, 0x80 forces a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
