package com.yandex.metrica;

/**
 * Test-host stand-in for AppMetrica's config class, ahead of the SDK's on the test class path: the SDK's
 * builder refuses the placeholder API key in App.onCreate, and no key is made up. The
 * config is only handed to YandexMetrica.activate, which the tests' ShadowAppMetrica takes.
 */
public class YandexMetricaConfig {
  public static Builder newConfigBuilder(String apiKey) {
    return new Builder();
  }

  public static class Builder {
    public YandexMetricaConfig build() {
      return new YandexMetricaConfig();
    }
  }
}
