/*
 * Offers the navigation actions available from the credit-purchase activity. Each static method
 * forwards to FragmentsNavigationDirections with its arguments untouched and returns what that
 * call returns. There is no instance state, and the private constructor blocks instantiation. The
 * action list matches the profile screen's directions class one for one, so a change to a shared
 * action needs the same edit in both.
 */
package com.calbevex.tunes.payment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calbevex.tunes.FragmentsNavigationDirections;
import com.zenlemex.data.Cart;

public class BuyCreditActivityDirections {
  private BuyCreditActivityDirections() {
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionToSearchFragment actionToSearchFragment(
      String query) {
    return FragmentsNavigationDirections.actionToSearchFragment(query);
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionToDeepLinkFragment actionToDeepLinkFragment() {
    return FragmentsNavigationDirections.actionToDeepLinkFragment();
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionGlobalPurchasedCartItemsFragment actionGlobalPurchasedCartItemsFragment(
      Cart cart) {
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
