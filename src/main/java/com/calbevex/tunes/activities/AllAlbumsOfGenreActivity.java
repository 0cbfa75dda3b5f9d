/*
 * Reuses AlbumAdapter for the full-list screen of a genre's albums, showing each supplied Album
 * item as an album.
 */
package com.calbevex.tunes.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.adapters.AlbumAdapter;
import com.calbevex.tunes.data.AlbumData;
import com.zenlemex.data.Album;

import java.util.List;

public class AllAlbumsOfGenreActivity extends AbstractFullListActivity<AlbumData, Album> {

    @Override
    protected RecyclerView.Adapter getAdapter(List<Album> items) {
        return new AlbumAdapter(items);
    }

}
