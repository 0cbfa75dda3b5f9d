/*
 * Reads AllArtistsFragment's navigation arguments from a Bundle into a map behind typed getters.
 * fromBundle requires a non-null "type" and stores "title" either from the bundle or as null, so
 * after it returns both keys are always present.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for AllArtistsFragment: "type" (required) and "title".
 */
public class AllArtistsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AllArtistsFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AllArtistsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AllArtistsFragmentArgs __result = new AllArtistsFragmentArgs();
    // Lets the bundle unmarshal the Type value with the app class loader.
    bundle.setClassLoader(AllArtistsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type")) {
      // Throws ClassCastException if the bundle holds some other object under "type".
      AllArtistsFragment.Type type = (AllArtistsFragment.Type) bundle.get("type");
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    // A present key with a non-string value also reads as null through getString.
    __result.arguments.put("title", bundle.containsKey("title") ? bundle.getString("title") : null);
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AllArtistsFragment.Type getType() {
    return (AllArtistsFragment.Type) arguments.get("type");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
  }
}
