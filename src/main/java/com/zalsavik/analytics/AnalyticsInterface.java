/*
 * The contract each analytics backend implements to receive screen views and events from
 * Analytics.
 */
package com.zalsavik.analytics;

public interface AnalyticsInterface {
    void sendScreenView(String screenName);

    void sendEvent(Event event);
}
