/*
 * Supplies navigation actions through static methods, each a direct pass-through to the matching
 * FragmentsNavigationDirections factory. Changes to action ids or arguments therefore belong in
 * that class rather than here. The class keeps no fields and cannot be instantiated.
 */
package com.calbevex.tunes.activities;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calbevex.tunes.FragmentsNavigationDirections;
import com.zenlemex.data.Cart;

@SuppressWarnings("ALL")
public class SettingsActivityDirections {
  private SettingsActivityDirections() {
  }

  /**
   * The keyword becomes the search action's argument as given; the annotation marks null as not
   * allowed.
   */
  @NonNull
  public static FragmentsNavigationDirections.ActionToSearchFragment actionToSearchFragment(
      @NonNull String keyword) {
    return FragmentsNavigationDirections.actionToSearchFragment(keyword);
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionToDeepLinkFragment actionToDeepLinkFragment(
      ) {
    return FragmentsNavigationDirections.actionToDeepLinkFragment();
  }

  /**
   * Same pass-through for the cart argument; the return type is the delegate's nested action class
   * rather than plain NavDirections.
   */
  @NonNull
  public static FragmentsNavigationDirections.ActionGlobalPurchasedCartItemsFragment actionGlobalPurchasedCartItemsFragment(
      @NonNull Cart cart) {
    return FragmentsNavigationDirections.actionGlobalPurchasedCartItemsFragment(cart);
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionGlobalAlbumFragment actionGlobalAlbumFragment(
      ) {
    return FragmentsNavigationDirections.actionGlobalAlbumFragment();
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionGlobalTrackFragment actionGlobalTrackFragment(
      ) {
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
