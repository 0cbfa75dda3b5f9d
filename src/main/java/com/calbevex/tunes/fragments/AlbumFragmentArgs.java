/*
 * Holds the album screen's two navigation arguments, an optional Album and a long id, in a private
 * map and converts them to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle always fill both keys, using null and -1 as defaults, while the Builder
 * fills only what its setters receive. toBundle and toSavedStateHandle write the same keys with
 * the same defaults, so values read from one form and written back keep their keys and values.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zenlemex.data.Album;

import java.io.Serializable;
import java.util.HashMap;

public class AlbumFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AlbumFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AlbumFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AlbumFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AlbumFragmentArgs __result = new AlbumFragmentArgs();
    // Setting the class loader first lets the Album object be unmarshalled from the Bundle with
    // the app's own classes.
    bundle.setClassLoader(AlbumFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("album")) {
      // The check is on the Album type, not the stored value, so whether the exception can be
      // thrown depends only on how Album is declared.
      if (Parcelable.class.isAssignableFrom(Album.class) || Serializable.class.isAssignableFrom(Album.class)) {
        Album album = (Album) bundle.get("album");
        __result.arguments.put("album", album);
      } else {
        throw new UnsupportedOperationException(Album.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key becomes an explicit null, so the map always holds "album" after this method.
      __result.arguments.put("album", null);
    }
    if (bundle.containsKey("albumId")) {
      long albumId = bundle.getLong("albumId");
      __result.arguments.put("albumId", albumId);
    } else {
      // The default is stored as a Long, matching the (long) cast in getAlbumId; an Integer -1
      // there would fail that cast.
      __result.arguments.put("albumId", -1L);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AlbumFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AlbumFragmentArgs __result = new AlbumFragmentArgs();
    if (savedStateHandle.contains("album")) {
      // SavedStateHandle.get is generic and returns the stored object as is, with no conversion.
      Album album = savedStateHandle.get("album");
      __result.arguments.put("album", album);
    } else {
      __result.arguments.put("album", null);
    }
    if (savedStateHandle.contains("albumId")) {
      long albumId = savedStateHandle.get("albumId");
      __result.arguments.put("albumId", albumId);
    } else {
      __result.arguments.put("albumId", -1L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Album getAlbum() {
    return (Album) arguments.get("album");
  }

  @SuppressWarnings("unchecked")
  public long getAlbumId() {
    // Unboxes the stored Long; instances from fromBundle and fromSavedStateHandle always hold this
    // key.
    return (long) arguments.get("albumId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("album")) {
      Album album = (Album) arguments.get("album");
      // A null album always goes through putParcelable; a non-null one uses Parcelable or
      // Serializable depending on the Album class.
      if (Parcelable.class.isAssignableFrom(Album.class) || album == null) {
        __result.putParcelable("album", (Parcelable) Parcelable.class.cast(album));
      } else if (Serializable.class.isAssignableFrom(Album.class)) {
        __result.putSerializable("album", (Serializable) Serializable.class.cast(album));
      } else {
        throw new UnsupportedOperationException(Album.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("album", null);
    }
    if (arguments.containsKey("albumId")) {
      long albumId = (long) arguments.get("albumId");
      __result.putLong("albumId", albumId);
    } else {
      // Writes -1 when the key is absent, the same default fromBundle uses.
      __result.putLong("albumId", -1L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("album")) {
      Album album = (Album) arguments.get("album");
      if (Parcelable.class.isAssignableFrom(Album.class) || album == null) {
        // The casts only choose the static type; SavedStateHandle.set stores the value itself.
        __result.set("album", (Parcelable) Parcelable.class.cast(album));
      } else if (Serializable.class.isAssignableFrom(Album.class)) {
        __result.set("album", (Serializable) Serializable.class.cast(album));
      } else {
        throw new UnsupportedOperationException(Album.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("album", null);
    }
    if (arguments.containsKey("albumId")) {
      long albumId = (long) arguments.get("albumId");
      __result.set("albumId", albumId);
    } else {
      __result.set("albumId", -1L);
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
    AlbumFragmentArgs that = (AlbumFragmentArgs) object;
    // Presence of each key is compared before its value, so a Builder instance without an album
    // key differs from one read by fromBundle even though both return a null album.
    if (arguments.containsKey("album") != that.arguments.containsKey("album")) {
      return false;
    }
    if (getAlbum() != null ? !getAlbum().equals(that.getAlbum()) : that.getAlbum() != null) {
      return false;
    }
    if (arguments.containsKey("albumId") != that.arguments.containsKey("albumId")) {
      return false;
    }
    if (getAlbumId() != that.getAlbumId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getAlbum() != null ? getAlbum().hashCode() : 0);
    // Folds the 64-bit id into 32 bits by XOR of its high and low halves.
    result = 31 * result + (int)(getAlbumId() ^ (getAlbumId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "AlbumFragmentArgs{"
        + "album=" + getAlbum()
        + ", albumId=" + getAlbumId()
        + "}";
  }

  /**
   * Mutable companion for making or changing args: it starts empty or with a copy of an existing
   * instance's map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AlbumFragmentArgs original) {
      // Copying means setter calls on this builder never alter the original args.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AlbumFragmentArgs build() {
      // Each build copies the current map, so one builder can produce several independent
      // instances.
      AlbumFragmentArgs result = new AlbumFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAlbum(@Nullable Album album) {
      this.arguments.put("album", album);
      return this;
    }

    @NonNull
    public Builder setAlbumId(long albumId) {
      this.arguments.put("albumId", albumId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Album getAlbum() {
      return (Album) arguments.get("album");
    }

    @SuppressWarnings("unchecked")
    public long getAlbumId() {
      return (long) arguments.get("albumId");
    }
  }
}
