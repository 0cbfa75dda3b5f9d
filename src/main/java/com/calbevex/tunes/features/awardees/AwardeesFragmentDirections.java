/*
 * Builds the navigation actions that can leave the awardees screen: two local actions to the album
 * and publisher screens, each carrying an optional object and a numeric id, plus static methods
 * that forward to FragmentsNavigationDirections for the shared global actions. A caller gets an
 * action, may chain setters that fill the action's private argument map, and then hands it to the
 * navigation library, which reads getActionId and getArguments. Arguments that were never set are
 * still written to the Bundle with defaults, null for the object and -1 for the id, so the
 * destination always finds both keys.
 */
package com.calbevex.tunes.features.awardees;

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
import com.zenlemex.data.Publisher;

import java.io.Serializable;
import java.util.HashMap;

public class AwardeesFragmentDirections {
  /**
   * The private constructor means this class only supplies static factories and is never
   * instantiated.
   */
  private AwardeesFragmentDirections() {
  }

  /**
   * The returned action starts with an empty argument map, so until setAlbum or setAlbumId is
   * called it carries the defaults that getArguments writes.
   */
  @NonNull
  public static ActionAwardeeAlbumFragmentToAlbumFragment actionAwardeeAlbumFragmentToAlbumFragment(
      ) {
    return new ActionAwardeeAlbumFragmentToAlbumFragment();
  }

  @NonNull
  public static ActionAwardeePublisherFragmentToPublisherFragment actionAwardeePublisherFragmentToPublisherFragment(
      ) {
    return new ActionAwardeePublisherFragmentToPublisherFragment();
  }

  /**
   * Forwards to the shared set so this screen offers the same global search action as the others,
   * and passes query through unchanged, null included.
   */
  @NonNull
  public static FragmentsNavigationDirections.ActionToSearchFragment actionToSearchFragment(
      @Nullable String query) {
    return FragmentsNavigationDirections.actionToSearchFragment(query);
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionToDeepLinkFragment actionToDeepLinkFragment(
      ) {
    return FragmentsNavigationDirections.actionToDeepLinkFragment();
  }

  /**
   * The cart, possibly null, is handed unchanged to the shared action.
   */
  @NonNull
  public static FragmentsNavigationDirections.ActionGlobalPurchasedCartItemsFragment actionGlobalPurchasedCartItemsFragment(
      @Nullable Cart cart) {
    return FragmentsNavigationDirections.actionGlobalPurchasedCartItemsFragment(cart);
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

  /**
   * This method and the next are typed only as NavDirections, so callers get no argument setters
   * from them here.
   */
  @NonNull
  public static NavDirections actionGlobalDownloadsFragment() {
    return FragmentsNavigationDirections.actionGlobalDownloadsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalInAppFeedbackFragment() {
    return FragmentsNavigationDirections.actionGlobalInAppFeedbackFragment();
  }

  /**
   * Action to the album screen; equals and hashCode cover the stored values and the action id, so
   * two actions built with the same values compare equal.
   */
  public static class ActionAwardeeAlbumFragmentToAlbumFragment implements NavDirections {
    /**
     * Keys are the Bundle key names, and whether a key is present matters to equals, not only its
     * value.
     */
    private final HashMap arguments = new HashMap();

    private ActionAwardeeAlbumFragmentToAlbumFragment() {
    }

    @NonNull
    public ActionAwardeeAlbumFragmentToAlbumFragment setAlbum(@Nullable Album album) {
      // Storing null still marks the key as set, which equals treats differently from never
      // calling this setter.
      this.arguments.put("album", album);
      return this;
    }

    @NonNull
    public ActionAwardeeAlbumFragmentToAlbumFragment setAlbumId(long albumId) {
      // The id is boxed to a Long here, and getArguments and getAlbumId unbox it with a (long)
      // cast.
      this.arguments.put("albumId", albumId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("album")) {
        Album album = (Album) arguments.get("album");
        // The test is made on the Album class, not the instance, and a null value is always
        // written through putParcelable; a non-null Album falls back to putSerializable, and the
        // exception is thrown only if the type is neither.
        if (Parcelable.class.isAssignableFrom(Album.class) || album == null) {
          __result.putParcelable("album", Parcelable.class.cast(album));
        } else if (Serializable.class.isAssignableFrom(Album.class)) {
          __result.putSerializable("album", Serializable.class.cast(album));
        } else {
          throw new UnsupportedOperationException(Album.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset album is still written as a null entry so the receiving side finds the key.
        __result.putSerializable("album", null);
      }
      if (arguments.containsKey("albumId")) {
        long albumId = (long) arguments.get("albumId");
        __result.putLong("albumId", albumId);
      } else {
        // -1 is the id default: an action built without setAlbumId yields albumId -1 in the
        // Bundle.
        __result.putLong("albumId", -1);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id of this action in the navigation graph, which the navigation library uses to
      // pick the destination.
      return R.id.actionAwardeeAlbumFragmentToAlbumFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Album getAlbum() {
      // Returns null both when the album is unset and when it was set to null.
      return (Album) arguments.get("album");
    }

    @SuppressWarnings("unchecked")
    public long getAlbumId() {
      // Uses the same -1 default as getArguments, so the getter and the Bundle agree.
      return arguments.containsKey("albumId") ? (long) arguments.get("albumId") : -1;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAwardeeAlbumFragmentToAlbumFragment that = (ActionAwardeeAlbumFragmentToAlbumFragment) object;
      // Presence is compared before values: an action with setAlbumId(-1) and one without it both
      // read -1 but are not equal.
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
      // Folds the 64-bit id into 32 bits by XOR of its high and low halves, as Long.hashCode does;
      // key presence is not hashed, which is allowed because equal actions always have equal
      // values.
      result = 31 * result + (int)(getAlbumId() ^ (getAlbumId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAwardeeAlbumFragmentToAlbumFragment(actionId=" + getActionId() + "){"
          + "album=" + getAlbum()
          + ", albumId=" + getAlbumId()
          + "}";
    }
  }

  /**
   * Same shape as the album action, with the object stored under the capitalised key "Publisher"
   * and the id under "publisherId"; the receiving side must read the same spelling.
   */
  public static class ActionAwardeePublisherFragmentToPublisherFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionAwardeePublisherFragmentToPublisherFragment() {
    }

    @NonNull
    public ActionAwardeePublisherFragmentToPublisherFragment setPublisher(
        @Nullable Publisher Publisher) {
      // Storing null still marks "Publisher" as set for equals.
      this.arguments.put("Publisher", Publisher);
      return this;
    }

    @NonNull
    public ActionAwardeePublisherFragmentToPublisherFragment setPublisherId(long publisherId) {
      this.arguments.put("publisherId", publisherId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("Publisher")) {
        Publisher Publisher = (Publisher) arguments.get("Publisher");
        // The choice depends on the Publisher class, with null always going through putParcelable.
        if (Parcelable.class.isAssignableFrom(Publisher.class) || Publisher == null) {
          __result.putParcelable("Publisher", Parcelable.class.cast(Publisher));
        } else if (Serializable.class.isAssignableFrom(Publisher.class)) {
          __result.putSerializable("Publisher", Serializable.class.cast(Publisher));
        } else {
          throw new UnsupportedOperationException(Publisher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset publisher is still written as a null entry under "Publisher".
        __result.putSerializable("Publisher", null);
      }
      if (arguments.containsKey("publisherId")) {
        long publisherId = (long) arguments.get("publisherId");
        __result.putLong("publisherId", publisherId);
      } else {
        // -1 is the default when setPublisherId was never called.
        __result.putLong("publisherId", -1);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionAwardeePublisherFragmentToPublisherFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Publisher getPublisher() {
      return (Publisher) arguments.get("Publisher");
    }

    @SuppressWarnings("unchecked")
    public long getPublisherId() {
      // Same -1 default as getArguments.
      return arguments.containsKey("publisherId") ? (long) arguments.get("publisherId") : -1;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAwardeePublisherFragmentToPublisherFragment that = (ActionAwardeePublisherFragmentToPublisherFragment) object;
      if (arguments.containsKey("Publisher") != that.arguments.containsKey("Publisher")) {
        return false;
      }
      // Null-safe value comparison: two null publishers match, and a null against a non-null does
      // not.
      if (getPublisher() != null ? !getPublisher().equals(that.getPublisher()) : that.getPublisher() != null) {
        return false;
      }
      if (arguments.containsKey("publisherId") != that.arguments.containsKey("publisherId")) {
        return false;
      }
      if (getPublisherId() != that.getPublisherId()) {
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
      result = 31 * result + (getPublisher() != null ? getPublisher().hashCode() : 0);
      // Folds the 64-bit id into 32 bits as for the album action.
      result = 31 * result + (int)(getPublisherId() ^ (getPublisherId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAwardeePublisherFragmentToPublisherFragment(actionId=" + getActionId() + "){"
          + "Publisher=" + getPublisher()
          + ", publisherId=" + getPublisherId()
          + "}";
    }
  }
}
