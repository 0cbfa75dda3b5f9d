/*
 * Builds the navigation actions available from the downloads screen: an argument-free move to the
 * downloaded-tracks search, a move to the downloaded-tracks list that carries a page title and a
 * track list, and forwards to the app-wide actions. The list action keeps its arguments in a map,
 * checked on creation and in its setters, and turns them into a Bundle when getArguments is
 * called, paired with its action id. equals and hashCode include that id, so two actions match
 * only when both arguments and destination match.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calbevex.tunes.FragmentsNavigationDirections;
import com.calbevex.tunes.FragmentsNavigationDirections.ActionGlobalAlbumFragment;
import com.calbevex.tunes.FragmentsNavigationDirections.ActionGlobalPurchasedCartItemsFragment;
import com.calbevex.tunes.FragmentsNavigationDirections.ActionGlobalTrackFragment;
import com.calbevex.tunes.FragmentsNavigationDirections.ActionToDeepLinkFragment;
import com.calbevex.tunes.FragmentsNavigationDirections.ActionToSearchFragment;
import com.calbevex.tunes.R;
import com.zenlemex.data.Cart;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class DownloadsFragmentDirections {
  private DownloadsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDownloadsFragmentToDownloadedTracksSearchFragment() {
    // ActionOnlyNavDirections pairs the action id with an empty argument set, so this move needs
    // no per-call state.
    return new ActionOnlyNavDirections(R.id.action_downloadsFragment_to_downloadedTracksSearchFragment);
  }

  @NonNull
  public static ActionDownloadsFragmentToDownloadedTracksWithToolbarFragment actionDownloadsFragmentToDownloadedTracksWithToolbarFragment(
      @NonNull String pageTitle, @NonNull ArrayList tracks) {
    // Both arguments are required; the constructor throws IllegalArgumentException on null before
    // any action is returned.
    return new ActionDownloadsFragmentToDownloadedTracksWithToolbarFragment(pageTitle, tracks);
  }

  @NonNull
  public static ActionToSearchFragment actionToSearchFragment(@NonNull String speechTerms) {
    // The shared actions below are forwarded unchanged, exactly as on the other screens.
    return FragmentsNavigationDirections.actionToSearchFragment(speechTerms);
  }

  @NonNull
  public static ActionToDeepLinkFragment actionToDeepLinkFragment() {
    return FragmentsNavigationDirections.actionToDeepLinkFragment();
  }

  @NonNull
  public static ActionGlobalPurchasedCartItemsFragment actionGlobalPurchasedCartItemsFragment(
      @NonNull Cart selectedCart) {
    return FragmentsNavigationDirections.actionGlobalPurchasedCartItemsFragment(selectedCart);
  }

  @NonNull
  public static ActionGlobalAlbumFragment actionGlobalAlbumFragment() {
    return FragmentsNavigationDirections.actionGlobalAlbumFragment();
  }

  @NonNull
  public static ActionGlobalTrackFragment actionGlobalTrackFragment() {
    return FragmentsNavigationDirections.actionGlobalTrackFragment();
  }

  @NonNull
  public static NavDirections actionGlobalDownloadsFragment() {
    return FragmentsNavigationDirections.actionGlobalDownloadsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalInAppFeedbackFragment() {
    return FragmentsNavigationDirections.actionGlobalInAppFeedbackFragment();
  }

  @SuppressWarnings("WeakerAccess")
  public static class ActionDownloadsFragmentToDownloadedTracksWithToolbarFragment implements NavDirections {
    /**
     * Keys match those DownloadedTracksWithToolbarFragmentArgs reads back: "pageTitle" and
     * "tracks".
     */
    private final HashMap arguments = new HashMap();

    private ActionDownloadsFragmentToDownloadedTracksWithToolbarFragment(
        @NonNull String pageTitle, @NonNull ArrayList tracks) {
      if (pageTitle == null) {
        throw new IllegalArgumentException("Argument \"pageTitle\" is marked as non-null but was passed a null value.");
      }
      // The title is stored before tracks is checked, but a null tracks still throws from the
      // constructor, so no half-filled action escapes.
      this.arguments.put("pageTitle", pageTitle);
      if (tracks == null) {
        throw new IllegalArgumentException("Argument \"tracks\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tracks", tracks);
    }

    @NonNull
    public ActionDownloadsFragmentToDownloadedTracksWithToolbarFragment setPageTitle(
        @NonNull String pageTitle) {
      if (pageTitle == null) {
        throw new IllegalArgumentException("Argument \"pageTitle\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored title; a null title throws first and leaves the old value in place.
      this.arguments.put("pageTitle", pageTitle);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDownloadsFragmentToDownloadedTracksWithToolbarFragment setTracks(
        @NonNull ArrayList tracks) {
      if (tracks == null) {
        throw new IllegalArgumentException("Argument \"tracks\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tracks", tracks);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so setter changes show up the next time arguments
      // are requested.
      Bundle __result = new Bundle();
      if (arguments.containsKey("pageTitle")) {
        String pageTitle = (String) arguments.get("pageTitle");
        __result.putString("pageTitle", pageTitle);
      }
      if (arguments.containsKey("tracks")) {
        ArrayList tracks = (ArrayList) arguments.get("tracks");
        // A non-null ArrayList takes the putSerializable branch, because ArrayList is Serializable
        // and not Parcelable; the destination's fromBundle reads it back with bundle.get.
        if (Parcelable.class.isAssignableFrom(ArrayList.class) || tracks == null) {
          __result.putParcelable("tracks", (Parcelable) Parcelable.class.cast(tracks));
        } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
          __result.putSerializable("tracks", (Serializable) Serializable.class.cast(tracks));
        } else {
          throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action id is fixed and does not depend on the arguments.
      return R.id.action_downloadsFragment_to_downloadedTracksWithToolbarFragment;
    }

    @NonNull
    public String getPageTitle() {
      return (String) arguments.get("pageTitle");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ArrayList getTracks() {
      return (ArrayList) arguments.get("tracks");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDownloadsFragmentToDownloadedTracksWithToolbarFragment that = (ActionDownloadsFragmentToDownloadedTracksWithToolbarFragment) object;
      // Presence and value are compared per key as in the arguments class, and the action id is
      // compared last.
      if (arguments.containsKey("pageTitle") != that.arguments.containsKey("pageTitle")) {
        return false;
      }
      if (getPageTitle() != null ? !getPageTitle().equals(that.getPageTitle()) : that.getPageTitle() != null) {
        return false;
      }
      if (arguments.containsKey("tracks") != that.arguments.containsKey("tracks")) {
        return false;
      }
      if (getTracks() != null ? !getTracks().equals(that.getTracks()) : that.getTracks() != null) {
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
      result = 31 * result + (getPageTitle() != null ? getPageTitle().hashCode() : 0);
      result = 31 * result + (getTracks() != null ? getTracks().hashCode() : 0);
      // The action id is folded in as a third term: where title and tracks alone give 2977, the
      // result is 31*2977 + id = 92287 + id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The list prints through ArrayList.toString, element by element.
      return "ActionDownloadsFragmentToDownloadedTracksWithToolbarFragment(actionId=" + getActionId() + "){"
          + "pageTitle=" + getPageTitle()
          + ", tracks=" + getTracks()
          + "}";
    }
  }
}
