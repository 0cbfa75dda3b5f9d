/*
 * Fans analytics calls out to every registered AnalyticsInterface through a static singleton. init
 * builds the singleton once and stores each tracker keyed by its class name, and later init calls
 * only log an error. sendScreenView and sendEvent forward to each stored tracker, or log an error
 * instead when init has not run yet.
 */
package com.zalsavik.analytics;

import java.util.HashMap;

public class Analytics {
    private static Analytics instance;
    private final HashMap<String, AnalyticsInterface> analytixes = new HashMap<>();

    private Analytics() {
    }

    public static void init(AnalyticsInterface... analytixes) {
        if (instance != null) {
            AnalyticsLog.e("init has been called before. This call will have no effects.");
            return;
        }

        instance = new Analytics();
        for (AnalyticsInterface analytics : analytixes) {
            instance.addAnalytics(analytics);
        }

    }

    private void addAnalytics(AnalyticsInterface analytics) {
        // Keyed by fully qualified class name, so two instances of the same class keep only the
        // last one passed.
        analytixes.put(getType(analytics.getClass()), analytics);
    }

    private static String getType(Class<? extends AnalyticsInterface> c) {
        return c.getName();
    }

    public static void sendScreenView(String screenName) {
        if (instance == null) {
            showNotInitializedError();
            return;
        }

        // HashMap values come back in no defined order, so trackers are called in no particular
        // sequence.
        for (AnalyticsInterface analytics : instance.analytixes.values()) {
            analytics.sendScreenView(screenName);
        }
    }

    /**
     * The shorter overloads fill missing fields with NO_LABEL, which is null, and NO_VALUE, which
     * is -1.
     */
    public static void sendEvent(String category, String action, String label, int value) {
        sendEvent(new Event(category, action, label, value));
    }


    public static void sendEvent(String category, String action, String label) {
        sendEvent(new Event(category, action, label, Event.NO_VALUE));
    }

    public static void sendEvent(String category, String action) {
        sendEvent(new Event(category, action, Event.NO_LABEL, Event.NO_VALUE));
    }

    public static void sendEvent(Event event) {
        if (instance == null) {
            showNotInitializedError();
            return;
        }

        for (AnalyticsInterface analytics : instance.analytixes.values()) {
            analytics.sendEvent(event);
        }
    }

    private static void showNotInitializedError() {
        AnalyticsLog.e("Analytics instance is not initialized yet. Try calling 'Analytics.init' in your Application class.");
    }

}
