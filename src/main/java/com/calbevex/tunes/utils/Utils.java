package com.calbevex.tunes.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Patterns;

import com.calbevex.tunes.App;
import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.dialogs.AskToRateOnAppStoreDialog;
import com.calbevex.tunes.features.base.framework.utils.ExtKt;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

public class Utils {

    public static float dpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Prices and credit come in rials; ten rials make one toman.
     */
    public static double toTomans(double rials) {
        return rials / 10d;
    }

    public static double toTomans(long rials) {
        return rials / 10d;
    }

    /**
     * Rials to thousands of tomans: 1,000,000 rials gives 100.
     */
    public static double removeFourZero(double rials) {
        return rials / 10000d;
    }

    public static String convertEnDigitsToFa(String text) {
        return EXTKt.convertEnDigitsToFa(text);
    }

    /**
     * False when the clipboard service is not available.
     */
    public static boolean copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        return true;
    }

    /**
     * "https://www.example.com/a" gives "example.com". A text without a host is returned as is.
     */
    public static String getDomainOfUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return url;
        }
        return host.startsWith("www.") ? host.substring(4) : host;
    }

    /**
     * The installed version code; 0 when the package cannot be read.
     */
    public static long getVersionCode() {
        try {
            Context context = App.getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long millisToDays(long millis) {
        return TimeUnit.MILLISECONDS.toDays(millis);
    }

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    public static boolean isValidMobileNumber(String text) {
        return ExtKt.isValidIranMobilePhoneNumber(text);
    }

    /**
     * Opens the app's page in the store (this is the Google Play build).
     */
    public static void goRateZenlemex(Context context) {
        IntentUtils.openLink(context, context.getString(R.string.app_store_url));
    }

    /**
     * Asks once for a rating, after something marked that the user should rate and until the
     * rating dialog has been shown.
     */
    public static void rateBeepOnAppStore(Activity activity) {
        if (SavedUser.shouldRate() && !SavedUser.hasRated() && !activity.isFinishing()) {
            new AskToRateOnAppStoreDialog(activity).show();
        }
    }

    /**
     * The object's fields as JSON, for the log.
     */
    public static String inspect(Object object) {
        return new Gson().toJson(object);
    }
}
