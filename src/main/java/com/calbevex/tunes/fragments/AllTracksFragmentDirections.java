/*
 * Builds the one navigation action out of the all-tracks screen, which opens a single track. The
 * action keeps an optional Track and turns it into the Bundle the track screen receives.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.calbevex.tunes.R;
import com.zenlemex.data.Track;

/**
 * Actions reachable from AllTracksFragment.
 */
public class AllTracksFragmentDirections {
  private AllTracksFragmentDirections() {
  }

  @NonNull
  public static ActionAllTracksFragmentToTrackFragment actionAllTracksFragmentToTrackFragment() {
    return new ActionAllTracksFragmentToTrackFragment();
  }

  /**
   * Action to the track screen with a Track object; the track id stays -1.
   */
  public static class ActionAllTracksFragmentToTrackFragment implements NavDirections {
    private Track track;

    private ActionAllTracksFragmentToTrackFragment() {
    }

    @NonNull
    public ActionAllTracksFragmentToTrackFragment setTrack(@Nullable Track track) {
      // Returns this so the setter can be chained onto the factory call.
      this.track = track;
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The Track is written as a Serializable, or as null if setTrack was never called. trackId
      // from this action is always -1.
      __result.putSerializable("track", track);
      __result.putLong("trackId", -1L);
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_allTracksFragment_to_trackFragment;
    }
  }
}
