/*
 * Plugs TrackAdapter into the generic full-list screen, so each Track item it supplies is shown as
 * a track.
 */
package com.calbevex.tunes.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.adapters.TrackAdapter;
import com.calbevex.tunes.data.TrackData;
import com.zenlemex.data.Track;

import java.util.List;

public class AllTracksActivity extends AbstractFullListActivity<TrackData, Track> {

    @Override
    protected RecyclerView.Adapter getAdapter(List<Track> items) {
        return new TrackAdapter(items);
    }

}
