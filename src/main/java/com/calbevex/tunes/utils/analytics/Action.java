/*
 * String labels for analytics actions, grouped into general events, debug events and problems.
 * getSource adds a label for the build's store. The values are free-form text, apart from
 * IN_ALBUM, which is an identifier-style token.
 */
package com.calbevex.tunes.utils.analytics;

import com.calbevex.tunes.Settings;

public class Action {

	public static final String REGISTERED_EMAILED = "Confirm email sent to user";
	public static final String REGISTERATION_COMPLETE = "User Succesfully Registered";
	public static final String SIGNED_IN_WITH_GOOGLE = "User Signed in with Google";
	public static final String PLAY_PREVIEW_CLICKED = "Album PlayPreviewButton clicked";
	public static final String ALBUM_DOWNLOAD_BUTTON_CLICKED = "Album DOWNLOAD_BUTTON clicked";
	public static final String ALBUM_BANNER_CLICKED = "Album banner clicked";
	public static final String SINGLE_BANNER_CLICKED = "Single banner clicked";
	public static final String TRACK_DOWNLOAD_BUTTON_CLICKED = "Single DOWNLOAD_BUTTON clicked";
	public static final String ARTIST_BANNER_CLICKED = "Aritst banner clicked";
	/**
	 * Ends with ": ", ready for a value to be appended after it.
	 */
	public static final String CREDIT = "Credit Increased: ";
	public static final String DIALOG_BAD_TOKEN_EXCEPTION = "Bad token exception occurred on dialog";

	/**
	 * These labels report outcomes such as purchases, sharing and empty responses, rather than
	 * button clicks.
	 */
	public static final String NULL_RESPONSE = "Null response for a request received";
	public static final String ALBUM_BOUGHT = "Album Bought";
	public static final String IN_ALBUM = "IN_ALBUM";
	public static final String TRACK_BOUGHT = "Track Bought";
	public static final String ALBUM_PRE_BOUGHT = "Album Pre-Bought";
	public static final String APP_SHARED = "App Shared";

	/* Debug */
    public static final String PREPARING_MEDIAPLAYER_FAILED = "Preparing mediaplayer failed";

	/* Problems */
	public static final String DOWNLOAD_MANAGER_DISABLED = "Download manager is disabled";

	/**
	 * Reports PLAY for the Google Play build and BAZAAR otherwise.
	 */
	public static String getSource() {
		return Settings.isGooglePlayVersion() ? "PLAY" : "BAZAAR";
	}


}
