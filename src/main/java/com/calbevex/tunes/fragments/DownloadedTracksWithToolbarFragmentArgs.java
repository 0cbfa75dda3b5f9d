/*
 * Carries the two required navigation arguments for the downloaded-tracks screen, a page title and
 * a list of tracks, in one untyped map keyed by argument name. Instances come from a Bundle or
 * SavedStateHandle through the static factories, which reject a missing or null value, or from the
 * Builder, which applies the same checks. toBundle and toSavedStateHandle write the map back out
 * under the same keys. equals, hashCode and toString read through the getters, so they see exactly
 * what the map holds.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class DownloadedTracksWithToolbarFragmentArgs implements NavArgs {
  /**
   * Holds values under "pageTitle" and "tracks"; the factories and the Builder put both keys with
   * non-null values, which is what the non-null getters rely on.
   */
  private final HashMap arguments = new HashMap();

  private DownloadedTracksWithToolbarFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DownloadedTracksWithToolbarFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DownloadedTracksWithToolbarFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DownloadedTracksWithToolbarFragmentArgs __result = new DownloadedTracksWithToolbarFragmentArgs();
    // The class loader is set before any value is read, so values written by app classes can be
    // unmarshalled when the bundle is unparcelled.
    bundle.setClassLoader(DownloadedTracksWithToolbarFragmentArgs.class.getClassLoader());
    // Presence and nullness are checked separately: a missing key and a key mapped to null both
    // end in IllegalArgumentException, each with its own message.
    if (bundle.containsKey("pageTitle")) {
      String pageTitle;
      pageTitle = bundle.getString("pageTitle");
      if (pageTitle == null) {
        throw new IllegalArgumentException("Argument \"pageTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("pageTitle", pageTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"pageTitle\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("tracks")) {
      ArrayList tracks;
      if (Parcelable.class.isAssignableFrom(ArrayList.class) || Serializable.class.isAssignableFrom(ArrayList.class)) {
        // bundle.get returns the raw stored object, which is cast to ArrayList; a value of another
        // type under this key fails here with ClassCastException.
        tracks = (ArrayList) bundle.get("tracks");
      } else {
        throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (tracks == null) {
        throw new IllegalArgumentException("Argument \"tracks\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tracks", tracks);
    } else {
      throw new IllegalArgumentException("Required argument \"tracks\" is missing and does not have an android:defaultValue");
    }
    // Reaching this point means both keys were present and non-null.
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DownloadedTracksWithToolbarFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DownloadedTracksWithToolbarFragmentArgs __result = new DownloadedTracksWithToolbarFragmentArgs();
    // Mirrors fromBundle on a SavedStateHandle: contains() tests the key, and a stored null is
    // rejected just like an absent key.
    if (savedStateHandle.contains("pageTitle")) {
      String pageTitle;
      pageTitle = savedStateHandle.get("pageTitle");
      if (pageTitle == null) {
        throw new IllegalArgumentException("Argument \"pageTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("pageTitle", pageTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"pageTitle\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("tracks")) {
      ArrayList tracks;
      // The assignment casts the stored object to ArrayList, so a value of another type fails here
      // with ClassCastException.
      tracks = savedStateHandle.get("tracks");
      if (tracks == null) {
        throw new IllegalArgumentException("Argument \"tracks\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tracks", tracks);
    } else {
      throw new IllegalArgumentException("Required argument \"tracks\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getPageTitle() {
    // The cast is unchecked; the non-null promise rests on every construction path having stored
    // this key.
    return (String) arguments.get("pageTitle");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public ArrayList getTracks() {
    return (ArrayList) arguments.get("tracks");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each entry is written only if its key is in the map; instances from the factories or the
    // Builder have both keys.
    if (arguments.containsKey("pageTitle")) {
      String pageTitle = (String) arguments.get("pageTitle");
      __result.putString("pageTitle", pageTitle);
    }
    if (arguments.containsKey("tracks")) {
      ArrayList tracks = (ArrayList) arguments.get("tracks");
      // ArrayList implements Serializable but not Parcelable, so a non-null list goes to
      // putSerializable; the first branch matches only when the stored list is null.
      if (Parcelable.class.isAssignableFrom(ArrayList.class) || tracks == null) {
        __result.putParcelable("tracks", (Parcelable) Parcelable.class.cast(tracks));
      } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
        __result.putSerializable("tracks", (Serializable) Serializable.class.cast(tracks));
      } else {
        throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("pageTitle")) {
      String pageTitle = (String) arguments.get("pageTitle");
      __result.set("pageTitle", (String) pageTitle);
    }
    if (arguments.containsKey("tracks")) {
      ArrayList tracks = (ArrayList) arguments.get("tracks");
      // Same branch choice as toBundle, so a non-null list is stored in the handle as a
      // Serializable value.
      if (Parcelable.class.isAssignableFrom(ArrayList.class) || tracks == null) {
        __result.set("tracks", (Parcelable) Parcelable.class.cast(tracks));
      } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
        __result.set("tracks", (Serializable) Serializable.class.cast(tracks));
      } else {
        throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    DownloadedTracksWithToolbarFragmentArgs that = (DownloadedTracksWithToolbarFragmentArgs) object;
    // Key presence is compared before the value, so an instance lacking a key differs from one
    // that maps it to null, even though both getters return null.
    if (arguments.containsKey("pageTitle") != that.arguments.containsKey("pageTitle")) {
      return false;
    }
    if (getPageTitle() != null ? !getPageTitle().equals(that.getPageTitle()) : that.getPageTitle() != null) {
      return false;
    }
    if (arguments.containsKey("tracks") != that.arguments.containsKey("tracks")) {
      return false;
    }
    // ArrayList.equals compares elements in order, so two distinct list objects holding equal
    // tracks in the same order count as equal.
    if (getTracks() != null ? !getTracks().equals(that.getTracks()) : that.getTracks() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines both values with the multiplier 31; for title "A" (hash 65) and an empty list (hash
    // 1): 31*1+65 = 96, then 31*96+1 = 2977. Key presence is not hashed, which still agrees with
    // equals because equal instances hold equal values.
    int result = 1;
    result = 31 * result + (getPageTitle() != null ? getPageTitle().hashCode() : 0);
    result = 31 * result + (getTracks() != null ? getTracks().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DownloadedTracksWithToolbarFragmentArgs{"
        + "pageTitle=" + getPageTitle()
        + ", tracks=" + getTracks()
        + "}";
  }

  /**
   * Collects arguments in its own map; build copies that map into a new instance, so one Builder
   * can produce several instances with changes made between calls.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DownloadedTracksWithToolbarFragmentArgs original) {
      // Copies an existing instance's entries so they can be changed without touching the
      // original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String pageTitle, @NonNull ArrayList tracks) {
      // A null title throws before tracks is examined, so no builder is created with only one
      // value.
      if (pageTitle == null) {
        throw new IllegalArgumentException("Argument \"pageTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pageTitle", pageTitle);
      if (tracks == null) {
        throw new IllegalArgumentException("Argument \"tracks\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tracks", tracks);
    }

    @NonNull
    public DownloadedTracksWithToolbarFragmentArgs build() {
      // build does no further checks; the non-null rules are kept by the constructors and setters.
      DownloadedTracksWithToolbarFragmentArgs result = new DownloadedTracksWithToolbarFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPageTitle(@NonNull String pageTitle) {
      if (pageTitle == null) {
        throw new IllegalArgumentException("Argument \"pageTitle\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any earlier title and returns this, so calls can be chained.
      this.arguments.put("pageTitle", pageTitle);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTracks(@NonNull ArrayList tracks) {
      if (tracks == null) {
        throw new IllegalArgumentException("Argument \"tracks\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tracks", tracks);
      return this;
    }

    @NonNull
    public String getPageTitle() {
      return (String) arguments.get("pageTitle");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ArrayList getTracks() {
      return (ArrayList) arguments.get("tracks");
    }
  }
}
