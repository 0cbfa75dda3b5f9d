/**
 * Build configuration of the app (Gradle writes this class; this build keeps it as a source).
 */
package com.calbevex.tunes;

public final class BuildConfig {
  // Play build: the currency follows the country profile (dollar unless toman).
  public static final boolean FORCE_TO_RIAL_PAYMENT = false;
  // "app" of the force-update check (AppVersion)
  public static final int PRODUCT_TYPE = 1;
}
