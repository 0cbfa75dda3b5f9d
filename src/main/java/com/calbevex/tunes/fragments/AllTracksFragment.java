/*
 * Shows a paged list of tracks whose source is picked by a Type from the navigation arguments: one
 * artist's tracks, new tracks, a genre's tracks, or a track search. loadParams fills the type, id,
 * title and extra fields first, and it returns false for Type.NONE. getLoaderCall then chooses the
 * API request for each page. The search case enqueues its own request and reports back through the
 * base class loader hooks. A click on a track opens the track screen with that Track.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.AppSL;
import com.calbevex.tunes.R;
import com.calbevex.tunes.adapters.MusicItemAdapter;
import com.calbevex.tunes.adapters.ZenlemexItemAdapter;
import com.calbevex.tunes.dataflow.CallbackWithError;
import com.calbevex.tunes.interfaces.OnMusicItemReaction;
import com.zenlemex.ZenlemexService;
import com.zenlemex.data.SearchOverAll;
import com.zenlemex.data.Track;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A fragment representing a list of Tracks.
 */
public class AllTracksFragment extends AbstractListFragment<Track> implements OnMusicItemReaction<Track> {

  /**
   * API client taken from the AppSL holder when the fragment is created, and shared by every
   * loader call below.
   */
  private ZenlemexService mApi = AppSL.INSTANCE.getApiService();
  private Type mType;
  private String mText;
  private String mExtra;
  /**
   * Artist id used by TRACKS_OF_ARTIST; it is -1 when the "id" argument was not given.
   */
  private long mId;

  @Override
  public String getScreenName() {
    return "page_all_tracks";
  }

  @Override
  protected boolean loadParams(@Nullable Bundle arguments) {
    super.loadParams(arguments);
    AllTracksFragmentArgs args = AllTracksFragmentArgs.fromBundle(arguments);
    this.mType = args.getType();
    this.mId = args.getId();
    this.mText = args.getTitle();
    this.mExtra = args.getExtra();
    // Only NONE is rejected here, because AllTracksFragmentArgs has already thrown if "type" is
    // missing or null.
    return mType != Type.NONE;
  }

  public enum Type {
    NONE,
    TRACKS_BY_SEARCH,
    TRACKS_BY_GENRE,
    TRACKS_OF_ARTIST,
    NEW_IN_MARKET_TRACKS,
  }

  @Override
  protected String getToolbarTitle() {
    // A title argument takes priority over the type. Only NEW_IN_MARKET_TRACKS has a fallback
    // string, and every other type gets null.
    if (mText != null) {
      return mText;
    }
    if (mType == Type.NEW_IN_MARKET_TRACKS) {
      return getString(R.string.title_new_tracks);
    }
    return null;
  }

  @Override
  protected ZenlemexItemAdapter<Track, ? extends RecyclerView.ViewHolder> createAdapter() {
    return new MusicItemAdapter<>(this, null, mBinding.recyclerView);
  }

  /**
   * Endpoints that take a page number receive page + 1; the artist endpoint takes startOffset
   * instead.
   */
  @Override
  protected Call<List<Track>> getLoaderCall(int page, int startOffset, int itemsPerPage) {
    switch (mType) {
      case TRACKS_OF_ARTIST:
        // This endpoint is offset-based, so the page number is not used.
        return mApi.listTracksOfArtist(mId, startOffset, itemsPerPage);
      case NEW_IN_MARKET_TRACKS:
        // page counts from 0 and the endpoint counts from 1, so page 0 requests page 1.
        return mApi.listNewTracks(page + 1, itemsPerPage);
      case TRACKS_BY_GENRE:
        // mExtra carries the genre key and is null when no "extra" argument was passed.
        return mApi.listTracksOfGenre(page + 1, itemsPerPage, mExtra);
      case TRACKS_BY_SEARCH:
        // Like the album search: the request is enqueued here and reports through the loader hooks.
        onStartCallLoader(page, startOffset, itemsPerPage);
        mApi.searchAllTracks(mText, page + 1, itemsPerPage).enqueue(new CallbackWithError<SearchOverAll>() {
          @Override
          public void onFailure(Call<SearchOverAll> call, Throwable t) {
            super.onFailure(call, t);
            onLoaderFailed(page, startOffset, itemsPerPage);
          }

          @Override
          public void onResponse(Call<SearchOverAll> call, Response<SearchOverAll> response) {
            super.onResponse(call, response);
            // A non-2xx status or a null body both count as failure; only the tracks list of the
            // combined search result goes on.
            if (response.isSuccessful() && response.body() != null) {
              onLoaderSuccess(page, startOffset, itemsPerPage, response.body().tracks);
            } else {
              onLoaderFailed(page, startOffset, itemsPerPage);
            }
          }
        });
        // The request is already enqueued, so no Call is handed back for this type.
        return null;
      default:
        return null;
    }
  }

  @Override
  public void onMusicItemClick(Track item, int adapterPosition, ImageView image, String className) {
    // Skips the click when the fragment has no activity, is no longer valid, or the item is null.
    if (getActivity() != null && isValidFragment() && item != null) {
      // The action bundles the Track under "track" with trackId -1.
      findNavController().navigate(AllTracksFragmentDirections.actionAllTracksFragmentToTrackFragment().setTrack(item));
    }
  }

  @Override
  public void onRBTClick(Track track) {
  }
}
