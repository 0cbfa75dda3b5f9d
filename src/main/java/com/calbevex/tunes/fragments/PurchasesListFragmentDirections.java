/*
 * Lists the navigation actions available from the purchases-list screen. Two local actions, to the
 * track and to the album screens, return objects whose optional arguments are set through chained
 * setters and kept in a private map; the remaining methods delegate to
 * FragmentsNavigationDirections for actions shared with other screens. getArguments on each local
 * action writes both of its keys into a new Bundle, using a null object and an id of -1 for
 * whatever was not set, so the destination always finds them. Constructors are private, so callers
 * get instances only through the static factories.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.calbevex.tunes.FragmentsNavigationDirections;
import com.calbevex.tunes.R;
import com.zenlemex.data.Album;
import com.zenlemex.data.Cart;
import com.zenlemex.data.Track;

import java.io.Serializable;
import java.util.HashMap;

public class PurchasesListFragmentDirections {
  private PurchasesListFragmentDirections() {
  }

  @NonNull
  public static ActionPurchasesListFragmentToTrackFragment actionPurchasesListFragmentToTrackFragment(
      ) {
    // A new object on each call keeps argument state separate between navigations.
    return new ActionPurchasesListFragmentToTrackFragment();
  }

  @NonNull
  public static ActionPurchasesListFragmentToAlbumFragment actionPurchasesListFragmentToAlbumFragment(
      ) {
    return new ActionPurchasesListFragmentToAlbumFragment();
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionToSearchFragment actionToSearchFragment(
      @NonNull String searchText) {
    // Passes searchText straight to the shared factory.
    return FragmentsNavigationDirections.actionToSearchFragment(searchText);
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionToDeepLinkFragment actionToDeepLinkFragment() {
    return FragmentsNavigationDirections.actionToDeepLinkFragment();
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionGlobalPurchasedCartItemsFragment actionGlobalPurchasedCartItemsFragment(
      @NonNull Cart cart) {
    // Passes the cart to the shared factory; the purchased-cart-items screen later requires it as
    // a non-null argument.
    return FragmentsNavigationDirections.actionGlobalPurchasedCartItemsFragment(cart);
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionGlobalAlbumFragment actionGlobalAlbumFragment() {
    return FragmentsNavigationDirections.actionGlobalAlbumFragment();
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionGlobalTrackFragment actionGlobalTrackFragment() {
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

  public static class ActionPurchasesListFragmentToTrackFragment implements NavDirections {
    /**
     * Holds only the arguments the caller set; a missing key means the default applies in
     * getArguments and the getters.
     */
    private final HashMap arguments = new HashMap();

    private ActionPurchasesListFragmentToTrackFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPurchasesListFragmentToTrackFragment setTrack(@Nullable Track track) {
      // A null track is stored under its key, so it still counts as set for equals.
      this.arguments.put("track", track);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPurchasesListFragmentToTrackFragment setTrackId(long trackId) {
      // Stored boxed as a Long; the (long) casts below unbox it.
      this.arguments.put("trackId", trackId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("track")) {
        Track track = (Track) arguments.get("track");
        // The test is on the Track class, so it gives the same answer each call; the track == null
        // arm sends a null through putParcelable, since casting null to Parcelable always
        // succeeds.
        if (Parcelable.class.isAssignableFrom(Track.class) || track == null) {
          __outBundle.putParcelable("track", (Parcelable) Parcelable.class.cast(track));
        } else if (Serializable.class.isAssignableFrom(Track.class)) {
          __outBundle.putSerializable("track", (Serializable) Serializable.class.cast(track));
        } else {
          // Reached only if Track implements neither Parcelable nor Serializable, for every
          // non-null value.
          throw new UnsupportedOperationException(Track.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset track still gets its key with a null value.
        __outBundle.putSerializable("track", null);
      }
      if (arguments.containsKey("trackId")) {
        long trackId = (long) arguments.get("trackId");
        __outBundle.putLong("trackId", trackId);
      } else {
        // Writes -1 for an unset id, matching getTrackId.
        __outBundle.putLong("trackId", -1);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_purchasesListFragment_to_trackFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Track getTrack() {
      return (Track) arguments.get("track");
    }

    @SuppressWarnings("unchecked")
    public long getTrackId() {
      // Returns -1 when setTrackId was never called.
      return arguments.containsKey("trackId") ? (long) arguments.get("trackId") : -1L;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPurchasesListFragmentToTrackFragment that = (ActionPurchasesListFragmentToTrackFragment) object;
      // Key presence is compared first, so a track explicitly set to null differs from one never
      // set although getTrack returns null for both.
      if (arguments.containsKey("track") != that.arguments.containsKey("track")) {
        return false;
      }
      if (getTrack() != null ? !getTrack().equals(that.getTrack()) : that.getTrack() != null) {
        return false;
      }
      // An id set to -1 is likewise unequal to an id left unset, even though both read as -1.
      if (arguments.containsKey("trackId") != that.arguments.containsKey("trackId")) {
        return false;
      }
      if (getTrackId() != that.getTrackId()) {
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
      result = 31 * result + (getTrack() != null ? getTrack().hashCode() : 0);
      // Folds the 64-bit id into an int by XORing its halves: id 7 gives 7, id -1 gives 0.
      result = 31 * result + (int)(getTrackId() ^ (getTrackId() >>> 32));
      // Adding the action id separates this action's hash from other actions with the same
      // arguments.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPurchasesListFragmentToTrackFragment(actionId=" + getActionId() + "){"
          + "track=" + getTrack()
          + ", trackId=" + getTrackId()
          + "}";
    }
  }

  public static class ActionPurchasesListFragmentToAlbumFragment implements NavDirections {
    /**
     * Same scheme as the track action, keyed "album" and "albumId".
     */
    private final HashMap arguments = new HashMap();

    private ActionPurchasesListFragmentToAlbumFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPurchasesListFragmentToAlbumFragment setAlbum(@Nullable Album album) {
      // A null album is stored under its key, so it counts as set for equals.
      this.arguments.put("album", album);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPurchasesListFragmentToAlbumFragment setAlbumId(long albumId) {
      // Stored boxed as a Long and unboxed by the (long) casts in getArguments and getAlbumId.
      this.arguments.put("albumId", albumId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("album")) {
        Album album = (Album) arguments.get("album");
        // The album == null arm sends a null value through putParcelable, since casting null to
        // Parcelable succeeds whatever Album's type is.
        if (Parcelable.class.isAssignableFrom(Album.class) || album == null) {
          __outBundle.putParcelable("album", (Parcelable) Parcelable.class.cast(album));
        } else if (Serializable.class.isAssignableFrom(Album.class)) {
          __outBundle.putSerializable("album", (Serializable) Serializable.class.cast(album));
        } else {
          throw new UnsupportedOperationException(Album.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset album still gets its key with a null value.
        __outBundle.putSerializable("album", null);
      }
      if (arguments.containsKey("albumId")) {
        long albumId = (long) arguments.get("albumId");
        __outBundle.putLong("albumId", albumId);
      } else {
        // Writes -1 for an unset id, the same value getAlbumId returns.
        __outBundle.putLong("albumId", -1);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_purchasesListFragment_to_albumFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Album getAlbum() {
      return (Album) arguments.get("album");
    }

    @SuppressWarnings("unchecked")
    public long getAlbumId() {
      // Returns -1 when setAlbumId was never called.
      return arguments.containsKey("albumId") ? (long) arguments.get("albumId") : -1L;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPurchasesListFragmentToAlbumFragment that = (ActionPurchasesListFragmentToAlbumFragment) object;
      if (arguments.containsKey("album") != that.arguments.containsKey("album")) {
        return false;
      }
      if (getAlbum() != null ? !getAlbum().equals(that.getAlbum()) : that.getAlbum() != null) {
        return false;
      }
      // An albumId set to -1 and one left unset read the same, but this presence check keeps them
      // unequal.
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
      // The XOR of the upper and lower halves turns id -1 into 0 and leaves small positive ids
      // such as 5 unchanged.
      result = 31 * result + (int)(getAlbumId() ^ (getAlbumId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPurchasesListFragmentToAlbumFragment(actionId=" + getActionId() + "){"
          + "album=" + getAlbum()
          + ", albumId=" + getAlbumId()
          + "}";
    }
  }
}
