/*
 * Lists the navigation actions available from the publisher screen. One action, to the album
 * screen, is defined here with its own album and albumId arguments. The other factories return the
 * shared global actions from FragmentsNavigationDirections unchanged. Callers pick a factory,
 * optionally set arguments, and pass the result to the NavController.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.calbevex.tunes.FragmentsNavigationDirections;
import com.calbevex.tunes.R;
import com.zenlemex.data.Album;
import com.zenlemex.data.Cart;

import java.io.Serializable;
import java.util.HashMap;

public class PublisherFragmentDirections {
  /**
   * Holds only static factories and is never instantiated.
   */
  private PublisherFragmentDirections() {
  }

  @NonNull
  public static ActionPublisherFragmentToAlbumFragment actionPublisherFragmentToAlbumFragment() {
    return new ActionPublisherFragmentToAlbumFragment();
  }

  /**
   * Delegates to the shared action, and the search term is required.
   */
  @NonNull
  public static FragmentsNavigationDirections.ActionToSearchFragment actionToSearchFragment(
      @NonNull String searchTerm) {
    return FragmentsNavigationDirections.actionToSearchFragment(searchTerm);
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionToDeepLinkFragment actionToDeepLinkFragment() {
    return FragmentsNavigationDirections.actionToDeepLinkFragment();
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionGlobalPurchasedCartItemsFragment actionGlobalPurchasedCartItemsFragment(
      @Nullable Cart cartData) {
    return FragmentsNavigationDirections.actionGlobalPurchasedCartItemsFragment(cartData);
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionGlobalAlbumFragment actionGlobalAlbumFragment(
      ) {
    return FragmentsNavigationDirections.actionGlobalAlbumFragment();
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionGlobalTrackFragment actionGlobalTrackFragment(
      ) {
    return FragmentsNavigationDirections.actionGlobalTrackFragment();
  }

  @NonNull
  public static NavDirections actionGlobalDownloadsFragment() {
    return FragmentsNavigationDirections.actionGlobalDownloadsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalInAppFeedbackFragment() {
    return FragmentsNavigationDirections.actionGlobalInAppFeedbackFragment();
  }

  /**
   * Action to the album screen. Its arguments are kept in a map under "album" and "albumId" until
   * getArguments turns them into a Bundle.
   */
  public static class ActionPublisherFragmentToAlbumFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPublisherFragmentToAlbumFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPublisherFragmentToAlbumFragment setAlbum(@Nullable Album album) {
      this.arguments.put("album", album);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPublisherFragmentToAlbumFragment setAlbumId(long albumId) {
      this.arguments.put("albumId", albumId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("album")) {
        Album album = (Album) arguments.get("album");
        // A null album goes through putParcelable, so the key is present with a null value.
        if (Parcelable.class.isAssignableFrom(Album.class) || album == null) {
          __result.putParcelable("album", (Parcelable) Parcelable.class.cast(album));
        } else if (Serializable.class.isAssignableFrom(Album.class)) {
          __result.putSerializable("album", (Serializable) Serializable.class.cast(album));
        } else {
          throw new UnsupportedOperationException(Album.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When setAlbum was never called, the bundle still holds the "album" key with a null
        // value.
        __result.putSerializable("album", null);
      }
      if (arguments.containsKey("albumId")) {
        long albumId = (long) arguments.get("albumId");
        __result.putLong("albumId", albumId);
      } else {
        // -1 is written when no id was set, matching the fragment-args convention for "no id".
        __result.putLong("albumId", -1L);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The action's resource id in the navigation graph. NavController uses it to find the
      // destination.
      return R.id.action_publisherFragment_to_albumFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Album getAlbum() {
      return (Album) arguments.get("album");
    }

    @SuppressWarnings("unchecked")
    public long getAlbumId() {
      // Returns -1, as getArguments writes, if setAlbumId was never called. PublisherFragment only
      // calls setAlbum.
      return arguments.containsKey("albumId") ? (long) arguments.get("albumId") : -1L;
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
      ActionPublisherFragmentToAlbumFragment that = (ActionPublisherFragmentToAlbumFragment) object;
      // Equality compares which arguments were set as well as their values and the action id.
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
      // The 64-bit album id is folded into an int with the same XOR of its high and low halves
      // used by the fragment arguments.
      result = 31 * result + (int)(getAlbumId() ^ (getAlbumId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPublisherFragmentToAlbumFragment(actionId=" + getActionId() + "){"
          + "album=" + getAlbum()
          + ", albumId=" + getAlbumId()
          + "}";
    }
  }
}
