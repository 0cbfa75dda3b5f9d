/*
 * Holds typed references to the home layout's views and one bindable flag, showLoading. It also
 * provides factory methods that inflate R.layout.fragment_home or bind an existing tree. The views
 * form repeated sections, each with a title, a more action and a list, alongside a radio card, two
 * banners and a loading indicator. A concrete subclass finds the views, passes them to the
 * constructor and implements setShowLoading. That setter is the only way to change mShowLoading
 * here, and getShowLoading just reads it back.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.calbevex.tunes.customviews.StatefulRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Fields come in groups of three per section: title, more action and list. The sections are
   * audio books, awardee, best seller, genres, new in market, new tracks and playlists.
   */
  @NonNull
  public final FarsiTextView audioBooksMoreAction;

  @NonNull
  public final StatefulRecyclerView audioBooksRecyclerView;

  @NonNull
  public final FarsiTextView audioBooksTitle;

  @NonNull
  public final FarsiTextView awardeeMoreAction;

  @NonNull
  public final StatefulRecyclerView awardeeRecyclerView;

  @NonNull
  public final FarsiTextView awardeeTitle;

  /**
   * The two banner images sit between sections, not inside any of them.
   */
  @NonNull
  public final ImageView bannerHero;

  @NonNull
  public final ImageView bannerSidekick;

  @NonNull
  public final FarsiTextView bestSellerMoreAction;

  @NonNull
  public final StatefulRecyclerView bestSellerRecyclerView;

  @NonNull
  public final FarsiTextView bestSellerTitle;

  /**
   * These views, together with the radio* fields and spinWaveView, make up the radio card.
   */
  @NonNull
  public final AppCompatTextView changeStationView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * contentRoot is the outer CoordinatorLayout. contentScrollView and loadingProgressBar are the
   * pair whose visibility the subclass switches with showLoading.
   */
  @NonNull
  public final CoordinatorLayout contentRoot;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final FarsiTextView genresMoreAction;

  @NonNull
  public final StatefulRecyclerView genresRecyclerView;

  @NonNull
  public final FarsiTextView genresTitle;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final FarsiTextView newInMarketMoreAction;

  @NonNull
  public final StatefulRecyclerView newInMarketRecyclerView;

  @NonNull
  public final FarsiTextView newInMarketTitle;

  @NonNull
  public final FarsiTextView newTracksMoreAction;

  @NonNull
  public final StatefulRecyclerView newTracksRecyclerView;

  @NonNull
  public final FarsiTextView newTracksTitle;

  @NonNull
  public final AppCompatTextView onPlayingRadioTitleView;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references.
   */
  @NonNull
  public final Group playListsAllViews;

  @NonNull
  public final FarsiTextView playListsMoreAction;

  @NonNull
  public final StatefulRecyclerView playListsRecyclerView;

  @NonNull
  public final FarsiTextView playListsTitle;

  @NonNull
  public final CardView radioCardView;

  @NonNull
  public final AppCompatImageView radioIconView;

  @NonNull
  public final AppCompatImageView radioPlayButtonView;

  @NonNull
  public final CardView radioShareButton;

  @NonNull
  public final AppCompatTextView radioTitleView;

  @NonNull
  public final SpinKitView spinWaveView;

  @Bindable
  protected boolean mShowLoading;

  /**
   * Parameters follow the alphabetical order of the field names. Many share a type, so a subclass
   * that passes two of them in swapped order would still compile but bind the wrong views.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FarsiTextView audioBooksMoreAction, StatefulRecyclerView audioBooksRecyclerView,
      FarsiTextView audioBooksTitle, FarsiTextView awardeeMoreAction,
      StatefulRecyclerView awardeeRecyclerView, FarsiTextView awardeeTitle, ImageView bannerHero,
      ImageView bannerSidekick, FarsiTextView bestSellerMoreAction,
      StatefulRecyclerView bestSellerRecyclerView, FarsiTextView bestSellerTitle,
      AppCompatTextView changeStationView, ConstraintLayout content, CoordinatorLayout contentRoot,
      ScrollView contentScrollView, FarsiTextView genresMoreAction,
      StatefulRecyclerView genresRecyclerView, FarsiTextView genresTitle,
      ProgressBar loadingProgressBar, FarsiTextView newInMarketMoreAction,
      StatefulRecyclerView newInMarketRecyclerView, FarsiTextView newInMarketTitle,
      FarsiTextView newTracksMoreAction, StatefulRecyclerView newTracksRecyclerView,
      FarsiTextView newTracksTitle, AppCompatTextView onPlayingRadioTitleView,
      Group playListsAllViews, FarsiTextView playListsMoreAction,
      StatefulRecyclerView playListsRecyclerView, FarsiTextView playListsTitle,
      CardView radioCardView, AppCompatImageView radioIconView,
      AppCompatImageView radioPlayButtonView, CardView radioShareButton,
      AppCompatTextView radioTitleView, SpinKitView spinWaveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioBooksMoreAction = audioBooksMoreAction;
    this.audioBooksRecyclerView = audioBooksRecyclerView;
    this.audioBooksTitle = audioBooksTitle;
    this.awardeeMoreAction = awardeeMoreAction;
    this.awardeeRecyclerView = awardeeRecyclerView;
    this.awardeeTitle = awardeeTitle;
    this.bannerHero = bannerHero;
    this.bannerSidekick = bannerSidekick;
    this.bestSellerMoreAction = bestSellerMoreAction;
    this.bestSellerRecyclerView = bestSellerRecyclerView;
    this.bestSellerTitle = bestSellerTitle;
    this.changeStationView = changeStationView;
    this.content = content;
    this.contentRoot = contentRoot;
    this.contentScrollView = contentScrollView;
    this.genresMoreAction = genresMoreAction;
    this.genresRecyclerView = genresRecyclerView;
    this.genresTitle = genresTitle;
    this.loadingProgressBar = loadingProgressBar;
    this.newInMarketMoreAction = newInMarketMoreAction;
    this.newInMarketRecyclerView = newInMarketRecyclerView;
    this.newInMarketTitle = newInMarketTitle;
    this.newTracksMoreAction = newTracksMoreAction;
    this.newTracksRecyclerView = newTracksRecyclerView;
    this.newTracksTitle = newTracksTitle;
    this.onPlayingRadioTitleView = onPlayingRadioTitleView;
    this.playListsAllViews = playListsAllViews;
    this.playListsMoreAction = playListsMoreAction;
    this.playListsRecyclerView = playListsRecyclerView;
    this.playListsTitle = playListsTitle;
    this.radioCardView = radioCardView;
    this.radioIconView = radioIconView;
    this.radioPlayButtonView = radioPlayButtonView;
    this.radioShareButton = radioShareButton;
    this.radioTitleView = radioTitleView;
    this.spinWaveView = spinWaveView;
  }

  /**
   * Left abstract so the subclass can combine the field write with its dirty-bit and notify
   * handling.
   */
  public abstract void setShowLoading(boolean value);

  public boolean getShowLoading() {
    // Returns the last value the setter stored. Before any call it is the Java default false,
    // which the first binding pass applies.
    return mShowLoading;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding for R.layout.fragment_home. The cast narrows the result
    // to this type.
    return (FragmentHomeBinding)ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentHomeBinding)ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    // Wraps views that are already inflated instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base class builds for the view.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
