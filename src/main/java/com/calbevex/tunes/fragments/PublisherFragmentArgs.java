/*
 * Carries PublisherFragment's two navigation arguments, a nullable Publisher and a long
 * publisherId, in a map under the keys "Publisher" and "publisherId". fromBundle and
 * fromSavedStateHandle fill both keys, using null and -1 when an entry is missing. toBundle and
 * toSavedStateHandle write the same keys back with the same defaults. The Builder creates
 * instances from scratch or from a copy of existing arguments, and equality and hashing cover both
 * values.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zenlemex.data.Publisher;

import java.io.Serializable;
import java.util.HashMap;

public class PublisherFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. After fromBundle or fromSavedStateHandle both keys are always
   * present.
   */
  private final HashMap arguments = new HashMap();

  private PublisherFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PublisherFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder that produced the map do not reach this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PublisherFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PublisherFragmentArgs __result = new PublisherFragmentArgs();
    // Gives the bundle this class's class loader so the Publisher value can be unmarshalled from
    // it.
    bundle.setClassLoader(PublisherFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("Publisher")) {
      // Publisher must be Parcelable or Serializable to be read from a Bundle; otherwise reading a
      // bundle that holds the key throws.
      if (Parcelable.class.isAssignableFrom(Publisher.class) || Serializable.class.isAssignableFrom(Publisher.class)) {
        Publisher publisher = (Publisher) bundle.get("Publisher");
        __result.arguments.put("Publisher", publisher);
      } else {
        throw new UnsupportedOperationException(Publisher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("Publisher", null);
    }
    if (bundle.containsKey("publisherId")) {
      long publisherId;
      publisherId = bundle.getLong("publisherId");
      __result.arguments.put("publisherId", publisherId);
    } else {
      // -1 marks "no id". PublisherFragment then needs a Publisher object to proceed.
      __result.arguments.put("publisherId", -1L);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PublisherFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PublisherFragmentArgs __result = new PublisherFragmentArgs();
    if (savedStateHandle.contains("Publisher")) {
      Publisher publisher = (Publisher) savedStateHandle.get("Publisher");
      __result.arguments.put("Publisher", publisher);
    } else {
      __result.arguments.put("Publisher", null);
    }
    if (savedStateHandle.contains("publisherId")) {
      long publisherId;
      // The stored value is unboxed into a long, so it must be a non-null Long.
      publisherId = savedStateHandle.get("publisherId");
      __result.arguments.put("publisherId", publisherId);
    } else {
      __result.arguments.put("publisherId", -1L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Publisher getPublisher() {
    return (Publisher) arguments.get("Publisher");
  }

  @SuppressWarnings("unchecked")
  public long getPublisherId() {
    // Unboxes the stored value. Arguments built by a Builder without setPublisherId have no such
    // entry, and this call then throws NullPointerException.
    return (long) arguments.get("publisherId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("Publisher")) {
      Publisher publisher = (Publisher) arguments.get("Publisher");
      // A null publisher is written through putParcelable, so the key exists in the bundle with a
      // null value.
      if (Parcelable.class.isAssignableFrom(Publisher.class) || publisher == null) {
        __result.putParcelable("Publisher", (Parcelable) Parcelable.class.cast(publisher));
      } else if (Serializable.class.isAssignableFrom(Publisher.class)) {
        __result.putSerializable("Publisher", (Serializable) Serializable.class.cast(publisher));
      } else {
        throw new UnsupportedOperationException(Publisher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent publisher is still written as a null entry, so readers always find the key.
      __result.putSerializable("Publisher", null);
    }
    if (arguments.containsKey("publisherId")) {
      long publisherId = (long) arguments.get("publisherId");
      __result.putLong("publisherId", publisherId);
    } else {
      __result.putLong("publisherId", -1L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("Publisher")) {
      Publisher publisher = (Publisher) arguments.get("Publisher");
      if (Parcelable.class.isAssignableFrom(Publisher.class) || publisher == null) {
        __result.set("Publisher", (Parcelable) Parcelable.class.cast(publisher));
      } else if (Serializable.class.isAssignableFrom(Publisher.class)) {
        __result.set("Publisher", (Serializable) Serializable.class.cast(publisher));
      } else {
        throw new UnsupportedOperationException(Publisher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("Publisher", null);
    }
    if (arguments.containsKey("publisherId")) {
      long publisherId = (long) arguments.get("publisherId");
      __result.set("publisherId", publisherId);
    } else {
      __result.set("publisherId", -1L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PublisherFragmentArgs that = (PublisherFragmentArgs) object;
    // Equality needs both the same keys present and equal values.
    if (arguments.containsKey("Publisher") != that.arguments.containsKey("Publisher")) {
      return false;
    }
    if (getPublisher() != null ? !getPublisher().equals(that.getPublisher()) : that.getPublisher() != null) {
      return false;
    }
    if (arguments.containsKey("publisherId") != that.arguments.containsKey("publisherId")) {
      return false;
    }
    if (getPublisherId() != that.getPublisherId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPublisher() != null ? getPublisher().hashCode() : 0);
    // Folds the 64-bit id into an int by XOR-ing its high and low halves. For example, id 5 has an
    // all-zero high half and contributes 5.
    result = 31 * result + (int)(getPublisherId() ^ (getPublisherId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "PublisherFragmentArgs{"
        + "Publisher=" + getPublisher()
        + ", publisherId=" + getPublisherId()
        + "}";
  }

  /**
   * Mutable builder over its own map. build copies that map, so changes made after build do not
   * affect instances already returned.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(PublisherFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public PublisherFragmentArgs build() {
      PublisherFragmentArgs result = new PublisherFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPublisher(@Nullable Publisher publisher) {
      this.arguments.put("Publisher", publisher);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPublisherId(long publisherId) {
      this.arguments.put("publisherId", publisherId);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public Publisher getPublisher() {
      return (Publisher) arguments.get("Publisher");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getPublisherId() {
      // Same unboxing as the outer getter, so it throws if setPublisherId was never called.
      return (long) arguments.get("publisherId");
    }
  }
}
