/*
 * Reads the all-tracks screen's arguments from a Bundle into a map and exposes them through typed
 * getters. fromBundle is the only way to build an instance. It throws at once on a missing or null
 * "type" and stores defaults for the optional keys, so every getter finds its key.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for AllTracksFragment: "type" (required), "id", "title" and "extra".
 */
public class AllTracksFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its value; after fromBundle all four keys are present.
   */
  private final HashMap arguments = new HashMap();

  private AllTracksFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AllTracksFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AllTracksFragmentArgs __result = new AllTracksFragmentArgs();
    // Lets the enum stored under "type" be read back with this app's class loader.
    bundle.setClassLoader(AllTracksFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type")) {
      AllTracksFragment.Type type = (AllTracksFragment.Type) bundle.get("type");
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    // An absent "id" becomes -1, and an absent "title" or "extra" becomes null.
    __result.arguments.put("id", bundle.containsKey("id") ? bundle.getLong("id") : -1L);
    __result.arguments.put("title", bundle.containsKey("title") ? bundle.getString("title") : null);
    __result.arguments.put("extra", bundle.containsKey("extra") ? bundle.getString("extra") : null);
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AllTracksFragment.Type getType() {
    return (AllTracksFragment.Type) arguments.get("type");
  }

  @SuppressWarnings("unchecked")
  public long getId() {
    // fromBundle always stores a Long here, so the unboxing always has a value to read.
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
}
