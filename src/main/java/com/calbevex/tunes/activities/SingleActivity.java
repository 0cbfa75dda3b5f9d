/*
 * Shows one track in the album-style detail screen inherited from AbstractAlbumSingleActivity.
 * onCreate shows the one-track list at once instead of loading it, makes the track the whole
 * player queue, and requests other tracks of the track's first artist. A random three at most of
 * those are added to a suggestion list shown under the track. The floating button shows a play
 * icon when the track is downloaded and a download icon otherwise, and passes the track to
 * Tracks.tryDownloadOrPlay on click.
 */
package com.calbevex.tunes.activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import com.calbevex.tunes.R;
import com.calbevex.tunes.adapters.AlbumTracksAdapter;
import com.calbevex.tunes.adapters.TrackAdapter;
import com.calbevex.tunes.dataflow.DataPresenter;
import com.calbevex.tunes.download.TrackBoughtCallback;
import com.calbevex.tunes.download.Tracks;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.Track;

import java.util.Collections;
import java.util.List;

public class SingleActivity extends AbstractAlbumSingleActivity<Track> {

    private TrackAdapter suggestionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadSuggestedTracks();
        setupFab();
        // A single known track needs no list loading, so the progress view is hidden and the list
        // is shown right away.
        binding.trackListProgress.setVisibility(View.GONE);
        binding.albumTracks.setVisibility(View.VISIBLE);
        setOnCoverClickListenerUsing(musicItem);
        // The player queue holds just this track.
        setPlayerTracks(Collections.singletonList(musicItem));
        attachMusicService();
    }

    @Override
    protected AlbumTracksAdapter getTrackListAdapter() {
        // Builds the track list from the single track instead of an album's track list.
        return new AlbumTracksAdapter.Builder(this).withSingleTrack(musicItem).withInverseColors(false).build();
    }

    private void setupFab() {
        if (Tracks.isDownloaded(musicItem))
            binding.downloadAlbum.setImageResource(R.drawable.ic_play_arrow_white_18dp);
        else
            binding.downloadAlbum.setImageResource(R.drawable.ic_file_download_white_18dp);
        // Multiplying by white leaves each icon pixel's color as it is.
        binding.downloadAlbum.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        binding.downloadAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both callbacks are empty, so a purchase or cart change does not update anything
                // on this screen, the button icon included.
                Tracks.tryDownloadOrPlay(musicItem, v.getContext(), new TrackBoughtCallback() {
                    @Override
                    public void onCartChanged() {
                    }

                    @Override
                    public void onBought(Track track) {

                    }
                });
            }
        });
    }

    private void loadSuggestedTracks() {
        suggestionAdapter = new TrackAdapter();
        adapter.setSuggestionAdapterAndTitle(suggestionAdapter, R.string.artist_s_singles);
        // Needs the track to list at least one artist; suggestions are fetched for the first one.
        controller().post(Zenlemex.getInstance().getNewService("GOOGLE_PLAY").listSingleSuggestedTracks(musicItem.firstArtists.get(0).id), listAlbumTracksDataPresenter);
    }

    DataPresenter<List<Track>> listAlbumTracksDataPresenter = new DataPresenter<List<Track>>() {
        @Override
        public void present(List<Track> data) {
            // Shuffled and then cut to three: a list of 10 gives 3 random tracks, a list of 2
            // gives both.
            Collections.shuffle(data);
            for (int i = 0; i < Math.min(3, data.size()); i++) {
                suggestionAdapter.addItem(data.get(i));
            }
            // Items are added one by one without notifying, so the list is redrawn once here.
            suggestionAdapter.notifyDataSetChanged();
        }
    };
}
