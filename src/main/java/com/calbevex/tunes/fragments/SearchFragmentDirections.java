/*
 * Builds the navigation actions that leave the search screen, with one nested NavDirections class
 * per destination. Each class keeps its arguments in a private map keyed by argument name. A
 * caller gets an action from a static factory, chains its setters, and passes it to navigation,
 * which reads getActionId for the destination and getArguments for the Bundle. The three list
 * actions require a non-null type when they are built; the other three start with no arguments.
 * Missing ids read as -1 and missing objects and strings read as null, both in the getters and in
 * the bundle.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.calbevex.tunes.R;
import com.zenlemex.data.Album;
import com.zenlemex.data.Artist;
import com.zenlemex.data.Track;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Actions from the search screen.
 */
public class SearchFragmentDirections {
  /**
   * The private constructor stops instantiation, so the static factories are the only way in.
   */
  private SearchFragmentDirections() {
  }

  /**
   * No argument is set yet; until setAlbum is called, the bundle carries a null album and an
   * albumId of -1.
   */
  @NonNull
  public static ActionSearchFragmentToAlbumFragment actionSearchFragmentToAlbumFragment() {
    return new ActionSearchFragmentToAlbumFragment();
  }

  @NonNull
  public static ActionSearchFragmentToTrackFragment actionSearchFragmentToTrackFragment() {
    return new ActionSearchFragmentToTrackFragment();
  }

  @NonNull
  public static ActionSearchFragmentToArtistFragment actionSearchFragmentToArtistFragment() {
    return new ActionSearchFragmentToArtistFragment();
  }

  @NonNull
  public static ActionSearchFragmentToAllAlbumsFragment actionSearchFragmentToAllAlbumsFragment(@NonNull AllAlbumsFragment.Type type) {
    return new ActionSearchFragmentToAllAlbumsFragment(type);
  }

  @NonNull
  public static ActionSearchFragmentToAllTracksFragment actionSearchFragmentToAllTracksFragment(@NonNull AllTracksFragment.Type type) {
    return new ActionSearchFragmentToAllTracksFragment(type);
  }

  @NonNull
  public static ActionSearchFragmentToAllArtistsFragment actionSearchFragmentToAllArtistsFragment(@NonNull AllArtistsFragment.Type type) {
    return new ActionSearchFragmentToAllArtistsFragment(type);
  }

  /**
   * Action to the album screen, carrying an optional album object and an album id. Only the album
   * has a setter in this class, so getAlbumId and the bundle's "albumId" both give -1.
   */
  public static class ActionSearchFragmentToAlbumFragment implements NavDirections {
    /**
     * Maps argument name to value. getArguments and equals test whether a key is present
     * separately from its value, so a key stored with a null value is not the same as a missing
     * key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSearchFragmentToAlbumFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSearchFragmentToAlbumFragment setAlbum(@Nullable Album album) {
      // Putting null still adds the key. That makes this action unequal to one where setAlbum was
      // never called, even though both return the same hashCode.
      this.arguments.put("album", album);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so later setter calls do not change a bundle already
      // handed out.
      Bundle __result = new Bundle();
      if (arguments.containsKey("album")) {
        Album album = (Album) arguments.get("album");
        // The test uses the declared class, not the value. A null album takes the Parcelable
        // branch because casting null always succeeds, so null never reaches the exception.
        if (Parcelable.class.isAssignableFrom(Album.class) || album == null) {
          __result.putParcelable("album", (Parcelable) Parcelable.class.cast(album));
        } else if (Serializable.class.isAssignableFrom(Album.class)) {
          // Taken for a non-null album whose class is Serializable but not Parcelable. The cast
          // cannot fail because the value's class is Album.
          __result.putSerializable("album", (Serializable) Serializable.class.cast(album));
        } else {
          throw new UnsupportedOperationException(Album.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset album is still written under its key as null, so the receiving side always
        // finds an "album" entry.
        __result.putSerializable("album", null);
      }
      if (arguments.containsKey("albumId")) {
        long albumId = (long) arguments.get("albumId");
        __result.putLong("albumId", albumId);
      } else {
        // -1 marks an absent id, matching the fallback in getAlbumId.
        __result.putLong("albumId", -1L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_searchFragment_to_albumFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Album getAlbum() {
      return (Album) arguments.get("album");
    }

    @SuppressWarnings("unchecked")
    public long getAlbumId() {
      // Unboxes the stored Long. The containsKey guard prevents unboxing a missing entry, which
      // would throw NullPointerException.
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
      ActionSearchFragmentToAlbumFragment that = (ActionSearchFragmentToAlbumFragment) object;
      // Key presence is compared before values, so an action after setAlbum(null) and an untouched
      // one differ here, although getAlbum returns null for both.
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
      // getActionId returns the same constant for every instance, so this check never fails
      // between two objects of this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Starts at 1 and multiplies by 31 before each field, so field order affects the result; a
      // null album adds 0.
      result = 31 * result + (getAlbum() != null ? getAlbum().hashCode() : 0);
      // Folds the 64-bit id into an int by XOR-ing its upper and lower halves. For the default -1,
      // the XOR gives 0xFFFFFFFF00000000, whose low 32 bits are 0; for id 5 it gives 5.
      result = 31 * result + (int)(getAlbumId() ^ (getAlbumId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Built from the getters, so an id that was never set prints as -1, not as missing.
      return "ActionSearchFragmentToAlbumFragment(actionId=" + getActionId() + "){"
          + "album=" + getAlbum()
          + ", albumId=" + getAlbumId()
          + "}";
    }
  }

  /**
   * Action to the track screen, shaped like the album action. It has a setter for the track object
   * only, so "trackId" is always -1 in the bundle and from getTrackId.
   */
  public static class ActionSearchFragmentToTrackFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSearchFragmentToTrackFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSearchFragmentToTrackFragment setTrack(@Nullable Track track) {
      // Chainable; returns this so callers can pass the result straight to navigation. A null
      // track still marks the key as present.
      this.arguments.put("track", track);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The bundle always gets both "track" and "trackId" keys, whether or not setTrack was
      // called.
      Bundle __result = new Bundle();
      if (arguments.containsKey("track")) {
        Track track = (Track) arguments.get("track");
        // A null track goes through putParcelable, so only a non-null track whose class is neither
        // Parcelable nor Serializable can reach the exception below.
        if (Parcelable.class.isAssignableFrom(Track.class) || track == null) {
          __result.putParcelable("track", (Parcelable) Parcelable.class.cast(track));
        } else if (Serializable.class.isAssignableFrom(Track.class)) {
          __result.putSerializable("track", (Serializable) Serializable.class.cast(track));
        } else {
          throw new UnsupportedOperationException(Track.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Writes an explicit null so the key exists even when unset.
        __result.putSerializable("track", null);
      }
      if (arguments.containsKey("trackId")) {
        long trackId = (long) arguments.get("trackId");
        __result.putLong("trackId", trackId);
      } else {
        __result.putLong("trackId", -1L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_searchFragment_to_trackFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Track getTrack() {
      return (Track) arguments.get("track");
    }

    @SuppressWarnings("unchecked")
    public long getTrackId() {
      // Returns -1 when no "trackId" entry is present, which is the same value getArguments
      // writes.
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
      ActionSearchFragmentToTrackFragment that = (ActionSearchFragmentToTrackFragment) object;
      if (arguments.containsKey("track") != that.arguments.containsKey("track")) {
        return false;
      }
      if (getTrack() != null ? !getTrack().equals(that.getTrack()) : that.getTrack() != null) {
        return false;
      }
      // Presence of "trackId" is compared before its value, so a stored -1 and a missing entry
      // would count as unequal despite equal getter results.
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
      // A trackId of -1 contributes 0 here, because the upper and lower 32-bit halves of -1 are
      // identical and cancel out.
      result = 31 * result + (int)(getTrackId() ^ (getTrackId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToTrackFragment(actionId=" + getActionId() + "){"
          + "track=" + getTrack()
          + ", trackId=" + getTrackId()
          + "}";
    }
  }

  /**
   * Action to the artist screen. Its only setter writes "artistId", while the artist object is
   * read from the key "Artist" with a capital A. Map keys are case-sensitive Strings and no method
   * in this class puts "Artist", so getArtist returns null and the bundle holds a null "Artist"
   * entry.
   */
  public static class ActionSearchFragmentToArtistFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSearchFragmentToArtistFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSearchFragmentToArtistFragment setArtistId(long artistId) {
      // Autoboxes the long to a Long, which getArtistId and getArguments later unbox with a (long)
      // cast.
      this.arguments.put("artistId", artistId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // False for every instance of this class, so the else branch writes "Artist" as null.
      if (arguments.containsKey("Artist")) {
        Artist Artist = (Artist) arguments.get("Artist");
        // In Artist.class the name always denotes the type, not the local variable of the same
        // name, because a class literal takes a type name.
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
        // Written when setArtistId was never called. setArtistId(-1) gives the same bundle and
        // hash, but equals still tells the two apart because key presence differs.
        __result.putLong("artistId", -1L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_searchFragment_to_artistFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Artist getArtist() {
      // Reads the capitalised key, the same one getArguments and equals use.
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
      ActionSearchFragmentToArtistFragment that = (ActionSearchFragmentToArtistFragment) object;
      // For two instances of this class both sides are false, since nothing puts "Artist".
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
      // As in the other actions, an artistId of -1 contributes 0 after folding.
      result = 31 * result + (int)(getArtistId() ^ (getArtistId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToArtistFragment(actionId=" + getActionId() + "){"
          + "Artist=" + getArtist()
          + ", artistId=" + getArtistId()
          + "}";
    }
  }

  /**
   * Action to the album list. The type is required and stored by the constructor; the title is
   * optional. "id" and "extra" have no setters here, so they read -1 and null and are written to
   * the bundle that way.
   */
  public static class ActionSearchFragmentToAllAlbumsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSearchFragmentToAllAlbumsFragment(@NonNull AllAlbumsFragment.Type type) {
      // @NonNull is only an annotation, so this check is what rejects null at run time, before
      // anything is stored in the map.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSearchFragmentToAllAlbumsFragment setTitle(@Nullable String title) {
      // Passing null stores the key with a null value; the bundle gets a null "title" either way,
      // but equals treats the two cases differently.
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, because the constructor stores a non-null type and nothing removes it. This
      // is why there is no else branch, unlike the album action.
      if (arguments.containsKey("type")) {
        AllAlbumsFragment.Type type = (AllAlbumsFragment.Type) arguments.get("type");
        // If Type is an enum, it is Serializable by definition and takes the putSerializable
        // branch unless it also implements Parcelable, so an enum never reaches the exception.
        if (Parcelable.class.isAssignableFrom(AllAlbumsFragment.Type.class) || type == null) {
          __result.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(AllAlbumsFragment.Type.class)) {
          __result.putSerializable("type", (Serializable) Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(AllAlbumsFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // No method here puts "id", so the bundle always gets -1 under that key.
      if (arguments.containsKey("id")) {
        long id = (long) arguments.get("id");
        __result.putLong("id", id);
      } else {
        __result.putLong("id", -1L);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      } else {
        // Absent strings are written as explicit nulls, so every expected key exists in the
        // bundle.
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
      return R.id.action_searchFragment_to_allAlbumsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AllAlbumsFragment.Type getType() {
      // Never null for this class, because the constructor rejects a null type.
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
      ActionSearchFragmentToAllAlbumsFragment that = (ActionSearchFragmentToAllAlbumsFragment) object;
      // Both sides hold "type", so this comparison and the null arms of the next one never decide
      // the result for two instances of this class.
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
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
      // Each absent field adds 0, so with no id, title or extra the result is 31^4 times (31 +
      // type hash) plus the action id, wrapping on int overflow.
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + (int)(getId() ^ (getId() >>> 32));
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getExtra() != null ? getExtra().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToAllAlbumsFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + ", id=" + getId()
          + ", title=" + getTitle()
          + ", extra=" + getExtra()
          + "}";
    }
  }

  /**
   * Action to the track list, built the same way as the album list action: a required type stored
   * by the constructor, an optional title, and id and extra reading -1 and null.
   */
  public static class ActionSearchFragmentToAllTracksFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSearchFragmentToAllTracksFragment(@NonNull AllTracksFragment.Type type) {
      // Throws before the map is touched, so no instance ever exists without a non-null type.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSearchFragmentToAllTracksFragment setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true after construction, so "type" is always written to the bundle.
      if (arguments.containsKey("type")) {
        AllTracksFragment.Type type = (AllTracksFragment.Type) arguments.get("type");
        if (Parcelable.class.isAssignableFrom(AllTracksFragment.Type.class) || type == null) {
          __result.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(AllTracksFragment.Type.class)) {
          __result.putSerializable("type", (Serializable) Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(AllTracksFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Nothing in this class stores "id", so the bundle receives -1.
      if (arguments.containsKey("id")) {
        long id = (long) arguments.get("id");
        __result.putLong("id", id);
      } else {
        __result.putLong("id", -1L);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      } else {
        __result.putString("title", null);
      }
      // "extra" has no setter here, so its key is always present in the bundle with a null value.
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
      return R.id.action_searchFragment_to_allTracksFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AllTracksFragment.Type getType() {
      return (AllTracksFragment.Type) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    public long getId() {
      // Same fallback as getArguments, so the getter and the bundle always agree on -1.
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
      ActionSearchFragmentToAllTracksFragment that = (ActionSearchFragmentToAllTracksFragment) object;
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
        return false;
      }
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
        return false;
      }
      // setTitle(null) adds the key, so that action and one without setTitle are unequal here,
      // though their titles and hashes match.
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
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
      // The default id -1 folds to 0, leaving the hash to depend on type, title, extra and action
      // id.
      result = 31 * result + (int)(getId() ^ (getId() >>> 32));
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getExtra() != null ? getExtra().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToAllTracksFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + ", id=" + getId()
          + ", title=" + getTitle()
          + ", extra=" + getExtra()
          + "}";
    }
  }

  /**
   * Action to the artist list, parallel to the other two list actions, with a required type, an
   * optional title, and id and extra reading -1 and null.
   */
  public static class ActionSearchFragmentToAllArtistsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSearchFragmentToAllArtistsFragment(@NonNull AllArtistsFragment.Type type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      // Stored only after the null check above, which makes getType safe to treat as non-null.
      this.arguments.put("type", type);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSearchFragmentToAllArtistsFragment setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        AllArtistsFragment.Type type = (AllArtistsFragment.Type) arguments.get("type");
        // The declared-class test runs on each call, but its outcome is the same every time for a
        // given Type class.
        if (Parcelable.class.isAssignableFrom(AllArtistsFragment.Type.class) || type == null) {
          __result.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(AllArtistsFragment.Type.class)) {
          __result.putSerializable("type", (Serializable) Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(AllArtistsFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("id")) {
        long id = (long) arguments.get("id");
        __result.putLong("id", id);
      } else {
        __result.putLong("id", -1L);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      } else {
        // Keeps the "title" key in the bundle even when setTitle was never called.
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
      return R.id.action_searchFragment_to_allArtistsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AllArtistsFragment.Type getType() {
      return (AllArtistsFragment.Type) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    public long getId() {
      // Guarded so that a missing "id" returns -1 instead of unboxing null.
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
      ActionSearchFragmentToAllArtistsFragment that = (ActionSearchFragmentToAllArtistsFragment) object;
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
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
      // The last argument compared; an absent "extra" on both sides passes because both getters
      // return null.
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
      // Same folding as the other actions, so -1 gives 0 and small positive ids give themselves.
      result = 31 * result + (int)(getId() ^ (getId() >>> 32));
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getExtra() != null ? getExtra().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists every argument through its getter, so unset values show as -1 or null.
      return "ActionSearchFragmentToAllArtistsFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + ", id=" + getId()
          + ", title=" + getTitle()
          + ", extra=" + getExtra()
          + "}";
    }
  }
}
