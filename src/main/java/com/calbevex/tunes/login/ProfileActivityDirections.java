/*
 * Static shortcuts to the search and deep-link actions of FragmentsNavigationDirections. The
 * private constructor stops the class from being instantiated.
 */
package com.calbevex.tunes.login;

import com.calbevex.tunes.FragmentsNavigationDirections;

public class ProfileActivityDirections {

    private ProfileActivityDirections() {
    }

    public static FragmentsNavigationDirections.ActionToSearchFragment actionToSearchFragment(String query) {
        return FragmentsNavigationDirections.actionToSearchFragment(query);
    }

    public static FragmentsNavigationDirections.ActionToDeepLinkFragment actionToDeepLinkFragment() {
        return FragmentsNavigationDirections.actionToDeepLinkFragment();
    }
}
