/*
 * Defines the analytics vocabulary of the app and the two calls that report it to Firebase. String
 * constants name user properties, screens (activities, dialogs and fragments), event categories
 * and per-feature actions. A caller passes a category and an action to sendEvent, which packs them
 * with an optional name and id plus the active profile id into a Bundle and logs it as one
 * view_item event through App.getDefaultTracker(). sendScreenView takes a screen name and sets it
 * as the current screen of an Activity through FirebaseAnalytics directly. No mutable state is
 * kept: each call builds its own Bundle and reads the profile id at call time.
 */
package com.calbevex.tunes.utils.analytics;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.calbevex.tunes.App;
import com.calbevex.tunes.SavedUser;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Every member is static and every field is a static final String, so callers reach everything
 * through the class name and nothing here changes after class loading. Because these values are
 * compile-time constants, Java may copy the strings into the code that uses them, so a changed
 * value takes effect there only once that code is rebuilt as well.
 */
public class Analytics {

  // User Properties
  public static final String USER_PROPERTY__SINGED_IN = "signedIn";
  /**
   * sendEvent stores the profile id under the key "UserId", which is a different string from this
   * "userId" value. The user property keys and the event parameter keys are therefore separate,
   * and renaming one leaves the other as it was.
   */
  public static final String USER_PROPERTY__USER_ID ="userId";
  public static final String USER_PROPERTY__NOTIFICATION_ENABLED = "notificationEnabled";
  /**
   * None of the helpers in this class reads the user property keys. A property is identified by
   * its name, so editing one of these strings reports future values under a new property instead
   * of renaming the existing one, and the history splits at the point of the change.
   */
  public static final String USER_PROPERTY__PRODUCT_TYPE = "productType";
  // Activities
  public static final String SCREEN_ACTIVITY_HOME = "page_home";
  /**
   * Ten of the eighteen activity names have exactly the same value as a fragment constant: home,
   * purchases, album, track, artist, the three all_ lists, search and publisher. A screen reached
   * either as an activity or as a fragment is therefore counted under one name in screen reports.
   */
  public static final String SCREEN_ACTIVITY_PURCHASES = "page_purchases";
  public static final String SCREEN_ACTIVITY_ALBUM = "page_album";
  public static final String SCREEN_ACTIVITY_TRACK = "page_track";
  public static final String SCREEN_ACTIVITY_ARTIST = "page_artist";
  /**
   * page_artist_items has no fragment constant with the same value. The same is true of the genre
   * album list, about, settings and the four names from link router to sign-in, which makes eight
   * activity-only screen names.
   */
  public static final String SCREEN_ACTIVITY_ARTIST_ITEMS = "page_artist_items";
  public static final String SCREEN_ACTIVITY_ALL_ALBUMS = "page_all_albums";
  public static final String SCREEN_ACTIVITY_ALL_ARTISTS= "page_all_artists";
  public static final String SCREEN_ACTIVITY_ALL_TRACKS = "page_all_tracks";
  /**
   * The activity genre list is page_all_albums_of_genre, while the fragment group has
   * page_all_genres. The strings differ, so the two show up as separate screens, and a report that
   * wants both must select both names.
   */
  public static final String SCREEN_ACTIVITY_ALL_ALBUMS_OF_GENRE = "page_all_albums_of_genre";
  public static final String SCREEN_ACTIVITY_SEARCH = "page_search";
  public static final String SCREEN_ACTIVITY_PUBLISHER = "page_publisher";
  public static final String SCREEN_ACTIVITY_ABOUT = "page_about";
  public static final String SCREEN_ACTIVITY_SETTINGS = "page_settings";
  public static final String SCREEN_ACTIVITY_LINK_ROUTER = "page_link_router";
  public static final String SCREEN_ACTIVITY_NOTIFICATION = "page_notification";
  /**
   * Screen names reach Firebase through sendScreenView, and actions reach it through sendEvent.
   * The link router and credit deep link screen names here are therefore reported separately from
   * the open_*_by_deep_link actions under CATEGORY_DEEP_LINK, and neither value has to match the
   * other.
   */
  public static final String SCREEN_ACTIVITY_CREDIT_DEEP_LINK = "page_credit_deep_link";
  public static final String SCREEN_ACTIVITY_GOOGLE_SIGN_IN = "page_google_sign_in";








  // Dialogs
  public static final String SCREEN_DIALOG_GIFT = "dialog_gift";
  /**
   * Every dialog value starts with dialog_, and no activity or fragment value does. A prefix
   * filter on screen names therefore separates the thirteen dialogs from the pages.
   */
  public static final String SCREEN_DIALOG_PURCHASE = "dialog_purchase";
  public static final String SCREEN_DIALOG_BONUS = "dialog_bonus";
  public static final String SCREEN_DIALOG_REDEEM = "dialog_redeem";
  public static final String SCREEN_DIALOG_CART = "dialog_cart";
  public static final String SCREEN_DIALOG_COMMENT = "dialog_comment";
  public static final String SCREEN_DIALOG_ASK_QUALITY = "dialog_ask_quality";
  public static final String SCREEN_DIALOG_CONFIRM_BUY_VOUCHER = "dialog_confirm_buy_voucher";
  /**
   * dialog_confirmation, dialog_progress and dialog_message carry no subject in their value. Any
   * dialog reported with one of these values cannot be told apart from another dialog reported
   * with the same value; only a separate constant would distinguish them.
   */
  public static final String SCREEN_DIALOG_CONFIRMATION = "dialog_confirmation";
  public static final String SCREEN_DIALOG_PROGRESS = "dialog_progress";
  public static final String SCREEN_DIALOG_MESSAGE = "dialog_message";
  public static final String SCREEN_DIALOG_ASK_TO_UPDATE = "dialog_ask_to_update";
  public static final String SCREEN_DIALOG_RATE_ON_APP_STORE = "dialog_rate_on_app_store";


  // Fragments
  public static final String SCREEN_FRAGMENT_HOME = "page_home";
  /**
   * When a fragment and an activity share a value, such as page_album here and
   * SCREEN_ACTIVITY_ALBUM above, editing only one of the pair splits what was one screen into two
   * names from then on.
   */
  public static final String SCREEN_FRAGMENT_ALBUM = "page_album";
  public static final String SCREEN_FRAGMENT_TRACK = "page_track";
  public static final String SCREEN_FRAGMENT_ARTIST = "page_artist";
  public static final String SCREEN_FRAGMENT_PUBLISHER = "page_publisher";
  public static final String SCREEN_FRAGMENT_ALL_ALBUMS = "page_all_albums";
  public static final String SCREEN_FRAGMENT_ALL_ARTISTS= "page_all_artists";
  public static final String SCREEN_FRAGMENT_ALL_TRACKS = "page_all_tracks";
  /**
   * page_all_genres exists only among the fragments. It is a different string from the activity's
   * page_all_albums_of_genre.
   */
  public static final String SCREEN_FRAGMENT_ALL_GENRES = "page_all_genres";
  public static final String SCREEN_FRAGMENT_INTERNAL_WEB_BROWSER = "page_internal_web_browser";
  public static final String SCREEN_FRAGMENT_LOGIN = "page_login";
  public static final String SCREEN_FRAGMENT_SIGN_UP = "page_signup";
  /**
   * The mobile registration screens use the values page_register_by_mobile and
   * page_confirm_mobile_register, whose word order differs from the constant names. Searching
   * reports for the words in the constant names will not find them, so search by these values
   * instead.
   */
  public static final String SCREEN_FRAGMENT_MOBILE_REGISTER = "page_register_by_mobile";
  public static final String SCREEN_FRAGMENT_MOBILE_CONFIRM = "page_confirm_mobile_register";
  /**
   * Recovery and reset use page_password_recovery and page_password_reset, again with the words in
   * a different order from the constant names. Both are distinct from the login and sign-up page
   * values.
   */
  public static final String SCREEN_FRAGMENT_RECOVER_PASSWORD = "page_password_recovery";
  public static final String SCREEN_FRAGMENT_RESET_PASSWORD = "page_password_reset";
  public static final String SCREEN_FRAGMENT_SEARCH = "page_search";
  public static final String SCREEN_FRAGMENT_PURCHASES = "page_purchases";
  public static final String SCREEN_FRAGMENT_PURCHASED_ALBUMS = "page_purchased_albums";
  public static final String SCREEN_FRAGMENT_PURCHASED_TRACKS = "page_purchased_tracks";
  public static final String SCREEN_FRAGMENT_DOWNLOADED_TRACKS = "page_downloaded_tracks";
  /**
   * The downloaded tracks list and its search, by-artist and by-album views each have their own
   * value. A total count of downloaded-track screens means adding up four names, not reading
   * page_downloaded_tracks alone.
   */
  public static final String SCREEN_FRAGMENT_DOWNLOADED_TRACKS_SEARCH = "page_downloaded_tracks_search";
  public static final String SCREEN_FRAGMENT_DOWNLOADED_TRACKS_BY_ARTISTS= "page_downloaded_tracks_by_artists";
  public static final String SCREEN_FRAGMENT_DOWNLOADED_TRACKS_BY_ALBUMS = "page_downloaded_tracks_by_albums";
  /**
   * purchased_cart_items is the only activity or fragment value that does not start with page_. A
   * page_ prefix filter over screen names leaves it out.
   */
  public static final String SCREEN_FRAGMENT_PURCHASED_CART_ITEMS = "purchased_cart_items";
  public static final String SCREEN_FRAGMENT_NEW_PROFILE = "page_new_profile";
  public static final String SCREEN_FRAGMENT_EDIT_PROFILE = "page_edit_profile";
  public static final String SCREEN_FRAGMENT_COMMENTS = "page_comments";
  /**
   * page_downloads is a separate string from page_downloaded_tracks and its variants, so the two
   * are reported as different screens.
   */
  public static final String SCREEN_FRAGMENT_DOWNLOADS = "page_downloads";

  // Category
  public static final String CATEGORY_REGISTRATION = "Registration";
  /**
   * Category values go into the Category parameter of each event. Several action values repeat
   * across groups: click_share_app in Home and Navigation, click_more_albums and click_more_tracks
   * in Search and Artist, and the gateway-for-gift value in Track and Album. Once those are
   * logged, only the category tells them apart.
   */
  public static final String CATEGORY_NAVIGATION = "Navigation";
  public static final String CATEGORY_HOME = "Home";
  public static final String CATEGORY_ALBUM = "Album";
  public static final String CATEGORY_TRACK = "Track";
  public static final String CATEGORY_ARTIST = "Artist";
  public static final String CATEGORY_PUBLISHER = "Publisher";
  public static final String CATEGORY_PAYMENT = "Payment";
  /**
   * Category values are capitalised words or CamelCase joins such as MusicPlayer and DeepLink,
   * while action values are lower snake_case. A raw parameter value therefore shows at a glance
   * which of the two keys it belongs to.
   */
  public static final String CATEGORY_MUSIC_PLAYER = "MusicPlayer";
  public static final String CATEGORY_SEARCH = "Search";
  public static final String CATEGORY_SETTINGS = "Settings";
  public static final String CATEGORY_ABOUT = "About";
  public static final String CATEGORY_ERROR = "Error";
  /**
   * Fifteen categories are defined, and most action groups below are headed by the same feature
   * words. However, sendEvent takes category and action as two free strings and does not check
   * that an action belongs to the category it is sent with.
   */
  public static final String CATEGORY_DEEP_LINK = "DeepLink";
  public static final String CATEGORY_NOTIFICATION = "Notification";


  // Actions

  // Home
  public static final String ACTION_HOME__REQUEST_LOGOUT_SILENTLY_START = "request_logout_silently_start";
  /**
   * Request actions come in start, failed and success triples that share a stem, so a success rate
   * is the success count over the start count. For example, 95 request_logout_silently_success out
   * of 100 request_logout_silently_start gives 95%; the other 5 are failures plus requests that
   * never reported an end.
   */
  public static final String ACTION_HOME__REQUEST_LOGOUT_SILENTLY_FAILED = "request_logout_silently_failed";
  public static final String ACTION_HOME__REQUEST_LOGOUT_SILENTLY_SUCCESS = "request_logout_silently_success";
  /**
   * Forced and recommended update notices have two distinct values, so they can be counted
   * separately.
   */
  public static final String ACTION_HOME__FORCE_UPDATE_RECEIVED = "force_update_received";
  public static final String ACTION_HOME__RECOMMENDED_UPDATE_RECEIVED = "recommended_update_received";
  public static final String ACTION_HOME__REQUEST_CHECK_UPDATE_START = "request_check_update_start";
  public static final String ACTION_HOME__REQUEST_CHECK_UPDATE_FAILED = "request_check_update_failed";
  /**
   * ACTION_NAVIGATION__CLICK_SHARE_APP has this same value. Only the Home or Navigation category
   * sent with it separates the two in reports.
   */
  public static final String ACTION_HOME__CLICK_SHARE_APP = "click_share_app";
  public static final String ACTION_HOME__CLICK_HOME_BANNER = "click_home_banner";
  public static final String ACTION_HOME__CLICK_HOME_SUGGESTED_ROW_ITEM = "click_home_suggested_row_item";
  public static final String ACTION_HOME__CLICK_HOME_SUGGESTED_ROW_MORE_BUTTON = "click_home_suggested_row_more_button";
  /**
   * click_update and update_skipped form an accept and decline pair whose ratio gives uptake. For
   * example, 30 click_update against 70 update_skipped is 30 out of 100, or 30%.
   */
  public static final String ACTION_HOME__CLICK_UPDATE= "click_update";
  public static final String ACTION_HOME__UPDATE_SKIPPED= "update_skipped";

  // Registration
  public static final String ACTION_REGISTRATION__CLICK_SWITCH_TO_LOGIN = "click_switch_to_login";
  /**
   * The switch, login and forgot-password values record button presses, while the empty_ values
   * that follow record validation rejections. Because they are separate strings, a report can set
   * rejections against presses: 200 click_login, 20 empty_user_name_for_login and 10
   * empty_password_for_login leave 170 presses with no empty-field rejection.
   */
  public static final String ACTION_REGISTRATION__CLICK_LOGIN = "click_login";
  public static final String ACTION_REGISTRATION__CLICK_FORGOT_PASSWORD = "click_forgot_password";
  public static final String ACTION_REGISTRATION__EMPTY_USER_NAME_FOR_LOGIN = "empty_user_name_for_login";
  public static final String ACTION_REGISTRATION__EMPTY_PASSWORD_FOR_LOGIN = "empty_password_for_login";
  public static final String ACTION_REGISTRATION__LOGIN_WITH_EMAIL_START = "login_with_email_start";
  public static final String ACTION_REGISTRATION__LOGIN_WITH_EMAIL_FAILED = "login_with_email_failed";
  public static final String ACTION_REGISTRATION__LOGIN_WITH_EMAIL_SUCCESS = "login_with_email_success";
  /**
   * user_login_success names no login method, unlike login_with_email_success and
   * login_with_number_success. Its value overlaps neither of them, so reports can count it apart
   * from the per-method values.
   */
  public static final String ACTION_REGISTRATION__USER_LOGIN_SUCCESS = "user_login_success";
  public static final String ACTION_REGISTRATION__LOGIN_WITH_NUMBER_START = "login_with_number_start";
  public static final String ACTION_REGISTRATION__LOGIN_WITH_NUMBER_FAILED = "login_with_number_failed";
  public static final String ACTION_REGISTRATION__LOGIN_WITH_NUMBER_SUCCESS = "login_with_number_success";

  /**
   * Mobile registration mixes click_, empty_ and request-style values. Its three triples
   * (check_mobile_exist, request_register_mobile and request_resend_pin_code) each give their own
   * success ratio, and mobile_for_register_exist is a separate single value outside any triple.
   */
  public static final String ACTION_REGISTRATION__CLICK_REGISTER_MOBILE_NUMBER = "click_register_mobile_number";
  public static final String ACTION_REGISTRATION__EMPTY_PHONE_NUMBER_FOR_MOBILE_REGISTER = "empty_phone_number_for_mobile_register";
  public static final String ACTION_REGISTRATION__CHECK_MOBILE_EXIST_START = "check_mobile_exist_start";
  public static final String ACTION_REGISTRATION__CHECK_MOBILE_EXIST_FAILED = "check_mobile_exist_failed";
  public static final String ACTION_REGISTRATION__CHECK_MOBILE_EXIST_SUCCESS = "check_mobile_exist_success";
  public static final String ACTION_REGISTRATION__MOBILE_FOR_REGISTER_EXIST = "mobile_for_register_exist";
  public static final String ACTION_REGISTRATION__REQUEST_REGISTER_MOBILE_START = "request_register_mobile_start";
  public static final String ACTION_REGISTRATION__REQUEST_REGISTER_MOBILE_FAILED = "request_register_mobile_failed";
  public static final String ACTION_REGISTRATION__REQUEST_REGISTER_MOBILE_SUCCESS = "request_register_mobile_success";
  public static final String ACTION_REGISTRATION__EMPTY_PASSWORD_FOR_MOBILE_REGISTER = "empty_password_for_mobile_register";
  public static final String ACTION_REGISTRATION__CLICK_RESEND_PIN_CODE = "click_resend_pin_code";
  public static final String ACTION_REGISTRATION__EMPTY_PIN_CODE_FOR_COMPLETE_REGISTER = "empty_pin_code_for_complete_register";
  public static final String ACTION_REGISTRATION__REQUEST_RESEND_PIN_CODE_START = "request_resend_pin_code_start";
  public static final String ACTION_REGISTRATION__REQUEST_RESEND_PIN_CODE_FAILED = "request_resend_pin_code_failed";
  public static final String ACTION_REGISTRATION__REQUEST_RESEND_PIN_CODE_SUCCESS = "request_resend_pin_code_success";
  /**
   * Completing mobile registration has a click value and a request triple.
   * invalid_pin_code_for_complete_mobile_registration is distinct from
   * invalid_pin_code_for_reset_password further down, so bad codes during registration and during
   * password reset are counted separately.
   */
  public static final String ACTION_REGISTRATION__CLICK_COMPLETE_MOBILE_REGISTRATION = "click_complete_mobile_registration";
  public static final String ACTION_REGISTRATION__REQUEST_COMPLETE_MOBILE_REGISTRATION_START = "request_complete_mobile_registration_start";
  public static final String ACTION_REGISTRATION__REQUEST_COMPLETE_MOBILE_REGISTRATION_FAILED = "request_complete_mobile_registration_failed";
  public static final String ACTION_REGISTRATION__REQUEST_COMPLETE_MOBILE_REGISTRATION_SUCCESS = "request_complete_mobile_registration_success";
  public static final String ACTION_REGISTRATION__INVALID_PIN_CODE_FOR_COMPLETE_MOBILE_REGISTRATION = "invalid_pin_code_for_complete_mobile_registration";

  /**
   * Sign-up and login through the external account have separate click values. There is only one
   * sign-in triple and one login-after-sign-in triple, though, so those request values carry no
   * record of which button came first.
   */
  public static final String ACTION_REGISTRATION__CLICK_SIGN_UP_WITH_GOOGLE = "click_signup_with_google";
  public static final String ACTION_REGISTRATION__CLICK_LOGIN_WITH_GOOGLE = "click_login_with_google";
  public static final String ACTION_REGISTRATION__REQUEST_GOOGLE_SIGN_IN_START = "request_google_sign_in_start";
  public static final String ACTION_REGISTRATION__REQUEST_GOOGLE_SIGN_IN_FAILED = "request_google_sign_in_failed";
  public static final String ACTION_REGISTRATION__REQUEST_GOOGLE_SIGN_IN_SUCCESS = "request_google_sign_in_success";
  public static final String ACTION_REGISTRATION__REQUEST_LOGIN_AFTER_GOOGLE_SIGN_IN_START = "request_login_after_google_sign_in_start";
  public static final String ACTION_REGISTRATION__REQUEST_LOGIN_AFTER_GOOGLE_SIGN_IN_FAILED = "request_login_after_google_sign_in_failed";
  public static final String ACTION_REGISTRATION__REQUEST_LOGIN_AFTER_GOOGLE_SIGN_IN_SUCCESS = "request_login_after_google_sign_in_success";

  public static final String ACTION_REGISTRATION__CLICK_SIGN_UP_WITH_MOBILE = "click_signup_with_mobile";
  public static final String ACTION_REGISTRATION__MOBILE_NOT_EXIST_FOR_RECOVERY = "mobile_not_exist_for_recovery";
  /**
   * Password recovery has its own values for sending, resending and validating the code and for
   * checking the number. None of its pin code values is shared with the registration pin code
   * values above, so codes sent or checked in the two flows are counted on different strings.
   */
  public static final String ACTION_REGISTRATION__REQUEST_SEND_RECOVERY_PIN_CODE_START = "request_send_recovery_pin_code_start";
  public static final String ACTION_REGISTRATION__REQUEST_SEND_RECOVERY_PIN_CODE_FAILED = "request_send_recovery_pin_code_failed";
  public static final String ACTION_REGISTRATION__REQUEST_SEND_RECOVERY_PIN_CODE_SUCCESS = "request_send_recovery_pin_code_success";
  public static final String ACTION_REGISTRATION__CLICK_RECOVERY_PASSWORD = "click_recovery_password";
  public static final String ACTION_REGISTRATION__EMPTY_PHONE_NUMBER_FOR_RECOVERY_PASSWORD = "empty_phone_number_for_recovery_password";
  public static final String ACTION_REGISTRATION__MOBILE_EXIST_FOR_RECOVERY = "mobile_not_exist_for_recovery";
  public static final String ACTION_REGISTRATION__REQUEST_CHECK_MOBILE_EXIST_FOR_RECOVERY_START = "request_check_mobile_exist_for_recovery_start";
  public static final String ACTION_REGISTRATION__REQUEST_CHECK_MOBILE_EXIST_FOR_RECOVERY_FAILED = "request_check_mobile_exist_for_recovery_failed";
  public static final String ACTION_REGISTRATION__CLICK_RESEND_PASSWORD_PIN_CODE = "click_resend_password_pin_code";
  public static final String ACTION_REGISTRATION__REQUEST_RESEND_PASSWORD_PIN_CODE_START = "request_resend_password_pin_code_start";
  public static final String ACTION_REGISTRATION__REQUEST_RESEND_PASSWORD_PIN_CODE_FAILED = "request_resend_password_pin_code_failed";
  public static final String ACTION_REGISTRATION__REQUEST_RESEND_PASSWORD_PIN_CODE_SUCCESS = "request_resend_password_pin_code_success";
  public static final String ACTION_REGISTRATION__EMPTY_PIN_CODE_FOR_RESET_PASSWORD = "empty_pin_code_for_reset_password";
  public static final String ACTION_REGISTRATION__REQUEST_CHECK_PIN_CODE_VALIDATION_START = "request_check_pin_code_validation_start";
  public static final String ACTION_REGISTRATION__REQUEST_CHECK_PIN_CODE_VALIDATION_FAILED = "request_check_pin_code_validation_failed";
  public static final String ACTION_REGISTRATION__REQUEST_CHECK_PIN_CODE_VALIDATION_SUCCESS = "request_check_pin_code_validation_success";

  /**
   * Resetting the password has an invalid-code value, an empty-password value, a click value and
   * its own request triple. These are kept apart from the recovery code values just above.
   */
  public static final String ACTION_REGISTRATION__INVALID_PIN_CODE_FOR_RESET_PASSWORD = "invalid_pin_code_for_reset_password";
  public static final String ACTION_REGISTRATION__EMPTY_PASSWORD_FOR_RESET_PASSWORD = "empty_password_for_reset_password";
  public static final String ACTION_REGISTRATION__CLICK_RESET_PASSWORD = "click_reset_password";
  public static final String ACTION_REGISTRATION__REQUEST_RESET_PASSWORD_START = "request_reset_password_start";
  public static final String ACTION_REGISTRATION__REQUEST_RESET_PASSWORD_FAILED = "request_reset_password_failed";
  public static final String ACTION_REGISTRATION__REQUEST_RESET_PASSWORD_SUCCESS = "request_reset_password_success";
  
  /**
   * Logging in right after a reset and right after mobile registration each have their own request
   * triple, separate from login_with_email and login_with_number. Counts of those direct logins
   * therefore do not include logins that follow these two flows.
   */
  public static final String ACTION_REGISTRATION__REQUEST_LOGIN_AFTER_RESET_PASSWORD_START = "request_login_after_reset_password_start";
  public static final String ACTION_REGISTRATION__REQUEST_LOGIN_AFTER_RESET_PASSWORD_FAILED = "request_login_after_reset_password_failed";
  public static final String ACTION_REGISTRATION__REQUEST_LOGIN_AFTER_RESET_PASSWORD_SUCCESS = "request_login_after_reset_password_success";

  public static final String ACTION_REGISTRATION__REQUEST_LOGIN_AFTER_MOBILE_REGISTER_START = "request_login_after_mobile_register_start";
  public static final String ACTION_REGISTRATION__REQUEST_LOGIN_AFTER_MOBILE_REGISTER_FAILED = "request_login_after_mobile_register_failed";
  public static final String ACTION_REGISTRATION__REQUEST_LOGIN_AFTER_MOBILE_REGISTER_SUCCESS = "request_login_after_mobile_register_success";
  /**
   * click_finish_registration and click_skip_profile_in_registration, at the end of this group,
   * are two separate values. Finishing and skipping the profile step therefore give separate
   * counts.
   */
  public static final String ACTION_REGISTRATION__CLICK_FINISH_REGISTRATION = "click_finish_registration";

  /**
   * Profile editing is split into a text update and a picture update, each with its own request
   * triple. The empty first-name and last-name values are distinct validation values beside them.
   */
  public static final String ACTION_REGISTRATION__CLICK_UPDATE_PROFILE = "click_update_profile";
  public static final String ACTION_REGISTRATION__EMPTY_FIRST_NAME_FOR_PROFILE = "empty_first_name_for_profile";
  public static final String ACTION_REGISTRATION__EMPTY_LAST_NAME_FOR_PROFILE = "empty_last_name_for_profile";
  public static final String ACTION_REGISTRATION__REQUEST_UPDATE_PROFILE_START = "request_update_profile_start";
  public static final String ACTION_REGISTRATION__REQUEST_UPDATE_PROFILE_FAILED = "request_update_profile_failed";
  public static final String ACTION_REGISTRATION__REQUEST_UPDATE_PROFILE_SUCCESS = "request_update_profile_success";
  /**
   * The image steps have four separate values: select click, cropper shown, image picked before
   * crop and new image selected. Read in the order listed, counts across them show drop-off; for
   * example, 50 selects, 40 cropper shows and 30 new images means 20 of 50 did not reach the last
   * value.
   */
  public static final String ACTION_REGISTRATION__CLICK_SELECT_IMAGE_IN_PROFILE = "click_select_image_in_profile";
  public static final String ACTION_REGISTRATION__SHOW_PROFILE_IMAGE_CROPPER = "show_profile_image_cropper";
  public static final String ACTION_REGISTRATION__PROFILE_IMAGE_SELECTED_BEFORE_CROP = "profile_image_selected_before_crop";
  public static final String ACTION_REGISTRATION__NEW_PROFILE_IMAGE_SELECTED = "new_profile_image_selected";
  public static final String ACTION_REGISTRATION__REQUEST_UPDATE_PROFILE_PICTURE_START = "request_update_profile_picture_start";
  public static final String ACTION_REGISTRATION__REQUEST_UPDATE_PROFILE_PICTURE_FAILED = "request_update_profile_picture_failed";
  public static final String ACTION_REGISTRATION__REQUEST_UPDATE_PROFILE_PICTURE_SUCCESS = "request_update_profile_picture_success";
  public static final String ACTION_REGISTRATION__CLICK_SKIP_PROFILE_IN_REGISTRATION = "click_skip_profile_in_registration";

  // Navigation
  public static final String ACTION_NAVIGATION__CLICK_DOWNLOADS_LIST = "click_downloads_list";
  /**
   * Every navigation value starts with click_. click_share_app repeats the Home value, so only
   * CATEGORY_NAVIGATION marks a share started from here.
   */
  public static final String ACTION_NAVIGATION__CLICK_NOTIFICATIONS_LIST = "click_notifications_list";
  public static final String ACTION_NAVIGATION__CLICK_PURCHASES_LIST = "click_purchases_list";
  public static final String ACTION_NAVIGATION__CLICK_BUY_CREDIT = "click_buy_credit";
  public static final String ACTION_NAVIGATION__CLICK_REDEEM_CODE = "click_redeem_code";
  public static final String ACTION_NAVIGATION__CLICK_SHARE_APP = "click_share_app";
  public static final String ACTION_NAVIGATION__CLICK_SETTINGS = "click_settings";
  public static final String ACTION_NAVIGATION__CLICK_ABOUT_US = "click_about_us";
  /**
   * click_login_or_register and click_sign_out are distinct from Registration's click_login.
   * Navigation entry points and the login button are therefore counted apart.
   */
  public static final String ACTION_NAVIGATION__CLICK_LOGIN_OR_REGISTER = "click_login_or_register";
  public static final String ACTION_NAVIGATION__CLICK_SIGN_OUT = "click_sign_out";

  // Search
  public static final String ACTION_SEARCH__REQUEST_SEARCH_START = "request_search_start";
  /**
   * Search outcomes are split three ways: failed, empty and with_result. The share of searches
   * with results is with_result over start, for example 60 of 100 is 60%, while empty and failed
   * separate no-match from error.
   */
  public static final String ACTION_SEARCH__REQUEST_SEARCH_FAILED = "request_search_failed";
  public static final String ACTION_SEARCH__REQUEST_SEARCH_EMPTY = "request_search_empty";
  public static final String ACTION_SEARCH__REQUEST_SEARCH_WITH_RESULT = "request_search_with_result";
  /**
   * click_more_albums and click_more_tracks are also the Artist group's values, while
   * click_more_artists appears only here. CATEGORY_SEARCH versus CATEGORY_ARTIST tells the shared
   * ones apart.
   */
  public static final String ACTION_SEARCH__CLICK_MORE_ALBUMS = "click_more_albums";
  public static final String ACTION_SEARCH__CLICK_MORE_ARTIST = "click_more_artists";
  public static final String ACTION_SEARCH__CLICK_MORE_TRACKS = "click_more_tracks";

  // Settings
  public static final String ACTION_SETTINGS__CHANGE_DOWNLOAD_QUALITY = "change_download_quality";
  /**
   * Settings has one value per changed setting. The new choice is not part of the value, so
   * sendEvent can record it only in its Name or ID argument.
   */
  public static final String ACTION_SETTINGS__CHANGE_NOTIFICATION_RECEIVE_STATUS = "change_notification_receive_status";

  // Notification
  public static final String ACTION_NOTIFICATION__REQUEST_LOAD_NOTIFICATIONS_START = "request_load_notifications_start";
  /**
   * Loading the notification list uses a start, failed and success triple. Removing one item,
   * clicking an item and deleting all items each have a separate value.
   */
  public static final String ACTION_NOTIFICATION__REQUEST_LOAD_NOTIFICATIONS_FAILED = "request_load_notifications_failed";
  public static final String ACTION_NOTIFICATION__REQUEST_LOAD_NOTIFICATIONS_SUCCESS = "request_load_notifications_success";
  public static final String ACTION_NOTIFICATION__REMOVE_NOTIFICATION_ITEM_FROM_LIST = "remove_notification_item_from_list";
  public static final String ACTION_NOTIFICATION__CLICK_ON_NOTIFICATION_ITEM_IN_LIST = "click_on_notification_item_in_list";
  /**
   * Each open_*_by_notification value names what a notification opened: links, app pages, email,
   * phone, other apps or share dialogs. All of them end in _by_notification, so none collides with
   * a deep link value or a navigation click value.
   */
  public static final String ACTION_NOTIFICATION__OPEN_LINK = "open_link_by_notification";
  public static final String ACTION_NOTIFICATION__OPEN_INTERNAL_LINK = "open_internal_link_by_notification";
  public static final String ACTION_NOTIFICATION__OPEN_TRACK_PAGE = "open_track_page_by_notification";
  public static final String ACTION_NOTIFICATION__OPEN_ALBUM_PAGE = "open_album_page_by_notification";
  public static final String ACTION_NOTIFICATION__OPEN_ARTIST_PAGE = "open_artist_page_by_notification";
  public static final String ACTION_NOTIFICATION__OPEN_PUBLISHER_PAGE = "open_publisher_page_by_notification";
  public static final String ACTION_NOTIFICATION__OPEN_REDEEM_DIALOG = "open_redeem_dialog_by_notification";
  public static final String ACTION_NOTIFICATION__OPEN_BUY_CREDIT_PAGE = "open_buy_credit_page_by_notification";
  public static final String ACTION_NOTIFICATION__OPEN_NOTIFICATIONS_PAGE = "open_notifications_page_by_notification";
  public static final String ACTION_NOTIFICATION__OPEN_DOWNLOADS_PAGE = "open_downloads_page_by_notification";
  public static final String ACTION_NOTIFICATION__OPEN_SEARCH_PAGE = "open_search_page_by_notification";
  public static final String ACTION_NOTIFICATION__OPEN_HOME_PAGE = "open_home_page_by_notification";
  public static final String ACTION_NOTIFICATION__OPEN_ABOUT_PAGE = "open_about_page_by_notification";
  public static final String ACTION_NOTIFICATION__OPEN_SETTINGS_PAGE = "open_settings_page_by_notification";
  public static final String ACTION_NOTIFICATION__OPEN_PROFILE_PAGE = "open_profile_page_by_notification";
  public static final String ACTION_NOTIFICATION__OPEN_EMAIL = "open_email_by_notification";
  public static final String ACTION_NOTIFICATION__OPEN_PHONE = "open_phone_by_notification";
  public static final String ACTION_NOTIFICATION__OPEN_OTHER_APP = "open_other_app_by_notification";
  public static final String ACTION_NOTIFICATION__OPEN_SHARE_TEXT_DIALOG = "open_share_text_dialog_by_notification";
  public static final String ACTION_NOTIFICATION__OPEN_SHARE_APP_DIALOG = "open_share_app_dialog_by_notification";
  /**
   * click_delete_all_notifications is separate from remove_notification_item_from_list, so bulk
   * and single removals are counted apart. The refresh and show-text values after it are single
   * values with no triple.
   */
  public static final String ACTION_NOTIFICATION__CLICK_DELETE_ALL_NOTIFICATIONS = "click_delete_all_notifications";
  public static final String ACTION_NOTIFICATION__CLICK_REFRESH = "click_refresh_on_notification";
  public static final String ACTION_NOTIFICATION__SHOW_TEXT = "show_text_by_notification";

  // Deep Link
  public static final String ACTION_DEEP_LINK__OPEN_LINK = "open_link_by_deep_link";
  /**
   * The deep link values reuse the link, track, album, artist and publisher targets of the
   * notification group, with a _by_deep_link ending instead. The same target opened both ways can
   * then be compared directly, for example 40 open_album_page_by_notification beside 10
   * open_album_page_by_deep_link.
   */
  public static final String ACTION_DEEP_LINK__OPEN_TRACK_PAGE = "open_track_page_by_deep_link";
  public static final String ACTION_DEEP_LINK__OPEN_ALBUM_PAGE = "open_album_page_by_deep_link";
  public static final String ACTION_DEEP_LINK__OPEN_ARTIST_PAGE = "open_artist_page_by_deep_link";
  public static final String ACTION_DEEP_LINK__OPEN_PUBLISHER_PAGE = "open_publisher_page_by_deep_link";

  // About
  public static final String ACTION_ABOUT__CLICK_EMAIL_SUPPORT = "click_email_support";
  /**
   * The About values record presses on the email and phone support entries and on three external
   * links. Each is a plain click_ value with no start, failed or success counterpart.
   */
  public static final String ACTION_ABOUT__CLICK_PHONE_SUPPORT = "click_phone_support";
  public static final String ACTION_ABOUT__CLICK_ZENLEMEX_INSTAGRAM = "click_zenlemex_instagram";
  public static final String ACTION_ABOUT__CLICK_ZENLEMEX_TELEGRAM = "click_zenlemex_telegram";
  public static final String ACTION_ABOUT__CLICK_ZENLEMEX_SITE = "click_zenlemex_site";

  // Artist
  public static final String ACTION_ARTIST__CLICK_LIKE_ARTIST = "click_like_artist";
  /**
   * Like and unlike each have a click value and their own request triple. A like success is
   * therefore never counted on the same string as an unlike success.
   */
  public static final String ACTION_ARTIST__CLICK_UNLIKE_ARTIST = "click_unlike_artist";
  public static final String ACTION_ARTIST__REQUEST_LIKE_ARTIST_START = "request_like_artist_start";
  public static final String ACTION_ARTIST__REQUEST_LIKE_ARTIST_FAILED = "request_like_artist_failed";
  public static final String ACTION_ARTIST__REQUEST_LIKE_ARTIST_SUCCESS = "request_like_artist_success";
  public static final String ACTION_ARTIST__REQUEST_UNLIKE_ARTIST_START = "request_unlike_artist_start";
  public static final String ACTION_ARTIST__REQUEST_UNLIKE_ARTIST_FAILED = "request_unlike_artist_failed";
  public static final String ACTION_ARTIST__REQUEST_UNLIKE_ARTIST_SUCCESS = "request_unlike_artist_success";
  /**
   * Artist loads are split into artists, albums, tracks, comments, all tracks, all albums and
   * info, each with its own triple. All except the artists list carry an artist_ part in the
   * value, so artist track loads stay distinct from Track's request_load_tracks.
   */
  public static final String ACTION_ARTIST__REQUEST_LOAD_ARTISTS_START = "request_load_artists_start";
  public static final String ACTION_ARTIST__REQUEST_LOAD_ARTISTS_FAILED = "request_load_artists_failed";
  public static final String ACTION_ARTIST__REQUEST_LOAD_ARTISTS_SUCCESS = "request_load_artists_success";
  public static final String ACTION_ARTIST__REQUEST_LOAD_ALBUMS_START = "request_load_artist_albums_start";
  public static final String ACTION_ARTIST__REQUEST_LOAD_ALBUMS_FAILED = "request_load_artist_albums_failed";
  public static final String ACTION_ARTIST__REQUEST_LOAD_ALBUMS_SUCCESS = "request_load_artist_albums_success";
  public static final String ACTION_ARTIST__REQUEST_LOAD_TRACKS_START = "request_load_artist_tracks_start";
  public static final String ACTION_ARTIST__REQUEST_LOAD_TRACKS_FAILED = "request_load_artist_tracks_failed";
  public static final String ACTION_ARTIST__REQUEST_LOAD_TRACKS_SUCCESS = "request_load_artist_tracks_success";
  public static final String ACTION_ARTIST__REQUEST_LOAD_COMMENTS_START = "request_load_artist_comments_start";
  public static final String ACTION_ARTIST__REQUEST_LOAD_COMMENTS_FAILED= "request_load_artist_comments_failed";
  public static final String ACTION_ARTIST__REQUEST_LOAD_COMMENTS_SUCCESS = "request_load_artist_comments_success";
  public static final String ACTION_ARTIST__REQUEST_LOAD_ALL_TRACKS_START = "request_load_artist_all_tracks_start";
  public static final String ACTION_ARTIST__REQUEST_LOAD_ALL_TRACKS_FAILED = "request_load_artist_all_tracks_failed";
  public static final String ACTION_ARTIST__REQUEST_LOAD_ALL_TRACKS_SUCCESS = "request_load_artist_all_tracks_success";
  public static final String ACTION_ARTIST__REQUEST_LOAD_ALL_ALBUMS_START = "request_load_artist_all_albums_start";
  public static final String ACTION_ARTIST__REQUEST_LOAD_ALL_ALBUMS_FAILED = "request_load_artist_all_albums_failed";
  public static final String ACTION_ARTIST__REQUEST_LOAD_ALL_ALBUMS_SUCCESS = "request_load_artist_all_albums_success";
  /**
   * These two values equal the Search group's click_more_albums and click_more_tracks. Reports
   * need CATEGORY_ARTIST to attribute them to this group.
   */
  public static final String ACTION_ARTIST__CLICK_MORE_ALBUMS = "click_more_albums";
  public static final String ACTION_ARTIST__CLICK_MORE_TRACKS = "click_more_tracks";
  /**
   * Sending an artist comment has its own triple, distinct from the album comment triple, so
   * comment success can be compared per subject.
   */
  public static final String ACTION_ARTIST__REQUEST_SEND_COMMENT_START = "request_send_artist_comment_start";
  public static final String ACTION_ARTIST__REQUEST_SEND_COMMENT_FAILED = "request_send_artist_comment_failed";
  public static final String ACTION_ARTIST__REQUEST_SEND_COMMENT_SUCCESS = "request_send_artist_comment_success";
  public static final String ACTION_ARTIST__CLICK_COVER_ART = "click_artist_cover_art";
  public static final String ACTION_ARTIST__REQUEST_LOAD_ARTIST_INFO_START = "request_load_artist_info_start";
  public static final String ACTION_ARTIST__REQUEST_LOAD_ARTIST_INFO_FAILED = "request_load_artist_info_failed";
  public static final String ACTION_ARTIST__REQUEST_LOAD_ARTIST_INFO_SUCCESS = "request_load_artist_info_success";

  // Publisher
  public static final String ACTION_PUBLISHER__REQUEST_LOAD_PUBLISHER_INFO_START = "request_load_publisher_info_start";
  /**
   * Loading publisher info and loading publisher albums each have a triple whose values contain
   * publisher_.
   */
  public static final String ACTION_PUBLISHER__REQUEST_LOAD_PUBLISHER_INFO_FAILED = "request_load_publisher_info_failed";
  public static final String ACTION_PUBLISHER__REQUEST_LOAD_PUBLISHER_INFO_SUCCESS = "request_load_publisher_info_success";
  public static final String ACTION_PUBLISHER__REQUEST_LOAD_PUBLISHER_ALBUMS_START = "request_load_publisher_albums_start";
  public static final String ACTION_PUBLISHER__REQUEST_LOAD_PUBLISHER_ALBUMS_FAILED = "request_load_publisher_albums_failed";
  public static final String ACTION_PUBLISHER__REQUEST_LOAD_PUBLISHER_ALBUMS_SUCCESS = "request_load_publisher_albums_success";
  /**
   * click_more_publisher_albums differs from the click_more_albums value shared by Search and
   * Artist. It can therefore be identified without looking at the category.
   */
  public static final String ACTION_PUBLISHER__CLICK_MORE_ALBUMS = "click_more_publisher_albums";


  // Track
  public static final String ACTION_TRACK__REQUEST_LOAD_TRACKS_START = "request_load_tracks_start";
  public static final String ACTION_TRACK__REQUEST_LOAD_TRACKS_FAILED = "request_load_tracks_failed";
  public static final String ACTION_TRACK__REQUEST_LOAD_TRACKS_SUCCESS = "request_load_tracks_success";
  public static final String ACTION_TRACK__REQUEST_LOAD_TRACK_INFO_START = "request_load_album_info_start";
  public static final String ACTION_TRACK__REQUEST_LOAD_TRACK_INFO_FAILED = "request_load_album_info_failed";
  public static final String ACTION_TRACK__REQUEST_LOAD_TRACK_INFO_SUCCESS = "request_load_album_info_success";
  /**
   * track_page_shown is an action value, separate from the page_track screen name. A screen view
   * and this event are separate records, so their counts need not agree.
   */
  public static final String ACTION_TRACK__TRACK_PAGE_SHOWN = "track_page_shown";
  public static final String ACTION_TRACK__CLICK_SHARE = "click_track_share";
  /**
   * track_click_pay_gift and track_gift_click, a few lines down, are two different values, so a
   * report must pick the one it means. Both carry the track_ prefix that separates them from the
   * album equivalents.
   */
  public static final String ACTION_TRACK__CLICK_PAY_GIFT = "track_click_pay_gift";
  public static final String ACTION_TRACK__CLICK_ARTIST_NAME = "click_track_artist_name";
  public static final String ACTION_TRACK__REQUEST_LOAD_ARTIST_TRACKS_IN_TRACK_PAGE_START = "request_load_artist_tracks_in_track_page_start";
  public static final String ACTION_TRACK__REQUEST_LOAD_ARTIST_TRACKS_IN_TRACK_PAGE_FAILED = "request_load_artist_tracks_in_track_page_failed";
  public static final String ACTION_TRACK__REQUEST_LOAD_ARTIST_TRACKS_IN_TRACK_PAGE_SUCCESS = "request_load_artist_tracks_in_track_page_success";
  public static final String ACTION_TRACK__GIFT_CLICK = "track_gift_click";
  public static final String ACTION_TRACK__GIFT_NEED_LOGIN = "track_gift_need_login";
  public static final String ACTION_TRACK__NEED_MORE_CREDIT_TO_PURCHASE = "need_more_credit_to_purchase_track";
  public static final String ACTION_TRACK__GIFT_DIALOG_SHOWN = "track_gift_dialog_shown";
  /**
   * This value is identical to the album group's gateway-for-gift value. The Track or Album
   * category is what attributes it.
   */
  public static final String ACTION_TRACK__GO_TO_PAYPAL_PAYMENT_GATEWAY_FOR_GIFT = "go_to_paypal_payment_gateway_for_gift";
  public static final String ACTION_TRACK__SHOW_FORCE_ALBUM_PURCHASE = "show_confirm_should_buy_album_instead_of_track";
  /**
   * Low and high quality choices have separate values per subject: _track here and _album in the
   * album group. Preference can be read for each subject; for example, 70 high against 30 low
   * means 70% chose high quality.
   */
  public static final String ACTION_TRACK__SELECT_LOW_QUALITY_FOR_DOWNLOAD = "select_low_quality_for_download_track";
  public static final String ACTION_TRACK__SELECT_HIGH_QUALITY_FOR_DOWNLOAD = "select_high_quality_for_download_track";
  /**
   * Purchase success, purchase dialog shown and purchase canceled are three separate values.
   * Completed purchases as a share of dialogs shown is success over shown, for example 12 of 48 is
   * 25%.
   */
  public static final String ACTION_TRACK__PURCHASE_SUCCESS = "track_purchase_success";
  public static final String ACTION_TRACK__SHOW_PURCHASE_DIALOG = "show_purchase_track_dialog";
  public static final String ACTION_TRACK__PURCHASE_CANCELED = "track_purchase_canceled";
  /**
   * From here on, the track gift payment values carry a track_ prefix, so each gift invoice,
   * finalize and payment outcome value stays apart from the album ones, which start with album_.
   */
  public static final String ACTION_TRACK__GO_TO_ZENLEMEX_PAYMENT_GATEWAY_FOR_GIFT = "track_go_to_zenlemex_payment_gateway_for_gift";
  public static final String ACTION_TRACK__REQUEST_FINALIZE_PAYPAL_GIFT_INVOICE_START = "track_request_finalize_paypal_gift_invoice_start";
  public static final String ACTION_TRACK__REQUEST_FINALIZE_PAYPAL_GIFT_INVOICE_FAILED = "track_request_finalize_paypal_gift_invoice_failed";
  public static final String ACTION_TRACK__REQUEST_FINALIZE_PAYPAL_GIFT_INVOICE_SUCCESS = "track_request_finalize_paypal_gift_invoice_success";
  public static final String ACTION_TRACK__GIFT_PAYPAL_PAYMENT_SUCCESS = "track_gift_paypal_payment_success";
  public static final String ACTION_TRACK__GIFT_PAYPAL_PAYMENT_FAILED = "track_gift_paypal_payment_failed";
  /**
   * Paying a cart from credit and going to the bank have one value each. They are prefixed track_
   * here and album_ in the album group.
   */
  public static final String ACTION_TRACK__CART_PAYED_FROM_CREDIT = "track_cart_payed_from_credit";
  public static final String ACTION_TRACK__CART_GOTO_BANK = "track_cart_goto_bank";
  /**
   * Generating a download link has its own triple. download_track_failed and start_download_track
   * next to it are single download values, separate from the album group's start_download_album.
   */
  public static final String ACTION_TRACK__REQUEST_GENERATE_TRACK_DOWNLOAD_LINK_START = "request_generate_track_download_link_start";
  public static final String ACTION_TRACK__REQUEST_GENERATE_TRACK_DOWNLOAD_LINK_FAILED = "request_generate_track_download_link_failed";
  public static final String ACTION_TRACK__REQUEST_GENERATE_TRACK_DOWNLOAD_LINK_SUCCESS = "request_generate_track_download_link_success";
  public static final String ACTION_TRACK__DOWNLOAD_FAILED = "download_track_failed";
  public static final String ACTION_TRACK__START_DOWNLOAD = "start_download_track";
  /**
   * The permission request and the forced login before download are single values here. Only the
   * album group adds separate allowed and denied values for its permission request.
   */
  public static final String ACTION_TRACK__REQUEST_EXTERNAL_STORAGE_PERMISSION_IN_TRACK = "request_external_storage_permission_in_track";
  public static final String ACTION_TRACK__FORCE_TO_LOGIN_BEFORE_DOWNLOAD = "force_to_login_before_download_track";
  /**
   * Together, these two values give a failure rate: 5 play_video_track_failed per 50
   * play_video_track is 10%.
   */
  public static final String ACTION_TRACK__PLAY_VIDEO_TRACK = "play_video_track";
  public static final String ACTION_TRACK__PLAY_VIDEO_TRACK_FAILED = "play_video_track_failed";
  public static final String ACTION_TRACK__CLICK_DOWNLOAD_TRACK = "click_download_track";
  /**
   * Sending a track as a gift has its own triple, separate from request_send_album_as_gift in the
   * album group.
   */
  public static final String ACTION_TRACK__REQUEST_SEND_AS_GIFT_START = "request_send_track_as_gift_start";
  public static final String ACTION_TRACK__REQUEST_SEND_AS_GIFT_FAILED = "request_send_track_as_gift_failed";
  public static final String ACTION_TRACK__REQUEST_SEND_AS_GIFT_SUCCESS = "request_send_track_as_gift_success";
  /**
   * Tapping the cover art and downloading it are separate values. The cover download triple values
   * begin with request_download_track_, which keeps them apart from the album group's
   * request_download_album_ values.
   */
  public static final String ACTION_TRACK__CLICK_COVER_ART = "click_track_cover_art";
  public static final String ACTION_TRACK__REQUEST_DOWNLOAD_COVER_ART_START = "request_download_track_cover_art_start";
  public static final String ACTION_TRACK__REQUEST_DOWNLOAD_COVER_ART_FAILED = "request_download_track_over_art_failed";
  public static final String ACTION_TRACK__REQUEST_DOWNLOAD_COVER_ART_SUCCESS = "request_download_track_cover_art_success";
  /**
   * Loading purchased tracks has its own triple, matching the purchased albums triple in the album
   * group.
   */
  public static final String ACTION_TRACK__REQUEST_LOAD_PURCHASED_TRACKS_START = "request_load_purchased_tracks_start";
  public static final String ACTION_TRACK__REQUEST_LOAD_PURCHASED_TRACKS_FAILED = "request_load_purchased_tracks_failed";
  public static final String ACTION_TRACK__REQUEST_LOAD_PURCHASED_TRACKS_SUCCESS = "request_load_purchased_tracks_success";
  /**
   * The gift invoice URL, the gift purchase from credit and the gift invoice creation each have a
   * track_ prefixed triple. The album group repeats all three with album_ prefixes.
   */
  public static final String ACTION_TRACK__REQUEST_INVOICE_URL_FOR_GIFT_START = "track_request_invoice_url_for_gift_start";
  public static final String ACTION_TRACK__REQUEST_INVOICE_URL_FOR_GIFT_FAILED = "track_request_invoice_url_for_gift_failed";
  public static final String ACTION_TRACK__REQUEST_INVOICE_URL_FOR_GIFT_SUCCESS = "track_request_invoice_url_for_gift_success";
  public static final String ACTION_TRACK__REQUEST_PURCHASE_GIFT_FROM_CREDIT_START = "track_request_purchase_gift_from_credit_start";
  public static final String ACTION_TRACK__REQUEST_PURCHASE_GIFT_FROM_CREDIT_FAILED = "track_request_purchase_gift_from_credit_failed";
  public static final String ACTION_TRACK__REQUEST_PURCHASE_GIFT_FROM_CREDIT_SUCCESS = "track_request_purchase_gift_from_credit_success";
  public static final String ACTION_TRACK__REQUEST_CREATE_GIFT_PAYPAL_INVOICE_START= "track_request_create_gift_paypal_invoice_start";
  public static final String ACTION_TRACK__REQUEST_CREATE_GIFT_PAYPAL_INVOICE_FAILED = "track_request_create_gift_paypal_invoice_failed";
  public static final String ACTION_TRACK__REQUEST_CREATE_GIFT_PAYPAL_INVOICE_SUCCESS = "track_request_create_gift_paypal_invoice_success";
  /**
   * Adding a track to the cart is a single dialog value here. The Payment group holds a separate
   * request_add_track_to_cart triple.
   */
  public static final String ACTION_TRACK__ADD_TO_CART_DIALOG = "track_added_to_Cart_dialog";

  // Album
  public static final String ACTION_ALBUM__REQUEST_LOAD_ALBUMS_START = "request_load_albums_start";
  /**
   * Album list, album info, album tracks, cover download, comment loading, comment sending and
   * purchased albums each have their own start, failed and success triple.
   */
  public static final String ACTION_ALBUM__REQUEST_LOAD_ALBUMS_FAILED = "request_load_albums_failed";
  public static final String ACTION_ALBUM__REQUEST_LOAD_ALBUMS_SUCCESS= "request_load_albums_success";
  public static final String ACTION_ALBUM__REQUEST_LOAD_ALBUMS_BY_GENRE_START = "request_load_albums_start";
  public static final String ACTION_ALBUM__REQUEST_LOAD_ALBUMS_BY_GENRE_FAILED = "request_load_albums_by_genre_failed";
  public static final String ACTION_ALBUM__REQUEST_LOAD_ALBUMS_BY_GENRE_SUCCESS = "request_load_albums_by_genre_success";
  public static final String ACTION_ALBUM__REQUEST_LOAD_ALBUM_INFO_START = "request_load_album_info_start";
  public static final String ACTION_ALBUM__REQUEST_LOAD_ALBUM_INFO_FAILED = "request_load_album_info_failed";
  public static final String ACTION_ALBUM__REQUEST_LOAD_ALBUM_INFO_SUCCESS = "request_load_album_info_success";
  public static final String ACTION_ALBUM__REQUEST_LOAD_ALBUM_TRACKS_START = "request_load_album_tracks_start";
  public static final String ACTION_ALBUM__REQUEST_LOAD_ALBUM_TRACKS_FAILED = "request_load_album_tracks_failed";
  public static final String ACTION_ALBUM__REQUEST_LOAD_ALBUM_TRACKS_SUCCESS = "request_load_album_tracks_success";
  public static final String ACTION_ALBUM__REQUEST_DOWNLOAD_COVER_ART_START = "request_download_album_cover_art_start";
  public static final String ACTION_ALBUM__REQUEST_DOWNLOAD_COVER_ART_FAILED = "request_download_album_over_art_failed";
  public static final String ACTION_ALBUM__REQUEST_DOWNLOAD_COVER_ART_SUCCESS = "request_download_album_cover_art_success";
  public static final String ACTION_ALBUM__REQUEST_LOAD_COMMENTS_START = "request_load_album_comments_start";
  public static final String ACTION_ALBUM__REQUEST_LOAD_COMMENTS_FAILED = "request_load_album_comments_failed";
  public static final String ACTION_ALBUM__REQUEST_LOAD_COMMENTS_SUCCESS = "request_load_album_comments_success";
  public static final String ACTION_ALBUM__REQUEST_SEND_COMMENT_START = "request_send_album_comment_start";
  public static final String ACTION_ALBUM__REQUEST_SEND_COMMENT_FAILED = "request_send_album_comment_failed";
  public static final String ACTION_ALBUM__REQUEST_SEND_COMMENT_SUCCESS = "request_send_album_comment_success";
  public static final String ACTION_ALBUM__REQUEST_LOAD_PURCHASED_ALBUMS_START = "request_load_purchased_albums_start";
  public static final String ACTION_ALBUM__REQUEST_LOAD_PURCHASED_ALBUMS_FAILED = "request_load_purchased_albums_failed";
  public static final String ACTION_ALBUM__REQUEST_LOAD_PURCHASED_ALBUMS_SUCCESS = "request_load_purchased_albums_success";
  /**
   * The cover art, share and artist name clicks use the click_album_ stem, mirroring click_track_
   * in the track group, so the two subjects never share these strings.
   */
  public static final String ACTION_ALBUM__CLICK_COVER_ART = "click_album_cover_art";
  public static final String ACTION_ALBUM__CLICK_SHARE = "click_album_share";
  public static final String ACTION_ALBUM__CLICK_PAY_GIFT = "album_click_pay_gift";
  public static final String ACTION_ALBUM__CLICK_ARTIST_NAME = "click_album_artist_name";
  public static final String ACTION_ALBUM__REQUEST_LOAD_ARTIST_ALBUMS_IN_ALBUM_PAGE_START = "request_load_artist_albums_in_album_page_start";
  public static final String ACTION_ALBUM__REQUEST_LOAD_ARTIST_ALBUMS_IN_ALBUM_PAGE_FAILED = "request_load_artist_albums_in_album_page_failed";
  public static final String ACTION_ALBUM__REQUEST_LOAD_ARTIST_ALBUMS_IN_ALBUM_PAGE_SUCCESS = "request_load_artist_albums_in_album_page_success";
  /**
   * album_gift_click, album_click_pay_gift above and album_gift_need_login are separate values.
   * need_login over gift_click shows how often a gift attempt needed a login first, for example 15
   * of 60 is 25%.
   */
  public static final String ACTION_ALBUM__GIFT_CLICK = "album_gift_click";
  public static final String ACTION_ALBUM__GIFT_NEED_LOGIN = "album_gift_need_login";
  public static final String ACTION_ALBUM__NEED_MORE_CREDIT_TO_PURCHASE = "need_more_credit_to_purchase_album";
  public static final String ACTION_ALBUM__GIFT_DIALOG_SHOWN = "album_gift_dialog_shown";
  public static final String ACTION_ALBUM__CART_PAYED_FROM_CREDIT = "album_cart_payed_from_Credit";
  public static final String ACTION_ALBUM__CART_GOTO_BANK = "album_cart_goto_bank";
  public static final String ACTION_ALBUM__GO_TO_PAYPAL_PAYMENT_GATEWAY_FOR_GIFT = "go_to_paypal_payment_gateway_for_gift";
  /**
   * Purchase success, purchase dialog and purchase canceled follow the track pattern, with album_
   * and _album in place of track_ and _track.
   */
  public static final String ACTION_ALBUM__PURCHASE_SUCCESS = "album_purchase_success";
  public static final String ACTION_ALBUM__SHOW_PURCHASE_DIALOG= "show_purchase_album_dialog";
  public static final String ACTION_ALBUM__PURCHASE_CANCELED = "album_purchase_canceled";
  public static final String ACTION_ALBUM__GO_TO_ZENLEMEX_PAYMENT_GATEWAY_FOR_GIFT = "album_go_to_zenlemex_payment_gateway_for_gift";
  public static final String ACTION_ALBUM__REQUEST_FINALIZE_PAYPAL_GIFT_INVOICE_START = "album_request_finalize_paypal_gift_invoice_start";
  public static final String ACTION_ALBUM__REQUEST_FINALIZE_PAYPAL_GIFT_INVOICE_FAILED= "album_request_finalize_paypal_gift_invoice_failed";
  public static final String ACTION_ALBUM__REQUEST_FINALIZE_PAYPAL_GIFT_INVOICE_SUCCESS = "album_request_finalize_paypal_gift_invoice_success";
  /**
   * click_download_album is separate from start_download_album, start_download_attachment and
   * download_attachment_failed further down. An album and its attachments are therefore counted on
   * distinct strings.
   */
  public static final String ACTION_ALBUM__CLICK_DOWNLOAD_ALBUM = "click_download_album";
  public static final String ACTION_ALBUM__REQUEST_SEND_AS_GIFT_START = "request_send_album_as_gift_start";
  public static final String ACTION_ALBUM__REQUEST_SEND_AS_GIFT_FAILED = "request_send_album_as_gift_failed";
  public static final String ACTION_ALBUM__REQUEST_SEND_AS_GIFT_SUCCESS = "request_send_album_as_gift_success";
  public static final String ACTION_ALBUM__REQUEST_EXTERNAL_STORAGE_PERMISSION_IN_ALBUM = "request_external_storage_permission_in_album";
  public static final String ACTION_ALBUM__FORCE_TO_LOGIN_BEFORE_DOWNLOAD = "force_to_login_before_download_album";
  /**
   * album_pre_purchase_success has no counterpart value in the track group.
   */
  public static final String ACTION_ALBUM__PRE_PURCHASE_SUCCESS = "album_pre_purchase_success";
  public static final String ACTION_ALBUM__ADD_TO_CART_DIALOG = "album_added_to_cart_dialog";
  /**
   * The allowed and denied outcomes of the album storage permission are separate values, so the
   * grant rate is allowed over the request value. For example, 80 allowed after 100
   * request_external_storage_permission_in_album is 80%.
   */
  public static final String ACTION_ALBUM__EXTERNAL_STORAGE_PERMISSION_IN_ALBUM_ALLOWED = "external_storage_permission_in_album_allowed";
  public static final String ACTION_ALBUM__EXTERNAL_STORAGE_PERMISSION_IN_ALBUM_DENIED = "external_storage_permission_in_album_denied";
  public static final String ACTION_ALBUM__START_DOWNLOAD = "start_download_album";
  /**
   * download_attachment_failed and start_download_attachment carry no album_ prefix. Any other
   * attachment download reported with these values would share them.
   */
  public static final String ACTION_ALBUM__DOWNLOAD_ATTACHMENT_FAILED = "download_attachment_failed";
  public static final String ACTION_ALBUM__SELECT_LOW_QUALITY_FOR_DOWNLOAD = "select_low_quality_for_download_album";
  public static final String ACTION_ALBUM__SELECT_HIGH_QUALITY_FOR_DOWNLOAD = "select_high_quality_for_download_album";
  public static final String ACTION_ALBUM__START_DOWNLOAD_ATTACHMENT= "start_download_attachment";
  /**
   * Gift invoice creation, gift payment outcome, gift invoice URL and gift purchase from credit
   * repeat the track group's gift values with album_ prefixes.
   */
  public static final String ACTION_ALBUM__REQUEST_CREATE_GIFT_PAYPAL_INVOICE_START = "album_request_create_gift_paypal_invoice_start";
  public static final String ACTION_ALBUM__REQUEST_CREATE_GIFT_PAYPAL_INVOICE_FAILED = "album_request_create_gift_paypal_invoice_failed";
  public static final String ACTION_ALBUM__REQUEST_CREATE_GIFT_PAYPAL_INVOICE_SUCCESS = "album_request_create_gift_paypal_invoice_success";
  public static final String ACTION_ALBUM__GIFT_PAYPAL_PAYMENT_SUCCESS = "album_gift_paypal_payment_success";
  public static final String ACTION_ALBUM__GIFT_PAYPAL_PAYMENT_FAILED = "album_gift_paypal_payment_failed";
  public static final String ACTION_ALBUM__REQUEST_INVOICE_URL_FOR_GIFT_START = "album_request_invoice_url_for_gift_start";
  public static final String ACTION_ALBUM__REQUEST_INVOICE_URL_FOR_GIFT_FAILED = "album_request_invoice_url_for_gift_failed";
  public static final String ACTION_ALBUM__REQUEST_INVOICE_URL_FOR_GIFT_SUCCESS= "album_request_invoice_url_for_gift_success";

  public static final String ACTION_ALBUM__REQUEST_PURCHASE_GIFT_FROM_CREDIT_START = "album_request_purchase_gift_from_credit_start";
  public static final String ACTION_ALBUM__REQUEST_PURCHASE_GIFT_FROM_CREDIT_FAILED = "album_request_purchase_gift_from_credit_failed";
  public static final String ACTION_ALBUM__REQUEST_PURCHASE_GIFT_FROM_CREDIT_SUCCESS= "album_request_purchase_gift_from_credit_success";


  // Music Player
  public static final String ACTION_MUSIC_PLAYER__START_PLAY = "start_play_music_player";
  /**
   * Each playback action (stop, pause, resume, seek, next, prev) has a plain value, separate from
   * the click_on_*_in_music_player button values below.
   */
  public static final String ACTION_MUSIC_PLAYER__CHANGE_SPEED = "change_playback_speed";
  public static final String ACTION_MUSIC_PLAYER__STOP = "stop_music_player";
  public static final String ACTION_MUSIC_PLAYER__PAUSE = "pause_music_player";
  public static final String ACTION_MUSIC_PLAYER__RESUME = "resume_music_player";
  public static final String ACTION_MUSIC_PLAYER__SEEK = "seek_music_player";
  public static final String ACTION_MUSIC_PLAYER__NEXT = "next_music_player";
  public static final String ACTION_MUSIC_PLAYER__PREV = "prev_music_player";
  /**
   * seek_to_time_in_music_player is distinct from seek_music_player, so the two kinds of seek are
   * counted apart.
   */
  public static final String ACTION_MUSIC_PLAYER__SEEK_TO_TIME = "seek_to_time_in_music_player";
  public static final String ACTION_MUSIC_PLAYER__COMPACT_VIEW_CLICK = "click_on_hide_in_music_player";
  public static final String ACTION_MUSIC_PLAYER__HIDE_CLICK = "click_on_hide_in_music_player";
  public static final String ACTION_MUSIC_PLAYER__SHUFFLE_CLICK = "click_on_shuffle_in_music_player";
  public static final String ACTION_MUSIC_PLAYER__REPEAT_CLICK = "click_on_repeat_in_music_player";
  /**
   * The large and small next and pause/play buttons have separate values, so the two controls can
   * be compared. For example, 300 large pause/play presses against 100 small ones is a 3 to 1
   * split.
   */
  public static final String ACTION_MUSIC_PLAYER__PREV_CLICK = "click_on_prev_in_music_player";
  public static final String ACTION_MUSIC_PLAYER__LARGE_NEXT_CLICK = "click_on_large_next_in_music_player";
  public static final String ACTION_MUSIC_PLAYER__SMALL_NEXT_CLICK = "click_on_small_next_in_music_player";
  public static final String ACTION_MUSIC_PLAYER__LARGE_PAUSE_PLAY_CLICK = "click_on_large_pause_play_in_music_player";
  public static final String ACTION_MUSIC_PLAYER__SMALL_PAUSE_PLAY_CLICK = "click_on_small_pause_play_in_music_player";
  /**
   * music_player_expanded, error_in_play_music_player and the four play_ values that follow are
   * not click values. The play_ values record where a track came from: a preview link, a
   * downloaded local file, a downloaded purchased track or a downloaded free track.
   */
  public static final String ACTION_MUSIC_PLAYER__EXPAND_MUSIC_PLAYER = "music_player_expanded";
  public static final String ACTION_MUSIC_PLAYER__PLAY_ERROR = "error_in_play_music_player";
  public static final String ACTION_MUSIC_PLAYER__PLAY_PREVIEW_LINK = "play_track_from_preview_link";
  public static final String ACTION_MUSIC_PLAYER__PLAY_FROM_DOWNLOADED_LOCAL = "play_track_from_downloaded_local";
  public static final String ACTION_MUSIC_PLAYER__PLAY_DOWNLOADED_PURCHASED_TRACK = "play_downloaded_purchased_track";
  public static final String ACTION_MUSIC_PLAYER__PLAY_DOWNLOADED_FREE_TRACK = "play_downloaded_free_track";

  // Payment
  public static final String ACTION_PAYMENT__REQUEST_ADD_ALBUM_TO_CART_START = "request_add_album_to_cart_start";
  /**
   * Adding an album to the cart and adding a track to the cart each have their own triple.
   */
  public static final String ACTION_PAYMENT__REQUEST_ADD_ALBUM_TO_CART_FAILED = "request_add_album_to_cart_failed";
  public static final String ACTION_PAYMENT__REQUEST_ADD_ALBUM_TO_CART_SUCCESS= "request_add_album_to_cart_success";
  public static final String ACTION_PAYMENT__REQUEST_ADD_TRACK_TO_CART_START = "request_add_track_to_cart_start";
  public static final String ACTION_PAYMENT__REQUEST_ADD_TRACK_TO_CART_FAILED = "request_add_track_to_cart_failed";
  public static final String ACTION_PAYMENT__REQUEST_ADD_TRACK_TO_CART_SUCCESS= "request_add_track_to_cart_success";
  /**
   * Redeem has a click value, an empty-code value, a request triple and, further down, four
   * failure reason values: invalid, used, expired and incompatible currency. Failed redeems can
   * therefore be split by cause.
   */
  public static final String ACTION_PAYMENT__CLICK_REDEEM = "click_redeem";
  public static final String ACTION_PAYMENT__CLICK_VOUCHER = "click_voucher";
  public static final String ACTION_PAYMENT__EMPTY_REDEEM_CODE = "empty_redeem_code";
  public static final String ACTION_PAYMENT__REQUEST_REDEEM_START = "request_redeem_start";
  public static final String ACTION_PAYMENT__REQUEST_REDEEM_FAILED = "request_redeem_failed";
  public static final String ACTION_PAYMENT__REQUEST_REDEEM_SUCCESS = "request_redeem_success";
  /**
   * The bonus values (see, open link, copy to clipboard) and new_credit_on_redeem are single
   * values without triples.
   */
  public static final String ACTION_PAYMENT__SEE_CASH_BACK_BONUS = "see_cash_back_bonus";
  public static final String ACTION_PAYMENT__OPEN_BONUS_CODE_LINK = "open_bonus_code_link";
  public static final String ACTION_PAYMENT__COPY_BONUS_CODE_TO_CLIPBOARD = "copy_bonus_code_to_clipboard";
  public static final String ACTION_PAYMENT__NEW_CREDIT_ON_REDEEM = "new_credit_on_redeem";
  public static final String ACTION_PAYMENT__CLICK_INCREASE_CREDIT = "click_increase_credit";
  /**
   * The pending invoice consume and finalize triples are separate strings from the regular consume
   * and finalize triples further down, so pending and regular invoice requests are counted apart.
   */
  public static final String ACTION_PAYMENT__REQUEST_CONSUME_PENDING_CAFEBAZAAR_INVOICE_START = "request_consume_pending_cafebazaar_invoice_start";
  public static final String ACTION_PAYMENT__REQUEST_CONSUME_PENDING_CAFEBAZAAR_INVOICE_FAILED = "request_consume_pending_cafebazaar_invoice_failed";
  public static final String ACTION_PAYMENT__REQUEST_CONSUME_PENDING_CAFEBAZAAR_INVOICE_SUCCESS = "request_consume_pending_cafebazaar_invoice_success";
  public static final String ACTION_PAYMENT__CLICK_CONFIRM_VOUCHER = "click_confirm_voucher";
  /**
   * Gateway invoice creation is split by currency into dollar and toman triples, so invoices can
   * be counted per currency.
   */
  public static final String ACTION_PAYMENT__REQUEST_CREATE_ZENLEMEX_DOLLAR_INVOICE_START = "request_create_zenlemex_dollar_invoice_start";
  public static final String ACTION_PAYMENT__REQUEST_CREATE_ZENLEMEX_DOLLAR_INVOICE_FAILED = "request_create_zenlemex_dollar_invoice_failed";
  public static final String ACTION_PAYMENT__REQUEST_CREATE_ZENLEMEX_DOLLAR_INVOICE_SUCCESS = "request_create_zenlemex_dollar_invoice_success";
  public static final String ACTION_PAYMENT__REQUEST_CREATE_ZENLEMEX_TOMAN_INVOICE_START = "request_create_zenlemex_toman_invoice_start";
  public static final String ACTION_PAYMENT__REQUEST_CREATE_ZENLEMEX_TOMAN_INVOICE_FAILED = "request_create_zenlemex_toman_invoice_failed";
  public static final String ACTION_PAYMENT__REQUEST_CREATE_ZENLEMEX_TOMAN_INVOICE_SUCCESS = "request_create_zenlemex_toman_invoice_success";
  /**
   * Two of the gateways have both a plain go_to value and a _for_cart value, so cart checkouts are
   * counted apart from plain gateway visits.
   */
  public static final String ACTION_PAYMENT__GO_TO_ZENLEMEX_PAYMENT_GATEWAY = "go_to_zenlemex_payment_gateway";
  public static final String ACTION_PAYMENT__GO_TO_ZENLEMEX_PAYMENT_GATEWAY_FOR_CART = "go_to_zenlemex_payment_gateway_for_Cart";
  public static final String ACTION_PAYMENT__CREDIT_INCREASED = "zenlemex_credit_increased";
  public static final String ACTION_PAYMENT__CAFEBAZAAR_PAYMENT_SUCCESS = "cafebazaar_payment_success";
  public static final String ACTION_PAYMENT__CAFEBAZAAR_PAYMENT_FAILED = "cafebazaar_payment_failed";
  public static final String ACTION_PAYMENT__REQUEST_CONSUME_CAFEBAZAAR_INVOICE_START = "request_consume_cafebazaar_invoice_start";
  public static final String ACTION_PAYMENT__REQUEST_CONSUME_CAFEBAZAAR_INVOICE_FAILED= "request_consume_cafebazaar_invoice_failed";
  public static final String ACTION_PAYMENT__REQUEST_CONSUME_CAFEBAZAAR_INVOICE_SUCCESS = "request_consume_cafebazaar_invoice_success";
  public static final String ACTION_PAYMENT__GO_TO_CAFEBAZAAR_PAYMENT_GATEWAY = "go_to_cafebazaar_payment_gateway";
  public static final String ACTION_PAYMENT__REQUEST_QUERY_CAFEBAZAAR_INVENTORY_START = "request_query_cafebazaar_inventory_start";
  public static final String ACTION_PAYMENT__REQUEST_QUERY_CAFEBAZAAR_INVENTORY_SUCCESS = "request_query_cafebazaar_inventory_success";
  public static final String ACTION_PAYMENT__REQUEST_CREATE_CART_PAYPAL_INVOICE_START = "request_create_cart_paypal_invoice_start";
  public static final String ACTION_PAYMENT__REQUEST_CREATE_CART_PAYPAL_INVOICE_FAILED = "request_create_cart_paypal_invoice_failed";
  public static final String ACTION_PAYMENT__REQUEST_CREATE_CART_PAYPAL_INVOICE_SUCCESS = "request_create_cart_paypal_invoice_success";
  public static final String ACTION_PAYMENT__GO_TO_PAYPAL_PAYMENT_GATEWAY = "go_to_paypal_payment_gateway";
  public static final String ACTION_PAYMENT__GO_TO_PAYPAL_PAYMENT_GATEWAY_FOR_CART = "go_to_paypal_payment_gateway_for_cart";
  /**
   * Gateway payment success and failure come in plain and cart_ prefixed forms, separating cart
   * payments from other payments.
   */
  public static final String ACTION_PAYMENT__PAYPAL_PAYMENT_SUCCESS = "paypal_payment_success";
  public static final String ACTION_PAYMENT__PAYPAL_PAYMENT_FAILED = "paypal_payment_failed";
  public static final String ACTION_PAYMENT__CART_PAYPAL_PAYMENT_SUCCESS = "cart_paypal_payment_success";
  public static final String ACTION_PAYMENT__CART_PAYPAL_PAYMENT_FAILED = "cart_paypal_payment_failed";
  public static final String ACTION_PAYMENT__REQUEST_CREATE_CAFEBAZAAR_INVOICE_START = "request_create_cafebazaar_invoice_start";
  public static final String ACTION_PAYMENT__REQUEST_CREATE_CAFEBAZAAR_INVOICE_FAILED = "request_create_cafebazaar_invoice_failed";
  public static final String ACTION_PAYMENT__REQUEST_CREATE_CAFEBAZAAR_INVOICE_SUCCESS= "request_create_cafebazaar_invoice_success";
  /**
   * Each redeem failure reason has its own value. For example, 10 invalid, 5 used, 3 expired and 2
   * incompatible-currency codes make 20 failed attempts, broken down by cause.
   */
  public static final String ACTION_PAYMENT__TRY_INVALID_REDEEM_CODE = "try_invalid_redeem_code";
  public static final String ACTION_PAYMENT__TRY_USED_REDEEM_CODE = "try_used_redeem_code";
  public static final String ACTION_PAYMENT__TRY_EXPIRED_REDEEM_CODE = "try_expired_redeem_code";
  public static final String ACTION_PAYMENT__TRY_INCOMPATIBLE_CURRENCY_REDEEM_CODE = "try_incompatible_currency_redeem_code";
  /**
   * Loading the VAT percent has its own triple.
   */
  public static final String ACTION_PAYMENT__REQUEST_LOAD_VAT_PERCENT_START = "request_load_vat_percent_start";
  public static final String ACTION_PAYMENT__REQUEST_LOAD_VAT_PERCENT_FAILED = "request_load_vat_percent_failed";
  public static final String ACTION_PAYMENT__REQUEST_LOAD_VAT_PERCENT_SUCCESS = "request_load_vat_percent_success";

  /**
   * Four cart-click values record where the cart was opened from: the toolbar, the album page, a
   * track item or the track page.
   */
  public static final String ACTION_PAYMENT__CLICK_ON_CART_AT_TOOLBAR = "click_on_cart_at_toolbar";
  public static final String ACTION_PAYMENT__CLICK_ON_CART_AT_ALBUM_PAGE = "click_on_cart_at_album_page";
  public static final String ACTION_PAYMENT__CLICK_ON_CART_AT_TRACK_ITEM = "click_on_cart_at_track_item";
  public static final String ACTION_PAYMENT__CLICK_ON_CART_AT_TRACK_PAGE = "click_on_cart_at_track_page";
  /**
   * Applying and cancelling a discount each have triples both for the cart and for the cart dialog
   * (the _dialog variants further down). The same operation from the two places is therefore
   * counted separately.
   */
  public static final String ACTION_PAYMENT__REQUEST_APPLY_DISCOUNT_TO_CART_START = "request_apply_discount_to_cart_start";
  public static final String ACTION_PAYMENT__REQUEST_APPLY_DISCOUNT_TO_CART_FAILED = "request_apply_discount_to_cart_failed";
  public static final String ACTION_PAYMENT__REQUEST_APPLY_DISCOUNT_TO_CART_SUCCESS = "request_apply_discount_to_cart_success";
  public static final String ACTION_PAYMENT__REQUEST_CANCEL_DISCOUNT_FROM_CART_START = "request_cancel_discount_from_cart_start";
  public static final String ACTION_PAYMENT__REQUEST_CANCEL_DISCOUNT_FROM_CART_FAILED = "request_cancel_discount_from_cart_failed";
  public static final String ACTION_PAYMENT__REQUEST_CANCEL_DISCOUNT_FROM_CART_SUCCESS = "request_cancel_discount_from_cart_success";
  /**
   * Cart purchase has a general triple and a separate from_credit triple.
   */
  public static final String ACTION_PAYMENT__REQUEST_PURCHASE_CART_START = "request_purchase_cart_start";
  public static final String ACTION_PAYMENT__REQUEST_PURCHASE_CART_FAILED = "request_purchase_cart_failed";
  public static final String ACTION_PAYMENT__REQUEST_PURCHASE_CART_SUCCESS = "request_purchase_cart_success";
  public static final String ACTION_PAYMENT__REQUEST_PURCHASE_CART_FROM_CREDIT_START = "request_purchase_cart_from_credit_start";
  public static final String ACTION_PAYMENT__REQUEST_PURCHASE_CART_FROM_CREDIT_FAILED = "request_purchase_cart_from_credit_failed";
  public static final String ACTION_PAYMENT__REQUEST_PURCHASE_CART_FROM_CREDIT_SUCCESS = "request_purchase_cart_from_credit_success";
  public static final String ACTION_PAYMENT__REQUEST_FINALIZE_CAFEBAZAAR_INVOICE_START = "request_finalize_cafebazaar_invoice_start";
  public static final String ACTION_PAYMENT__REQUEST_FINALIZE_CAFEBAZAAR_INVOICE_FAILED = "request_finalize_cafebazaar_invoice_failed";
  public static final String ACTION_PAYMENT__REQUEST_FINALIZE_CAFEBAZAAR_INVOICE_SUCCESS= "request_finalize_cafebazaar_invoice_success";
  public static final String ACTION_PAYMENT__REQUEST_FINALIZE_PENDING_CAFEBAZAAR_INVOICE_START = "request_finalize_pending_cafebazaar_invoice_start";
  public static final String ACTION_PAYMENT__REQUEST_FINALIZE_PENDING_CAFEBAZAAR_INVOICE_FAILED = "request_finalize_pending_cafebazaar_invoice_failed";
  public static final String ACTION_PAYMENT__REQUEST_FINALIZE_PENDING_CAFEBAZAAR_INVOICE_SUCCESS= "request_finalize_pending_cafebazaar_invoice_success";
  /**
   * Loading vouchers, loading the album received on redeem and loading the track received on
   * redeem each have their own triple.
   */
  public static final String ACTION_PAYMENT__REQUEST_LOAD_VOUCHERS_START = "request_load_vouchers_start";
  public static final String ACTION_PAYMENT__REQUEST_LOAD_VOUCHERS_FAILED = "request_load_vouchers_failed";
  public static final String ACTION_PAYMENT__REQUEST_LOAD_VOUCHERS_SUCCESS = "request_load_vouchers_success";
  public static final String ACTION_PAYMENT__REQUEST_LOAD_RECEIVED_ALBUM_ON_REDEEM_START = "request_load_received_album_on_redeem_start";
  public static final String ACTION_PAYMENT__REQUEST_LOAD_RECEIVED_ALBUM_ON_REDEEM_FAILED = "request_load_received_album_on_redeem_failed";
  public static final String ACTION_PAYMENT__REQUEST_LOAD_RECEIVED_ALBUM_ON_REDEEM_SUCCESS = "request_load_received_album_on_redeem_success";
  public static final String ACTION_PAYMENT__REQUEST_LOAD_RECEIVED_TRACK_ON_REDEEM_START = "request_load_received_track_on_redeem_start";
  public static final String ACTION_PAYMENT__REQUEST_LOAD_RECEIVED_TRACK_ON_REDEEM_FAILED = "request_load_received_track_on_redeem_failed";
  public static final String ACTION_PAYMENT__REQUEST_LOAD_RECEIVED_TRACK_ON_REDEEM_SUCCESS = "request_load_received_track_on_redeem_success";
  /**
   * Finalizing gateway invoices has one triple for cart invoices and one for other invoices.
   */
  public static final String ACTION_PAYMENT__REQUEST_FINALIZE_PAYPAL_CART_INVOICE_START = "request_finalize_paypal_cart_invoice_start";
  public static final String ACTION_PAYMENT__REQUEST_FINALIZE_PAYPAL_CART_INVOICE_FAILED= "request_finalize_paypal_cart_invoice_failed";
  public static final String ACTION_PAYMENT__REQUEST_FINALIZE_PAYPAL_CART_INVOICE_SUCCESS = "request_finalize_paypal_cart_invoice_success";
  public static final String ACTION_PAYMENT__REQUEST_FINALIZE_PAYPAL_INVOICE_START = "request_finalize_paypal_invoice_start";
  public static final String ACTION_PAYMENT__REQUEST_FINALIZE_PAYPAL_INVOICE_FAILED= "request_finalize_paypal_invoice_failed";
  public static final String ACTION_PAYMENT__REQUEST_FINALIZE_PAYPAL_INVOICE_SUCCESS = "request_finalize_paypal_invoice_success";
  /**
   * The cart invoice URL request has its own triple.
   */
  public static final String ACTION_PAYMENT__REQUEST_INVOICE_URL_FOR_CART_START = "request_invoice_url_for_cart_start";
  public static final String ACTION_PAYMENT__REQUEST_INVOICE_URL_FOR_CART_FAILED = "request_invoice_url_for_cart_failed";
  public static final String ACTION_PAYMENT__REQUEST_INVOICE_URL_FOR_CART_SUCCESS= "request_invoice_url_for_cart_success";
  public static final String ACTION_PAYMENT__REQUEST_APPLY_DISCOUNT_TO_CART_DIALOG_START = "request_apply_discount_to_cart_dialog_start";
  public static final String ACTION_PAYMENT__REQUEST_APPLY_DISCOUNT_TO_CART_DIALOG_FAILED = "request_apply_discount_to_cart_dialog_failed";
  public static final String ACTION_PAYMENT__REQUEST_APPLY_DISCOUNT_TO_CART_DIALOG_SUCCESS = "request_apply_discount_to_cart_dialog_success";
  public static final String ACTION_PAYMENT__REQUEST_CANCEL_DISCOUNT_FROM_CART_DIALOG_START = "request_cancel_discount_from_cart_dialog_start";
  public static final String ACTION_PAYMENT__REQUEST_CANCEL_DISCOUNT_FROM_CART_DIALOG_FAILED = "request_cancel_discount_from_cart_dialog_failed";
  public static final String ACTION_PAYMENT__REQUEST_CANCEL_DISCOUNT_FROM_CART_DIALOG_SUCCESS = "request_cancel_discount_from_cart_dialog_success";
  /**
   * click_purchase_cart is the press itself, distinct from request_purchase_cart_start.
   * click_cancel_redeem is a single value with no triple.
   */
  public static final String ACTION_PAYMENT__CLICK_PURCHASE_CART = "click_purchase_cart";
  public static final String ACTION_PAYMENT__CLICK_CANCEL_REDEEM = "click_cancel_redeem";

  /**
   * Passes null for both extras, which the four-argument form skips, so the event carries only
   * Category, Action and UserId.
   */
  public static void sendEvent(String category, String action) {
    sendEvent(category, action, null, null);
  }

  /**
   * Puts the label into the nameOfDownloadedFile slot, so any label given is stored under the
   * "Name" key. No "ID" key is added.
   */
  public static void sendEvent(String category, String action, String label) {
    sendEvent(category, action, label, null);
  }

  /**
   * Builds and logs one event. When category or action is null or empty, it returns without
   * logging, so the tracker is not called and the profile id is not read. Otherwise the bundle
   * always holds Category, Action and UserId, and holds Name and ID only when they are non-empty.
   * For example, sendEvent(CATEGORY_TRACK, ACTION_TRACK__START_DOWNLOAD, "song.mp3", "42") logs
   * view_item with Category "Track", Action "start_download_track", Name "song.mp3", ID "42" and
   * the active profile id.
   */
  public static void sendEvent(String category, String action, String nameOfDownloadedFile, String trackId) {
    // TextUtils.isEmpty treats null and "" alike, so both count as missing here, and the method
    // does nothing rather than log an event without its category or action.
    if (TextUtils.isEmpty(category) || TextUtils.isEmpty(action))
      return;


    Bundle bundle = new Bundle();
    // "Category" and "Action" are the parameter keys that reports read. Changing their spelling
    // would start new parameters rather than rename the old ones.
    bundle.putString("Category", category);
    bundle.putString("Action", action);

    // A null or empty name is left out rather than written as "", so events without a name simply
    // lack the Name key.
    if (!TextUtils.isEmpty(nameOfDownloadedFile))
      bundle.putString("Name", nameOfDownloadedFile);

    // The id follows the same rule: "" and null both leave out the ID key, so passing "" for
    // trackId sends the same event as passing null.
    if (!TextUtils.isEmpty(trackId))
      bundle.putString("ID", trackId);

    // Added to every event that passes the check at the top, whatever the sign-in state.
    // String.valueOf turns the id into text, so it is stored as a string parameter like the
    // others.
    bundle.putString("UserId", String.valueOf(SavedUser.getActiveProfileId()));

    // Every action is logged under the single event name view_item, with the real action in the
    // Action parameter. Reports must group by that parameter to see individual actions.
    App.getDefaultTracker().logEvent("view_item", bundle);

  }

  /**
   * Sets the current screen name for the given Activity through FirebaseAnalytics.getInstance, not
   * through the App.getDefaultTracker() that sendEvent uses. The null third argument leaves the
   * screen class to the SDK default, which is the Activity's class name. Does nothing when
   * activity or screenName is null; unlike sendEvent, an empty screenName is not filtered out.
   */
  public static void sendScreenView(Activity activity, String screenName) {
    if (activity != null && screenName != null)
      FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, screenName, null);
  }
}
