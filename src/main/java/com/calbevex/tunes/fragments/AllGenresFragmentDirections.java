/*
 * Builds the two actions leaving the genres screen: one to the album list and one to the track
 * list. Each factory method requires a type and returns an action on which setTitle and setExtra
 * can be chained, and getArguments then writes "type", "id", "title" and "extra" into a Bundle. No
 * method stores "id", so every bundle carries -1 for it. The album action writes the same keys and
 * defaults that AllAlbumsFragmentArgs.fromBundle reads, so an unset title or extra arrives as
 * null.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.calbevex.tunes.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Actions from the genres screen.
 */
public class AllGenresFragmentDirections {
  private AllGenresFragmentDirections() {
  }

  @NonNull
  public static ActionAllGenresFragmentToAllAlbumsFragment actionAllGenresFragmentToAllAlbumsFragment(@NonNull AllAlbumsFragment.Type type) {
    // A null type throws IllegalArgumentException in the constructor, before any navigation
    // happens.
    return new ActionAllGenresFragmentToAllAlbumsFragment(type);
  }

  @NonNull
  public static ActionAllGenresFragmentToAllTracksFragment actionAllGenresFragmentToAllTracksFragment(@NonNull AllTracksFragment.Type type) {
    return new ActionAllGenresFragmentToAllTracksFragment(type);
  }

  public static class ActionAllGenresFragmentToAllAlbumsFragment implements NavDirections {
    /**
     * Always holds "type" after construction; "title" and "extra" appear only once their setters
     * have been called, even with null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAllGenresFragmentToAllAlbumsFragment(@NonNull AllAlbumsFragment.Type type) {
      // This catches a null type when the action is built, not later when the receiving screen
      // reads its bundle.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAllGenresFragmentToAllAlbumsFragment setTitle(@Nullable String title) {
      // Calling setTitle again replaces the earlier value under the same key.
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAllGenresFragmentToAllAlbumsFragment setExtra(@Nullable String extra) {
      this.arguments.put("extra", extra);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // This is always true because the constructor stores the type; no else branch is needed.
      if (arguments.containsKey("type")) {
        AllAlbumsFragment.Type type = (AllAlbumsFragment.Type) arguments.get("type");
        // The type is never null here, so the choice depends only on the class; an enum that does
        // not implement Parcelable takes the Serializable branch.
        if (Parcelable.class.isAssignableFrom(AllAlbumsFragment.Type.class) || type == null) {
          __result.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(AllAlbumsFragment.Type.class)) {
          __result.putSerializable("type", (Serializable) Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(AllAlbumsFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // No setter stores "id", so this branch is never taken and -1 is written below.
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
        // An unset title is still written as an explicit null key, matching what the receiver
        // would get for a missing one.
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

    @Override
    public int getActionId() {
      return R.id.action_allGenresFragment_to_allAlbumsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AllAlbumsFragment.Type getType() {
      return (AllAlbumsFragment.Type) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    public long getId() {
      // Mirrors the -1 written by getArguments, so the getter and the bundle agree.
      return arguments.containsKey("id") ? (long) arguments.get("id") : -1L;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAllGenresFragmentToAllAlbumsFragment that = (ActionAllGenresFragmentToAllAlbumsFragment) object;
      // Both sides always hold "type", so this check passes; the value comparison follows.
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
      // setTitle(null) and never calling setTitle give equal bundles but unequal actions, because
      // only one of them holds the key.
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
      // Two instances of this class always share the same action id, so this check cannot fail
      // here.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      // The id is always -1, which folds to 0; for example, 0xFFFFFFFFFFFFFFFF XOR
      // 0x00000000FFFFFFFF leaves a low word of 0.
      result = 31 * result + (int)(getId() ^ (getId() >>> 32));
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getExtra() != null ? getExtra().hashCode() : 0);
      // Mixing in the action id keeps the hash of this action apart from the track action's hash
      // when their arguments match.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAllGenresFragmentToAllAlbumsFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + ", id=" + getId()
          + ", title=" + getTitle()
          + ", extra=" + getExtra()
          + "}";
    }
  }

  /**
   * Same layout of keys as the album action, but the type is AllTracksFragment.Type and the action
   * id leads to the track list.
   */
  public static class ActionAllGenresFragmentToAllTracksFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAllGenresFragmentToAllTracksFragment(@NonNull AllTracksFragment.Type type) {
      // A null type is rejected here, as in the album action, so getType never returns null.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAllGenresFragmentToAllTracksFragment setTitle(@Nullable String title) {
      // Storing the key even for null makes this action unequal to one whose title was never set.
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAllGenresFragmentToAllTracksFragment setExtra(@Nullable String extra) {
      this.arguments.put("extra", extra);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        AllTracksFragment.Type type = (AllTracksFragment.Type) arguments.get("type");
        // The type is never null at this point, so only the class decides between the Parcelable
        // and Serializable branches.
        if (Parcelable.class.isAssignableFrom(AllTracksFragment.Type.class) || type == null) {
          __result.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(AllTracksFragment.Type.class)) {
          __result.putSerializable("type", (Serializable) Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(AllTracksFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // No method stores "id" in this action either, so -1 is always written.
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
        // The extra key is always written, holding null when unset, so every bundle from this
        // action carries four keys.
        __result.putString("extra", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_allGenresFragment_to_allTracksFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AllTracksFragment.Type getType() {
      return (AllTracksFragment.Type) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    public long getId() {
      // Returns -1 because "id" is never stored.
      return arguments.containsKey("id") ? (long) arguments.get("id") : -1L;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAllGenresFragmentToAllTracksFragment that = (ActionAllGenresFragmentToAllTracksFragment) object;
      // Always passes, since the constructor stores "type" in both actions.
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
      // Always passes for two actions of this class, which share one action id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      // Contributes 0, since the id is always -1.
      result = 31 * result + (int)(getId() ^ (getId() >>> 32));
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getExtra() != null ? getExtra().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the getter values, so an unset title and one set to null print the same.
      return "ActionAllGenresFragmentToAllTracksFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + ", id=" + getId()
          + ", title=" + getTitle()
          + ", extra=" + getExtra()
          + "}";
    }
  }
}
