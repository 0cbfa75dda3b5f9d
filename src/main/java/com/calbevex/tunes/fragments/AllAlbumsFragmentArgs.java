/*
 * Reads the album list screen's navigation arguments out of a Bundle and exposes them through
 * typed getters. fromBundle is the only way to build an instance: it rejects a missing or null
 * "type" and writes an entry for each of "id", "title" and "extra", so the map always holds all
 * four keys. equals, hashCode and toString read through the getters, so two instances built from
 * bundles with the same values compare equal.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of AllAlbumsFragment: the list type (required), with the id, title and extra text it needs; absent ones read as -1 and null.
 */
public class AllAlbumsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; the private constructor leaves it empty until
   * fromBundle fills it.
   */
  private final HashMap arguments = new HashMap();

  private AllAlbumsFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AllAlbumsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AllAlbumsFragmentArgs __result = new AllAlbumsFragmentArgs();
    // Bundle.get needs the app class loader to unmarshal an app-defined type value such as Type.
    bundle.setClassLoader(AllAlbumsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type")) {
      AllAlbumsFragment.Type type;
      // The test looks at the class, not the value, so its outcome is the same on every call; an
      // enum would pass because every enum is Serializable.
      if (Parcelable.class.isAssignableFrom(AllAlbumsFragment.Type.class) || Serializable.class.isAssignableFrom(AllAlbumsFragment.Type.class)) {
        type = (AllAlbumsFragment.Type) bundle.get("type");
      } else {
        throw new UnsupportedOperationException(AllAlbumsFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected just like a missing key, with a different
      // message.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("id")) {
      long id;
      // Bundle.getLong yields 0, not -1, if the key holds a value that is not a long.
      id = bundle.getLong("id");
      __result.arguments.put("id", id);
    } else {
      // Storing -1 keeps the key present, so getId's unboxing cast always finds a value.
      __result.arguments.put("id", -1L);
    }
    if (bundle.containsKey("title")) {
      String title;
      // If the key is present but holds a non-string value, getString returns null, the same as
      // when the key is absent.
      title = bundle.getString("title");
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", null);
    }
    if (bundle.containsKey("extra")) {
      String extra;
      extra = bundle.getString("extra");
      __result.arguments.put("extra", extra);
    } else {
      __result.arguments.put("extra", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AllAlbumsFragment.Type getType() {
    return (AllAlbumsFragment.Type) arguments.get("type");
  }

  @SuppressWarnings("unchecked")
  public long getId() {
    // fromBundle always stores an id, so this unboxing cast never meets null on an instance it
    // built.
    return (long) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getExtra() {
    return (String) arguments.get("extra");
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
    AllAlbumsFragmentArgs that = (AllAlbumsFragmentArgs) object;
    // Every key is present after fromBundle, so these presence checks only matter if the map were
    // filled some other way.
    if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
      return false;
    }
    // The null-aware equals pattern is repeated for title and extra; for instance, two nulls count
    // as equal.
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("extra") != that.arguments.containsKey("extra")) {
      return false;
    }
    if (getExtra() != null ? !getExtra().equals(that.getExtra()) : that.getExtra() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    // Folds the 64-bit id into 32 bits, as Long.hashCode does; for example, id -1 gives
    // 0xFFFFFFFF00000000, whose low 32 bits are 0.
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getExtra() != null ? getExtra().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AllAlbumsFragmentArgs{"
        + "type=" + getType()
        + ", id=" + getId()
        + ", title=" + getTitle()
        + ", extra=" + getExtra()
        + "}";
  }
}
