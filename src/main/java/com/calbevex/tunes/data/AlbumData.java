/*
 * Album list kinds as constants, each an anonymous subclass that builds its own service call. The
 * list constants fill a query map on each call; the keyword constant passes its arguments to the
 * search call. All of them share one adapter type and one full-list activity.
 */
package com.calbevex.tunes.data;

import com.calbevex.tunes.R;
import com.calbevex.tunes.activities.AbstractFullListActivity;
import com.calbevex.tunes.activities.AllAlbumsActivity;
import com.calbevex.tunes.adapters.AlbumAdapter;
import com.calbevex.tunes.adapters.ZenlemexItemAdapter;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.Album;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public abstract class AlbumData extends AbstractCallData<Album> {

    /**
     * Weekly best sellers; has no keyword search.
     */
    public static final AlbumData BEST_SELLERS = new AlbumData() {
        @Override
        public int getTitleRes() {
            return R.string.best_sellers;
        }

        // The two ints are used as page and size. For example, getCallObject(2, 20) sets "page" to
        // "2" and "size" to "20". The same instance map is updated on every call, so keys not
        // written here stay from earlier calls.
        @Override
        public Call<List<Album>> getCallObject(int page, int size) {
            best_seller_query.put("albumType", "Regular,Podcast,Video");
            best_seller_query.put("period", "week");
            best_seller_query.put("page", String.valueOf(page));
            best_seller_query.put("size", String.valueOf(size));
            return Zenlemex.getInstance().getNewService("GOOGLE_PLAY").listBestSellingAlbums(best_seller_query);
        }

        // Returns null, so this list can only be loaded through getCallObject.
        @Override
        public Call<List<Album>> getCallObjectForKeyword(String keyword, int begin, int total) {
            return null;
        }
    };

    /**
     * Albums new in the market; like BEST_SELLERS it has only the paged call and returns null for
     * keyword search.
     */
    public static final AlbumData FEATURED_ALBUMS = new AlbumData() {
        @Override
        public int getTitleRes() {
            return R.string.featured;
        }

        @Override
        public Call<List<Album>> getCallObject(int page, int size) {
            new_albums_query.put("albumType", "Regular,Podcast,Video");
            new_albums_query.put("newInMarket", "yes");
            new_albums_query.put("page", String.valueOf(page));
            new_albums_query.put("size", String.valueOf(size));
            return Zenlemex.getInstance().getNewService("GOOGLE_PLAY").listFeaturedAlbums(new_albums_query);
        }

        @Override
        public Call<List<Album>> getCallObjectForKeyword(String keyword, int begin, int total) {
            return null;
        }
    };

    /**
     * Search results only; getCallObject returns null, so callers must go through
     * getCallObjectForKeyword with the keyword, start and count.
     */
    public static final AlbumData ALBUMS_FOR_KEYWORD = new AlbumData() {
        @Override
        public int getTitleRes() {
            return R.string.albums;
        }

        @Override
        public Call<List<Album>> getCallObject(int begin, int total) {
            return null;
        }

        @Override
        public Call<List<Album>> getCallObjectForKeyword(String keyword, int begin, int total) {
            return Zenlemex.getInstance().getNewService("GOOGLE_PLAY").searchAlbums(keyword, begin, total);
        }
    };

    /**
     * Audiobook albums selected by the "contentTypes" filter; no keyword search.
     */
    public static final AlbumData AUDIO_BOOK = new AlbumData() {

        @Override
        public int getTitleRes() {
            return R.string.genre_audiobook;
        }

        @Override
        public Call<List<Album>> getCallObject(int page, int size) {
            audiobook_query.put("contentTypes", "audio-book");
            audiobook_query.put("page", String.valueOf(page));
            audiobook_query.put("size", String.valueOf(size));
            return Zenlemex.getInstance().getNewService("GOOGLE_PLAY").listAudioBook(audiobook_query);
        }

        @Override
        public Call<List<Album>> getCallObjectForKeyword(String keyword, int begin, int total) {
            return null;
        }
    };

    /**
     * Instance fields, so each constant has its own three maps, although each constant writes to
     * only one. HashMap is Serializable, so the maps do not stop the object from being put in an
     * Intent.
     */
    Map<String, String> best_seller_query = new HashMap<>();
    Map<String, String> new_albums_query = new HashMap<>();
    Map<String, String> audiobook_query = new HashMap<>();

    /**
     * Returns a new, empty adapter on every call; CarouselWithHeaderView.setData installs it on
     * the carousel.
     */
    @Override
    public ZenlemexItemAdapter getAdapter() {
        return new AlbumAdapter();
    }

    @Override
    public Class<? extends AbstractFullListActivity> getFullListActivityClass() {
        return AllAlbumsActivity.class;
    }


}
