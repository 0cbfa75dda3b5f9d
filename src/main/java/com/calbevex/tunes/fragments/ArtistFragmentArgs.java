/*
 * Turns the artist screen's arguments Bundle into a map holding an Artist object and an artist id,
 * with typed getters, value equality, hashing and a readable string. fromBundle is the only
 * factory and always stores both keys, using null and -1 when they are absent. As a result, two
 * instances compare only by those two values.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.zenlemex.data.Artist;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of ArtistFragment: an Artist under "Artist" or its id under "artistId"; absent keys read as null and -1.
 */
public class ArtistFragmentArgs implements NavArgs {
  /**
   * After fromBundle this holds both "Artist" and "artistId", so the key-presence checks in equals
   * always match.
   */
  private final HashMap arguments = new HashMap();

  private ArtistFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ArtistFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ArtistFragmentArgs __result = new ArtistFragmentArgs();
    bundle.setClassLoader(ArtistFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("Artist")) {
      Artist Artist;
      // The check tests the declared Artist class, not the value. It therefore passes or throws
      // the same way for every bundle.
      if (Parcelable.class.isAssignableFrom(Artist.class) || Serializable.class.isAssignableFrom(Artist.class)) {
        // The local variable shares the class name, but Artist.class above still names the type,
        // because a class literal only takes a type.
        Artist = (Artist) bundle.get("Artist");
      } else {
        throw new UnsupportedOperationException(Artist.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("Artist", Artist);
    } else {
      __result.arguments.put("Artist", null);
    }
    if (bundle.containsKey("artistId")) {
      long artistId;
      artistId = bundle.getLong("artistId");
      __result.arguments.put("artistId", artistId);
    } else {
      // -1 stands for "no id given", the same default these argument classes use for ids.
      __result.arguments.put("artistId", -1L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Artist getArtist() {
    return (Artist) arguments.get("Artist");
  }

  @SuppressWarnings("unchecked")
  public long getArtistId() {
    return (long) arguments.get("artistId");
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
    ArtistFragmentArgs that = (ArtistFragmentArgs) object;
    if (arguments.containsKey("Artist") != that.arguments.containsKey("Artist")) {
      return false;
    }
    // Artists compare through their own equals, and two null artists count as equal.
    if (getArtist() != null ? !getArtist().equals(that.getArtist()) : that.getArtist() != null) {
      return false;
    }
    if (arguments.containsKey("artistId") != that.arguments.containsKey("artistId")) {
      return false;
    }
    // Ids compare by value, so -1 on both sides matches.
    if (getArtistId() != that.getArtistId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and adds 0 for a null artist; with no artist and id -1 the hash is 31 * 31 =
    // 961.
    result = 31 * result + (getArtist() != null ? getArtist().hashCode() : 0);
    // Folds the 64-bit id into 32 bits by XOR of its high and low halves. For example, id 5 gives
    // 5, and id -1 gives 0 because the two halves cancel.
    result = 31 * result + (int)(getArtistId() ^ (getArtistId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so absent values print as null and -1.
    return "ArtistFragmentArgs{"
        + "Artist=" + getArtist()
        + ", artistId=" + getArtistId()
        + "}";
  }
}
