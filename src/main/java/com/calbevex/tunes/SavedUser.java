/*
 * Keeps the signed-in account and per-user state in the app's default SharedPreferences and
 * exposes it through static getters and setters. The single instance returned by get() is the
 * AuthInfo that supplies email, token and phone by reading those same preferences. setAccountData
 * writes a whole login response and tags crash reports and analytics with the user id.
 * setAccountLogOut resets the account fields to empty defaults and the id to 0, which isLoggedIn
 * reads as signed out. Affiliate ids live in a separate "affiliates" preferences file keyed by
 * album id, and the cart is held only in memory.
 */
package com.calbevex.tunes;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenlemex.AuthInfo;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.Cart;
import com.zenlemex.data.LoginResponse;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The instance overrides only forward to the static getters, so the auth values always reflect
 * what is in preferences at the moment of the call.
 */
public class SavedUser extends AuthInfo {
    /**
     * Created once at class load; the private constructor leaves this as the only instance.
     */
    private static final SavedUser user = new SavedUser();
    private static final String TAG = SavedUser.class.getSimpleName();
    private static boolean flag = false;

    /**
     * Profile id 0 means signed out: isLoggedIn compares against it, logout writes it back, and it
     * is the default before any login.
     */
    private static final int NOT_LOGGED_ID = 0;
    private static final String ACTIVE_PROFILE_ID_KEY = "active_profile_id";

    private static final String TOKEN_KEY = "token";
    private static final String NO_TOKEN = "";

    private static final String NAME_KEY = "name";
    private static final String NO_NAME = "";

    private static final String FAMILY_KEY = "family";
    private static final String NO_FAMILY = "";

    private static final String ONLINE_PICTURE_KEY = "online_picture";
    private static final String LOCAL_PICTURE_KEY = "local_picture";

    private static final String EMAIL_KEY = "email";
    private static final String NO_EMAIL = "";

    private static final String PHONE_KEY = "phone";
    private static final String NO_PHONE = "";

    /**
     * Both credits are stored as long values, while their setters take int and widen them.
     */
    private static final String RIAL_CREDIT_KEY = "rial_credit";
    private static final int NO_CREDIT = 0;

    private static final String DOLLAR_CREDIT_KEY = "dollar_credit";

    private static final String CURRENCY_KEY = "currency";

    private static final String VAT_PERCENT = "vat_percent";

    private static final String SHOULD_RATE_KEY = "should_rate";
    private static final boolean SHOULD_RATE = false;

    private static final String HAS_RATED_IN_CAFE_BAZAAR_KEY = "has_rated";
    private static final boolean HAS_RATED = false;

    private static final String LOGIN_TIME_KEY = "login_time";
    private static final long LOGIN_TIME_DEFAULT = 0;

    private static final String LOGGED_IN_FOR_FIRST_TIME_KEY = "logged_in_for_first_time";
    private static final boolean LOGGED_IN_FOR_FIRST_TIME_DEFAULT = false;

    private static final String SEARCH_HISTORY = "search_history";
    private static final String NO_SEARCH = "";
    /**
     * Upper bound on search history entries; once it is exceeded, addToSearchHistory drops the
     * oldest entry.
     */
    private static final int MAX_OF_SIZE_OF_SEARCH_HISTORY = 100;

    /**
     * Repeat mode is stored as one of these ints under REPEAT_KEY; getRepeatMode falls back to
     * REPEAT_MODE_ON when nothing is stored.
     */
    public static final int REPEAT_MODE_OFF = 0;
    public static final int REPEAT_MODE_ON = 1;
    public static final int REPEAT_MODE_ONE = 2;
    private static final String REPEAT_KEY = "repeat";

    private static final String SHUFFLE_KEY = "shuffle";

    private static final String LAST_NOT_USED_DISCOUNT_CODE_KEY = "lastNotUsedDiscountCode";
    private static final String UNREAD_NOTIFICATION_COUNT = "unreadNotificationCount";

    /**
     * Held only in this static field and never written to preferences, so it is gone when the
     * process ends; setCurrentCart writes it only when isGooglePlayVersion is true.
     */
    private static Cart mCurrentCart = null;

    private SavedUser() {
    }

    public static SavedUser get() {
        return user;
    }

    @Override
    public String getAuthEmail() {
        return getEmail();
    }

    @Override
    public String getAuthToken() {
        return getToken();
    }

    @Override
    protected String getAuthPhone() {
        return getPhone();
    }

    @Override
    protected String getSource() {
        return "GOOGLE_PLAY";
    }

    /**
     * Each field goes through its own setter and commit. The id is written first, so isLoggedIn
     * turns true before the other fields are stored. The local picture and the cart are cleared so
     * nothing from an earlier account carries over, and the first-login flag that
     * hasLoggedInForFirstTime reports is set.
     */
    public static void setAccountData(LoginResponse profileResponse) {
        Zenlemex.getInstance().clearAuthService();
        FirebaseCrashlytics.getInstance().setCustomKey("signedIn", "true");
        FirebaseCrashlytics.getInstance().setCustomKey("userId", String.valueOf(profileResponse.id));

        FirebaseCrashlytics.getInstance().setUserId(String.valueOf(profileResponse.id));
        App.getDefaultTracker().setUserProperty("signedIn", "true");
        App.getDefaultTracker().setUserProperty("userId", String.valueOf(profileResponse.id));
        App.getDefaultTracker().setUserId(String.valueOf(profileResponse.id));
        setActiveProfileId(profileResponse.id);
        setName(profileResponse.firstName);
        setFamily(profileResponse.lastName);
        setOnlinePicture(profileResponse.pictureUrl);
        setLocalPicture(null);
        setEmail(profileResponse.email);
        setPhone(profileResponse.mobileNumber);
        setRialCredit(profileResponse.credit);
        setDollarCredit(profileResponse.dollarCredit);
        setToken(profileResponse.token);
        setLoginTime(System.currentTimeMillis());
        setLoggedInForFirstTime(true);
        setCurrentCart(null);
        // Full name is first and last name joined by one space; "A" and "B" give "A B", and a null
        // part becomes the text "null" through string concatenation.
        sendUserLoginAppMetricaEvent(profileResponse.email, profileResponse.mobileNumber, profileResponse.firstName + " " + profileResponse.lastName);
    }

    /**
     * Empty strings and 0 are written instead of removing keys, so the getters return the same
     * values as on a fresh install. Login time, the first-login flag, currency, VAT, search
     * history, rating, playback modes, discount code and unread count are left as they are.
     */
    public static void setAccountLogOut() {
        FirebaseCrashlytics.getInstance().setCustomKey("signedIn", "false");
        FirebaseCrashlytics.getInstance().setCustomKey("userId", String.valueOf(NOT_LOGGED_ID));

        FirebaseCrashlytics.getInstance().setUserId(String.valueOf(NOT_LOGGED_ID));
        App.getDefaultTracker().setUserProperty("signedIn", "false");
        App.getDefaultTracker().setUserProperty("userId", String.valueOf(NOT_LOGGED_ID));
        App.getDefaultTracker().setUserId(String.valueOf(NOT_LOGGED_ID));
        setName(NO_NAME);
        setFamily(NO_FAMILY);
        setOnlinePicture(null);
        setLocalPicture(null);
        setToken(NO_TOKEN);
        setRialCredit(NO_CREDIT);
        setDollarCredit(NO_CREDIT);
        setEmail(NO_EMAIL);
        setPhone(NO_PHONE);
        setActiveProfileId(NOT_LOGGED_ID);
        setCurrentCart(null);
        // Runs after the token and id have been reset.
        Zenlemex.getInstance().clearAuthService();
        sendUserLogoutAppMetricaEvent();
    }

    public static boolean isLoggedIn() {
        return getActiveProfileId() != NOT_LOGGED_ID;
    }

    /**
     * Any exception while reading, such as the key holding a non-long value, is printed and
     * treated as id 0, so isLoggedIn reports signed out instead of throwing.
     */
    public static long getActiveProfileId() {
        try {
            return prefs().getLong(ACTIVE_PROFILE_ID_KEY, NOT_LOGGED_ID);
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public static void setActiveProfileId(long activeProfileId) {
        editor().putLong(ACTIVE_PROFILE_ID_KEY, activeProfileId).commit();
    }

    public static String getToken() {
        return prefs().getString(TOKEN_KEY, NO_TOKEN);
    }

    public static void setToken(String token) {
        editor().putString(TOKEN_KEY, token).commit();
    }

    public static String getName() {
        return prefs().getString(NAME_KEY, NO_NAME);
    }

    public static void setName(String name) {
        editor().putString(NAME_KEY, name).commit();
    }

    public static String getFamily() {
        return prefs().getString(FAMILY_KEY, NO_FAMILY);
    }

    public static void setFamily(String family) {
        editor().putString(FAMILY_KEY, family).commit();
    }

    public static String getOnlinePicture() {
        return prefs().getString(ONLINE_PICTURE_KEY, null);
    }

    public static void setOnlinePicture(String onlinePicture) {
        editor().putString(ONLINE_PICTURE_KEY, onlinePicture).commit();
    }

    public static String getLocalPicture() {
        return prefs().getString(LOCAL_PICTURE_KEY, null);
    }

    public static void setLocalPicture(String localPicture) {
        editor().putString(LOCAL_PICTURE_KEY, localPicture).commit();
    }

    public static String getEmail() {
        return prefs().getString(EMAIL_KEY, NO_EMAIL);
    }

    public static void setEmail(String email) {
        editor().putString(EMAIL_KEY, email).commit();
    }

    public static String getPhone() {
        return prefs().getString(PHONE_KEY, NO_PHONE);
    }

    public static void setPhone(String phone) {
        editor().putString(PHONE_KEY, phone).commit();
    }

    public static long getRialCredit() {
        return prefs().getLong(RIAL_CREDIT_KEY, NO_CREDIT);
    }

    public static long getDollarCredit() {
        return prefs().getLong(DOLLAR_CREDIT_KEY, NO_CREDIT);
    }

    /**
     * The int argument is widened to long, matching the getLong read in getRialCredit.
     */
    public static void setRialCredit(int rialCredit) {
        editor().putLong(RIAL_CREDIT_KEY, rialCredit).commit();
    }

    public static void setDollarCredit(int dollarCredit) {
        editor().putLong(DOLLAR_CREDIT_KEY, dollarCredit).commit();
    }

    public static void setCurrency(String currency) {
        editor().putString(CURRENCY_KEY, currency).commit();
    }

    /**
     * With nothing stored the default "toman" makes this true; the match ignores case, so "TOMAN"
     * also counts, and any other stored value gives false.
     */
    public static boolean isTomanCurrency() {
        return "toman".equalsIgnoreCase(prefs().getString(CURRENCY_KEY, "toman"));
    }

    public static void setVatPercent(float percent) {
        editor().putFloat(VAT_PERCENT, percent).commit();
    }

    public static float getVatPercent() {
        return prefs().getFloat(VAT_PERCENT, 0);
    }

    public static long getLoginTime() {
        return prefs().getLong(LOGIN_TIME_KEY, LOGIN_TIME_DEFAULT);
    }

    public static void setLoginTime(long loginTime) {
        editor().putLong(LOGIN_TIME_KEY, loginTime).commit();
    }

    public static void setLoggedInForFirstTime(boolean loginTime) {
        editor().putBoolean(LOGGED_IN_FOR_FIRST_TIME_KEY, loginTime).commit();
    }

    public static boolean hasLoggedInForFirstTime() {
        return prefs().getBoolean(LOGGED_IN_FOR_FIRST_TIME_KEY, LOGGED_IN_FOR_FIRST_TIME_DEFAULT);
    }

    public static boolean hasRated() {
        return prefs().getBoolean(HAS_RATED_IN_CAFE_BAZAAR_KEY, HAS_RATED);
    }

    public static void setHasRated(boolean hasRated) {
        editor().putBoolean(HAS_RATED_IN_CAFE_BAZAAR_KEY, hasRated).commit();
    }

    public static boolean shouldRate() {
        return prefs().getBoolean(SHOULD_RATE_KEY, SHOULD_RATE);
    }

    public static void setShouldRate(boolean rated) {
        editor().putBoolean(SHOULD_RATE_KEY, rated).commit();
    }

    /**
     * Looks the preferences up again on every call instead of caching them, so it works from any
     * caller once App's context exists.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext());
    }

    /**
     * Each call returns a fresh Editor, so every setter here stages and commits exactly one
     * change; commit writes synchronously.
     */
    private static SharedPreferences.Editor editor() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit();
    }

    /**
     * A query already in the list is moved to the end instead of duplicated, so the list runs
     * oldest to newest. With 100 entries, adding a new query gives 101 and index 0, the oldest, is
     * removed, leaving 100. The result is saved as a JSON string array.
     */
    public static void addToSearchHistory(String query) {
        List<String> list = new ArrayList<>();
        // getSearchHistory returns a fixed-size list, so it is copied into an ArrayList before
        // being edited.
        list.addAll(SavedUser.getSearchHistory());
        if (list.contains(query))
            list.remove(query);
        list.add(query);
        if (list.size() > MAX_OF_SIZE_OF_SEARCH_HISTORY)
            list.remove(0);

        String[] history = list.toArray(new String[list.size()]);
        editor().putString(SEARCH_HISTORY, new Gson().toJson(history)).commit();
    }

    public static List<String> getSearchHistory() {
        String searchHistory = prefs().getString(SEARCH_HISTORY, NO_SEARCH);
        // The default is an empty string, for which Gson's fromJson returns null; that case
        // becomes an empty array. The JSON is parsed twice, and the returned list is fixed-size,
        // so callers cannot add to or remove from it.
        return Arrays.asList((new Gson().fromJson(searchHistory, String[].class) == null) ? new String[0] : new Gson().fromJson(searchHistory, String[].class));
    }

    public static boolean isShuffleMode() {
        return prefs().getBoolean(SHUFFLE_KEY, false);
    }

    public static void setShuffleMode(boolean shuffle) {
        editor().putBoolean(SHUFFLE_KEY, shuffle).commit();
    }

    public static int getRepeatMode() {
        return prefs().getInt(REPEAT_KEY, REPEAT_MODE_ON);
    }

    public static void setRepeatMode(int mode) {
        editor().putInt(REPEAT_KEY, mode).commit();
    }

    public static String getLastNotUsedDiscountCode() {
        return prefs().getString(LAST_NOT_USED_DISCOUNT_CODE_KEY, null);
    }

    public static void setLastNotUsedDiscountCode(String discountCode) {
        editor().putString(LAST_NOT_USED_DISCOUNT_CODE_KEY, discountCode).commit();
    }

    public static int getUnreadNotificationCount() {
        return prefs().getInt(UNREAD_NOTIFICATION_COUNT, 0);
    }

    public static void setUnreadNotificationCount(int unreadNotificationCount) {
        editor().putInt(UNREAD_NOTIFICATION_COUNT, unreadNotificationCount).commit();
    }

    /**
     * Album ids of 0 or less return 0 without reading. Otherwise the album id as a decimal string
     * is the key, and 0 means no affiliate.
     */
    public static long getAffiliateIdByAlbum(long albumId) {
        if (albumId <= 0) return 0L;
        SharedPreferences prefs = App.getContext().getSharedPreferences("affiliates", Context.MODE_PRIVATE);
        return prefs.getLong(String.valueOf(albumId), 0L);
    }

    /**
     * Affiliate ids of 0 or less are ignored, and a later call for the same album overwrites the
     * earlier id. Unlike the commit calls above, apply writes in the background.
     */
    public static void addAffiliateId(long affiliateId, long albumId) {
        if (affiliateId <= 0) return;
        SharedPreferences prefs = App.getContext().getSharedPreferences("affiliates", Context.MODE_PRIVATE);
        prefs.edit().putLong(String.valueOf(albumId), affiliateId).apply();
    }

    /**
     * Removes the entry only if the album key exists; album ids of 0 or less are ignored.
     */
    public static void clearAffiliateIdFromAlbum(long albumId) {
        if (albumId <= 0) return;
        SharedPreferences prefs = App.getContext().getSharedPreferences("affiliates", Context.MODE_PRIVATE);
        if (prefs.contains(String.valueOf(albumId))) {
            prefs.edit().remove(String.valueOf(albumId)).apply();
        }
    }

    /**
     * Settings.isGooglePlayVersion returns true, so the cart is always stored here and
     * getCurrentCart returns it.
     */
    public static void setCurrentCart(Cart currentCart) {
        if (Settings.isGooglePlayVersion()) {
            mCurrentCart = currentCart;
        }
    }

    public static Cart getCurrentCart() {
        if (Settings.isGooglePlayVersion()) {
            return mCurrentCart;
        } else {
            return null;
        }
    }

    /**
     * Reports the login with email, phone number and full name as attributes of the
     * "UserLoggedIn-Action" event.
     */
    private static void sendUserLoginAppMetricaEvent(String email, String mobileNumber, String fullName) {
        ArrayList<Attribute> attributeList = new ArrayList<Attribute>();
        attributeList.add(new Attribute("Email", email));
        attributeList.add(new Attribute("PhoneNumber", mobileNumber));
        attributeList.add(new Attribute("FullName", fullName));
        EventHelper.sendAppMetricaEvent("UserLoggedIn-Action", attributeList);
    }

    private static void sendUserLogoutAppMetricaEvent() {
        EventHelper.sendAppMetricaEvent("UserLoggedOut-Action");
    }
}
