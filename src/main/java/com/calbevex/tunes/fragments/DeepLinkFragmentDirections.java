/*
 * Builds the navigation requests the deep-link screen issues, one per destination, each pairing a
 * fixed action id with the arguments that destination receives. Destinations that take no
 * arguments get a plain ActionOnlyNavDirections; the rest get a nested NavDirections class that
 * keeps its arguments in a private map filled by its constructor and by chained setters.
 * NavDirections is the type NavController.navigate accepts, and navigation reads getActionId and
 * getArguments from it. getArguments copies the map into a fresh Bundle and writes a default for
 * each optional key left unset. equals, hashCode and toString read the same map, so the presence
 * of a key matters as well as its value.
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
import com.zenlemex.data.Publisher;
import com.zenlemex.data.Track;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Actions from the deep-link router to the screen a link or notification names.
 */
public class DeepLinkFragmentDirections {
  /**
   * The class only groups static factories and nested types, so the private constructor keeps it
   * from being instantiated.
   */
  private DeepLinkFragmentDirections() {
  }

  /**
   * Home takes no arguments, so the request is just the action id with an empty argument set.
   */
  @NonNull
  public static NavDirections actionDeepLinkFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_deepLinkFragment_to_homeFragment);
  }

  /**
   * Returns an album request with nothing set. Chain setAlbumId on it, otherwise getArguments
   * sends albumId as -1.
   */
  @NonNull
  public static ActionDeepLinkFragmentToAlbumFragment actionDeepLinkFragmentToAlbumFragment() {
    return new ActionDeepLinkFragmentToAlbumFragment();
  }

  /**
   * Same pattern for an artist: set artistId through the returned object, otherwise it is sent as
   * -1.
   */
  @NonNull
  public static ActionDeepLinkFragmentToArtistFragment actionDeepLinkFragmentToArtistFragment() {
    return new ActionDeepLinkFragmentToArtistFragment();
  }

  /**
   * Track request; trackId is sent as -1 until setTrackId is chained.
   */
  @NonNull
  public static ActionDeepLinkFragmentToTrackFragment actionDeepLinkFragmentToTrackFragment() {
    return new ActionDeepLinkFragmentToTrackFragment();
  }

  /**
   * Publisher request; publisherId is sent as -1 until setPublisherId is chained.
   */
  @NonNull
  public static ActionDeepLinkFragmentToPublisherFragment actionDeepLinkFragmentToPublisherFragment() {
    return new ActionDeepLinkFragmentToPublisherFragment();
  }

  /**
   * The keyword is required. Passing null throws IllegalArgumentException in the constructor,
   * before any request object exists.
   */
  @NonNull
  public static ActionDeepLinkFragmentToSearchFragment actionDeepLinkFragmentToSearchFragment(@NonNull String searchKeyword) {
    return new ActionDeepLinkFragmentToSearchFragment(searchKeyword);
  }

  /**
   * The purchases list action carries no arguments.
   */
  @NonNull
  public static NavDirections actionDeepLinkFragmentToPurchasesListFragment() {
    return new ActionOnlyNavDirections(R.id.action_deepLinkFragment_to_purchasesListFragment);
  }

  /**
   * The url parameter is stored under the argument key link and read back through getLink. A null
   * url throws IllegalArgumentException.
   */
  @NonNull
  public static ActionDeepLinkFragmentToInternalWebBrowserFragment actionDeepLinkFragmentToInternalWebBrowserFragment(@NonNull String url) {
    return new ActionDeepLinkFragmentToInternalWebBrowserFragment(url);
  }

  /**
   * Credit purchase request with nothing set; the needed price is optional and is added with
   * setNeededPrice.
   */
  @NonNull
  public static ActionDeepLinkFragmentToBuyCreditActivity actionDeepLinkFragmentToBuyCreditActivity() {
    return new ActionDeepLinkFragmentToBuyCreditActivity();
  }

  /**
   * The about, settings, notifications and profile actions below each carry only their action id
   * and an empty argument set.
   */
  @NonNull
  public static NavDirections actionDeepLinkFragmentToAboutUsActivity() {
    return new ActionOnlyNavDirections(R.id.action_deepLinkFragment_to_aboutUsActivity);
  }

  @NonNull
  public static NavDirections actionDeepLinkFragmentToSettingsActivity() {
    return new ActionOnlyNavDirections(R.id.action_deepLinkFragment_to_settingsActivity);
  }

  @NonNull
  public static NavDirections actionDeepLinkFragmentToNotificationsActivity() {
    return new ActionOnlyNavDirections(R.id.action_deepLinkFragment_to_notificationsActivity);
  }

  @NonNull
  public static NavDirections actionDeepLinkFragmentToProfileActivity() {
    return new ActionOnlyNavDirections(R.id.action_deepLinkFragment_to_profileActivity);
  }

  /**
   * Album request. Arguments stay in the map until getArguments copies them out, so setters may be
   * chained in any order, and a later call to the same setter replaces the earlier value.
   */
  public static class ActionDeepLinkFragmentToAlbumFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. Whether a key is present counts as well as its
     * value: equals compares presence, and getArguments writes a default only for absent keys.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Reached only through actionDeepLinkFragmentToAlbumFragment, so every instance starts with an
     * empty map.
     */
    @SuppressWarnings("unchecked")
    private ActionDeepLinkFragmentToAlbumFragment() {
    }

    /**
     * Autoboxes the id to a Long under albumId and returns this for chaining. For example,
     * setAlbumId(42) makes getAlbumId return 42 and the Bundle carry 42.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeepLinkFragmentToAlbumFragment setAlbumId(long albumId) {
      this.arguments.put("albumId", albumId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so later setter calls do not change bundles already
      // returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("album")) {
        Album album = (Album) arguments.get("album");
        // The branch is chosen from the declared class Album, not from the stored object, so every
        // non-null value takes the same path. A null value always takes the putParcelable path,
        // which stores the key with a null value.
        if (Parcelable.class.isAssignableFrom(Album.class) || album == null) {
          __result.putParcelable("album", (Parcelable) Parcelable.class.cast(album));
        } else if (Serializable.class.isAssignableFrom(Album.class)) {
          __result.putSerializable("album", (Serializable) Serializable.class.cast(album));
        } else {
          // Reached only when Album is neither Parcelable nor Serializable and the value is
          // non-null. getArguments then fails at runtime instead of returning a partial Bundle.
          throw new UnsupportedOperationException(Album.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset album still writes the key with a null value, so the Bundle has an album entry
        // either way.
        __result.putSerializable("album", null);
      }
      if (arguments.containsKey("albumId")) {
        // The cast unboxes the stored Long. It never sees null here, because setAlbumId only
        // stores a primitive.
        long albumId = (long) arguments.get("albumId");
        __result.putLong("albumId", albumId);
      } else {
        // -1 marks an unset id. getAlbumId uses the same default, so the getter and the Bundle
        // agree.
        __result.putLong("albumId", -1L);
      }
      return __result;
    }

    /**
     * The R.id constant of the navigation action; it is also compared in equals and mixed into
     * hashCode.
     */
    @Override
    public int getActionId() {
      return R.id.action_deepLinkFragment_to_albumFragment;
    }

    /**
     * Returns null both when the key is absent and when it maps to null. equals tells these two
     * cases apart by checking key presence.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public Album getAlbum() {
      return (Album) arguments.get("album");
    }

    /**
     * Falls back to -1 when unset, matching the Bundle default.
     */
    @SuppressWarnings("unchecked")
    public long getAlbumId() {
      return arguments.containsKey("albumId") ? (long) arguments.get("albumId") : -1L;
    }

    /**
     * Two requests are equal only when they are the same class, have the same keys present with
     * equal values, and share an action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeepLinkFragmentToAlbumFragment that = (ActionDeepLinkFragmentToAlbumFragment) object;
      // Checks that album was set on both requests or on neither before comparing the values.
      if (arguments.containsKey("album") != that.arguments.containsKey("album")) {
        return false;
      }
      // Null-safe comparison: two null albums match, and otherwise Album.equals decides.
      if (getAlbum() != null ? !getAlbum().equals(that.getAlbum()) : that.getAlbum() != null) {
        return false;
      }
      // An explicit setAlbumId(-1) is not equal to an unset albumId, even though getAlbumId
      // returns -1 for both, because key presence is compared first.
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

    /**
     * A 31-multiplier hash over the same values equals compares, except key presence. Requests
     * that differ only in presence share a hash, which is allowed because equal objects still hash
     * equally.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAlbum() != null ? getAlbum().hashCode() : 0);
      // Folds the 64-bit id into an int by XORing its two halves. albumId 5 gives 5, and the
      // default -1 gives 0xFFFFFFFF00000000, which truncates to 0. With a null album and an unset
      // id the hash is 31 * 961 + actionId, that is 29791 + actionId.
      result = 31 * result + (int)(getAlbumId() ^ (getAlbumId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the getter values, so an unset id shows as -1 and an unset album as null.
     */
    @Override
    public String toString() {
      return "ActionDeepLinkFragmentToAlbumFragment(actionId=" + getActionId() + "){"
          + "album=" + getAlbum()
          + ", albumId=" + getAlbumId()
          + "}";
    }
  }

  /**
   * Artist request with the same map, Bundle and equality rules as the album request. The object
   * argument uses the key Artist with a capital A, while the id uses artistId, and map and Bundle
   * keys must keep this exact spelling.
   */
  public static class ActionDeepLinkFragmentToArtistFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDeepLinkFragmentToArtistFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeepLinkFragmentToArtistFragment setArtistId(long artistId) {
      this.arguments.put("artistId", artistId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("Artist")) {
        // Artist.class below still names the type: a class literal accepts only a type name, so
        // the local variable of the same name does not hide it.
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
        // An unset artistId is sent as -1, which is also what getArtistId reports.
        __result.putLong("artistId", -1L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_deepLinkFragment_to_artistFragment;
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
      ActionDeepLinkFragmentToArtistFragment that = (ActionDeepLinkFragmentToArtistFragment) object;
      // Presence of the Artist key is compared before the values, so an unset artist and an
      // explicitly null one count as different.
      if (arguments.containsKey("Artist") != that.arguments.containsKey("Artist")) {
        return false;
      }
      if (getArtist() != null ? !getArtist().equals(that.getArtist()) : that.getArtist() != null) {
        return false;
      }
      if (arguments.containsKey("artistId") != that.arguments.containsKey("artistId")) {
        return false;
      }
      // The ids are compared as primitives after unboxing, so equal ids match whichever Long
      // instances hold them.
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
      // Same long-to-int fold as for the album id; the -1 default contributes 0.
      result = 31 * result + (int)(getArtistId() ^ (getArtistId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDeepLinkFragmentToArtistFragment(actionId=" + getActionId() + "){"
          + "Artist=" + getArtist()
          + ", artistId=" + getArtistId()
          + "}";
    }
  }

  /**
   * Track request following the same rules: an optional track object under the key track, and a
   * trackId that defaults to -1.
   */
  public static class ActionDeepLinkFragmentToTrackFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDeepLinkFragmentToTrackFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeepLinkFragmentToTrackFragment setTrackId(long trackId) {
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
        // The declared class Track picks between Parcelable and Serializable. A null value goes
        // through putParcelable as a null entry.
        if (Parcelable.class.isAssignableFrom(Track.class) || track == null) {
          __result.putParcelable("track", (Parcelable) Parcelable.class.cast(track));
        } else if (Serializable.class.isAssignableFrom(Track.class)) {
          __result.putSerializable("track", (Serializable) Serializable.class.cast(track));
        } else {
          throw new UnsupportedOperationException(Track.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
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
      return R.id.action_deepLinkFragment_to_trackFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Track getTrack() {
      return (Track) arguments.get("track");
    }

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
      ActionDeepLinkFragmentToTrackFragment that = (ActionDeepLinkFragmentToTrackFragment) object;
      // Key presence is compared before the value, so an unset track and a null track are unequal.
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
      // XORing the high and low halves keeps ids that differ only above bit 31 from always
      // colliding.
      result = 31 * result + (int)(getTrackId() ^ (getTrackId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDeepLinkFragmentToTrackFragment(actionId=" + getActionId() + "){"
          + "track=" + getTrack()
          + ", trackId=" + getTrackId()
          + "}";
    }
  }

  /**
   * Publisher request. Like the artist request, its object key is capitalised as Publisher while
   * the id key is publisherId.
   */
  public static class ActionDeepLinkFragmentToPublisherFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDeepLinkFragmentToPublisherFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeepLinkFragmentToPublisherFragment setPublisherId(long publisherId) {
      this.arguments.put("publisherId", publisherId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("Publisher")) {
        // As with Artist, Publisher.class resolves to the type even though a local variable shares
        // its name.
        Publisher Publisher = (Publisher) arguments.get("Publisher");
        if (Parcelable.class.isAssignableFrom(Publisher.class) || Publisher == null) {
          __result.putParcelable("Publisher", (Parcelable) Parcelable.class.cast(Publisher));
        } else if (Serializable.class.isAssignableFrom(Publisher.class)) {
          __result.putSerializable("Publisher", (Serializable) Serializable.class.cast(Publisher));
        } else {
          throw new UnsupportedOperationException(Publisher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("Publisher", null);
      }
      if (arguments.containsKey("publisherId")) {
        long publisherId = (long) arguments.get("publisherId");
        __result.putLong("publisherId", publisherId);
      } else {
        // An unset publisherId is sent as -1, matching getPublisherId.
        __result.putLong("publisherId", -1L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_deepLinkFragment_to_publisherFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Publisher getPublisher() {
      return (Publisher) arguments.get("Publisher");
    }

    @SuppressWarnings("unchecked")
    public long getPublisherId() {
      return arguments.containsKey("publisherId") ? (long) arguments.get("publisherId") : -1L;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeepLinkFragmentToPublisherFragment that = (ActionDeepLinkFragmentToPublisherFragment) object;
      if (arguments.containsKey("Publisher") != that.arguments.containsKey("Publisher")) {
        return false;
      }
      if (getPublisher() != null ? !getPublisher().equals(that.getPublisher()) : that.getPublisher() != null) {
        return false;
      }
      if (arguments.containsKey("publisherId") != that.arguments.containsKey("publisherId")) {
        return false;
      }
      // Numeric comparison of the unboxed ids, reached only when both requests agree on whether
      // publisherId was set.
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
      result = 31 * result + (int)(getPublisherId() ^ (getPublisherId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDeepLinkFragmentToPublisherFragment(actionId=" + getActionId() + "){"
          + "Publisher=" + getPublisher()
          + ", publisherId=" + getPublisherId()
          + "}";
    }
  }

  /**
   * Search request whose single argument is required, so it is set in the constructor and has no
   * setter. The keyword cannot change after the request is created.
   */
  public static class ActionDeepLinkFragmentToSearchFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDeepLinkFragmentToSearchFragment(@NonNull String searchKeyword) {
      // Rejects null explicitly, because @NonNull is only an annotation and does not stop a null
      // at runtime.
      if (searchKeyword == null) {
        throw new IllegalArgumentException("Argument \"searchKeyword\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("searchKeyword", searchKeyword);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores the keyword, so this branch always runs and no default is
      // written.
      if (arguments.containsKey("searchKeyword")) {
        String searchKeyword = (String) arguments.get("searchKeyword");
        __result.putString("searchKeyword", searchKeyword);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_deepLinkFragment_to_searchFragment;
    }

    /**
     * Never null, because the constructor refuses null and nothing else writes this key.
     */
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
      ActionDeepLinkFragmentToSearchFragment that = (ActionDeepLinkFragmentToSearchFragment) object;
      if (arguments.containsKey("searchKeyword") != that.arguments.containsKey("searchKeyword")) {
        return false;
      }
      // String.equals is case-sensitive, so keywords that differ only in case make unequal
      // requests.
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
      // Combines the keyword hash h with the action id as 31 * (31 + h) + actionId.
      int result = 1;
      result = 31 * result + (getSearchKeyword() != null ? getSearchKeyword().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDeepLinkFragmentToSearchFragment(actionId=" + getActionId() + "){"
          + "searchKeyword=" + getSearchKeyword()
          + "}";
    }
  }

  /**
   * Web-browser request carrying one required string under the key link. Like the search request,
   * the value is fixed at construction.
   */
  public static class ActionDeepLinkFragmentToInternalWebBrowserFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDeepLinkFragmentToInternalWebBrowserFragment(@NonNull String link) {
      // Throws for null, so getLink and the Bundle always hold a string.
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("link", link);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, since the constructor stores the link.
      if (arguments.containsKey("link")) {
        String link = (String) arguments.get("link");
        __result.putString("link", link);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_deepLinkFragment_to_internalWebBrowserFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLink() {
      return (String) arguments.get("link");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeepLinkFragmentToInternalWebBrowserFragment that = (ActionDeepLinkFragmentToInternalWebBrowserFragment) object;
      if (arguments.containsKey("link") != that.arguments.containsKey("link")) {
        return false;
      }
      // Links are compared as exact strings, so URLs that differ only in case or trailing
      // characters are unequal.
      if (getLink() != null ? !getLink().equals(that.getLink()) : that.getLink() != null) {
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
      result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDeepLinkFragmentToInternalWebBrowserFragment(actionId=" + getActionId() + "){"
          + "link=" + getLink()
          + "}";
    }
  }

  /**
   * Credit purchase request with one optional boxed price. Unlike the id arguments, an unset price
   * is sent as null rather than as a number.
   */
  public static class ActionDeepLinkFragmentToBuyCreditActivity implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDeepLinkFragmentToBuyCreditActivity() {
    }

    /**
     * Accepts null, and storing null still marks the key present. As a result,
     * setNeededPrice(null) and never calling it produce unequal requests, although both send null.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeepLinkFragmentToBuyCreditActivity setNeededPrice(@Nullable Double NeededPrice) {
      this.arguments.put("NeededPrice", NeededPrice);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("NeededPrice")) {
        Double NeededPrice = (Double) arguments.get("NeededPrice");
        // Double is Serializable but not Parcelable, so a non-null price such as 2.5 is written
        // with putSerializable. A null price takes the first branch and stores a null entry.
        if (Parcelable.class.isAssignableFrom(Double.class) || NeededPrice == null) {
          __result.putParcelable("NeededPrice", (Parcelable) Parcelable.class.cast(NeededPrice));
        } else if (Serializable.class.isAssignableFrom(Double.class)) {
          __result.putSerializable("NeededPrice", (Serializable) Serializable.class.cast(NeededPrice));
        } else {
          throw new UnsupportedOperationException(Double.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset price is written as a null entry, so the key is always present in the Bundle.
        __result.putSerializable("NeededPrice", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_deepLinkFragment_to_buyCreditActivity;
    }

    /**
     * Returns the boxed value, or null when the price is unset or was set to null. Callers must
     * check for null before unboxing it to a double.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public Double getNeededPrice() {
      return (Double) arguments.get("NeededPrice");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeepLinkFragmentToBuyCreditActivity that = (ActionDeepLinkFragmentToBuyCreditActivity) object;
      if (arguments.containsKey("NeededPrice") != that.arguments.containsKey("NeededPrice")) {
        return false;
      }
      // Double.equals compares bit patterns, so two NaN prices are equal while 0.0 and -0.0 are
      // not.
      if (getNeededPrice() != null ? !getNeededPrice().equals(that.getNeededPrice()) : that.getNeededPrice() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Double.hashCode folds the bits of the value; a null price contributes 0, giving 31 * 31 +
      // actionId.
      int result = 1;
      result = 31 * result + (getNeededPrice() != null ? getNeededPrice().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * An unset price prints as null.
     */
    @Override
    public String toString() {
      return "ActionDeepLinkFragmentToBuyCreditActivity(actionId=" + getActionId() + "){"
          + "NeededPrice=" + getNeededPrice()
          + "}";
    }
  }
}
