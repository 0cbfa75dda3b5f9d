/*
 * Builds the navigation actions that lead away from the album screen. Static factories either
 * construct one of three nested action classes or hand off to FragmentsNavigationDirections for
 * the shared global actions. Each nested class keeps its optional arguments in a private map that
 * chainable setters fill. getArguments turns that map into a Bundle and writes a default (-1 for
 * ids, null for objects and strings) for every key that was never set. equals and hashCode take
 * into account whether each key was set, the stored values and the action id.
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
import com.zenlemex.data.Artist;
import com.zenlemex.data.Cart;

import java.io.Serializable;
import java.util.HashMap;

public class AlbumFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private AlbumFragmentDirections() {
  }

  @NonNull
  public static ActionAlbumFragmentToArtistFragment actionAlbumFragmentToArtistFragment() {
    // Needs no required argument; the artist or artist id is added afterwards with the chainable
    // setters.
    return new ActionAlbumFragmentToArtistFragment();
  }

  @NonNull
  public static ActionAlbumFragmentToAllAlbumsFragment actionAlbumFragmentToAllAlbumsFragment(
      @NonNull AllAlbumsFragment.Type type) {
    // The type is required and goes straight to the constructor, which throws
    // IllegalArgumentException on null.
    return new ActionAlbumFragmentToAllAlbumsFragment(type);
  }

  @NonNull
  public static ActionAlbumFragmentSelf actionAlbumFragmentSelf() {
    return new ActionAlbumFragmentSelf();
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionToSearchFragment actionToSearchFragment(
      @NonNull String query) {
    // Delegates to the shared directions, so the result's action id comes from there, not from
    // this screen.
    return FragmentsNavigationDirections.actionToSearchFragment(query);
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionToDeepLinkFragment actionToDeepLinkFragment() {
    return FragmentsNavigationDirections.actionToDeepLinkFragment();
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionGlobalPurchasedCartItemsFragment actionGlobalPurchasedCartItemsFragment(
      @NonNull Cart argCart) {
    return FragmentsNavigationDirections.actionGlobalPurchasedCartItemsFragment(argCart);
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
    // Returns the plain NavDirections interface, unlike the global actions above, which return
    // concrete types.
    return FragmentsNavigationDirections.actionGlobalDownloadsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalInAppFeedbackFragment() {
    return FragmentsNavigationDirections.actionGlobalInAppFeedbackFragment();
  }

  public static class ActionAlbumFragmentToArtistFragment implements NavDirections {
    /**
     * Raw map from argument key to value, so every read casts. A key that was set, even to null,
     * counts as present, and equals treats it differently from a key that was never set.
     */
    private final HashMap arguments = new HashMap();

    private ActionAlbumFragmentToArtistFragment() {
    }

    @NonNull
    public ActionAlbumFragmentToArtistFragment setArtist(@NonNull Artist Artist) {
      // Stores the value without a null check, whatever the annotation says; a stored null later
      // reaches the Bundle through putParcelable.
      this.arguments.put("Artist", Artist);
      return this;
    }

    @NonNull
    public ActionAlbumFragmentToArtistFragment setArtistId(long artistId) {
      // The long is boxed to Long here and unboxed by the (long) casts in getArguments and
      // getArtistId.
      this.arguments.put("artistId", artistId);
      return this;
    }

    @Override
        @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("Artist")) {
        Artist Artist = (Artist) arguments.get("Artist");
        // The check uses the declared class, so every value of this type takes the same branch. A
        // null value also goes to putParcelable. If Artist were neither Parcelable nor
        // Serializable, the failure would only show here, at getArguments time, not in setArtist.
        if (Parcelable.class.isAssignableFrom(Artist.class) || Artist == null) {
          __result.putParcelable("Artist", (Parcelable) Parcelable.class.cast(Artist));
        } else if (Serializable.class.isAssignableFrom(Artist.class)) {
          __result.putSerializable("Artist", (Serializable) Serializable.class.cast(Artist));
        } else {
          throw new UnsupportedOperationException(Artist.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Even when no artist was set, the key is written with a null value, so the receiving
        // screen always finds an "Artist" entry.
        __result.putSerializable("Artist", null);
      }
      if (arguments.containsKey("artistId")) {
        long artistId = (long) arguments.get("artistId");
        __result.putLong("artistId", artistId);
      } else {
        // -1 marks an unset id, and getArtistId uses the same default, so the Bundle and the
        // getter always agree.
        __result.putLong("artistId", -1L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_albumFragment_to_artistFragment;
    }

    @NonNull
    public Artist getArtist() {
      // Returns null when setArtist was never called, despite the annotation.
      return (Artist) arguments.get("Artist");
    }

    @SuppressWarnings("unchecked")
    public long getArtistId() {
      return arguments.containsKey("artistId") ? (long) arguments.get("artistId") : -1L;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAlbumFragmentToArtistFragment that = (ActionAlbumFragmentToArtistFragment) object;
      // Presence is compared before value. An action given setArtistId(-1) and one never given an
      // id both read -1, yet these checks make them unequal.
      if (arguments.containsKey("Artist") != that.arguments.containsKey("Artist")) {
        return false;
      }
      if (getArtist() != null ? !getArtist().equals(that.getArtist()) : that.getArtist() != null) {
        return false;
      }
      if (arguments.containsKey("artistId") != that.arguments.containsKey("artistId")) {
        return false;
      }
      if (getArtistId() != that.getArtistId()) {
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
      result = 31 * result + (getArtist() != null ? getArtist().hashCode() : 0);
      // Folds the 64-bit id into 32 bits by XOR of its high and low halves; for artistId 5 the
      // high half is 0, so the term is 5.
      result = 31 * result + (int)(getArtistId() ^ (getArtistId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAlbumFragmentToArtistFragment(actionId=" + getActionId() + "){"
          + "Artist=" + getArtist()
          + ", artistId=" + getArtistId()
          + "}";
    }
  }

  public static class ActionAlbumFragmentToAllAlbumsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The type is the only mandatory argument, and it is checked here, so the "type" key is
     * present from construction on.
     */
    private ActionAlbumFragmentToAllAlbumsFragment(@NonNull AllAlbumsFragment.Type type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @NonNull
    public ActionAlbumFragmentToAllAlbumsFragment setId(long id) {
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    public ActionAlbumFragmentToAllAlbumsFragment setTitle(@Nullable String title) {
      // A null title still marks the key present, which matters to equals but writes the same null
      // into the Bundle as leaving it unset.
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public ActionAlbumFragmentToAllAlbumsFragment setType(@NonNull AllAlbumsFragment.Type type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @NonNull
    public ActionAlbumFragmentToAllAlbumsFragment setExtra(@Nullable String extra) {
      this.arguments.put("extra", extra);
      return this;
    }

    @Override
        @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        long id = (long) arguments.get("id");
        __result.putLong("id", id);
      } else {
        // Unset id defaults to -1, matching getId.
        __result.putLong("id", -1L);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      } else {
        __result.putString("title", null);
      }
      // No else branch is needed, because the constructor always stores a type and setType rejects
      // null.
      if (arguments.containsKey("type")) {
        AllAlbumsFragment.Type type = (AllAlbumsFragment.Type) arguments.get("type");
        // Type is a plain enum, so it is Serializable and not Parcelable; this takes the
        // putSerializable branch.
        if (Parcelable.class.isAssignableFrom(AllAlbumsFragment.Type.class) || type == null) {
          __result.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(AllAlbumsFragment.Type.class)) {
          __result.putSerializable("type", (Serializable) Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(AllAlbumsFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("extra")) {
        String extra = (String) arguments.get("extra");
        __result.putString("extra", extra);
      } else {
        __result.putString("extra", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_albumFragment_to_allAlbumsFragment;
    }

    @SuppressWarnings("unchecked")
    public long getId() {
      // Returns -1 when setId was never called.
      return arguments.containsKey("id") ? (long) arguments.get("id") : -1L;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AllAlbumsFragment.Type getType() {
      // Cannot be null, because both the constructor and setType reject null.
      return (AllAlbumsFragment.Type) arguments.get("type");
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
      ActionAlbumFragmentToAllAlbumsFragment that = (ActionAlbumFragmentToAllAlbumsFragment) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      // Null-safe comparison: two null titles are equal, and a null title never equals a non-null
      // one.
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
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
      result = 31 * result + (int)(getId() ^ (getId() >>> 32));
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      // The enum constant's own hashCode is used.
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + (getExtra() != null ? getExtra().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAlbumFragmentToAllAlbumsFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", title=" + getTitle()
          + ", type=" + getType()
          + ", extra=" + getExtra()
          + "}";
    }
  }

  /**
   * Action from the album screen back to another album screen; it carries either an album object
   * or an album id.
   */
  public static class ActionAlbumFragmentSelf implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionAlbumFragmentSelf() {
    }

    @NonNull
    public ActionAlbumFragmentSelf setAlbum(@NonNull Album Album) {
      // The map key is lower-case "album", which is also the Bundle key, even though the parameter
      // is named Album.
      this.arguments.put("album", Album);
      return this;
    }

    @NonNull
    public ActionAlbumFragmentSelf setAlbumId(long albumId) {
      this.arguments.put("albumId", albumId);
      return this;
    }

    @Override
        @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("album")) {
        Album Album = (Album) arguments.get("album");
        // Same dispatch as for Artist: the declared class decides Parcelable or Serializable, and
        // null goes to putParcelable.
        if (Parcelable.class.isAssignableFrom(Album.class) || Album == null) {
          __result.putParcelable("album", (Parcelable) Parcelable.class.cast(Album));
        } else if (Serializable.class.isAssignableFrom(Album.class)) {
          __result.putSerializable("album", (Serializable) Serializable.class.cast(Album));
        } else {
          throw new UnsupportedOperationException(Album.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Writes an explicit null so the receiver always finds the "album" key.
        __result.putSerializable("album", null);
      }
      if (arguments.containsKey("albumId")) {
        long albumId = (long) arguments.get("albumId");
        __result.putLong("albumId", albumId);
      } else {
        // -1 stands for no album id, matching getAlbumId.
        __result.putLong("albumId", -1L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_albumFragment_self;
    }

    @NonNull
    public Album getAlbum() {
      return (Album) arguments.get("album");
    }

    @SuppressWarnings("unchecked")
    public long getAlbumId() {
      return arguments.containsKey("albumId") ? (long) arguments.get("albumId") : -1L;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAlbumFragmentSelf that = (ActionAlbumFragmentSelf) object;
      // Like the other actions, equality needs the same set of keys as well as equal values.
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
      result = 31 * result + (int)(getAlbumId() ^ (getAlbumId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAlbumFragmentSelf(actionId=" + getActionId() + "){"
          + "album=" + getAlbum()
          + ", albumId=" + getAlbumId()
          + "}";
    }
  }
}
