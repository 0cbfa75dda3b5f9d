/*
 * Shows a paged list of artists found by a search text, and uses the same text as the toolbar
 * title. loadParams reads the type and title from the navigation arguments and reports the
 * parameters as unusable when the type is NONE. For ARTISTS_BY_SEARCH, getLoaderCall sends the
 * search request itself and reports the page back through the onStartCallLoader, onLoaderSuccess
 * and onLoaderFailed hooks. Tapping an artist opens the artist screen with that artist.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.AppSL;
import com.calbevex.tunes.adapters.ArtistItemAdapter;
import com.calbevex.tunes.adapters.ZenlemexItemAdapter;
import com.calbevex.tunes.dataflow.CallbackWithError;
import com.calbevex.tunes.interfaces.OnArtistItemReaction;
import com.zenlemex.data.Artist;
import com.zenlemex.data.SearchOverAll;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A fragment representing a list of Artists.
 */
public class AllArtistsFragment extends AbstractListFragment<Artist> implements OnArtistItemReaction {

  private Type mType;
  /**
   * Holds the "title" argument, which serves both as the search query and as the toolbar title.
   */
  private String mText;

  @Override
  public String getScreenName() {
    return "page_all_artists";
  }

  @Override
  protected boolean loadParams(@Nullable Bundle arguments) {
    super.loadParams(arguments);
    // fromBundle throws if "type" is missing or null.
    AllArtistsFragmentArgs args = AllArtistsFragmentArgs.fromBundle(arguments);
    this.mType = args.getType();
    this.mText = args.getTitle();
    return mType != Type.NONE;
  }

  public enum Type {
    NONE,
    ARTISTS_BY_SEARCH,
  }

  @Override
  protected String getToolbarTitle() {
    return mText;
  }

  @Override
  protected ZenlemexItemAdapter<Artist, ? extends RecyclerView.ViewHolder> createAdapter() {
    return new ArtistItemAdapter(this, null, true);
  }

  /**
   * The artist search enqueues its own request and reports through the loader hooks, so no call is
   * handed back.
   */
  @Override
  protected Call<List<Artist>> getLoaderCall(int page, int startOffset, int itemsPerPage) {
    // Any other type gets no request and no loader hook call.
    if (mType != Type.ARTISTS_BY_SEARCH) {
      return null;
    }
    // The start hook fires before the request is queued, so a failure always follows a start.
    onStartCallLoader(page, startOffset, itemsPerPage);
    // The request uses page + 1, so loader page 0 asks the search for page 1.
    AppSL.INSTANCE.getApiService().searchAllArtists(mText, page + 1, itemsPerPage).enqueue(new CallbackWithError<SearchOverAll>() {
      @Override
      public void onFailure(Call<SearchOverAll> call, Throwable t) {
        super.onFailure(call, t);
        onLoaderFailed(page, startOffset, itemsPerPage);
      }

      @Override
      public void onResponse(Call<SearchOverAll> call, Response<SearchOverAll> response) {
        super.onResponse(call, response);
        // A non-success status or an empty body is reported as a failure of the same page, offset
        // and size.
        if (response.isSuccessful() && response.body() != null) {
          onLoaderSuccess(page, startOffset, itemsPerPage, response.body().artists);
        } else {
          onLoaderFailed(page, startOffset, itemsPerPage);
        }
      }
    });
    return null;
  }

  @Override
  public void onArtistItemClick(Artist artist, int position, ImageView coverImageView) {
    // A click is ignored once the fragment has no activity, when isValidFragment is false, or when
    // the artist is null.
    if (getActivity() != null && isValidFragment() && artist != null) {
      findNavController().navigate(AllArtistsFragmentDirections.actionAllArtistsFragmentToArtistFragment().setArtist(artist));
    }
  }
}
