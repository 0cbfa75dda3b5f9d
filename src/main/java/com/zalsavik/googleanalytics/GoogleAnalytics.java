/*
 * Sends app events and screen views through a Google Analytics Tracker created once per instance
 * from the given tracker id; events are turned into hit maps and logged field by field before
 * sending.
 */
package com.zalsavik.googleanalytics;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zalsavik.analytics.AnalyticsInterface;
import com.zalsavik.analytics.AnalyticsLog;
import com.zalsavik.analytics.Event;

import java.util.Map;

public class GoogleAnalytics implements AnalyticsInterface {
  private final Tracker tracker;

  public GoogleAnalytics(Context context,String trackerId) {
    com.google.android.gms.analytics.GoogleAnalytics analytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(context);
    tracker = analytics.newTracker(trackerId);
    // Uncaught exceptions are also reported through this same tracker.
    tracker.enableExceptionReporting(true);
  }
  @Override
  public void sendEvent(Event event) {
    tracker.send(buildEventFrom(event));
  }

  @Override
  public void sendScreenView(String screenName) {
    tracker
      .send(new HitBuilders.ScreenViewBuilder()
        .set(Params.SCREEN_NAME, screenName)
        .build());
  }

  private Map<String, String> buildEventFrom(Event event) {
    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
    // A null category falls back to the action, e.g. action "share" with no category is sent with
    // category "share".
    builder.setCategory(event.category == null
      ? event.action
      : event.category);

    builder.setAction(event.action);
    if (event.label != null)
      builder.setLabel(event.label);
    // Negative values are treated as absent, so zero is still sent.
    if (event.value >= 0)
      builder.setValue(event.value);
    final Map<String, String> buildData = builder.build();
    // Each built key-value pair is logged before the map is returned for sending.
    for (Map.Entry<String, String> pair : buildData.entrySet()) {
      AnalyticsLog.i(pair.getKey() + ": " + pair.getValue());
    }
    return buildData;
  }

  static class Params {
    /**
     * Hit parameter key under which the screen name is stored.
     */
    static final String SCREEN_NAME = "&cd";
  }
}
