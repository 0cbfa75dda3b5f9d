/*
 * Plugs ArtistAdapter into the generic full-list screen, so each Artist item it supplies is shown
 * as an artist.
 */
package com.calbevex.tunes.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.adapters.ArtistAdapter;
import com.calbevex.tunes.data.ArtistData;
import com.zenlemex.data.Artist;

import java.util.List;

public class AllArtistsActivity extends AbstractFullListActivity<ArtistData, Artist> {

    @Override
    protected RecyclerView.Adapter getAdapter(List<Artist> items) {
        return new ArtistAdapter(items);
    }

}
