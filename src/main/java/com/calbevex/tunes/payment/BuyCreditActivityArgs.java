/*
 * Carries one optional argument, NeededPrice, a Double, for the credit-purchase screen, held in a
 * raw map under the key "NeededPrice". fromBundle and fromSavedStateHandle read it in, and
 * toBundle and toSavedStateHandle write it out. Builder sets it, and build copies the map into a
 * new instance. A missing key reads as null from either source, and an instance has no setters, so
 * a different price needs a new Builder.
 */
package com.calbevex.tunes.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class BuyCreditActivityArgs implements NavArgs {
  /**
   * Whether the key is present matters apart from its value. Both parse methods always put the
   * key, even as null, but a Builder that never called setNeededPrice leaves it out, and equals
   * compares that presence.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private BuyCreditActivityArgs() {
  }

  @SuppressWarnings("unchecked")
  private BuyCreditActivityArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BuyCreditActivityArgs fromBundle(@NonNull Bundle bundle) {
    BuyCreditActivityArgs __result = new BuyCreditActivityArgs();
    // The class loader is set before reading so that values stored in the bundle can be rebuilt
    // with this app's classes.
    bundle.setClassLoader(BuyCreditActivityArgs.class.getClassLoader());
    if (bundle.containsKey("NeededPrice")) {
      // Double implements Serializable, so this test passes and the value is read with a plain
      // cast; a non-Double stored under the key throws ClassCastException here.
      if (Parcelable.class.isAssignableFrom(Double.class) || Serializable.class.isAssignableFrom(Double.class)) {
        @SuppressWarnings("unchecked")
        Double neededPrice = (Double) bundle.get("NeededPrice");
        __result.arguments.put("NeededPrice", neededPrice);
      } else {
        throw new UnsupportedOperationException(Double.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("NeededPrice", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BuyCreditActivityArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BuyCreditActivityArgs __result = new BuyCreditActivityArgs();
    if (savedStateHandle.contains("NeededPrice")) {
      Double neededPrice = savedStateHandle.get("NeededPrice");
      __result.arguments.put("NeededPrice", neededPrice);
    } else {
      __result.arguments.put("NeededPrice", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Double getNeededPrice() {
    return (Double) arguments.get("NeededPrice");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("NeededPrice")) {
      Double neededPrice = (Double) arguments.get("NeededPrice");
      // Double is not Parcelable, so only a null value takes this branch and is stored as a null
      // parcelable; a value such as 25000.0 goes on to putSerializable.
      if (Parcelable.class.isAssignableFrom(Double.class) || neededPrice == null) {
        __result.putParcelable("NeededPrice", (Parcelable) Parcelable.class.cast(neededPrice));
      } else if (Serializable.class.isAssignableFrom(Double.class)) {
        __result.putSerializable("NeededPrice", (Serializable) Serializable.class.cast(neededPrice));
      } else {
        throw new UnsupportedOperationException(Double.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // With no key in the map, as after a bare Builder, the bundle still gets the key with a null
      // value, so fromBundle on that bundle reads null.
      __result.putSerializable("NeededPrice", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("NeededPrice")) {
      Double neededPrice = (Double) arguments.get("NeededPrice");
      if (Parcelable.class.isAssignableFrom(Double.class) || neededPrice == null) {
        __result.set("NeededPrice", (Parcelable) Parcelable.class.cast(neededPrice));
      } else if (Serializable.class.isAssignableFrom(Double.class)) {
        __result.set("NeededPrice", (Serializable) Serializable.class.cast(neededPrice));
      } else {
        throw new UnsupportedOperationException(Double.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("NeededPrice", null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BuyCreditActivityArgs that = (BuyCreditActivityArgs) object;
    // An instance from a Builder that never set the price is not equal to one parsed from an empty
    // bundle, even though both return null from getNeededPrice.
    if (arguments.containsKey("NeededPrice") != that.arguments.containsKey("NeededPrice")) {
      return false;
    }
    if (getNeededPrice() != null ? !getNeededPrice().equals(that.getNeededPrice()) : that.getNeededPrice() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the value counts here, not whether the key is present: a null price gives 31, and any
    // other gives 31 plus the Double's hash.
    result = 31 * result + (getNeededPrice() != null ? getNeededPrice().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BuyCreditActivityArgs{"
        + "NeededPrice=" + getNeededPrice()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull BuyCreditActivityArgs original) {
      // Copies the entries, so later setters on this Builder leave the original instance alone;
      // build copies again, so one Builder can make several independent instances.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BuyCreditActivityArgs build() {
      BuyCreditActivityArgs result = new BuyCreditActivityArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setNeededPrice(Double NeededPrice) {
      this.arguments.put("NeededPrice", NeededPrice);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Double getNeededPrice() {
      return (Double) arguments.get("NeededPrice");
    }
  }
}
