/*
 * Holds app-wide configuration: the build's store and constants, download quality, push and
 * storage choices, the selected radio station, and the backend and remote-config addresses. Most
 * values are read from the default SharedPreferences through a fresh lookup on each call. The
 * remote config is saved as Gson JSON and also cached in a static field, so later reads skip
 * parsing; the payment gateway list lives only in memory. setBackendUrl stores the address and
 * also passes the resolved value to Zenlemex.
 */
package com.calbevex.tunes;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.zenlemex.Zenlemex;
import com.zenlemex.data.Gateway;
import com.zenlemex.data.RemoteConfigDto;
import com.google.gson.Gson;

import java.util.ArrayList;

public class Settings {

    /**
     * Download quality is saved by ordinal, so reordering these constants changes what saved
     * values mean.
     */
    public enum Quality {
        ASK, Q128, Q320
    }

    public enum Store {
        BAZAAR, PLAY
    }

    /**
     * The store this build is published in; this is the Google Play build (see isGooglePlayVersion).
     */
    public static final Store store = Store.PLAY;

    public static final String CONFIG_CLIENT_ID = "YOUR_CLIENT_ID";
    public static final String CONFIG_ENVIRONMENT = "live";

    public static final String RETURN_FROM_CART_PAYMENT_DEEP_LINK = "zenlemex://cart_payment/";

    private static final String DEFAULT_DOWNLOAD_QUALITY_KEY = "download_quality";
    /**
     * A fresh install asks for quality on each download, since shouldAskQuality is true for ASK.
     */
    private static final int DEFAULT_DOWNLOAD_QUALITY_DEFAULT = Quality.ASK.ordinal();

    private static final String RECEIVE_PUSH_NOTIFS_KEY = "receive_push_notifs";
    private static final boolean RECEIVE_PUSH_NOTIFS_DEFAULT = true;

    private static final String STORAGE_LOCATION_KEY = "storage_location";

    private static final String REMOTE_CONFIG_KEY = "REMOTE_CONFIG_KEY";

    private static final String METRIX_PUSH_TOKEN_APPLIED_KEY = "METRIX_PUSH_TOKEN_APPLIED_KEY";
    private static final String SELECTED_RADIO_LINK = "SELECTED_RADIO_LINK";
    private static final String SELECTED_RADIO_TITLE = "SELECTED_RADIO_TITLE";

    private static final String BACKEND_URL_KEY = "BACKEND_URL";
    private static final String REMOTE_CONFIG_URL_KEY = "REMOTE_CONFIG_URL";

    /**
     * Not persisted; null until setGateways is called in this process.
     */
    private static ArrayList<Gateway> mGateways;
    private static RemoteConfigDto cachedConfig = null;

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext());
    }

    private static SharedPreferences.Editor editor() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit();
    }

    public static void setMetrixPushTokenApplied() {
        editor().putBoolean(Settings.METRIX_PUSH_TOKEN_APPLIED_KEY, true).apply();
    }

    public static Boolean isMetrixPushTokenApplied() {
        return prefs().getBoolean(Settings.METRIX_PUSH_TOKEN_APPLIED_KEY, false);
    }

    public static void setDefaultDownloadQuality(Quality quality) {
        editor().putInt(DEFAULT_DOWNLOAD_QUALITY_KEY, quality.ordinal()).commit();
    }

    public static Quality getDefaultDownloadQuality() {
        // The stored ordinal indexes values() directly, so 0 to 2 map to ASK, Q128 and Q320, and
        // any other stored number throws ArrayIndexOutOfBoundsException.
        return Quality.values()[prefs().getInt(DEFAULT_DOWNLOAD_QUALITY_KEY, DEFAULT_DOWNLOAD_QUALITY_DEFAULT)];
    }

    public static boolean shouldAskQuality() {
        return getDefaultDownloadQuality() == Quality.ASK;
    }

    public static void setReceivePushNotifs(boolean rate) {
        editor().putBoolean(RECEIVE_PUSH_NOTIFS_KEY, rate).commit();
    }

    public static boolean getReceivePushNotifs() {
        return prefs().getBoolean(RECEIVE_PUSH_NOTIFS_KEY, RECEIVE_PUSH_NOTIFS_DEFAULT);
    }

    public static void setStoragePath(String newStoragePath) {
        editor().putString(STORAGE_LOCATION_KEY, newStoragePath).commit();
    }

    public static String getStoragePath() {
        // On Android 11 (API 30) and later this is the app-specific external Music folder; on
        // older versions it is the shared public Music folder. The value saved by setStoragePath
        // is not read here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return App.getContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath();
        }
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getPath();
    }

    public static void setGateways(ArrayList<Gateway> gateways) {
        mGateways = gateways;
    }

    public static ArrayList<Gateway> getGateways() {
        return mGateways;
    }

    public static void setRemoteConfig(RemoteConfigDto remoteConfig) {
        // The write is asynchronous, but the cache is updated at once, so reads in the same
        // process see the new config right away.
        editor().putString(REMOTE_CONFIG_KEY, new Gson().toJson(remoteConfig)).apply();
        cachedConfig = remoteConfig;
    }

    public static RemoteConfigDto getRemoteConfig() {
        // Once a config has been cached it is returned without reading preferences. If nothing is
        // stored, fromJson of null returns null, the cache stays empty and the next call reads
        // again; a parse failure is printed and returns null.
        if (cachedConfig != null) return cachedConfig;
        String cachedRemoteConfig = prefs().getString(REMOTE_CONFIG_KEY, null);
        try {
            cachedConfig = new Gson().fromJson(cachedRemoteConfig, RemoteConfigDto.class);
            return cachedConfig;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public static void setSelectedRadio(String radioUrl, String radioTitle) {
        // Link and title are saved through two separate asynchronous edits.
        editor().putString(SELECTED_RADIO_LINK, radioUrl).apply();
        editor().putString(SELECTED_RADIO_TITLE, radioTitle).apply();
    }

    public static String getSelectedRadioLink() {
        return prefs().getString(SELECTED_RADIO_LINK, null);
    }

    public static String getSelectedRadioTitle() {
        return prefs().getString(SELECTED_RADIO_TITLE, null);
    }

    /**
     * The override if one is set, else the address in the resources (config.xml).
     */
    public static String getBackendUrl() {
        return prefs().getString(BACKEND_URL_KEY, App.getContext().getString(R.string.backend_url));
    }

    /**
     * The commit finishes before the address is read back, so Zenlemex gets the new address.
     * Passing null removes the key, so the address from resources is used again.
     */
    public static void setBackendUrl(String url) {
        editor().putString(BACKEND_URL_KEY, url).commit();
        Zenlemex.getInstance().setBaseUrl(getBackendUrl());
    }

    public static String getRemoteConfigUrl() {
        return prefs().getString(REMOTE_CONFIG_URL_KEY, App.getContext().getString(R.string.remote_config_url));
    }

    public static void setRemoteConfigUrl(String url) {
        editor().putString(REMOTE_CONFIG_URL_KEY, url).commit();
    }

    /**
     * Returns true unconditionally, which makes SavedUser keep the in-memory cart.
     */
    public static boolean isGooglePlayVersion() {
        return true;
    }
}
