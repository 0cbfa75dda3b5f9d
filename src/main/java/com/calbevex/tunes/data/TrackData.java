/*
 * Track list kinds. The free-tracks constant fills a shared query map for a paged call. The
 * keyword constant passes its arguments to the track search call. Both use the same adapter type
 * and full-list activity.
 */
package com.calbevex.tunes.data;

import com.calbevex.tunes.R;
import com.calbevex.tunes.activities.AbstractFullListActivity;
import com.calbevex.tunes.activities.AllTracksActivity;
import com.calbevex.tunes.adapters.ZenlemexItemAdapter;
import com.calbevex.tunes.adapters.TrackAdapter;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.Track;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public abstract class TrackData extends AbstractCallData<Track> {

    public static final TrackData FREE_TRACKS = new TrackData() {
        @Override
        public int getTitleRes() {
            return R.string.free_tracks;
        }

        // The ints are used as page and size; getCallObject(0, 10) sets "page" to "0" and "size"
        // to "10". The "contentTypes" filter is always "music". The map belongs to this instance
        // and is updated on each call.
        @Override
        public Call<List<Track>> getCallObject(int page, int size) {
            listFreeTracks.put("page", String.valueOf(page));
            listFreeTracks.put("size", String.valueOf(size));
            listFreeTracks.put("contentTypes", "music");
            return Zenlemex.getInstance().getNewService("GOOGLE_PLAY").listFreeTracks(listFreeTracks);
        }

        // Returns null; free tracks have no keyword search.
        @Override
        public Call<List<Track>> getCallObjectForKeyword(String keyword, int begin, int total) {
            return null;
        }
    };

    public static final TrackData TRACKS_FOR_KEYWORD = new TrackData() {
        @Override
        public int getTitleRes() {
            return R.string.songs;
        }

        // Returns null; this list is only reached through getCallObjectForKeyword.
        @Override
        public Call<List<Track>> getCallObject(int begin, int total) {
            return null;
        }

        @Override
        public Call<List<Track>> getCallObjectForKeyword(String keyword, int begin, int total) {
            return Zenlemex.getInstance().getNewService("GOOGLE_PLAY").searchTracks(keyword, begin, total);
        }
    };

    /**
     * An instance field, so each constant has its own map; only FREE_TRACKS writes to it.
     */
    Map<String, String> listFreeTracks = new HashMap<>();

    /**
     * Returns a new adapter on every call, so carousels never share one.
     */
    @Override
    public ZenlemexItemAdapter getAdapter() {
        return new TrackAdapter();
    }

    @Override
    public Class<? extends AbstractFullListActivity> getFullListActivityClass() {
        return AllTracksActivity.class;
    }

}
