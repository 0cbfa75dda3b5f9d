/*
 * Holds four optional string arguments, action, param, link and extra, in one key-value map and
 * moves them between a Bundle, a SavedStateHandle and a Builder. The two static factories read
 * each key, or store null when it is missing, so a parsed instance always has all four keys. A
 * Builder fills a map of its own, and build copies it into a new instance, so later setter calls
 * on the Builder do not change what was built. The toBundle and toSavedStateHandle methods write
 * all four keys back out, and equals compares both the values and whether each key is present.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DeepLinkFragmentArgs implements NavArgs {
  /**
   * Raw map from key name to String or null; the getters cast each value back to String.
   */
  @NonNull
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the factories, which then fill every key themselves.
   */
  private DeepLinkFragmentArgs() {
  }

  /**
   * Copies the entries, so the new instance does not share its map with the Builder that passed it
   * in.
   */
  @SuppressWarnings("unchecked")
  private DeepLinkFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DeepLinkFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DeepLinkFragmentArgs __result = new DeepLinkFragmentArgs();
    // Sets the loader so that any values unparcelled from the bundle resolve against this class's
    // loader before the reads below.
    bundle.setClassLoader(DeepLinkFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("action")) {
      String action;
      // Bundle.getString returns null when the key holds a non-string value, so a mistyped entry
      // reads as null rather than throwing.
      action = bundle.getString("action");
      __result.arguments.put("action", action);
    } else {
      // A missing key is stored as an explicit null, so after parsing containsKey is true for all
      // four keys.
      __result.arguments.put("action", null);
    }
    if (bundle.containsKey("param")) {
      String param;
      param = bundle.getString("param");
      __result.arguments.put("param", param);
    } else {
      __result.arguments.put("param", null);
    }
    if (bundle.containsKey("link")) {
      String link;
      link = bundle.getString("link");
      __result.arguments.put("link", link);
    } else {
      __result.arguments.put("link", null);
    }
    if (bundle.containsKey("extra")) {
      String extra;
      extra = bundle.getString("extra");
      __result.arguments.put("extra", extra);
    } else {
      __result.arguments.put("extra", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DeepLinkFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DeepLinkFragmentArgs __result = new DeepLinkFragmentArgs();
    if (savedStateHandle.contains("action")) {
      String action;
      // The assignment to String casts the stored value, so a non-string value under this key
      // throws ClassCastException here.
      action = savedStateHandle.get("action");
      __result.arguments.put("action", action);
    } else {
      __result.arguments.put("action", null);
    }
    if (savedStateHandle.contains("param")) {
      String param;
      param = savedStateHandle.get("param");
      __result.arguments.put("param", param);
    } else {
      __result.arguments.put("param", null);
    }
    if (savedStateHandle.contains("link")) {
      String link;
      link = savedStateHandle.get("link");
      __result.arguments.put("link", link);
    } else {
      __result.arguments.put("link", null);
    }
    if (savedStateHandle.contains("extra")) {
      String extra;
      extra = savedStateHandle.get("extra");
      __result.arguments.put("extra", extra);
    } else {
      __result.arguments.put("extra", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getAction() {
    // Returns null both when the key was set to null and when it was never set; the two cases
    // differ only in equals.
    return (String) arguments.get("action");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getParam() {
    return (String) arguments.get("param");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getLink() {
    return (String) arguments.get("link");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getExtra() {
    return (String) arguments.get("extra");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Both branches write the key, so the output always holds all four keys, with null for any key
    // absent from the map.
    if (arguments.containsKey("action")) {
      String action = (String) arguments.get("action");
      __result.putString("action", action);
    } else {
      __result.putString("action", null);
    }
    if (arguments.containsKey("param")) {
      String param = (String) arguments.get("param");
      __result.putString("param", param);
    } else {
      __result.putString("param", null);
    }
    if (arguments.containsKey("link")) {
      String link = (String) arguments.get("link");
      __result.putString("link", link);
    } else {
      __result.putString("link", null);
    }
    if (arguments.containsKey("extra")) {
      String extra = (String) arguments.get("extra");
      __result.putString("extra", extra);
    } else {
      __result.putString("extra", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // As in toBundle, the key is set even when absent, so it is present in the handle with a null
    // value.
    if (arguments.containsKey("action")) {
      String action = (String) arguments.get("action");
      __result.set("action", action);
    } else {
      __result.set("action", null);
    }
    if (arguments.containsKey("param")) {
      String param = (String) arguments.get("param");
      __result.set("param", param);
    } else {
      __result.set("param", null);
    }
    if (arguments.containsKey("link")) {
      String link = (String) arguments.get("link");
      __result.set("link", link);
    } else {
      __result.set("link", null);
    }
    if (arguments.containsKey("extra")) {
      String extra = (String) arguments.get("extra");
      __result.set("extra", extra);
    } else {
      __result.set("extra", null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    DeepLinkFragmentArgs that = (DeepLinkFragmentArgs) object;
    // Presence counts as well as value, so new Builder().build() is not equal to fromBundle(new
    // Bundle()), although every getter on both returns null.
    if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
      return false;
    }
    if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
      return false;
    }
    if (arguments.containsKey("param") != that.arguments.containsKey("param")) {
      return false;
    }
    if (getParam() != null ? !getParam().equals(that.getParam()) : that.getParam() != null) {
      return false;
    }
    if (arguments.containsKey("link") != that.arguments.containsKey("link")) {
      return false;
    }
    if (getLink() != null ? !getLink().equals(that.getLink()) : that.getLink() != null) {
      return false;
    }
    if (arguments.containsKey("extra") != that.arguments.containsKey("extra")) {
      return false;
    }
    // Last of four identical presence-then-value checks, with the value compared null-safely.
    return getExtra() != null ? getExtra().equals(that.getExtra()) : that.getExtra() == null;
  }

  @Override
  public int hashCode() {
    // Ignores key presence, so two instances that differ only in presence still hash alike and the
    // equals/hashCode contract holds. With all values null the result is 1, 31, 961, 29791 and
    // then 923521.
    int result = 1;
    result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
    result = 31 * result + (getParam() != null ? getParam().hashCode() : 0);
    result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
    result = 31 * result + (getExtra() != null ? getExtra().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeepLinkFragmentArgs{"
        + "action=" + getAction()
        + ", param=" + getParam()
        + ", link=" + getLink()
        + ", extra=" + getExtra()
        + "}";
  }

  /**
   * Mutable collector for the four values; a key that is never set stays absent in the built
   * instance, unlike the factories, which store null.
   */
  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DeepLinkFragmentArgs original) {
      // Copies the original's entries, including which keys are present, so editing the Builder
      // leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public DeepLinkFragmentArgs build() {
      // The private constructor copies this map, so the same Builder can go on to build further
      // independent instances.
      DeepLinkFragmentArgs result = new DeepLinkFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAction(@Nullable String action) {
      // Storing null still marks the key as present, which matters to equals.
      this.arguments.put("action", action);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setParam(@Nullable String param) {
      this.arguments.put("param", param);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLink(@Nullable String link) {
      this.arguments.put("link", link);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setExtra(@Nullable String extra) {
      this.arguments.put("extra", extra);
      return this;
    }

    /**
     * Reads straight from the Builder's map, returning null for a key that is unset or set to
     * null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getAction() {
      return (String) arguments.get("action");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getParam() {
      return (String) arguments.get("param");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getLink() {
      return (String) arguments.get("link");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getExtra() {
      return (String) arguments.get("extra");
    }
  }
}
