/*
 * Holds the one required Cart argument for the purchased-cart-items screen and converts it between
 * a Bundle, a SavedStateHandle and this object. fromBundle and fromSavedStateHandle read the
 * "cart" key and throw IllegalArgumentException when the key is absent or holds null, while
 * toBundle and toSavedStateHandle write the value back under the same key. The Builder either
 * copies an existing instance's map or starts from a given cart, and build hands its map to the
 * private constructor, which copies the entries. equals, hashCode and toString look only at the
 * cart.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zenlemex.data.Cart;

import java.io.Serializable;
import java.util.HashMap;

public class PurchasedCartItemsFragmentArgs implements NavArgs {
  /**
   * Maps the argument name "cart" to its value; the factories and the Builder store a non-null
   * Cart here before an instance is returned.
   */
  private final HashMap arguments = new HashMap();

  private PurchasedCartItemsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PurchasedCartItemsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries rather than keeping the caller's map, so a Builder changed after build
    // leaves the built instance as it was.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PurchasedCartItemsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PurchasedCartItemsFragmentArgs __result = new PurchasedCartItemsFragmentArgs();
    // The Bundle needs this class loader to rebuild a Cart stored as a Parcelable or Serializable;
    // with the wrong loader the Cart class may not be found while unparcelling.
    bundle.setClassLoader(PurchasedCartItemsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cart")) {
      // The test is on the Cart class, not on the value, so it gives the same answer on every
      // call; the else branch throws only if Cart implements neither interface.
      if (Parcelable.class.isAssignableFrom(Cart.class) || Serializable.class.isAssignableFrom(Cart.class)) {
        Cart cart = (Cart) bundle.get("cart");
        if (cart == null) {
          throw new IllegalArgumentException("Argument \"cart\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("cart", cart);
      } else {
        throw new UnsupportedOperationException(Cart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"cart\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PurchasedCartItemsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PurchasedCartItemsFragmentArgs __result = new PurchasedCartItemsFragmentArgs();
    if (savedStateHandle.contains("cart")) {
      Cart cart;
      // SavedStateHandle.get returns whatever is stored under the key, cast to Cart by the
      // assignment; a key that is present but holds null is rejected next.
      cart = savedStateHandle.get("cart");
      if (cart == null) {
        throw new IllegalArgumentException("Argument \"cart\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cart", cart);
    } else {
      throw new IllegalArgumentException("Required argument \"cart\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Cart getCart() {
    // Not null for any instance made by the shown factories or Builder, since each of them rejects
    // a null cart.
    return (Cart) arguments.get("cart");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("cart")) {
      Cart cart = (Cart) arguments.get("cart");
      // The cart == null arm lets a null value reach putParcelable, because casting null to
      // Parcelable succeeds whatever Cart's type is.
      if (Parcelable.class.isAssignableFrom(Cart.class) || cart == null) {
        __outBundle.putParcelable("cart", (Parcelable) Parcelable.class.cast(cart));
      } else if (Serializable.class.isAssignableFrom(Cart.class)) {
        __outBundle.putSerializable("cart", (Serializable) Serializable.class.cast(cart));
      } else {
        throw new UnsupportedOperationException(Cart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("cart")) {
      Cart cart = (Cart) arguments.get("cart");
      if (Parcelable.class.isAssignableFrom(Cart.class) || cart == null) {
        __outSavedStateHandle.set("cart", (Parcelable) Parcelable.class.cast(cart));
      } else if (Serializable.class.isAssignableFrom(Cart.class)) {
        __outSavedStateHandle.set("cart", (Serializable) Serializable.class.cast(cart));
      } else {
        throw new UnsupportedOperationException(Cart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PurchasedCartItemsFragmentArgs that = (PurchasedCartItemsFragmentArgs) object;
    if (arguments.containsKey("cart") != that.arguments.containsKey("cart")) {
      return false;
    }
    // Null-safe comparison: two null carts count as equal, otherwise Cart.equals decides.
    if (getCart() != null ? !getCart().equals(that.getCart()) : that.getCart() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1, so a cart whose hashCode is 5 gives 31 * 1 + 5 = 36, and a null cart gives
    // 31.
    result = 31 * result + (getCart() != null ? getCart().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PurchasedCartItemsFragmentArgs{"
        + "cart=" + getCart()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(PurchasedCartItemsFragmentArgs original) {
      // Copies the entries, so setCart on this Builder does not change original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Cart cart) {
      // Checked at run time because the @NonNull annotation alone does not stop a Java caller from
      // passing null.
      if (cart == null) {
        throw new IllegalArgumentException("Argument \"cart\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cart", cart);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PurchasedCartItemsFragmentArgs build() {
      PurchasedCartItemsFragmentArgs result = new PurchasedCartItemsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCart(@NonNull Cart cart) {
      if (cart == null) {
        throw new IllegalArgumentException("Argument \"cart\" is marked as non-null but was passed a null value.");
      }
      // Replaces any cart already set and returns this Builder so calls can be chained before
      // build.
      this.arguments.put("cart", cart);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public Cart getCart() {
      return (Cart) arguments.get("cart");
    }
  }
}
