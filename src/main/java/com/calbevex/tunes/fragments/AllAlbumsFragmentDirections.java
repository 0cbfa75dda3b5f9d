/*
 * Builds the navigation action from the album list to the album screen. The factory returns an
 * action with an empty map; setAlbum records an album, and getArguments turns the map into a
 * Bundle with "album" and "albumId". No method stores "albumId", so the bundle always carries -1
 * for it and getAlbumId always returns -1. Equality combines the album entry, the albumId and the
 * action id.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.calbevex.tunes.R;
import com.zenlemex.data.Album;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Actions from the album list screen.
 */
public class AllAlbumsFragmentDirections {
  private AllAlbumsFragmentDirections() {
  }

  @NonNull
  public static ActionAllAlbumsFragmentToAlbumFragment actionAllAlbumsFragmentToAlbumFragment() {
    return new ActionAllAlbumsFragmentToAlbumFragment();
  }

  public static class ActionAllAlbumsFragmentToAlbumFragment implements NavDirections {
    /**
     * Holds only what setAlbum stored; containsKey tells an album never set apart from one set to
     * null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAllAlbumsFragmentToAlbumFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAllAlbumsFragmentToAlbumFragment setAlbum(@Nullable Album album) {
      // A null album still creates the key, which equals treats as different from never calling
      // setAlbum.
      this.arguments.put("album", album);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("album")) {
        Album album = (Album) arguments.get("album");
        // A null album takes this branch whatever Album implements, so null is written through
        // putParcelable.
        if (Parcelable.class.isAssignableFrom(Album.class) || album == null) {
          // Parcelable.class.cast checks the type at run time rather than relying on the unchecked
          // cast alone.
          __result.putParcelable("album", (Parcelable) Parcelable.class.cast(album));
        } else if (Serializable.class.isAssignableFrom(Album.class)) {
          __result.putSerializable("album", (Serializable) Serializable.class.cast(album));
        } else {
          throw new UnsupportedOperationException(Album.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset album still writes the key, holding null, so the receiver always finds "album"
        // in the bundle.
        __result.putSerializable("album", null);
      }
      if (arguments.containsKey("albumId")) {
        long albumId = (long) arguments.get("albumId");
        __result.putLong("albumId", albumId);
      } else {
        __result.putLong("albumId", -1L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_allAlbumsFragment_to_albumFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Album getAlbum() {
      return (Album) arguments.get("album");
    }

    @SuppressWarnings("unchecked")
    public long getAlbumId() {
      // Returns the same -1 default that getArguments writes when the key is absent.
      if (!arguments.containsKey("albumId")) {
        return -1L;
      }
      return (long) arguments.get("albumId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAllAlbumsFragmentToAlbumFragment that = (ActionAllAlbumsFragmentToAlbumFragment) object;
      // An action built with setAlbum(null) is not equal to one never given an album, even though
      // both bundles hold null under "album".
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAlbum() != null ? getAlbum().hashCode() : 0);
      // albumId is always -1 here, and that folds to 0, so this term never changes the hash.
      result = 31 * result + (int)(getAlbumId() ^ (getAlbumId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAllAlbumsFragmentToAlbumFragment(actionId=" + getActionId() + "){"
          + "album=" + getAlbum()
          + ", albumId=" + getAlbumId()
          + "}";
    }
  }
}
