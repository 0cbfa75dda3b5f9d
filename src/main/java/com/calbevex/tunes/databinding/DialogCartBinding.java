/*
 * Holds a typed handle to the cart dialog layout. It keeps one public final reference for each
 * view in that layout, eight boolean state flags with plain getters, and static factories that
 * either inflate R.layout.dialog_cart or attach to an already inflated root. The constructor only
 * stores the views it is handed, so the caller decides which layout node fills each field. The
 * flag setters are abstract, and DialogCartBindingImpl implements them by storing the value,
 * marking it dirty and scheduling a rebind. The getters here just read the stored field.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;

/**
 * Instances come only from inflate or bind, because the class is abstract and its constructor
 * protected.
 */
public abstract class DialogCartBinding extends ViewDataBinding {

  /**
   * Each view field is assigned exactly once in the constructor and never reassigned, so a
   * reference taken from it stays the same view across every rebind.
   */
  @NonNull
  public final AppCompatButton applyDiscountButton;

  @NonNull
  public final RecyclerView cartItemsRecyclerView;

  @NonNull
  public final FarsiTextView cartItemsTextView;

  @NonNull
  public final FarsiTextView cartTitleTextView;

  /**
   * This field is typed as a plain View, and the binding pass only changes its visibility.
   */
  @NonNull
  public final View creditDividerTextView;

  @NonNull
  public final FarsiTextView creditTitleTextView;

  @NonNull
  public final FarsiTextView creditValueTextView;

  @NonNull
  public final Barrier discountBarrier;

  @NonNull
  public final AppCompatButton discountCodeButton;

  @NonNull
  public final FarsiTextView discountDescTextView;

  @NonNull
  public final View discountDividerTextView;

  @NonNull
  public final EditText discountEditText;

  @NonNull
  public final FarsiTextView discountTitleTextView;

  @NonNull
  public final FarsiTextView discountValueTextView;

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
  public final AppCompatImageButton hideButton;

  @NonNull
  public final FarsiTextView insufficientCreditTitleTextView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final FarsiTextView payingTitleTextView;

  @NonNull
  public final FarsiTextView payingValueTextView;

  @NonNull
  public final AppCompatButton purchaseButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView sufficientCreditImageView;

  @NonNull
  public final View totalDividerTextView;

  @NonNull
  public final FarsiTextView totalTitleTextView;

  @NonNull
  public final FarsiTextView totalValueTextView;

  @NonNull
  public final FarsiTextView vatTitleTextView;

  /**
   * The flag fields are protected so the subclass setters can write them. Each starts false until
   * its setter runs, so the first binding pass lays out the dialog as if every flag were false.
   */
  @Bindable
  protected boolean mShowLoading;

  @Bindable
  protected boolean mHasDiscount;

  @Bindable
  protected boolean mHasManyItems;

  @Bindable
  protected boolean mCreditIsNotEnough;

  @Bindable
  protected boolean mHasManyGateWays;

  @Bindable
  protected boolean mShowhideButton;

  @Bindable
  protected boolean mShowVat;

  @Bindable
  protected boolean mCartLoaded;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the only caller
   * passes 0. The parameters are positional and must line up with the subclass's cast list.
   * Swapping two FarsiTextView arguments would still compile but would put the wrong view in a
   * field.
   */
  protected DialogCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton applyDiscountButton, RecyclerView cartItemsRecyclerView,
      FarsiTextView cartItemsTextView, FarsiTextView cartTitleTextView, View creditDividerTextView,
      FarsiTextView creditTitleTextView, FarsiTextView creditValueTextView,
      Barrier discountBarrier, AppCompatButton discountCodeButton,
      FarsiTextView discountDescTextView, View discountDividerTextView,
      EditText discountEditText, FarsiTextView discountTitleTextView,
      FarsiTextView discountValueTextView, View divider, ImageView dragImageView,
      FarsiTextView gatewayTitleTextView, LinearLayout gatewaysLinearLayout,
      HorizontalScrollView gatewaysScrollView, AppCompatImageButton hideButton,
      FarsiTextView insufficientCreditTitleTextView, ProgressBar loadingProgressBar,
      FarsiTextView payingTitleTextView, FarsiTextView payingValueTextView,
      AppCompatButton purchaseButton, NestedScrollView scrollView,
      AppCompatImageView sufficientCreditImageView, View totalDividerTextView,
      FarsiTextView totalTitleTextView, FarsiTextView totalValueTextView,
      FarsiTextView vatTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyDiscountButton = applyDiscountButton;
    this.cartItemsRecyclerView = cartItemsRecyclerView;
    this.cartItemsTextView = cartItemsTextView;
    this.cartTitleTextView = cartTitleTextView;
    this.creditDividerTextView = creditDividerTextView;
    this.creditTitleTextView = creditTitleTextView;
    this.creditValueTextView = creditValueTextView;
    this.discountBarrier = discountBarrier;
    this.discountCodeButton = discountCodeButton;
    this.discountDescTextView = discountDescTextView;
    this.discountDividerTextView = discountDividerTextView;
    this.discountEditText = discountEditText;
    this.discountTitleTextView = discountTitleTextView;
    this.discountValueTextView = discountValueTextView;
    this.divider = divider;
    this.dragImageView = dragImageView;
    this.gatewayTitleTextView = gatewayTitleTextView;
    this.gatewaysLinearLayout = gatewaysLinearLayout;
    this.gatewaysScrollView = gatewaysScrollView;
    this.hideButton = hideButton;
    this.insufficientCreditTitleTextView = insufficientCreditTitleTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.payingTitleTextView = payingTitleTextView;
    this.payingValueTextView = payingValueTextView;
    this.purchaseButton = purchaseButton;
    this.scrollView = scrollView;
    this.sufficientCreditImageView = sufficientCreditImageView;
    this.totalDividerTextView = totalDividerTextView;
    this.totalTitleTextView = totalTitleTextView;
    this.totalValueTextView = totalValueTextView;
    this.vatTitleTextView = vatTitleTextView;
  }

  /**
   * The concrete setter stores the value, sets its dirty bit and requests a rebind. The matching
   * getter reads the same field without taking any lock.
   */
  public abstract void setShowLoading(boolean showLoading);

  /**
   * Returns the last value given to setShowLoading, or false if it was never set. Reading it does
   * not force a pending rebind to run.
   */
  public boolean getShowLoading() {
    return mShowLoading;
  }

  public abstract void setHasDiscount(boolean hasDiscount);

  public boolean getHasDiscount() {
    return mHasDiscount;
  }

  public abstract void setHasManyItems(boolean hasManyItems);

  public boolean getHasManyItems() {
    return mHasManyItems;
  }

  public abstract void setCreditIsNotEnough(boolean creditIsNotEnough);

  public boolean getCreditIsNotEnough() {
    return mCreditIsNotEnough;
  }

  public abstract void setHasManyGateWays(boolean hasManyGateWays);

  public boolean getHasManyGateWays() {
    return mHasManyGateWays;
  }

  public abstract void setShowhideButton(boolean showhideButton);

  public boolean getShowhideButton() {
    return mShowhideButton;
  }

  public abstract void setShowVat(boolean showVat);

  public boolean getShowVat() {
    return mShowVat;
  }

  public abstract void setCartLoaded(boolean cartLoaded);

  public boolean getCartLoaded() {
    return mCartLoaded;
  }

  /**
   * Uses DataBindingUtil's process-wide default component. With attachToParent true the root is
   * added to parent. With false, parent still supplies the layout params the root is inflated
   * with.
   */
  @NonNull
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in inflateInternal with R.layout.dialog_cart, so the object
   * returned is the concrete binding registered for that layout.
   */
  @Deprecated
  @NonNull
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogCartBinding>inflateInternal(inflater, R.layout.dialog_cart, parent, attachToParent, component);
  }

  /**
   * No parent is passed, so the root's layout_ attributes are not resolved against any container
   * until the view is added somewhere.
   */
  @NonNull
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCartBinding>inflateInternal(inflater, R.layout.dialog_cart, null, false, component);
  }

  /**
   * Attaches to a root that has already been inflated instead of inflating a new one. The cast in
   * the overload below assumes that view came from dialog_cart.
   */
  @NonNull
  public static DialogCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCartBinding)bind(component, view, R.layout.dialog_cart);
  }
}
