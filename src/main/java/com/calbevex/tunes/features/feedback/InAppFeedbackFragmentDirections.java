/*
 * Exposes the global navigation actions available from the in-app feedback screen, each method
 * forwarding straight to FragmentsNavigationDirections and adding no local actions or state.
 * Because the forwards return the shared action types, an action built here is the same kind of
 * object as one built from another screen, so its setters and equality behave the same way.
 */
package com.calbevex.tunes.features.feedback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.calbevex.tunes.FragmentsNavigationDirections;
import com.zenlemex.data.Cart;

public class InAppFeedbackFragmentDirections {
  /**
   * The private constructor means only the static factories are used.
   */
  private InAppFeedbackFragmentDirections() {
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionToSearchFragment actionToSearchFragment(
      @Nullable String query) {
    // query may be null and is passed through unchanged.
    return FragmentsNavigationDirections.actionToSearchFragment(query);
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionToDeepLinkFragment actionToDeepLinkFragment(
      ) {
    return FragmentsNavigationDirections.actionToDeepLinkFragment();
  }

  @NonNull
  public static FragmentsNavigationDirections.ActionGlobalPurchasedCartItemsFragment actionGlobalPurchasedCartItemsFragment(
      @Nullable Cart cart) {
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

  /**
   * Returns the global action to the feedback screen itself, typed as plain NavDirections.
   */
  @NonNull
  public static NavDirections actionGlobalInAppFeedbackFragment() {
    return FragmentsNavigationDirections.actionGlobalInAppFeedbackFragment();
  }
}
