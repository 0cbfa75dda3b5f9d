/*
 * Builds the navigation requests the home screen issues: detail requests for an album, a track or
 * an artist, list requests for albums or tracks, and two requests that carry only an action id.
 * Each request that carries arguments is a nested NavDirections class that stores them in a
 * private map. Required values are filled by the constructor and optional ones by chained setters.
 * getArguments copies that map into a fresh Bundle, substituting -1 for unset ids and null for
 * unset objects and strings, and equals, hashCode and toString read the same map. The list
 * requests require a non-null type at construction.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calbevex.tunes.R;
import com.zenlemex.data.Album;
import com.zenlemex.data.Artist;
import com.zenlemex.data.Track;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Actions from the home screen.
 */
public class HomeFragmentDirections {
  /**
   * Only static members are used, so the constructor is private.
   */
  private HomeFragmentDirections() {
  }

  /**
   * Album detail request from home. Set the album object, its id, or both, through the returned
   * object.
   */
  @NonNull
  public static ActionHomeFragmentToAlbumFragment actionHomeFragmentToAlbumFragment() {
    return new ActionHomeFragmentToAlbumFragment();
  }

  /**
   * Track detail request; the track object and trackId are both optional setters.
   */
  @NonNull
  public static ActionHomeFragmentToTrackFragment actionHomeFragmentToTrackFragment() {
    return new ActionHomeFragmentToTrackFragment();
  }

  /**
   * Artist detail request; artistId is sent as -1 unless setArtistId is chained.
   */
  @NonNull
  public static ActionHomeFragmentToArtistFragment actionHomeFragmentToArtistFragment() {
    return new ActionHomeFragmentToArtistFragment();
  }

  /**
   * The list type is required and is checked for null in the constructor. Title and extra are
   * optional setters.
   */
  @NonNull
  public static ActionHomeFragmentToAllAlbumsFragment actionHomeFragmentToAllAlbumsFragment(@NonNull AllAlbumsFragment.Type type) {
    return new ActionHomeFragmentToAllAlbumsFragment(type);
  }

  /**
   * Same as the album list factory, but it takes an AllTracksFragment.Type.
   */
  @NonNull
  public static ActionHomeFragmentToAllTracksFragment actionHomeFragmentToAllTracksFragment(@NonNull AllTracksFragment.Type type) {
    return new ActionHomeFragmentToAllTracksFragment(type);
  }

  /**
   * These two actions carry only an action id and an empty argument set.
   */
  @NonNull
  public static NavDirections actionHomeFragmentToAllGenresFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_allGenresFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToAwardeesFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_awardeesFragment);
  }

  /**
   * Album detail request that can carry the album object itself as well as its id. Each of the two
   * is written to the Bundle independently.
   */
  public static class ActionHomeFragmentToAlbumFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToAlbumFragment() {
    }

    /**
     * Puts the given reference into the map. Null is accepted and still marks the key present.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToAlbumFragment setAlbum(@Nullable Album album) {
      this.arguments.put("album", album);
      return this;
    }

    /**
     * Autoboxes the id and returns this, so calls such as setAlbum(a).setAlbumId(7) chain.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToAlbumFragment setAlbumId(long albumId) {
      this.arguments.put("albumId", albumId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An album set to null and an album never set both end up as a null entry under album.
      if (arguments.containsKey("album")) {
        Album album = (Album) arguments.get("album");
        // The declared class Album decides the write method, and null values go through
        // putParcelable.
        if (Parcelable.class.isAssignableFrom(Album.class) || album == null) {
          __result.putParcelable("album", (Parcelable) Parcelable.class.cast(album));
        } else if (Serializable.class.isAssignableFrom(Album.class)) {
          __result.putSerializable("album", (Serializable) Serializable.class.cast(album));
        } else {
          // Thrown only when Album is neither Parcelable nor Serializable and a non-null album was
          // set.
          throw new UnsupportedOperationException(Album.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("album", null);
      }
      if (arguments.containsKey("albumId")) {
        long albumId = (long) arguments.get("albumId");
        __result.putLong("albumId", albumId);
      } else {
        // An unset albumId is sent as -1.
        __result.putLong("albumId", -1L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_albumFragment;
    }

    /**
     * Null when unset or set to null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public Album getAlbum() {
      return (Album) arguments.get("album");
    }

    /**
     * -1 when unset, matching the Bundle.
     */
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
      ActionHomeFragmentToAlbumFragment that = (ActionHomeFragmentToAlbumFragment) object;
      // setAlbum(null) and never calling setAlbum give the same Bundle but unequal requests,
      // because key presence is compared here first.
      if (arguments.containsKey("album") != that.arguments.containsKey("album")) {
        return false;
      }
      if (getAlbum() != null ? !getAlbum().equals(that.getAlbum()) : that.getAlbum() != null) {
        return false;
      }
      if (arguments.containsKey("albumId") != that.arguments.containsKey("albumId")) {
        return false;
      }
      // Primitive comparison of the ids after unboxing.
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
      // Album.hashCode of the stored object, or 0 when it is absent or null.
      result = 31 * result + (getAlbum() != null ? getAlbum().hashCode() : 0);
      // Folds the long id into an int, so the default -1 contributes 0 and an id of 5 contributes
      // 5.
      result = 31 * result + (int)(getAlbumId() ^ (getAlbumId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * An unset album prints as null and an unset id as -1.
     */
    @Override
    public String toString() {
      return "ActionHomeFragmentToAlbumFragment(actionId=" + getActionId() + "){"
          + "album=" + getAlbum()
          + ", albumId=" + getAlbumId()
          + "}";
    }
  }

  /**
   * Track detail request carrying an optional track object and an optional id, both written to the
   * Bundle on every call.
   */
  public static class ActionHomeFragmentToTrackFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToTrackFragment() {
    }

    /**
     * Accepts null; the key is then present but holds null.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToTrackFragment setTrack(@Nullable Track track) {
      this.arguments.put("track", track);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToTrackFragment setTrackId(long trackId) {
      this.arguments.put("trackId", trackId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("track")) {
        Track track = (Track) arguments.get("track");
        // The declared class Track decides between putParcelable and putSerializable, and a null
        // track is stored as a null entry.
        if (Parcelable.class.isAssignableFrom(Track.class) || track == null) {
          __result.putParcelable("track", (Parcelable) Parcelable.class.cast(track));
        } else if (Serializable.class.isAssignableFrom(Track.class)) {
          __result.putSerializable("track", (Serializable) Serializable.class.cast(track));
        } else {
          throw new UnsupportedOperationException(Track.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset track still produces a track key holding null.
        __result.putSerializable("track", null);
      }
      if (arguments.containsKey("trackId")) {
        long trackId = (long) arguments.get("trackId");
        __result.putLong("trackId", trackId);
      } else {
        // An unset trackId is sent as -1.
        __result.putLong("trackId", -1L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_trackFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Track getTrack() {
      return (Track) arguments.get("track");
    }

    /**
     * -1 when unset, matching the Bundle default.
     */
    @SuppressWarnings("unchecked")
    public long getTrackId() {
      return arguments.containsKey("trackId") ? (long) arguments.get("trackId") : -1L;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToTrackFragment that = (ActionHomeFragmentToTrackFragment) object;
      // Presence is compared first, so setTrack(null) differs from an unset track.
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
      // The track hash is 0 when absent or null, so a request with neither value set hashes to
      // 29791 + actionId.
      result = 31 * result + (getTrack() != null ? getTrack().hashCode() : 0);
      result = 31 * result + (int)(getTrackId() ^ (getTrackId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToTrackFragment(actionId=" + getActionId() + "){"
          + "track=" + getTrack()
          + ", trackId=" + getTrackId()
          + "}";
    }
  }

  /**
   * Artist detail request. The object key is capitalised as Artist while the id key is artistId,
   * and both Bundle keys follow that spelling.
   */
  public static class ActionHomeFragmentToArtistFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToArtistFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToArtistFragment setArtistId(long artistId) {
      this.arguments.put("artistId", artistId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("Artist")) {
        // Artist.class below is a class literal and so names the type, not this local variable.
        Artist Artist = (Artist) arguments.get("Artist");
        if (Parcelable.class.isAssignableFrom(Artist.class) || Artist == null) {
          __result.putParcelable("Artist", (Parcelable) Parcelable.class.cast(Artist));
        } else if (Serializable.class.isAssignableFrom(Artist.class)) {
          __result.putSerializable("Artist", (Serializable) Serializable.class.cast(Artist));
        } else {
          throw new UnsupportedOperationException(Artist.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("Artist", null);
      }
      if (arguments.containsKey("artistId")) {
        long artistId = (long) arguments.get("artistId");
        __result.putLong("artistId", artistId);
      } else {
        // An unset artistId is sent as -1.
        __result.putLong("artistId", -1L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_artistFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Artist getArtist() {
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
      ActionHomeFragmentToArtistFragment that = (ActionHomeFragmentToArtistFragment) object;
      // Key presence is compared before the values, as in the other requests.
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
      // The -1 default for artistId folds to 0 in the hash.
      result = 31 * result + (int)(getArtistId() ^ (getArtistId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToArtistFragment(actionId=" + getActionId() + "){"
          + "Artist=" + getArtist()
          + ", artistId=" + getArtistId()
          + "}";
    }
  }

  /**
   * Album list request. The type is fixed at construction; title and extra are optional strings,
   * and id reads as -1 when it is absent from the map.
   */
  public static class ActionHomeFragmentToAllAlbumsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToAllAlbumsFragment(@NonNull AllAlbumsFragment.Type type) {
      // Throws IllegalArgumentException for null, so every request holds a type.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    /**
     * Accepts null; a null title is sent the same way as an unset one.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToAllAlbumsFragment setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    /**
     * Accepts null, with the same handling as the title.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToAllAlbumsFragment setExtra(@Nullable String extra) {
      this.arguments.put("extra", extra);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, since the constructor stores a non-null type, so there is no else branch
      // writing a default.
      if (arguments.containsKey("type")) {
        AllAlbumsFragment.Type type = (AllAlbumsFragment.Type) arguments.get("type");
        // The declared class AllAlbumsFragment.Type decides between putParcelable and
        // putSerializable. If that class is neither, getArguments throws.
        if (Parcelable.class.isAssignableFrom(AllAlbumsFragment.Type.class) || type == null) {
          __result.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(AllAlbumsFragment.Type.class)) {
          __result.putSerializable("type", (Serializable) Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(AllAlbumsFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("id")) {
        long id = (long) arguments.get("id");
        __result.putLong("id", id);
      } else {
        // id falls back to -1 when the map has no id entry.
        __result.putLong("id", -1L);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      } else {
        // An unset title is still written, as a null string, so the key is always in the Bundle.
        __result.putString("title", null);
      }
      if (arguments.containsKey("extra")) {
        String extra = (String) arguments.get("extra");
        __result.putString("extra", extra);
      } else {
        // The same null default applies to extra.
        __result.putString("extra", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_allAlbumsFragment;
    }

    /**
     * Non-null, because the constructor rejects null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public AllAlbumsFragment.Type getType() {
      return (AllAlbumsFragment.Type) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    public long getId() {
      return arguments.containsKey("id") ? (long) arguments.get("id") : -1L;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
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
      ActionHomeFragmentToAllAlbumsFragment that = (ActionHomeFragmentToAllAlbumsFragment) object;
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      // The type values are compared with equals, after checking that the key is present on both
      // sides.
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
        return false;
      }
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      // A title set to null and an unset title are told apart by the presence check just before
      // this line, not here.
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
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
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      // The -1 id default folds to 0, so with title and extra null the hash is 31^4 * (31 + type
      // hash) + actionId.
      result = 31 * result + (int)(getId() ^ (getId() >>> 32));
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getExtra() != null ? getExtra().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists every argument through its getter, so defaults print as -1 or null.
     */
    @Override
    public String toString() {
      return "ActionHomeFragmentToAllAlbumsFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + ", id=" + getId()
          + ", title=" + getTitle()
          + ", extra=" + getExtra()
          + "}";
    }
  }

  /**
   * Track list request with the same rules as the album list request, but using
   * AllTracksFragment.Type.
   */
  public static class ActionHomeFragmentToAllTracksFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToAllTracksFragment(@NonNull AllTracksFragment.Type type) {
      // Rejects null, so getType never returns null.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    /**
     * Accepts null; the key is then present with a null value.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToAllTracksFragment setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToAllTracksFragment setExtra(@Nullable String extra) {
      this.arguments.put("extra", extra);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, because the constructor stores a non-null type.
      if (arguments.containsKey("type")) {
        AllTracksFragment.Type type = (AllTracksFragment.Type) arguments.get("type");
        // The declared class AllTracksFragment.Type picks the Bundle write method, and
        // getArguments throws if that class is neither Parcelable nor Serializable.
        if (Parcelable.class.isAssignableFrom(AllTracksFragment.Type.class) || type == null) {
          __result.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(AllTracksFragment.Type.class)) {
          __result.putSerializable("type", (Serializable) Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(AllTracksFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("id")) {
        long id = (long) arguments.get("id");
        __result.putLong("id", id);
      } else {
        // id is sent as -1 when the map has no entry for it.
        __result.putLong("id", -1L);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      } else {
        // Title and extra are written as null strings when unset, so both keys are always in the
        // Bundle.
        __result.putString("title", null);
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
      return R.id.action_homeFragment_to_allTracksFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AllTracksFragment.Type getType() {
      return (AllTracksFragment.Type) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    public long getId() {
      // -1 when absent, matching the Bundle default.
      return arguments.containsKey("id") ? (long) arguments.get("id") : -1L;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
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
      ActionHomeFragmentToAllTracksFragment that = (ActionHomeFragmentToAllTracksFragment) object;
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      // Type values are compared with equals once both sides are known to hold the key.
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
        return false;
      }
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("extra") != that.arguments.containsKey("extra")) {
        return false;
      }
      // Extra is compared null-safely: two nulls match, and otherwise String.equals decides.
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
      // Hashes the same five values as the album list request, so two requests built the same way
      // hash alike.
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + (int)(getId() ^ (getId() >>> 32));
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getExtra() != null ? getExtra().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * An unset id prints as -1, and an unset title or extra as null.
     */
    @Override
    public String toString() {
      return "ActionHomeFragmentToAllTracksFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + ", id=" + getId()
          + ", title=" + getTitle()
          + ", extra=" + getExtra()
          + "}";
    }
  }
}
