/*
 * Declares the purchased-cart list screen's binding type, holding the list and the button to all
 * purchases, along with its factories. The constructor stores both views and gives the component,
 * the root and the count of watched fields to ViewDataBinding. The inflate overloads without a
 * component fill in DataBindingUtil's default and forward to the overloads that call
 * inflateInternal with the fragment_purchased_cart_list layout. bind builds the binding for a view
 * already inflated from that layout.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.R;

/**
 * Binding for fragment_purchased_cart_list: the purchased items and the button to all purchases.
 */
public abstract class FragmentPurchasedCartListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton gotoAllPurchasesButton;

  @NonNull
  public final RecyclerView listRecyclerView;

  protected FragmentPurchasedCartListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton gotoAllPurchasesButton,
      RecyclerView listRecyclerView) {
    // The parent receives the component, the root and the number of watched observable fields. The
    // two views are stored only after that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.gotoAllPurchasesButton = gotoAllPurchasesButton;
    this.listRecyclerView = listRecyclerView;
  }

  @NonNull
  public static FragmentPurchasedCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component on to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchasedCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchasedCartListBinding>inflateInternal(inflater, R.layout.fragment_purchased_cart_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchasedCartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchasedCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root.
    return ViewDataBinding.<FragmentPurchasedCartListBinding>inflateInternal(inflater, R.layout.fragment_purchased_cart_list, null, false, component);
  }

  public static FragmentPurchasedCartListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchasedCartListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup by fragment_purchased_cart_list producing this type.
    return (FragmentPurchasedCartListBinding)bind(component, view, R.layout.fragment_purchased_cart_list);
  }
}
