/*
 * Holds the two arguments a track screen receives, a Track that may be null and a long id, in one
 * map keyed by argument name, and converts them between Bundle, SavedStateHandle and this object.
 * fromBundle and fromSavedStateHandle fill in defaults (null and -1) for absent keys, so the
 * instances they return always hold both keys; toBundle and toSavedStateHandle write both keys
 * back under the same names. The nested Builder fills or copies a map and hands it to the private
 * map constructor. equals, hashCode and toString all read through the getters.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zenlemex.data.Track;

import java.io.Serializable;
import java.util.HashMap;

public class TrackFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; "trackId" is stored as a Long, so the getters unbox
   * it with a cast.
   */
  private final HashMap arguments = new HashMap();

  private TrackFragmentArgs() {
  }

  private TrackFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not reach the built instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static TrackFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TrackFragmentArgs result = new TrackFragmentArgs();
    // The class loader is set before any read so a Track stored in the Bundle is unmarshalled with
    // this app's class loader.
    bundle.setClassLoader(TrackFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("track")) {
      // Throws only when Track is neither Parcelable nor Serializable; otherwise the value is read
      // with get and cast, so a stored null yields a null track.
      if (Parcelable.class.isAssignableFrom(Track.class) || Serializable.class.isAssignableFrom(Track.class)) {
        Track track = (Track) bundle.get("track");
        result.arguments.put("track", track);
      } else {
        throw new UnsupportedOperationException(Track.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      result.arguments.put("track", null);
    }
    if (bundle.containsKey("trackId")) {
      long trackId = bundle.getLong("trackId");
      result.arguments.put("trackId", trackId);
    } else {
      // An absent id falls back to -1, the same default toBundle writes when the key is missing.
      result.arguments.put("trackId", -1L);
    }
    return result;
  }

  @NonNull
  public static TrackFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TrackFragmentArgs result = new TrackFragmentArgs();
    if (savedStateHandle.contains("track")) {
      Track track = savedStateHandle.get("track");
      result.arguments.put("track", track);
    } else {
      result.arguments.put("track", null);
    }
    if (savedStateHandle.contains("trackId")) {
      Long trackId = savedStateHandle.get("trackId");
      // unboxing check: a null value fails here
      trackId.longValue();
      result.arguments.put("trackId", trackId);
    } else {
      result.arguments.put("trackId", -1L);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Track getTrack() {
    return (Track) arguments.get("track");
  }

  @SuppressWarnings("unchecked")
  public long getTrackId() {
    // Unboxes with no default, so it requires the "trackId" key to hold a non-null Long; both from
    // methods guarantee that, but a Builder does only after setTrackId.
    return (long) arguments.get("trackId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle result = new Bundle();
    if (arguments.containsKey("track")) {
      Track track = (Track) arguments.get("track");
      // A null track passes this test even when Track is only Serializable, because casting null
      // to Parcelable succeeds, so a null is always written with putParcelable.
      if (Parcelable.class.isAssignableFrom(Track.class) || track == null) {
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
      result.putLong("trackId", -1L);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle result = new SavedStateHandle();
    if (arguments.containsKey("track")) {
      Track track = (Track) arguments.get("track");
      if (Parcelable.class.isAssignableFrom(Track.class) || track == null) {
        // Same branch order as toBundle, under the same keys, so fromSavedStateHandle can read the
        // handle back.
        result.set("track", (Parcelable) Parcelable.class.cast(track));
      } else if (Serializable.class.isAssignableFrom(Track.class)) {
        result.set("track", (Serializable) Serializable.class.cast(track));
      } else {
        throw new UnsupportedOperationException(Track.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      result.set("track", null);
    }
    if (arguments.containsKey("trackId")) {
      long trackId = (long) arguments.get("trackId");
      result.set("trackId", trackId);
    } else {
      result.set("trackId", -1L);
    }
    return result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    TrackFragmentArgs that = (TrackFragmentArgs) object;
    // Key presence is compared before values, so an instance missing a key never equals one that
    // holds the default for it.
    if (arguments.containsKey("track") != that.arguments.containsKey("track")) {
      return false;
    }
    if (getTrack() != null ? !getTrack().equals(that.getTrack()) : that.getTrack() != null) {
      return false;
    }
    if (arguments.containsKey("trackId") != that.arguments.containsKey("trackId")) {
      return false;
    }
    return getTrackId() == that.getTrackId();
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTrack() != null ? getTrack().hashCode() : 0);
    // Folds the 64-bit id into 32 bits; for the default -1, -1 ^ (-1 >>> 32) is
    // 0xFFFFFFFF00000000, whose low int is 0, so a null track with id -1 hashes to 31 * (31 * 1 +
    // 0) + 0 = 961.
    result = 31 * result + (int)(getTrackId() ^ (getTrackId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "TrackFragmentArgs{"
        + "track=" + getTrack()
        + ", trackId=" + getTrackId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull TrackFragmentArgs original) {
      // Starts from a copy of the original's entries, so setters here leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public TrackFragmentArgs build() {
      TrackFragmentArgs result = new TrackFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setTrack(@Nullable Track track) {
      this.arguments.put("track", track);
      return this;
    }

    @NonNull
    public Builder setTrackId(long trackId) {
      this.arguments.put("trackId", trackId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Track getTrack() {
      return (Track) arguments.get("track");
    }

    @SuppressWarnings("unchecked")
    public long getTrackId() {
      return (long) arguments.get("trackId");
    }
  }
}
