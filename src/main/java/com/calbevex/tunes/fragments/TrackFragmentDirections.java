/*
 * Builds the navigation requests that leave the track screen: each static factory returns an
 * action object, either one of the four nested classes or one obtained from
 * FragmentsNavigationDirections, which is passed through unchanged. A nested action keeps its
 * arguments in a private map filled by chained setters. getArguments turns that map into a Bundle
 * with defaults for unset keys, and getActionId reports the destination action. Callers create an
 * action with a factory, optionally call setters, then hand it to navigation; @CheckResult flags
 * calls whose returned action is dropped.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.calbevex.tunes.FragmentsNavigationDirections;
import com.calbevex.tunes.R;
import com.zenlemex.data.Album;
import com.zenlemex.data.Artist;
import com.zenlemex.data.Cart;
import com.zenlemex.data.Track;

import java.io.Serializable;
import java.util.HashMap;

public class TrackFragmentDirections {
  /**
   * Private constructor: the class is only a holder for the static factories.
   */
  private TrackFragmentDirections() {
  }

  @NonNull
  @CheckResult
  public static ActionTrackFragmentToArtistFragment actionTrackFragmentToArtistFragment() {
    return new ActionTrackFragmentToArtistFragment();
  }

  @NonNull
  @CheckResult
  public static ActionTrackFragmentSelf actionTrackFragmentSelf() {
    return new ActionTrackFragmentSelf();
  }

  @NonNull
  @CheckResult
  public static ActionTrackFragmentToAllTracksFragment actionTrackFragmentToAllTracksFragment(
      @NonNull AllTracksFragment.Type type) {
    // The type argument is required at creation, so its null check runs in the action's
    // constructor rather than at getArguments time.
    return new ActionTrackFragmentToAllTracksFragment(type);
  }

  @NonNull
  @CheckResult
  public static ActionTrackFragmentToAlbumFragment actionTrackFragmentToAlbumFragment() {
    return new ActionTrackFragmentToAlbumFragment();
  }

  @NonNull
  @CheckResult
  public static FragmentsNavigationDirections.ActionToSearchFragment actionToSearchFragment(
      @NonNull String keyword) {
    // Delegates to FragmentsNavigationDirections and returns its action unchanged; the remaining
    // factories below do the same for their own actions.
    return FragmentsNavigationDirections.actionToSearchFragment(keyword);
  }

  @NonNull
  @CheckResult
  public static FragmentsNavigationDirections.ActionToDeepLinkFragment actionToDeepLinkFragment() {
    return FragmentsNavigationDirections.actionToDeepLinkFragment();
  }

  @NonNull
  @CheckResult
  public static FragmentsNavigationDirections.ActionGlobalPurchasedCartItemsFragment actionGlobalPurchasedCartItemsFragment(
      @Nullable Cart param) {
    return FragmentsNavigationDirections.actionGlobalPurchasedCartItemsFragment(param);
  }

  @NonNull
  @CheckResult
  public static FragmentsNavigationDirections.ActionGlobalAlbumFragment actionGlobalAlbumFragment(
      ) {
    return FragmentsNavigationDirections.actionGlobalAlbumFragment();
  }

  @NonNull
  @CheckResult
  public static FragmentsNavigationDirections.ActionGlobalTrackFragment actionGlobalTrackFragment(
      ) {
    return FragmentsNavigationDirections.actionGlobalTrackFragment();
  }

  @NonNull
  @CheckResult
  public static NavDirections actionGlobalDownloadsFragment() {
    return FragmentsNavigationDirections.actionGlobalDownloadsFragment();
  }

  @NonNull
  @CheckResult
  public static NavDirections actionGlobalInAppFeedbackFragment() {
    return FragmentsNavigationDirections.actionGlobalInAppFeedbackFragment();
  }

  /**
   * Action to the artist screen carrying an optional Artist and an artist id, both set after
   * creation through chained setters.
   */
  public static class ActionTrackFragmentToArtistFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTrackFragmentToArtistFragment() {
    }

    @NonNull
    public ActionTrackFragmentToArtistFragment setArtist(@NonNull Artist artist) {
      // The bundle key is "Artist" with a capital A, unlike "artistId"; getArguments and getArtist
      // use the same spelling, and the receiving screen must read that key.
      this.arguments.put("Artist", artist);
      return this;
    }

    @NonNull
    public ActionTrackFragmentToArtistFragment setArtistId(long artistId) {
      this.arguments.put("artistId", artistId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // An unset artist is written as a null value under "Artist", so the Bundle always contains
      // both keys.
      if (arguments.containsKey("Artist")) {
        Artist artist = (Artist) arguments.get("Artist");
        // A null artist takes the Parcelable branch because casting null succeeds, even if Artist
        // is only Serializable; the exception is reached only with a non-null artist whose class
        // is neither Parcelable nor Serializable.
        if (Parcelable.class.isAssignableFrom(Artist.class) || artist == null) {
          result.putParcelable("Artist", (Parcelable) Parcelable.class.cast(artist));
        } else if (Serializable.class.isAssignableFrom(Artist.class)) {
          result.putSerializable("Artist", (Serializable) Serializable.class.cast(artist));
        } else {
          throw new UnsupportedOperationException(Artist.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        result.putSerializable("Artist", null);
      }
      if (arguments.containsKey("artistId")) {
        long artistId = (long) arguments.get("artistId");
        result.putLong("artistId", artistId);
      } else {
        // An unset id is written as -1, matching the default getArtistId returns.
        result.putLong("artistId", -1L);
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_trackFragment_to_artistFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Artist getArtist() {
      return (Artist) arguments.get("Artist");
    }

    @SuppressWarnings("unchecked")
    public long getArtistId() {
      // Returns -1 when the id was never set, the same value getArguments writes, so an unset id
      // reads the same here as in the Bundle.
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
      ActionTrackFragmentToArtistFragment that = (ActionTrackFragmentToArtistFragment) object;
      if (arguments.containsKey("Artist") != that.arguments.containsKey("Artist")) {
        return false;
      }
      if (getArtist() != null ? !getArtist().equals(that.getArtist()) : that.getArtist() != null) {
        return false;
      }
      // Presence is compared as well as value: an action given setArtistId(-1) and one never given
      // an id produce identical Bundles but are not equal.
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
      result = 31 * result + (int)(getArtistId() ^ (getArtistId() >>> 32));
      // The action id is mixed in last so actions with equal arguments but different destinations
      // usually hash differently.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTrackFragmentToArtistFragment(actionId=" + getActionId() + "){"
          + "Artist=" + getArtist()
          + ", artistId=" + getArtistId()
          + "}";
    }
  }

  /**
   * Action that reopens the track screen with a new Track and id; its keys "track" and "trackId"
   * match the ones TrackFragmentArgs reads.
   */
  public static class ActionTrackFragmentSelf implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTrackFragmentSelf() {
    }

    @NonNull
    public ActionTrackFragmentSelf setTrack(@Nullable Track track) {
      this.arguments.put("track", track);
      return this;
    }

    @NonNull
    public ActionTrackFragmentSelf setTrackId(long trackId) {
      this.arguments.put("trackId", trackId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("track")) {
        Track track = (Track) arguments.get("track");
        if (Parcelable.class.isAssignableFrom(Track.class) || track == null) {
          // Null goes through putParcelable for the same reason as in the artist action: casting
          // null to Parcelable never fails.
          result.putParcelable("track", (Parcelable) Parcelable.class.cast(track));
        } else if (Serializable.class.isAssignableFrom(Track.class)) {
          result.putSerializable("track", (Serializable) Serializable.class.cast(track));
        } else {
          throw new UnsupportedOperationException(Track.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        result.putSerializable("track", null);
      }
      if (arguments.containsKey("trackId")) {
        long trackId = (long) arguments.get("trackId");
        result.putLong("trackId", trackId);
      } else {
        // Default -1 is written for an unset id, the same default TrackFragmentArgs.fromBundle
        // applies when the key is absent.
        result.putLong("trackId", -1L);
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_trackFragment_self;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Track getTrack() {
      return (Track) arguments.get("track");
    }

    @SuppressWarnings("unchecked")
    public long getTrackId() {
      // Falls back to -1 rather than unboxing, so this getter works before setTrackId is called.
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
      ActionTrackFragmentSelf that = (ActionTrackFragmentSelf) object;
      if (arguments.containsKey("track") != that.arguments.containsKey("track")) {
        return false;
      }
      if (getTrack() != null ? !getTrack().equals(that.getTrack()) : that.getTrack() != null) {
        return false;
      }
      if (arguments.containsKey("trackId") != that.arguments.containsKey("trackId")) {
        return false;
      }
      // With the presence check above, setTrackId(-1) and no call at all still compare unequal.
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
      result = 31 * result + (int)(getTrackId() ^ (getTrackId() >>> 32));
      // For an action with no track and no id: 31 * 1 + 0 = 31, then the id term adds 0 since -1
      // folds to 0, giving 961, and this step gives 961 * 31 = 29791 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTrackFragmentSelf(actionId=" + getActionId() + "){"
          + "track=" + getTrack()
          + ", trackId=" + getTrackId()
          + "}";
    }
  }

  /**
   * Action to the all-tracks screen; "type" is required and set at construction, while id, title
   * and extra are optional.
   */
  public static class ActionTrackFragmentToAllTracksFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTrackFragmentToAllTracksFragment(@NonNull AllTracksFragment.Type type) {
      // Enforces the @NonNull contract at run time, since the annotation alone does not stop a
      // null; failing here keeps getType and getArguments from seeing a null type.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @NonNull
    public ActionTrackFragmentToAllTracksFragment setId(long id) {
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    public ActionTrackFragmentToAllTracksFragment setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public ActionTrackFragmentToAllTracksFragment setType(@NonNull AllTracksFragment.Type type) {
      // Same check as the constructor, so the stored type stays non-null after any sequence of
      // calls.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @NonNull
    public ActionTrackFragmentToAllTracksFragment setExtra(@Nullable String extra) {
      this.arguments.put("extra", extra);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("id")) {
        long id = (long) arguments.get("id");
        result.putLong("id", id);
      } else {
        // An unset id is written as -1 and an unset title or extra as null, so the receiver finds
        // every optional key.
        result.putLong("id", -1L);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        result.putString("title", title);
      } else {
        result.putString("title", null);
      }
      // No else branch: the constructor always stores "type", so this key is present in every
      // instance.
      if (arguments.containsKey("type")) {
        AllTracksFragment.Type type = (AllTracksFragment.Type) arguments.get("type");
        // A Parcelable type is written with putParcelable, otherwise a Serializable one (any enum
        // qualifies) with putSerializable; the null half of the test cannot hold given the checks
        // in the constructor and setType.
        if (Parcelable.class.isAssignableFrom(AllTracksFragment.Type.class) || type == null) {
          result.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(AllTracksFragment.Type.class)) {
          result.putSerializable("type", (Serializable) Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(AllTracksFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("extra")) {
        String extra = (String) arguments.get("extra");
        result.putString("extra", extra);
      } else {
        result.putString("extra", null);
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_trackFragment_to_allTracksFragment;
    }

    @SuppressWarnings("unchecked")
    public long getId() {
      // Defaults to -1 when setId was never called.
      return arguments.containsKey("id") ? (long) arguments.get("id") : -1L;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AllTracksFragment.Type getType() {
      // Never null, because both the constructor and setType reject null.
      return (AllTracksFragment.Type) arguments.get("type");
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
      ActionTrackFragmentToAllTracksFragment that = (ActionTrackFragmentToAllTracksFragment) object;
      // Each of the four arguments is compared first by whether it was set and then by value,
      // followed by the action id.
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
      // For an unset id, getId() is -1 and -1 ^ (-1 >>> 32) truncates to 0, so the first term
      // leaves the result at 31 * 1 + 0 = 31.
      result = 31 * result + (int)(getId() ^ (getId() >>> 32));
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + (getExtra() != null ? getExtra().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTrackFragmentToAllTracksFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", title=" + getTitle()
          + ", type=" + getType()
          + ", extra=" + getExtra()
          + "}";
    }
  }

  /**
   * Action to the album screen with an optional Album and album id, laid out the same way as the
   * artist action.
   */
  public static class ActionTrackFragmentToAlbumFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTrackFragmentToAlbumFragment() {
    }

    @NonNull
    public ActionTrackFragmentToAlbumFragment setAlbum(@NonNull Album album) {
      this.arguments.put("album", album);
      return this;
    }

    @NonNull
    public ActionTrackFragmentToAlbumFragment setAlbumId(long albumId) {
      this.arguments.put("albumId", albumId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("album")) {
        Album album = (Album) arguments.get("album");
        if (Parcelable.class.isAssignableFrom(Album.class) || album == null) {
          // Same null-through-Parcelable rule as the other actions; an unset album is still
          // written as a null under "album".
          result.putParcelable("album", (Parcelable) Parcelable.class.cast(album));
        } else if (Serializable.class.isAssignableFrom(Album.class)) {
          result.putSerializable("album", (Serializable) Serializable.class.cast(album));
        } else {
          throw new UnsupportedOperationException(Album.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        result.putSerializable("album", null);
      }
      if (arguments.containsKey("albumId")) {
        long albumId = (long) arguments.get("albumId");
        result.putLong("albumId", albumId);
      } else {
        // -1 is the default both here and in getAlbumId, so a receiver cannot tell an unset id
        // from an explicit -1 through the Bundle.
        result.putLong("albumId", -1L);
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_trackFragment_to_albumFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Album getAlbum() {
      return (Album) arguments.get("album");
    }

    @SuppressWarnings("unchecked")
    public long getAlbumId() {
      // Returns -1 when setAlbumId was never called instead of unboxing an absent entry.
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
      ActionTrackFragmentToAlbumFragment that = (ActionTrackFragmentToAlbumFragment) object;
      if (arguments.containsKey("album") != that.arguments.containsKey("album")) {
        return false;
      }
      if (getAlbum() != null ? !getAlbum().equals(that.getAlbum()) : that.getAlbum() != null) {
        return false;
      }
      // Presence matters: an explicit setAlbumId(-1) makes this action unequal to one without it,
      // though getActionId and getArguments match.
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
      // Reports the action id first, then each argument through its getter, so an unset id prints
      // as -1 and an unset album as null.
      return "ActionTrackFragmentToAlbumFragment(actionId=" + getActionId() + "){"
          + "album=" + getAlbum()
          + ", albumId=" + getAlbumId()
          + "}";
    }
  }
}
