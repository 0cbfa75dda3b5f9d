/*
 * Declares typed fields for the views of the music player layout and the static ways to obtain
 * them: inflate builds the layout from R.layout.fragment_music_player, and bind wraps a view
 * already inflated from it. Both go through the data-binding library, which creates the concrete
 * binding that fills these fields. The forms without a component argument pass DataBindingUtil's
 * default component on to the deprecated forms that take one.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;

public abstract class FragmentMusicPlayerBinding extends ViewDataBinding {
  @NonNull
  public final FarsiTextView artistNameTextView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final FarsiTextView currentTimeTextView;

  @NonNull
  public final FarsiTextView durationTextView;

  @NonNull
  public final ImageView hideImageView;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final ImageButton nextImageButton;

  @NonNull
  public final ImageButton pausePlayToggleImageButton;

  @NonNull
  public final FrameLayout playerCompactView;

  @NonNull
  public final ImageButton prevImageButton;

  @NonNull
  public final ImageButton repeatImageButton;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final ImageButton shuffleImageButton;

  @NonNull
  public final FarsiTextView smallArtistNameTextView;

  @NonNull
  public final ImageButton smallNextImageButton;

  @NonNull
  public final ImageButton smallPausePlayToggleImageButton;

  @NonNull
  public final FarsiTextView smallTrackNameTextView;

  @NonNull
  public final TextView speedTextView;

  @NonNull
  public final FarsiTextView trackNameTextView;

  /**
   * Stores each view exactly as given; _localFieldCount tells the base class how many observable
   * local fields the concrete binding tracks.
   */
  protected FragmentMusicPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FarsiTextView artistNameTextView, ImageView coverImageView,
      FarsiTextView currentTimeTextView, FarsiTextView durationTextView, ImageView hideImageView,
      Guideline leftGuide, ImageButton nextImageButton, ImageButton pausePlayToggleImageButton,
      FrameLayout playerCompactView, ImageButton prevImageButton, ImageButton repeatImageButton,
      Guideline rightGuide, AppCompatSeekBar seekBar, ImageButton shuffleImageButton,
      FarsiTextView smallArtistNameTextView, ImageButton smallNextImageButton,
      ImageButton smallPausePlayToggleImageButton, FarsiTextView smallTrackNameTextView,
      TextView speedTextView, FarsiTextView trackNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistNameTextView = artistNameTextView;
    this.coverImageView = coverImageView;
    this.currentTimeTextView = currentTimeTextView;
    this.durationTextView = durationTextView;
    this.hideImageView = hideImageView;
    this.leftGuide = leftGuide;
    this.nextImageButton = nextImageButton;
    this.pausePlayToggleImageButton = pausePlayToggleImageButton;
    this.playerCompactView = playerCompactView;
    this.prevImageButton = prevImageButton;
    this.repeatImageButton = repeatImageButton;
    this.rightGuide = rightGuide;
    this.seekBar = seekBar;
    this.shuffleImageButton = shuffleImageButton;
    this.smallArtistNameTextView = smallArtistNameTextView;
    this.smallNextImageButton = smallNextImageButton;
    this.smallPausePlayToggleImageButton = smallPausePlayToggleImageButton;
    this.smallTrackNameTextView = smallTrackNameTextView;
    this.speedTextView = speedTextView;
    this.trackNameTextView = trackNameTextView;
  }

  @NonNull
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given component and returns its binding, typed
    // as this class.
    return ViewDataBinding.<FragmentMusicPlayerBinding>inflateInternal(inflater, R.layout.fragment_music_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent form, with a null parent and attachToRoot false fixed.
    return ViewDataBinding.<FragmentMusicPlayerBinding>inflateInternal(inflater, R.layout.fragment_music_player, null, false, component);
  }

  /**
   * The view should be the root inflated from fragment_music_player; the default component is
   * used.
   */
  public static FragmentMusicPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMusicPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of this view under the layout id and casts the result to
    // this type.
    return (FragmentMusicPlayerBinding)bind(component, view, R.layout.fragment_music_player);
  }
}
