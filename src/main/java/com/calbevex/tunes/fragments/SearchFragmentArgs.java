/*
 * Holds the search screen's navigation argument. fromBundle reads it from a Bundle into a private
 * map, and getSearchKeyword exposes it. The constructor is private, so instances come only from
 * fromBundle. Equality, hashing and the text form depend only on the keyword.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of SearchFragment: the keyword to search for, null for none.
 */
public class SearchFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SearchFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SearchFragmentArgs __result = new SearchFragmentArgs();
    // Sets the class loader used to unmarshal class-typed bundle values before any key is read.
    bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("searchKeyword")) {
      String searchKeyword;
      searchKeyword = bundle.getString("searchKeyword");
      __result.arguments.put("searchKeyword", searchKeyword);
    } else {
      // A missing key is stored as null, so every instance holds the key and getSearchKeyword
      // returns null instead of failing.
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
    // A null keyword gives 31; any other keyword gives 31 plus the string's hash.
    result = 31 * result + (getSearchKeyword() != null ? getSearchKeyword().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchFragmentArgs{"
        + "searchKeyword=" + getSearchKeyword()
        + "}";
  }
}
