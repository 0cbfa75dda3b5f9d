/*
 * Builds the four navigation actions out of the artist screen: to one album, to one track, and to
 * the full album or track lists. Each action keeps its arguments in a map filled by its factory
 * and chained setters. getArguments copies that map into the Bundle the destination reads, using
 * -1 or null for anything never set. The list actions need a non-null Type at construction, while
 * the single-item actions start empty. equals and hashCode cover the stored arguments plus the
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
import com.zenlemex.data.Track;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Actions from the artist screen.
 */
public class ArtistFragmentDirections {
  private ArtistFragmentDirections() {
  }

  /**
   * Starts with no album; callers chain setAlbum to add one.
   */
  @NonNull
  public static ActionArtistFragmentToAlbumFragment actionArtistFragmentToAlbumFragment() {
    return new ActionArtistFragmentToAlbumFragment();
  }

  @NonNull
  public static ActionArtistFragmentToTrackFragment actionArtistFragmentToTrackFragment() {
    return new ActionArtistFragmentToTrackFragment();
  }

  /**
   * The type is required at construction, so a list action cannot exist without one.
   */
  @NonNull
  public static ActionArtistFragmentToAllAlbumsFragment actionArtistFragmentToAllAlbumsFragment(@NonNull AllAlbumsFragment.Type type) {
    return new ActionArtistFragmentToAllAlbumsFragment(type);
  }

  @NonNull
  public static ActionArtistFragmentToAllTracksFragment actionArtistFragmentToAllTracksFragment(@NonNull AllTracksFragment.Type type) {
    return new ActionArtistFragmentToAllTracksFragment(type);
  }

  public static class ActionArtistFragmentToAlbumFragment implements NavDirections {
    /**
     * Holds only what setAlbum stores; no method of this class puts "albumId", so that key is
     * always absent.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionArtistFragmentToAlbumFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionArtistFragmentToAlbumFragment setAlbum(@Nullable Album album) {
      // A null album still makes the key present, and getArguments then writes it as a null entry.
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
        // The branch depends on the Album class, not the value. A null album always goes through
        // putParcelable, where null is an accepted value. A non-null album goes in as Parcelable
        // if the class implements it, otherwise as Serializable, otherwise the call throws.
        if (Parcelable.class.isAssignableFrom(Album.class) || album == null) {
          __result.putParcelable("album", (Parcelable) Parcelable.class.cast(album));
        } else if (Serializable.class.isAssignableFrom(Album.class)) {
          __result.putSerializable("album", (Serializable) Serializable.class.cast(album));
        } else {
          throw new UnsupportedOperationException(Album.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Without setAlbum the key is still written, as null, so the destination always finds
        // "album".
        __result.putSerializable("album", null);
      }
      if (arguments.containsKey("albumId")) {
        long albumId = (long) arguments.get("albumId");
        __result.putLong("albumId", albumId);
      } else {
        // albumId is never stored, so the Bundle carries -1 here.
        __result.putLong("albumId", -1L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_artistFragment_to_albumFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Album getAlbum() {
      return (Album) arguments.get("album");
    }

    @SuppressWarnings("unchecked")
    public long getAlbumId() {
      // Uses the same -1 default as getArguments, so the getter and the Bundle agree.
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
      ActionArtistFragmentToAlbumFragment that = (ActionArtistFragmentToAlbumFragment) object;
      // Key presence counts as well as the value: setAlbum(null) gives an action unequal to one
      // where setAlbum was never called, even though both report a null album.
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
      // Hashes album, album id and action id with the 31 multiplier but not key presence. The two
      // actions that equals tells apart above may therefore share a hash code.
      result = 31 * result + (getAlbum() != null ? getAlbum().hashCode() : 0);
      result = 31 * result + (int)(getAlbumId() ^ (getAlbumId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id is printed first, so log lines show which destination the arguments were
      // meant for.
      return "ActionArtistFragmentToAlbumFragment(actionId=" + getActionId() + "){"
          + "album=" + getAlbum()
          + ", albumId=" + getAlbumId()
          + "}";
    }
  }

  public static class ActionArtistFragmentToTrackFragment implements NavDirections {
    /**
     * Like the album action, this is filled only by setTrack; "trackId" is never stored, so it
     * reads and writes as -1.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionArtistFragmentToTrackFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionArtistFragmentToTrackFragment setTrack(@Nullable Track track) {
      this.arguments.put("track", track);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("track")) {
        Track track = (Track) arguments.get("track");
        // Same class-based choice as for the album: a null track goes through putParcelable. A
        // non-null track goes in as Parcelable or Serializable, depending on what Track
        // implements, and otherwise UnsupportedOperationException is thrown.
        if (Parcelable.class.isAssignableFrom(Track.class) || track == null) {
          __result.putParcelable("track", (Parcelable) Parcelable.class.cast(track));
        } else if (Serializable.class.isAssignableFrom(Track.class)) {
          __result.putSerializable("track", (Serializable) Serializable.class.cast(track));
        } else {
          throw new UnsupportedOperationException(Track.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset track still appears in the Bundle as a null entry.
        __result.putSerializable("track", null);
      }
      if (arguments.containsKey("trackId")) {
        long trackId = (long) arguments.get("trackId");
        __result.putLong("trackId", trackId);
      } else {
        // The destination always receives trackId -1 from this action.
        __result.putLong("trackId", -1L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_artistFragment_to_trackFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Track getTrack() {
      return (Track) arguments.get("track");
    }

    @SuppressWarnings("unchecked")
    public long getTrackId() {
      // Returns the same -1 that getArguments writes when the key is absent.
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
      ActionArtistFragmentToTrackFragment that = (ActionArtistFragmentToTrackFragment) object;
      // An action after setTrack(null) differs from a fresh one, because key presence is compared
      // before the values.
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
      // With no track, the default id and any action id, this gives 31 * 31 * 1 + action id = 961
      // + action id.
      result = 31 * result + (getTrack() != null ? getTrack().hashCode() : 0);
      result = 31 * result + (int)(getTrackId() ^ (getTrackId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the track through its own toString, or null when unset.
      return "ActionArtistFragmentToTrackFragment(actionId=" + getActionId() + "){"
          + "track=" + getTrack()
          + ", trackId=" + getTrackId()
          + "}";
    }
  }

  public static class ActionArtistFragmentToAllAlbumsFragment implements NavDirections {
    /**
     * Always holds "type", put by the constructor. "id" and "title" appear only after their
     * setters, and no method here stores "extra".
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionArtistFragmentToAllAlbumsFragment(@NonNull AllAlbumsFragment.Type type) {
      // Checked at run time as well, because the @NonNull annotation alone does not stop a null
      // argument.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionArtistFragmentToAllAlbumsFragment setId(long id) {
      // The long is boxed into the map, and getId and getArguments unbox it.
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionArtistFragmentToAllAlbumsFragment setTitle(@Nullable String title) {
      // A null title still marks the key present, which matters to equals.
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        AllAlbumsFragment.Type type = (AllAlbumsFragment.Type) arguments.get("type");
        // Java enums are Serializable, so unless the Type enum also implements Parcelable, it goes
        // in through putSerializable.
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
        // An unset id becomes -1, matching what getId returns.
        __result.putLong("id", -1L);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      } else {
        // An unset title is written as a null string, so the destination reads null.
        __result.putString("title", null);
      }
      if (arguments.containsKey("extra")) {
        String extra = (String) arguments.get("extra");
        __result.putString("extra", extra);
      } else {
        // Since nothing stores "extra", this branch always runs and the Bundle carries a null
        // extra.
        __result.putString("extra", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_artistFragment_to_allAlbumsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AllAlbumsFragment.Type getType() {
      return (AllAlbumsFragment.Type) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    public long getId() {
      // Falls back to -1 when setId was never called.
      return arguments.containsKey("id") ? (long) arguments.get("id") : -1L;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      // null both when unset and when set to null; only equals can tell the two apart.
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
      ActionArtistFragmentToAllAlbumsFragment that = (ActionArtistFragmentToAllAlbumsFragment) object;
      // Compares type, id, title and extra, each first by key presence and then by value.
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
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      // Folds the id as above: id 7 contributes 7, and the default -1 contributes 0.
      result = 31 * result + (int)(getId() ^ (getId() >>> 32));
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getExtra() != null ? getExtra().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the defaults for unset arguments, so an unset id shows as -1.
      return "ActionArtistFragmentToAllAlbumsFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + ", id=" + getId()
          + ", title=" + getTitle()
          + ", extra=" + getExtra()
          + "}";
    }
  }

  public static class ActionArtistFragmentToAllTracksFragment implements NavDirections {
    /**
     * The track-list counterpart of the album-list action. Its Bundle keys match what
     * AllTracksFragmentArgs.fromBundle reads: "type", "id", "title" and "extra".
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionArtistFragmentToAllTracksFragment(@NonNull AllTracksFragment.Type type) {
      // A null type is rejected here, before AllTracksFragmentArgs.fromBundle could reject it on
      // the other screen.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionArtistFragmentToAllTracksFragment setId(long id) {
      // For TRACKS_OF_ARTIST, this id is what the track list passes to the artist endpoint.
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionArtistFragmentToAllTracksFragment setTitle(@Nullable String title) {
      // A title set here becomes the track list's toolbar title, because that screen prefers it
      // over the type's fallback.
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        AllTracksFragment.Type type = (AllTracksFragment.Type) arguments.get("type");
        // The enum goes in as Parcelable if it implements it, and otherwise as Serializable, which
        // every Java enum is.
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
        // The track list then holds -1 as its mId.
        __result.putLong("id", -1L);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      } else {
        __result.putString("title", null);
      }
      if (arguments.containsKey("extra")) {
        String extra = (String) arguments.get("extra");
        __result.putString("extra", extra);
      } else {
        // No setter stores "extra", so a track list opened from here gets a null mExtra.
        __result.putString("extra", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies the navigation action toward the track-list screen.
      return R.id.action_artistFragment_to_allTracksFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AllTracksFragment.Type getType() {
      return (AllTracksFragment.Type) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    public long getId() {
      // Returns -1 when setId was never called, like the Bundle.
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
      ActionArtistFragmentToAllTracksFragment that = (ActionArtistFragmentToAllTracksFragment) object;
      // Compares each argument by key presence and then by value, in the same order as the
      // album-list action.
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
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      // The id folds to 32 bits; for example, id 12 contributes 12 and the default -1 contributes
      // 0.
      result = 31 * result + (int)(getId() ^ (getId() >>> 32));
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getExtra() != null ? getExtra().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads through the getters, so unset values print as null or -1.
      return "ActionArtistFragmentToAllTracksFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + ", id=" + getId()
          + ", title=" + getTitle()
          + ", extra=" + getExtra()
          + "}";
    }
  }
}
