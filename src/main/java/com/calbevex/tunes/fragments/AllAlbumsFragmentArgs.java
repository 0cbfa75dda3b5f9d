package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of AllAlbumsFragment: the list type (required), with the id, title and extra text it needs; absent ones read as -1 and null.
 */
public class AllAlbumsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AllAlbumsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AllAlbumsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AllAlbumsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AllAlbumsFragmentArgs __result = new AllAlbumsFragmentArgs();
    bundle.setClassLoader(AllAlbumsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type")) {
      AllAlbumsFragment.Type type;
      if (Parcelable.class.isAssignableFrom(AllAlbumsFragment.Type.class) || Serializable.class.isAssignableFrom(AllAlbumsFragment.Type.class)) {
        type = (AllAlbumsFragment.Type) bundle.get("type");
      } else {
        throw new UnsupportedOperationException(AllAlbumsFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("id")) {
      long id;
      id = bundle.getLong("id");
      __result.arguments.put("id", id);
    } else {
      __result.arguments.put("id", -1L);
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", null);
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
  public static AllAlbumsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AllAlbumsFragmentArgs __result = new AllAlbumsFragmentArgs();
    if (savedStateHandle.contains("type")) {
      AllAlbumsFragment.Type type;
      type = savedStateHandle.get("type");
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("id")) {
      long id;
      id = savedStateHandle.get("id");
      __result.arguments.put("id", id);
    } else {
      __result.arguments.put("id", -1L);
    }
    if (savedStateHandle.contains("title")) {
      String title;
      title = savedStateHandle.get("title");
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", null);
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
  @NonNull
  public AllAlbumsFragment.Type getType() {
    return (AllAlbumsFragment.Type) arguments.get("type");
  }

  @SuppressWarnings("unchecked")
  public long getId() {
    return (long) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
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
    if (arguments.containsKey("type")) {
      AllAlbumsFragment.Type type = (AllAlbumsFragment.Type) arguments.get("type");
      if (Parcelable.class.isAssignableFrom(AllAlbumsFragment.Type.class) || type == null) {
        __result.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
      } else if (Serializable.class.isAssignableFrom(AllAlbumsFragment.Type.class)) {
        __result.putSerializable("type", (Serializable) Serializable.class.cast(type));
      } else {
        throw new UnsupportedOperationException(AllAlbumsFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("id")) {
      long id = (long) arguments.get("id");
      __result.putLong("id", id);
    } else {
      __result.putLong("id", -1L);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    } else {
      __result.putString("title", null);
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
    if (arguments.containsKey("type")) {
      AllAlbumsFragment.Type type = (AllAlbumsFragment.Type) arguments.get("type");
      if (Parcelable.class.isAssignableFrom(AllAlbumsFragment.Type.class) || type == null) {
        __result.set("type", (Parcelable) Parcelable.class.cast(type));
      } else if (Serializable.class.isAssignableFrom(AllAlbumsFragment.Type.class)) {
        __result.set("type", (Serializable) Serializable.class.cast(type));
      } else {
        throw new UnsupportedOperationException(AllAlbumsFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("id")) {
      long id = (long) arguments.get("id");
      __result.set("id", id);
    } else {
      __result.set("id", -1L);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.set("title", title);
    } else {
      __result.set("title", null);
    }
    if (arguments.containsKey("extra")) {
      String extra = (String) arguments.get("extra");
      __result.set("extra", extra);
    } else {
      __result.set("extra", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    AllAlbumsFragmentArgs that = (AllAlbumsFragmentArgs) object;
    if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
      return false;
    }
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("extra") != that.arguments.containsKey("extra")) {
      return false;
    }
    if (getExtra() != null ? !getExtra().equals(that.getExtra()) : that.getExtra() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getExtra() != null ? getExtra().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AllAlbumsFragmentArgs{"
        + "type=" + getType()
        + ", id=" + getId()
        + ", title=" + getTitle()
        + ", extra=" + getExtra()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AllAlbumsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AllAlbumsFragment.Type type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @NonNull
    public AllAlbumsFragmentArgs build() {
      AllAlbumsFragmentArgs result = new AllAlbumsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setType(@NonNull AllAlbumsFragment.Type type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setId(long id) {
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setExtra(@Nullable String extra) {
      this.arguments.put("extra", extra);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public AllAlbumsFragment.Type getType() {
      return (AllAlbumsFragment.Type) arguments.get("type");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getId() {
      return (long) arguments.get("id");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getExtra() {
      return (String) arguments.get("extra");
    }
  }
}
