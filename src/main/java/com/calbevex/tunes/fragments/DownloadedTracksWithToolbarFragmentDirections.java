/*
 * Exposes the app-wide navigation actions to the downloaded-tracks screen. Each method forwards
 * straight to the matching FragmentsNavigationDirections factory and returns its result unchanged,
 * with arguments passed along as given.
 */
package com.calbevex.tunes.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calbevex.tunes.FragmentsNavigationDirections;
import com.calbevex.tunes.FragmentsNavigationDirections.ActionGlobalAlbumFragment;
import com.calbevex.tunes.FragmentsNavigationDirections.ActionGlobalPurchasedCartItemsFragment;
import com.calbevex.tunes.FragmentsNavigationDirections.ActionGlobalTrackFragment;
import com.calbevex.tunes.FragmentsNavigationDirections.ActionToDeepLinkFragment;
import com.calbevex.tunes.FragmentsNavigationDirections.ActionToSearchFragment;
import com.zenlemex.data.Cart;

public class DownloadedTracksWithToolbarFragmentDirections {
  /**
   * The class only holds static factories and cannot be instantiated.
   */
  private DownloadedTracksWithToolbarFragmentDirections() {
  }

  @NonNull
  public static ActionToSearchFragment actionToSearchFragment(@NonNull String speechTerms) {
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
}
