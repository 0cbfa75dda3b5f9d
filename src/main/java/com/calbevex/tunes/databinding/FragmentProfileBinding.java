/*
 * Exposes the views of the profile screen layout, two bindable flags for loading and update mode,
 * and static factories that inflate or bind that layout. Callers get an instance from inflate or
 * bind, then drive the screen through setShowLoading and setUpdateMode. The concrete subclass
 * stores each flag, marks it dirty and schedules a redraw of the affected views. The view fields
 * are final and filled once by the constructor, so they refer to the same views for the binding's
 * whole life.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract because the flag setters, which must also schedule a rebind, are implemented by the
 * subclass; the getters here only read the protected fields.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatButton finishButton;

  @NonNull
  public final AppCompatEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final AppCompatEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final AppCompatImageView pictureImageView;

  @NonNull
  public final FloatingActionButton selectPhotoFab;

  @NonNull
  public final AppCompatButton skipButton;

  @NonNull
  public final FarsiTextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by getShowLoading and written by the subclass setter; protected so the subclass's
   * executeBindings can read it during a redraw.
   */
  @Bindable
  protected boolean mShowLoading;

  /**
   * Starts false, and the subclass then selects the title_signup and action_complete_register
   * strings until update mode is set to true.
   */
  @Bindable
  protected boolean mUpdateMode;

  /**
   * Takes the view references in a fixed positional order; the subclass passes them from slots of
   * its mapped bindings array, so this parameter order must match those casts.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, AppCompatButton finishButton, AppCompatEditText firstNameEditText,
      TextInputLayout firstNameInputLayout, AppCompatEditText lastNameEditText,
      TextInputLayout lastNameInputLayout, AppCompatImageView pictureImageView,
      FloatingActionButton selectPhotoFab, AppCompatButton skipButton, FarsiTextView titleTextView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.finishButton = finishButton;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInputLayout = lastNameInputLayout;
    this.pictureImageView = pictureImageView;
    this.selectPhotoFab = selectPhotoFab;
    this.skipButton = skipButton;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  public abstract void setShowLoading(boolean showLoading);

  public boolean getShowLoading() {
    return mShowLoading;
  }

  public abstract void setUpdateMode(boolean updateMode);

  public boolean getUpdateMode() {
    return mUpdateMode;
  }

  /**
   * Convenience overload that uses the default binding component from DataBindingUtil;
   * attachToRoot decides whether the inflated layout is added to root.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_profile and returns its binding, typed through the generic
    // parameter.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching, so the caller must add the root view
   * itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Binds a view that was already inflated instead of inflating a new one.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_profile, since that layout id is passed
    // here.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
