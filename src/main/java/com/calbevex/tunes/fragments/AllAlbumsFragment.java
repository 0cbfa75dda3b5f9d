/*
 * Shows a paged list of albums whose source depends on a Type read from the navigation arguments.
 * loadParams reads the type, id, title and extra, sends a page-view metric and returns false only
 * for NONE. getLoaderCall maps each type to an API request; the search type instead runs its own
 * asynchronous request and reports through the loader hooks. Every loader hook first calls the
 * base class and then logs an analytics event, and clicking an album opens the album screen for
 * it.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.AppSL;
import com.calbevex.tunes.Attribute;
import com.calbevex.tunes.EventHelper;
import com.calbevex.tunes.EventType;
import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.adapters.ZenlemexItemAdapter;
import com.calbevex.tunes.adapters.MusicItemAdapter;
import com.calbevex.tunes.dataflow.CallbackWithError;
import com.calbevex.tunes.interfaces.OnMusicItemReaction;
import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.Zenlemex;
import com.zenlemex.ZenlemexService;
import com.zenlemex.data.Album;
import com.zenlemex.data.SearchOverAll;
import com.zenlemex.data.Track;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A fragment representing a list of Albums.
 */
public class AllAlbumsFragment extends AbstractListFragment<Album> implements OnMusicItemReaction<Album> {

  /**
   * Taken from the service locator when the fragment is constructed; the search and genre paths
   * use a separate service instead.
   */
  private ZenlemexService mApi = AppSL.INSTANCE.getApiService();
  /**
   * These fields are set only in loadParams; the toolbar title, the loader calls and the metrics
   * read them afterwards.
   */
  private Type mType;
  private String mText;
  private String mExtra;
  private long mId;

  @Override
  public String getScreenName() {
    return "page_all_albums";
  }

  @Override
  protected boolean loadParams(@Nullable Bundle arguments) {
    // Lets the base class handle the arguments before this screen's own fields are read from the
    // same Bundle.
    super.loadParams(arguments);
    AllAlbumsFragmentArgs args = AllAlbumsFragmentArgs.fromBundle(arguments);
    this.mType = args.getType();
    this.mId = args.getId();
    this.mText = args.getTitle();
    this.mExtra = args.getExtra();

    // getEventName returns null for NONE, and in that case no page-view metric is sent.
    String eventName = getEventName(mType, EventType.PAGE_VIEW);
    sendPageViewAppMetricaEvent(eventName);
    return mType != Type.NONE;
  }


  /**
   * A plain enum, so it is passed through the navigation Bundle as a Serializable.
   */
  public enum Type {
    NONE,
    ALBUMS_OF_ARTIST,
    BEST_SELLER_ALBUMS,
    NEW_IN_MARKET_ALBUMS,
    NEW_AUDIO_BOOKS,
    ALBUMS_BY_SEARCH,
    ALBUMS_BY_GENRE,
    PLAYLISTS,
  }

  @Override
  protected String getToolbarTitle() {
    // A title argument overrides the per-type default; NONE, artist, search and genre have no
    // default, so their title is null unless one was passed.
    if(mText != null){
      return mText;
    }
    switch (mType) {
      case NONE:
        return null;
      case BEST_SELLER_ALBUMS:
        return getString(R.string.title_best_seller);
      case ALBUMS_OF_ARTIST:
        return null;
      case NEW_IN_MARKET_ALBUMS:
        return getString(R.string.title_new_in_market);
      case NEW_AUDIO_BOOKS:
        return getString(R.string.title_new_audio_books);
      case ALBUMS_BY_SEARCH:
        return null;
      case ALBUMS_BY_GENRE:
        return null;
      case PLAYLISTS:
        return getString(R.string.title_playlists);
    }
    return null;
  }

  @Override
  protected ZenlemexItemAdapter<Album, ? extends RecyclerView.ViewHolder> createAdapter() {
    // The fragment itself is the click listener, so onMusicItemClick receives the taps on the
    // items.
    return new MusicItemAdapter<>(this, null, mBinding.recyclerView);
  }

  @Override
  protected Call<List<Album>> getLoaderCall(int page, int startOffset, int itemsPerPage) {
    // Stays null for NONE, and the search branch also returns null.
    Call<List<Album>> call = null;
    switch (mType) {
      case ALBUMS_OF_ARTIST:
        // Artist albums are paged by startOffset. The other sources get page + 1, so page 0 is
        // requested as page 1.
        call = mApi.listAlbumsOfArtist(mId, startOffset, itemsPerPage);
        break;
      case BEST_SELLER_ALBUMS:
        call = mApi.listBestSellingAlbumsOfWeek(page + 1, itemsPerPage);
        break;
      case NEW_IN_MARKET_ALBUMS:
        call = mApi.listNewInMarketAlbums(page + 1, itemsPerPage);
        break;
      case NEW_AUDIO_BOOKS:
        call = mApi.listNewAudioBook(page + 1, itemsPerPage);
        break;
      case ALBUMS_BY_SEARCH:
        call = callAllAlbumsSearch(page, startOffset, itemsPerPage);
        break;
      case NONE:
        break;

      case ALBUMS_BY_GENRE:
        call = getGenreCall(page, itemsPerPage);
        break;

      case PLAYLISTS:
        call = mApi.listAllPlayLists(page + 1, itemsPerPage);
        break;
    }
    return call;
  }

  private Call<List<Album>> callAllAlbumsSearch(int page, int startOffset, int itemsPerPage) {
    // Because this path returns no Call, it calls onStartCallLoader itself and later reports
    // success or failure from the callback.
    onStartCallLoader(page, startOffset, itemsPerPage);
    // Uses a separate service from the Zenlemex singleton with the "GOOGLE_PLAY" key, not mApi.
    Zenlemex.getInstance()
        .getNewService("GOOGLE_PLAY")
        .searchAllAlbums(mText, page + 1, itemsPerPage)
        .enqueue(new CallbackWithError<SearchOverAll>() {
          @Override
          public void onFailure(Call<SearchOverAll> call, Throwable t) {
            super.onFailure(call, t);
            onLoaderFailed(page, startOffset, itemsPerPage);
          }

          @Override
          public void onResponse(Call<SearchOverAll> call, Response<SearchOverAll> response) {
            super.onResponse(call, response);
            // A non-successful response or an empty body counts as a failure; only the albums
            // field of the search result is passed on.
            if (response.isSuccessful() && response.body() != null) {
              onLoaderSuccess(page, startOffset, itemsPerPage, response.body().albums);
            } else {
              onLoaderFailed(page, startOffset, itemsPerPage);
            }
          }
        });
    // Returns null because the results arrive through the callback above.
    return null;
  }

  private Call<List<Album>> getGenreCall(int page, int itemsPerPage) {
    String genres;
    String mediaType;
    // mExtra must be non-null here, and the comparison ignores case. On a match, a second genre
    // key is appended after a comma and the media type becomes "podcast-mix". Otherwise, for
    // example with mExtra "GENRE_1", genres stays "GENRE_1" and the media type is "music".
    if (mExtra.equalsIgnoreCase("GENRE_380548269")) {
      genres = mExtra + ",GENRE_380548270";
      mediaType = "podcast-mix";
    } else {
      genres = mExtra;
      mediaType = "music";
    }
    return Zenlemex
        .getInstance()
        .getNewService("GOOGLE_PLAY")
        .listAlbumsOfGenre(page + 1, itemsPerPage, mediaType, genres);
  }

  @Override
  protected void onStartCallLoader(int page, int startOffset, int itemsPerPage) {
    super.onStartCallLoader(page, startOffset, itemsPerPage);
    // The analytics event is sent after the base class has handled the start.
    Analytics.sendEvent("Album", "request_load_albums_start");
  }

  @Override
  protected void onLoaderFailed(int page, int startOffset, int itemsPerPage) {
    super.onLoaderFailed(page, startOffset, itemsPerPage);
    Analytics.sendEvent("Album", "request_load_albums_failed");
  }

  @Override
  protected void onLoaderSuccess(int page, int startOffset, int itemsPerPage, List<Album> list) {
    super.onLoaderSuccess(page, startOffset, itemsPerPage, list);
    Analytics.sendEvent("Album", "request_load_albums_success");
  }

  @Override
  public void onMusicItemClick(Album item, int adapterPosition, ImageView image, String className) {
    // Navigates only while the fragment is attached and valid and the item is non-null, so late
    // clicks are ignored.
    if (getActivity() != null && isValidFragment() && item != null) {
      // Passes the whole album object, so albumId keeps its default of -1.
      findNavController().navigate(AllAlbumsFragmentDirections.actionAllAlbumsFragmentToAlbumFragment().setAlbum(item));
    }
  }

  @Override
  public void onRBTClick(Track track) {
  }

  @Override
  protected void onPageScrolled() {
    // Same null rule as for page views: NONE sends no scroll metric.
    String eventName = getEventName(mType, EventType.SCROLL);
    sendPageScrolledAppMetricaEvent(eventName);
  }

  /**
   * Maps a type and event kind to a metric name. It returns null for NONE, and callers skip
   * sending when the name is null.
   */
  private String getEventName(Type type, EventType eventType) {
    switch (type) {
      case ALBUMS_OF_ARTIST:
        switch (eventType) {
          case PAGE_VIEW:
            return "ArtistAlbums-PageView";
          case SCROLL:
            return "ArtistAlbums-Scrolled";
        }
        break;
      case BEST_SELLER_ALBUMS:
        switch (eventType) {
          case PAGE_VIEW:
            return "BestSeller-PageView";
          case SCROLL:
            return "BestSeller-Scrolled";
        }
        break;
      case NEW_IN_MARKET_ALBUMS:
        switch (eventType) {
          case PAGE_VIEW:
            return "NewInMarket-PageView";
          case SCROLL:
            return "NewInMarket-Scrolled";
        }
        break;
      case NEW_AUDIO_BOOKS:
        switch (eventType) {
          case PAGE_VIEW:
            return "Podcasts-PageView";
          case SCROLL:
            return "Podcasts-Scrolled";
        }
        break;
      case ALBUMS_BY_SEARCH:
        switch (eventType) {
          case PAGE_VIEW:
            return "AlbumsBySearch-PageView";
          case SCROLL:
            return "AlbumsBySearch-Scrolled";
        }
        break;
      case ALBUMS_BY_GENRE:
        switch (eventType) {
          case PAGE_VIEW:
            return "AlbumsByGenre-PageView";
          case SCROLL:
            return "AlbumsByGenre-Scrolled";
        }
        break;
      case PLAYLISTS:
        switch (eventType) {
          case PAGE_VIEW:
            return "Playlists-PageView";
          case SCROLL:
            return "Playlists-Scrolled";
        }
        break;
    }
    return null;
  }

  private void sendPageViewAppMetricaEvent(@Nullable String eventName) {
    if (eventName == null)
      return;

    ArrayList<Attribute> attributes = new ArrayList<>();
    // Only the artist, genre and search lists attach their title, which may be null when no title
    // argument was passed.
    if (mType != null) {
      if (mType == Type.ALBUMS_OF_ARTIST
          || mType == Type.ALBUMS_BY_GENRE
          || mType == Type.ALBUMS_BY_SEARCH) {
        attributes.add(new Attribute("Title", mText));
      }
    }
    // The logged-in flag is attached to every page-view event.
    attributes.add(new Attribute("IsUserLoggedIn", SavedUser.isLoggedIn()));
    EventHelper.sendAppMetricaEvent(eventName, attributes);
  }

  private void sendPageScrolledAppMetricaEvent(@Nullable String eventName) {
    if (eventName == null)
      return;
    // Scroll events carry no attributes, unlike page views.
    EventHelper.sendAppMetricaEvent(eventName);
  }
}
