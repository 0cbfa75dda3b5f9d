/*
 * Lists the navigation actions available from the purchased-cart-items screen. Two local actions,
 * to the album and to the track screens, return objects that carry optional arguments set through
 * chained setters; the action to the purchases list carries none; the remaining methods delegate
 * to FragmentsNavigationDirections for actions shared with other screens. Each argument-carrying
 * action keeps its values in a private map, and getArguments turns that map into a Bundle, writing
 * a null object or an id of -1 for anything left unset, so the destination always finds both keys.
 * Constructors are private, so instances come only from the static factories.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calbevex.tunes.FragmentsNavigationDirections;
import com.calbevex.tunes.R;
import com.zenlemex.data.Album;
import com.zenlemex.data.Cart;
import com.zenlemex.data.Track;

import java.io.Serializable;
import java.util.HashMap;

public class PurchasedCartItemsFragmentDirections {
  private PurchasedCartItemsFragmentDirections() {
  }

  @NonNull
  public static ActionPurchasedCartItemsFragmentToAlbumFragment actionPurchasedCartItemsFragmentToAlbumFragment(
      ) {
    // Returns a fresh object each time, so arguments set on one do not leak into another
    // navigation.
    return new ActionPurchasedCartItemsFragmentToAlbumFragment();
  }

  @NonNull
  public static ActionPurchasedCartItemsFragmentToTrackFragment actionPurchasedCartItemsFragmentToTrackFragment(
      ) {
    return new ActionPurchasedCartItemsFragmentToTrackFragment();
  }

  @NonNull
  public static NavDirections actionPurchasedCartItemsFragmentToPurchasesListFragment() {
    // ActionOnlyNavDirections carries only the action id and an empty argument set.
    return new ActionOnlyNavDirections(R.id.action_purchasedCartItemsFragment_to_purchasesListFragment);
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionToSearchFragment actionToSearchFragment(
      @NonNull String searchText) {
    // Passes searchText straight through; the shared factory builds the action.
    return FragmentsNavigationDirections.actionToSearchFragment(searchText);
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionToDeepLinkFragment actionToDeepLinkFragment() {
    return FragmentsNavigationDirections.actionToDeepLinkFragment();
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionGlobalPurchasedCartItemsFragment actionGlobalPurchasedCartItemsFragment(
      @NonNull Cart cart) {
    // Passes the cart through to the shared factory; it is the argument that
    // PurchasedCartItemsFragmentArgs later reads back as required.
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

  public static class ActionPurchasedCartItemsFragmentToAlbumFragment implements NavDirections {
    /**
     * Holds only the arguments a caller has set; a missing key means "use the default", which
     * getArguments and the getters apply.
     */
    private final HashMap arguments = new HashMap();

    private ActionPurchasedCartItemsFragmentToAlbumFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPurchasedCartItemsFragmentToAlbumFragment setAlbum(@Nullable Album album) {
      // A null album is stored under its key, so it still counts as set for equals.
      this.arguments.put("album", album);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPurchasedCartItemsFragmentToAlbumFragment setAlbumId(long albumId) {
      // Stored boxed as a Long; the (long) casts in getArguments and getAlbumId unbox it.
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
        // Parcelable always succeeds.
        if (Parcelable.class.isAssignableFrom(Album.class) || album == null) {
          __outBundle.putParcelable("album", (Parcelable) Parcelable.class.cast(album));
        } else if (Serializable.class.isAssignableFrom(Album.class)) {
          __outBundle.putSerializable("album", (Serializable) Serializable.class.cast(album));
        } else {
          throw new UnsupportedOperationException(Album.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset album still gets the key, with a null value, so the destination sees "album"
        // present either way.
        __outBundle.putSerializable("album", null);
      }
      if (arguments.containsKey("albumId")) {
        long albumId = (long) arguments.get("albumId");
        __outBundle.putLong("albumId", albumId);
      } else {
        // -1 is the default id for an unset value, matching what getAlbumId returns.
        __outBundle.putLong("albumId", -1);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_purchasedCartItemsFragment_to_albumFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Album getAlbum() {
      return (Album) arguments.get("album");
    }

    @SuppressWarnings("unchecked")
    public long getAlbumId() {
      // Returns -1 when setAlbumId was never called, the same value getArguments writes.
      return arguments.containsKey("albumId") ? (long) arguments.get("albumId") : -1;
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
      ActionPurchasedCartItemsFragmentToAlbumFragment that = (ActionPurchasedCartItemsFragmentToAlbumFragment) object;
      // Key presence is compared before the values, so an album set to null differs from an album
      // never set even though getAlbum returns null for both.
      if (arguments.containsKey("album") != that.arguments.containsKey("album")) {
        return false;
      }
      if (getAlbum() != null ? !getAlbum().equals(that.getAlbum()) : that.getAlbum() != null) {
        return false;
      }
      // Likewise an albumId set to -1 is not equal to one left unset, although getAlbumId returns
      // -1 in both cases.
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
      // Folds the 64-bit id into an int by XORing its upper and lower halves: id 5 gives 5, and id
      // -1 gives 0xFFFFFFFF00000000, which truncates to 0.
      result = 31 * result + (int)(getAlbumId() ^ (getAlbumId() >>> 32));
      // Mixing in the action id keeps this action's hash apart from another action that has the
      // same arguments.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPurchasedCartItemsFragmentToAlbumFragment(actionId=" + getActionId() + "){"
          + "album=" + getAlbum()
          + ", albumId=" + getAlbumId()
          + "}";
    }
  }

  public static class ActionPurchasedCartItemsFragmentToTrackFragment implements NavDirections {
    /**
     * Same scheme as the album action: only arguments set by the caller are stored, keyed "track"
     * and "trackId".
     */
    private final HashMap arguments = new HashMap();

    private ActionPurchasedCartItemsFragmentToTrackFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPurchasedCartItemsFragmentToTrackFragment setTrack(@Nullable Track track) {
      // A null track is stored under its key, so it counts as set for equals.
      this.arguments.put("track", track);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPurchasedCartItemsFragmentToTrackFragment setTrackId(long trackId) {
      // Stored boxed as a Long and unboxed by the (long) casts below.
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
        // The track == null arm sends a null value through putParcelable, since casting null to
        // Parcelable always succeeds.
        if (Parcelable.class.isAssignableFrom(Track.class) || track == null) {
          __outBundle.putParcelable("track", (Parcelable) Parcelable.class.cast(track));
        } else if (Serializable.class.isAssignableFrom(Track.class)) {
          __outBundle.putSerializable("track", (Serializable) Serializable.class.cast(track));
        } else {
          throw new UnsupportedOperationException(Track.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset track still gets the key, with a null value, so the destination finds "track"
        // either way.
        __outBundle.putSerializable("track", null);
      }
      if (arguments.containsKey("trackId")) {
        long trackId = (long) arguments.get("trackId");
        __outBundle.putLong("trackId", trackId);
      } else {
        // Writes -1 for an unset id, the value getTrackId also reports.
        __outBundle.putLong("trackId", -1);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_purchasedCartItemsFragment_to_trackFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Track getTrack() {
      return (Track) arguments.get("track");
    }

    @SuppressWarnings("unchecked")
    public long getTrackId() {
      // Returns -1 when setTrackId was never called.
      return arguments.containsKey("trackId") ? (long) arguments.get("trackId") : -1;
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
      ActionPurchasedCartItemsFragmentToTrackFragment that = (ActionPurchasedCartItemsFragmentToTrackFragment) object;
      if (arguments.containsKey("track") != that.arguments.containsKey("track")) {
        return false;
      }
      if (getTrack() != null ? !getTrack().equals(that.getTrack()) : that.getTrack() != null) {
        return false;
      }
      // A trackId set to -1 and one left unset read the same through getTrackId, but this presence
      // check makes them unequal.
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
      // Folds the long id into an int; an id of -1 contributes 0, as its two 32-bit halves cancel
      // out under XOR.
      result = 31 * result + (int)(getTrackId() ^ (getTrackId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPurchasedCartItemsFragmentToTrackFragment(actionId=" + getActionId() + "){"
          + "track=" + getTrack()
          + ", trackId=" + getTrackId()
          + "}";
    }
  }
}
