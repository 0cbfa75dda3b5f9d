package com.yandex.metrica;

/**
 * Test-host stand-in for AppMetrica's config class, ahead of the SDK's on the test class path: the SDK's
 * builder refuses the first commit's placeholder API key in App.onCreate, and no key is made up. The
 * config is only handed to YandexMetrica.activate, which the tests' ShadowAppMetrica takes.
 */
public class YandexMetricaConfig {
  public final String apiKey;

  private YandexMetricaConfig(String apiKey) {
    this.apiKey = apiKey;
  }

  public static Builder newConfigBuilder(String apiKey) {
    return new Builder(apiKey);
  }

  public static class Builder {
    private final String apiKey;

    Builder(String apiKey) {
      this.apiKey = apiKey;
    }

    public YandexMetricaConfig build() {
      return new YandexMetricaConfig(apiKey);
    }
  }
}
