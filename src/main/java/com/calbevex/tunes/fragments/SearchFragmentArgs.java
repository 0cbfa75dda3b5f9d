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
 * Arguments of SearchFragment: the keyword to search for, null for none.
 */
public class SearchFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SearchFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SearchFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SearchFragmentArgs __result = new SearchFragmentArgs();
    bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("searchKeyword")) {
      String searchKeyword;
      searchKeyword = bundle.getString("searchKeyword");
      __result.arguments.put("searchKeyword", searchKeyword);
    } else {
      __result.arguments.put("searchKeyword", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SearchFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SearchFragmentArgs __result = new SearchFragmentArgs();
    if (savedStateHandle.contains("searchKeyword")) {
      String searchKeyword;
      searchKeyword = savedStateHandle.get("searchKeyword");
      __result.arguments.put("searchKeyword", searchKeyword);
    } else {
      __result.arguments.put("searchKeyword", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getSearchKeyword() {
    return (String) arguments.get("searchKeyword");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("searchKeyword")) {
      String searchKeyword = (String) arguments.get("searchKeyword");
      __result.putString("searchKeyword", searchKeyword);
    } else {
      __result.putString("searchKeyword", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("searchKeyword")) {
      String searchKeyword = (String) arguments.get("searchKeyword");
      __result.set("searchKeyword", searchKeyword);
    } else {
      __result.set("searchKeyword", null);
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
    SearchFragmentArgs that = (SearchFragmentArgs) object;
    if (arguments.containsKey("searchKeyword") != that.arguments.containsKey("searchKeyword")) {
      return false;
    }
    if (getSearchKeyword() != null ? !getSearchKeyword().equals(that.getSearchKeyword()) : that.getSearchKeyword() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSearchKeyword() != null ? getSearchKeyword().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchFragmentArgs{"
        + "searchKeyword=" + getSearchKeyword()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SearchFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public SearchFragmentArgs build() {
      SearchFragmentArgs result = new SearchFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSearchKeyword(@Nullable String searchKeyword) {
      this.arguments.put("searchKeyword", searchKeyword);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getSearchKeyword() {
      return (String) arguments.get("searchKeyword");
    }
  }
}
