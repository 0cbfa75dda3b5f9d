/*
 * Abstract binding for the new-gift dialog: it holds final references to 29 views and seven
 * bindable variables (album, track and five boolean flags). It offers getters for them and leaves
 * every setter abstract for a concrete subclass. Each static inflate and bind overload uses the
 * dialog_new_gift layout and ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.zenlemex.data.Album;
import com.zenlemex.data.Track;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The view fields are public and final, set once in the constructor and never reassigned, so
 * callers may keep them for the life of the binding.
 */
public abstract class DialogNewGiftBinding extends ViewDataBinding {
  @NonNull
  public final FarsiTextView artistTextView;

  @NonNull
  public final FarsiTextView cartTitleTextView;

  @NonNull
  public final AppCompatImageView coverImageView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View creditDividerTextView;

  @NonNull
  public final FarsiTextView creditTitleTextView;

  @NonNull
  public final FarsiTextView creditValueTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView dragImageView;

  @NonNull
  public final FarsiTextView gatewayTitleTextView;

  @NonNull
  public final LinearLayout gatewaysLinearLayout;

  @NonNull
  public final HorizontalScrollView gatewaysScrollView;

  @NonNull
  public final AppCompatImageView giftImageView;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final FarsiTextView insufficientCreditTitleTextView;

  @NonNull
  public final FarsiTextView itemTypeTextView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final FarsiTextView payingTitleTextView;

  @NonNull
  public final FarsiTextView payingValueTextView;

  @NonNull
  public final AppCompatEditText phoneEmailEditText;

  @NonNull
  public final TextInputLayout phoneEmailInputLayout;

  @NonNull
  public final FarsiTextView priceTextView;

  @NonNull
  public final AppCompatButton purchaseButton;

  @NonNull
  public final FarsiTextView receiverDescTextView;

  @NonNull
  public final AppCompatEditText receiverNameEditText;

  @NonNull
  public final TextInputLayout receiverNameInputLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView sufficientCreditImageView;

  @NonNull
  public final FarsiTextView titleTextView;

  @NonNull
  public final FarsiTextView vatTitleTextView;

  /**
   * The bindable fields are protected so the subclass setters can store into them; until a setter
   * runs, album and track are null and every flag is false.
   */
  @Bindable
  protected Album mAlbum;

  @Bindable
  protected Track mTrack;

  @Bindable
  protected boolean mShowLoading;

  @Bindable
  protected boolean mUseRials;

  @Bindable
  protected boolean mCreditIsNotEnough;

  @Bindable
  protected boolean mHasManyGateWays;

  @Bindable
  protected boolean mShowVat;

  /**
   * _localFieldCount goes straight to the superclass. The view parameters run in alphabetical
   * order of field name, and the subclass must pass them in exactly this order. Swapping two
   * arguments of the same type, such as two FarsiTextViews, still compiles but wires the wrong
   * view to the field.
   */
  protected DialogNewGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FarsiTextView artistTextView, FarsiTextView cartTitleTextView,
      AppCompatImageView coverImageView, View creditDividerTextView,
      FarsiTextView creditTitleTextView, FarsiTextView creditValueTextView, View divider,
      ImageView dragImageView, FarsiTextView gatewayTitleTextView,
      LinearLayout gatewaysLinearLayout, HorizontalScrollView gatewaysScrollView,
      AppCompatImageView giftImageView, View headerDivider,
      FarsiTextView insufficientCreditTitleTextView, FarsiTextView itemTypeTextView,
      ProgressBar loadingProgressBar, FarsiTextView payingTitleTextView,
      FarsiTextView payingValueTextView, AppCompatEditText phoneEmailEditText,
      TextInputLayout phoneEmailInputLayout, FarsiTextView priceTextView,
      AppCompatButton purchaseButton, FarsiTextView receiverDescTextView,
      AppCompatEditText receiverNameEditText, TextInputLayout receiverNameInputLayout,
      NestedScrollView scrollView, AppCompatImageView sufficientCreditImageView,
      FarsiTextView titleTextView, FarsiTextView vatTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistTextView = artistTextView;
    this.cartTitleTextView = cartTitleTextView;
    this.coverImageView = coverImageView;
    this.creditDividerTextView = creditDividerTextView;
    this.creditTitleTextView = creditTitleTextView;
    this.creditValueTextView = creditValueTextView;
    this.divider = divider;
    this.dragImageView = dragImageView;
    this.gatewayTitleTextView = gatewayTitleTextView;
    this.gatewaysLinearLayout = gatewaysLinearLayout;
    this.gatewaysScrollView = gatewaysScrollView;
    this.giftImageView = giftImageView;
    this.headerDivider = headerDivider;
    this.insufficientCreditTitleTextView = insufficientCreditTitleTextView;
    this.itemTypeTextView = itemTypeTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.payingTitleTextView = payingTitleTextView;
    this.payingValueTextView = payingValueTextView;
    this.phoneEmailEditText = phoneEmailEditText;
    this.phoneEmailInputLayout = phoneEmailInputLayout;
    this.priceTextView = priceTextView;
    this.purchaseButton = purchaseButton;
    this.receiverDescTextView = receiverDescTextView;
    this.receiverNameEditText = receiverNameEditText;
    this.receiverNameInputLayout = receiverNameInputLayout;
    this.scrollView = scrollView;
    this.sufficientCreditImageView = sufficientCreditImageView;
    this.titleTextView = titleTextView;
    this.vatTitleTextView = vatTitleTextView;
  }

  @Nullable
  public Album getAlbum() {
    // Returns the stored reference as is, with no lookup or copy; this is null if setAlbum was
    // never called or was given null.
    return mAlbum;
  }

  /**
   * Every setter is abstract, so writing mAlbum directly in a subclass bypasses whatever refresh
   * logic the subclass setter adds.
   */
  public abstract void setAlbum(@Nullable Album album);

  @Nullable
  public Track getTrack() {
    return mTrack;
  }

  public abstract void setTrack(@Nullable Track track);

  public boolean getShowLoading() {
    // The boolean getters return the last value given to their setter, and false before any call.
    return mShowLoading;
  }

  public abstract void setShowLoading(boolean showLoading);

  public boolean getUseRials() {
    return mUseRials;
  }

  public abstract void setUseRials(boolean useRials);

  public boolean getCreditIsNotEnough() {
    return mCreditIsNotEnough;
  }

  public abstract void setCreditIsNotEnough(boolean creditIsNotEnough);

  public boolean getHasManyGateWays() {
    return mHasManyGateWays;
  }

  public abstract void setHasManyGateWays(boolean hasManyGateWays);

  public boolean getShowVat() {
    return mShowVat;
  }

  public abstract void setShowVat(boolean showVat);

  @NonNull
  public static DialogNewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_new_gift, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogNewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // The type argument only fixes the static return type of the inflated binding for
    // dialog_new_gift; root and attachToRoot are passed through unchanged.
    return ViewDataBinding.<DialogNewGiftBinding>inflateInternal(inflater, R.layout.dialog_new_gift, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload and the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_new_gift, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogNewGiftBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogNewGiftBinding>inflateInternal(inflater, R.layout.dialog_new_gift, null, false, component);
  }

  @NonNull
  public static DialogNewGiftBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_new_gift; this uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogNewGiftBinding bind(@NonNull View view, Object component) {
    // The superclass bind returns a general ViewDataBinding, and the cast narrows it to this type
    // for the caller.
    return (DialogNewGiftBinding)bind(component, view, R.layout.dialog_new_gift);
  }
}
