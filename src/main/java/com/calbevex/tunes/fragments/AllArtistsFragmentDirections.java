/*
 * Builds the action from the artist list to the artist screen, carrying the chosen artist. It
 * stores a single field rather than a map, and getArguments always writes the same two keys.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.calbevex.tunes.R;
import com.zenlemex.data.Artist;

/**
 * Actions reachable from AllArtistsFragment.
 */
public class AllArtistsFragmentDirections {
  private AllArtistsFragmentDirections() {
  }

  @NonNull
  public static ActionAllArtistsFragmentToArtistFragment actionAllArtistsFragmentToArtistFragment() {
    return new ActionAllArtistsFragmentToArtistFragment();
  }

  /**
   * Action to the artist screen with an Artist object under "Artist"; the artist id stays -1.
   */
  public static class ActionAllArtistsFragmentToArtistFragment implements NavDirections {
    /**
     * Stays null until setArtist is called, and is then written as null.
     */
    private Artist artist;

    private ActionAllArtistsFragmentToArtistFragment() {
    }

    @NonNull
    public ActionAllArtistsFragmentToArtistFragment setArtist(@Nullable Artist artist) {
      this.artist = artist;
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // putSerializable takes this field directly because Artist is Serializable; no Parcelable
      // path exists here.
      __result.putSerializable("Artist", artist);
      __result.putLong("artistId", -1L);
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // There is no equals or hashCode override, so two actions compare by identity.
      return R.id.action_allArtistsFragment_to_artistFragment;
    }
  }
}
