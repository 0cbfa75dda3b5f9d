// Stand-in for the Metrix analytics SDK (ir.metrix), which no registry serves: it logs what the
// app reports and sends nothing.
package ir.metrix;

import android.util.Log;

import ir.metrix.messaging.RevenueCurrency;

import java.util.Map;

public class Metrix {
    private static final String TAG = "Metrix";

    public static void newEvent(String slug) {
        Log.d(TAG, "event " + slug);
    }

    public static void newEvent(String slug, Map<String, String> attributes) {
        Log.d(TAG, "event " + slug + " " + attributes);
    }

    public static void newRevenue(String slug, double amount, RevenueCurrency currency, String orderId) {
        Log.d(TAG, "revenue " + slug + " " + amount + " " + currency + " " + orderId);
    }

    public static void setPushToken(String token) {
        Log.d(TAG, "push token set");
    }
}
