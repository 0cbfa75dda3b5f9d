package com.calbevex.tunes;

import android.app.Application;
import android.content.Context;

import com.yandex.metrica.AppMetricaDeviceIDListener;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Test-host stand-in for the AppMetrica entry points that the app calls. AppMetrica refuses the
 * placeholder API key ("YOUR_APPMETRICA_API_KEY") in App.onCreate, and no key is made up: under
 * Robolectric this shadow takes the calls (with the test config class com.yandex.metrica.YandexMetricaConfig),
 * keeps the reported events for the tests and sends nothing.
 */
@Implements(YandexMetrica.class)
public class ShadowAppMetrica {
  public static final List<String> events = new ArrayList<>();
  public static final List<Map<String, Object>> attributes = new ArrayList<>();

  @Implementation
  protected static void activate(Context context, YandexMetricaConfig config) {
  }

  @Implementation
  protected static void enableActivityAutoTracking(Application application) {
  }

  @Implementation
  protected static void reportEvent(String name, Map<String, Object> eventAttributes) {
    events.add(name);
    attributes.add(eventAttributes);
  }

  @Implementation
  protected static void requestAppMetricaDeviceID(AppMetricaDeviceIDListener listener) {
  }
}
