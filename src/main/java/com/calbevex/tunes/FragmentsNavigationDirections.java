/*
 * Builds navigation requests for the app's navigation graph. Each request pairs a fixed action id
 * from R.id with a Bundle of arguments. The static factory methods are the only way to create the
 * argument-carrying request classes, because their constructors are private. Callers chain
 * setters, which all write into one per-instance HashMap, and the navigation library then reads
 * getActionId and getArguments. getArguments turns the map into a Bundle, using Parcelable or
 * Serializable for model objects and filling defaults for missing keys. equals and hashCode use
 * the same map, so two requests with equal arguments compare equal.
 */
package com.calbevex.tunes;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenlemex.data.Album;
import com.zenlemex.data.Cart;
import com.zenlemex.data.Track;

import java.io.Serializable;
import java.util.HashMap;

public class FragmentsNavigationDirections {
  private FragmentsNavigationDirections() {
  }

  /**
   * The keyword is stored as given, with no null check. So even a null keyword creates the
   * "searchKeyword" key, and getArguments will always write that entry.
   */
  public static ActionToSearchFragment actionToSearchFragment(String searchKeyword) {
    return new ActionToSearchFragment(searchKeyword);
  }

  public static ActionToDeepLinkFragment actionToDeepLinkFragment() {
    return new ActionToDeepLinkFragment();
  }

  /**
   * This is the only factory that checks its argument. A null cart fails here with
   * IllegalArgumentException, in the private constructor, before any request object exists.
   */
  public static ActionGlobalPurchasedCartItemsFragment actionGlobalPurchasedCartItemsFragment(
      @NonNull Cart cart) {
    return new ActionGlobalPurchasedCartItemsFragment(cart);
  }

  public static ActionGlobalAlbumFragment actionGlobalAlbumFragment() {
    return new ActionGlobalAlbumFragment();
  }

  public static ActionGlobalTrackFragment actionGlobalTrackFragment() {
    return new ActionGlobalTrackFragment();
  }

  /**
   * Downloads and in-app feedback take no arguments, so they use the library's
   * ActionOnlyNavDirections, whose getArguments returns an empty Bundle.
   */
  public static NavDirections actionGlobalDownloadsFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_downloadsFragment);
  }

  public static NavDirections actionGlobalInAppFeedbackFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_inAppFeedbackFragment);
  }

  public static class ActionToSearchFragment implements NavDirections {
    /**
     * A key is present only after the constructor or a setter has stored it. A key holding null is
     * therefore different from an absent key. The map is raw, so every read needs a cast, which is
     * why the unchecked warnings are suppressed.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToSearchFragment(String searchKeyword) {
      this.arguments.put("searchKeyword", searchKeyword);
    }

    @SuppressWarnings("unchecked")
    public ActionToSearchFragment setSearchKeyword(@NonNull String searchKeyword) {
      this.arguments.put("searchKeyword", searchKeyword);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The key is always present here because the constructor stores it. A null keyword is
      // written to the Bundle as a null string.
      if (arguments.containsKey("searchKeyword")) {
        String searchKeyword = (String) arguments.get("searchKeyword");
        __outBundle.putString("searchKeyword", searchKeyword);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_searchFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSearchKeyword() {
      return (String) arguments.get("searchKeyword");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToSearchFragment that = (ActionToSearchFragment) object;
      // Key presence is compared before the values. Without this, a request whose value is
      // explicitly null would equal one where the key was never set.
      if (arguments.containsKey("searchKeyword") != that.arguments.containsKey("searchKeyword")) {
        return false;
      }
      if (getSearchKeyword() != null ? !getSearchKeyword().equals(that.getSearchKeyword()) : that.getSearchKeyword() != null) {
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
      // Example with keyword "a": result = 31*1 + "a".hashCode() = 31 + 97 = 128. Then result =
      // 31*128 + actionId.
      result = 31 * result + (getSearchKeyword() != null ? getSearchKeyword().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToSearchFragment(actionId=" + getActionId() + "){"
          + "searchKeyword=" + getSearchKeyword()
          + "}";
    }
  }

  public static class ActionToDeepLinkFragment implements NavDirections {
    /**
     * All four string arguments are optional. The factory stores none of them, so each key appears
     * only once its setter is called.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToDeepLinkFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionToDeepLinkFragment setAction(@Nullable String action) {
      // Null is accepted and stored. The key is then present, which matters to equals even though
      // getAction returns null either way.
      this.arguments.put("action", action);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionToDeepLinkFragment setParam(@Nullable String param) {
      this.arguments.put("param", param);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionToDeepLinkFragment setLink(@Nullable String link) {
      this.arguments.put("link", link);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionToDeepLinkFragment setExtra(@Nullable String extra) {
      this.arguments.put("extra", extra);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Each of the four keys is always written, as null when it was never set. The receiving side
      // therefore always finds all four entries in the Bundle.
      if (arguments.containsKey("action")) {
        String action = (String) arguments.get("action");
        __outBundle.putString("action", action);
      } else {
        __outBundle.putString("action", null);
      }
      if (arguments.containsKey("param")) {
        String param = (String) arguments.get("param");
        __outBundle.putString("param", param);
      } else {
        __outBundle.putString("param", null);
      }
      if (arguments.containsKey("link")) {
        String link = (String) arguments.get("link");
        __outBundle.putString("link", link);
      } else {
        __outBundle.putString("link", null);
      }
      if (arguments.containsKey("extra")) {
        String extra = (String) arguments.get("extra");
        __outBundle.putString("extra", extra);
      } else {
        __outBundle.putString("extra", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_deepLinkFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAction() {
      return (String) arguments.get("action");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getParam() {
      return (String) arguments.get("param");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getLink() {
      return (String) arguments.get("link");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getExtra() {
      return (String) arguments.get("extra");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToDeepLinkFragment that = (ActionToDeepLinkFragment) object;
      // This repeats the same pattern for each of the four arguments: first compare key presence,
      // then compare the values null-safely. The action id is compared last.
      if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
        return false;
      }
      if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
        return false;
      }
      if (arguments.containsKey("param") != that.arguments.containsKey("param")) {
        return false;
      }
      if (getParam() != null ? !getParam().equals(that.getParam()) : that.getParam() != null) {
        return false;
      }
      if (arguments.containsKey("link") != that.arguments.containsKey("link")) {
        return false;
      }
      if (getLink() != null ? !getLink().equals(that.getLink()) : that.getLink() != null) {
        return false;
      }
      if (arguments.containsKey("extra") != that.arguments.containsKey("extra")) {
        return false;
      }
      if (getExtra() != null ? !getExtra().equals(that.getExtra()) : that.getExtra() != null) {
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
      // Arguments are folded in declaration order. Reordering these lines would change the hash
      // codes, though equality would stay the same.
      result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
      result = 31 * result + (getParam() != null ? getParam().hashCode() : 0);
      result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
      result = 31 * result + (getExtra() != null ? getExtra().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToDeepLinkFragment(actionId=" + getActionId() + "){"
          + "action=" + getAction()
          + ", param=" + getParam()
          + ", link=" + getLink()
          + ", extra=" + getExtra()
          + "}";
    }
  }

  public static class ActionGlobalPurchasedCartItemsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalPurchasedCartItemsFragment(@NonNull Cart cart) {
      // The setter below repeats this check, so a request built through the public API never holds
      // a null cart.
      if (cart == null) {
        throw new IllegalArgumentException("Argument \"cart\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cart", cart);
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalPurchasedCartItemsFragment setCart(@NonNull Cart cart) {
      if (cart == null) {
        throw new IllegalArgumentException("Argument \"cart\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cart", cart);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("cart")) {
        Cart cart = (Cart) arguments.get("cart");
        // The branch is chosen by testing the Cart class at runtime. A Parcelable class, or a null
        // value, goes to putParcelable. Otherwise a Serializable class goes to putSerializable,
        // and any other type throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Cart.class) || cart == null) {
          __outBundle.putParcelable("cart", (Parcelable) Parcelable.class.cast(cart));
        } else if (Serializable.class.isAssignableFrom(Cart.class)) {
          __outBundle.putSerializable("cart", (Serializable) Serializable.class.cast(cart));
        } else {
          throw new UnsupportedOperationException(Cart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_purchasedCartItemsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Cart getCart() {
      // The map can never hold null for "cart", because both the constructor and setCart reject
      // it.
      return (Cart) arguments.get("cart");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalPurchasedCartItemsFragment that = (ActionGlobalPurchasedCartItemsFragment) object;
      if (arguments.containsKey("cart") != that.arguments.containsKey("cart")) {
        return false;
      }
      // Equality depends on Cart.equals. If Cart does not override it, only the same instance
      // compares equal.
      if (getCart() != null ? !getCart().equals(that.getCart()) : that.getCart() != null) {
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
      result = 31 * result + (getCart() != null ? getCart().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalPurchasedCartItemsFragment(actionId=" + getActionId() + "){"
          + "cart=" + getCart()
          + "}";
    }
  }

  public static class ActionGlobalAlbumFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalAlbumFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalAlbumFragment setAlbum(@Nullable Album album) {
      // A null album is stored as a present key. getArguments then writes it through putParcelable
      // or putSerializable as null.
      this.arguments.put("album", album);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalAlbumFragment setAlbumId(long albumId) {
      // The long is boxed to a Long in the map, and getAlbumId and getArguments unbox it with a
      // (long) cast.
      this.arguments.put("albumId", albumId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("album")) {
        Album album = (Album) arguments.get("album");
        if (Parcelable.class.isAssignableFrom(Album.class) || album == null) {
          __outBundle.putParcelable("album", (Parcelable) Parcelable.class.cast(album));
        } else if (Serializable.class.isAssignableFrom(Album.class)) {
          __outBundle.putSerializable("album", (Serializable) Serializable.class.cast(album));
        } else {
          throw new UnsupportedOperationException(Album.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When no album was set, a null entry is still written, so the receiver always finds the
        // "album" key.
        __outBundle.putSerializable("album", null);
      }
      if (arguments.containsKey("albumId")) {
        long albumId = (long) arguments.get("albumId");
        __outBundle.putLong("albumId", albumId);
      } else {
        // An unset albumId is sent as -1. This is the same default that getAlbumId returns, so the
        // Bundle and the getter agree.
        __outBundle.putLong("albumId", -1);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_albumFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Album getAlbum() {
      return (Album) arguments.get("album");
    }

    @SuppressWarnings("unchecked")
    public long getAlbumId() {
      // Returns -1 when the id was never set. The caller cannot tell this apart from an id
      // explicitly set to -1, except through equals.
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
      ActionGlobalAlbumFragment that = (ActionGlobalAlbumFragment) object;
      if (arguments.containsKey("album") != that.arguments.containsKey("album")) {
        return false;
      }
      if (getAlbum() != null ? !getAlbum().equals(that.getAlbum()) : that.getAlbum() != null) {
        return false;
      }
      // A request with albumId explicitly set to -1 is not equal to one that never set it. Both
      // still have the same hashCode, which the equals contract allows.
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
      // The high and low 32 bits of the long are XORed together. For -1: -1 ^ (-1 >>> 32) =
      // 0xFFFFFFFF00000000, and casting to int keeps the low half, giving 0.
      result = 31 * result + (int)(getAlbumId() ^ (getAlbumId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalAlbumFragment(actionId=" + getActionId() + "){"
          + "album=" + getAlbum()
          + ", albumId=" + getAlbumId()
          + "}";
    }
  }

  /**
   * This mirrors ActionGlobalAlbumFragment, with a Track object in place of the album and a long
   * track id that defaults to -1.
   */
  public static class ActionGlobalTrackFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalTrackFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalTrackFragment setTrack(@Nullable Track track) {
      this.arguments.put("track", track);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalTrackFragment setTrackId(long trackId) {
      this.arguments.put("trackId", trackId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("track")) {
        Track track = (Track) arguments.get("track");
        // As with albums, the Parcelable-or-Serializable test is made on the Track class, and a
        // null track goes through putParcelable.
        if (Parcelable.class.isAssignableFrom(Track.class) || track == null) {
          __outBundle.putParcelable("track", (Parcelable) Parcelable.class.cast(track));
        } else if (Serializable.class.isAssignableFrom(Track.class)) {
          __outBundle.putSerializable("track", (Serializable) Serializable.class.cast(track));
        } else {
          throw new UnsupportedOperationException(Track.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("track", null);
      }
      if (arguments.containsKey("trackId")) {
        long trackId = (long) arguments.get("trackId");
        __outBundle.putLong("trackId", trackId);
      } else {
        // An unset trackId is sent as -1, matching the default returned by getTrackId.
        __outBundle.putLong("trackId", -1);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_trackFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Track getTrack() {
      return (Track) arguments.get("track");
    }

    @SuppressWarnings("unchecked")
    public long getTrackId() {
      // The containsKey guard is needed here. Without it, unboxing a missing entry would throw
      // NullPointerException.
      return arguments.containsKey("trackId") ? (long) arguments.get("trackId") : -1;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalTrackFragment that = (ActionGlobalTrackFragment) object;
      if (arguments.containsKey("track") != that.arguments.containsKey("track")) {
        return false;
      }
      if (getTrack() != null ? !getTrack().equals(that.getTrack()) : that.getTrack() != null) {
        return false;
      }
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
      // This folds the long id exactly as the album hash does, so a trackId of -1 contributes 0.
      result = 31 * result + (int)(getTrackId() ^ (getTrackId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalTrackFragment(actionId=" + getActionId() + "){"
          + "track=" + getTrack()
          + ", trackId=" + getTrackId()
          + "}";
    }
  }
}
