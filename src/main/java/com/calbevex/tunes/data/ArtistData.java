/*
 * Artist list kinds. The only constant supports keyword search and passes the keyword, start and
 * count to the artist search call. Its adapter and full-list activity are fixed for all artists.
 */
package com.calbevex.tunes.data;

import com.calbevex.tunes.R;
import com.calbevex.tunes.activities.AbstractFullListActivity;
import com.calbevex.tunes.activities.AllArtistsActivity;
import com.calbevex.tunes.adapters.ArtistAdapter;
import com.calbevex.tunes.adapters.ZenlemexItemAdapter;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.Artist;

import java.util.List;

import retrofit2.Call;

public abstract class ArtistData extends AbstractCallData<Artist> {

    public static final ArtistData ARTISTS_FOR_KEYWORD = new ArtistData() {
        @Override
        public int getTitleRes() {
            return R.string.artists;
        }

        // Returns null, so artists can only be listed through a keyword search.
        @Override
        public Call<List<Artist>> getCallObject(int begin, int total) {
            return null;
        }

        @Override
        public Call<List<Artist>> getCallObjectForKeyword(String keyword, int begin, int total) {
            return Zenlemex.getInstance().getNewService("GOOGLE_PLAY").searchArtists(keyword, begin, total);
        }
    };

    /**
     * Returns a new adapter on every call.
     */
    @Override
    public ZenlemexItemAdapter getAdapter() {
        return new ArtistAdapter();
    }

    @Override
    public Class<? extends AbstractFullListActivity> getFullListActivityClass() {
        return AllArtistsActivity.class;
    }
}
