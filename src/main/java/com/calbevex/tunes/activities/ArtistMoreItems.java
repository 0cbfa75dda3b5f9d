/*
 * Shows a three-column grid of either an artist's albums or an artist's tracks, chosen by the
 * extras of the launching intent. onCreate builds the grid and a loading overlay, then setup reads
 * the extras, sets the toolbar title, attaches the matching adapter and posts one request through
 * the shared Controller. The request's result goes to the album or track presenter, which appends
 * items to the backing list and hides the overlay, or on failure shows the retry button. Retrying
 * re-runs setup with the same stored intent.
 */
package com.calbevex.tunes.activities;

import com.calbevex.tunes.base.BaseActivity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.tunes.R;
import com.calbevex.tunes.utils.SpaceItemDecoration;
import com.calbevex.tunes.adapters.AlbumAdapter;
import com.calbevex.tunes.adapters.TrackAdapter;
import com.calbevex.tunes.databinding.NonAbstractMorePageBinding;
import com.calbevex.tunes.dataflow.Controller;
import com.calbevex.tunes.dataflow.DataPresenterWithFailureCallback;
import com.calbevex.tunes.utils.RtlGridLayoutManager;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.Album;
import com.zenlemex.data.Track;

import java.util.ArrayList;
import java.util.List;

public class ArtistMoreItems extends BaseActivity {

    /**
     * Shared Controller instance that runs the posted service calls and hands each result to the
     * given presenter.
     */
    private  Controller beep = Controller.getInstance();
    private List<Album> albumList = new ArrayList<>();
    /**
     * The adapter wraps albumList itself, so adding to the list and notifying is how new albums
     * reach the grid; trackAdapter and trackList work the same way.
     */
    private AlbumAdapter albumAdapter = new AlbumAdapter(albumList);
    private List<Track> trackList = new ArrayList<>();
    private TrackAdapter trackAdapter = new TrackAdapter(trackList);
    private long artistId;
    private String artistName;
    private String type;
    NonAbstractMorePageBinding binding;
    private int count;
    /**
     * Kept so that the retry button can repeat setup with exactly the extras the activity was
     * started with.
     */
    private Intent incoming;
    ProgressAndRetryHelper prog;

    View.OnClickListener refresh = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The overlay goes back to the spinner before the request is re-sent, so a second
            // failure can show the retry button again.
            prog.setLoading();
            setup(incoming);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The helper is created after the content view is set because its constructor looks up the
        // overlay views inside this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.non_abstract_more_page);
        prog = new ProgressAndRetryHelper(this, refresh);
        prog.setLoading();
        binding.grid.setHasFixedSize(true);
        RtlGridLayoutManager layoutManager = new RtlGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        binding.grid.setLayoutManager(layoutManager);
        binding.grid.addItemDecoration(SpaceItemDecoration.forGrid());
        incoming = getIntent();
        setup(incoming);
    }

    /**
     * Setup all required parameters which has been sent with the intent
     **/
    private void setup(Intent bundle)
    {
        type = bundle.getStringExtra("type");
        // A missing "id" or "count" extra falls back to 0.
        artistId = bundle.getLongExtra("id", 0);
        artistName = bundle.getStringExtra("name");
        count = bundle.getIntExtra("count", 0);
        // The toolbar is set up before the branch, and setupToolbar reads the type field assigned
        // just above.
        setupToolbar(artistName);
        // Only "ALBUMS" and "TRACKS" are accepted; any other type closes the activity without
        // sending a request.
        if (type.equals("ALBUMS")) {
            binding.grid.setAdapter(albumAdapter);
            setUpAlbums(artistId, count);
        } else if (type.equals("TRACKS")) {
            binding.grid.setAdapter(trackAdapter);
            setUpTracks(artistId, count);
        } else finish();
    }

    private void setUpAlbums(long id, int count) {
        // A new service is built for each request; the count extra is passed straight through as
        // the number of items to ask for.
        beep.post(Zenlemex.getInstance().getNewService("GOOGLE_PLAY")
                .listArtistsAlbums(id, count), albumsDataPresenter);
    }

    private void setUpTracks(long id, int count) {
        beep.post(Zenlemex.getInstance().getNewService("GOOGLE_PLAY")
                .listArtistsTracks(id, count), tracksDataPresenter);
    }

    private void setupToolbar(String name) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackground(null);
        ((ImageView) toolbar.findViewById(R.id.goSearch)).setColorFilter(ContextCompat.getColor(this, R.color.grey_6f));
        ((ImageView) toolbar.findViewById(R.id.toggleDrawer)).setColorFilter(ContextCompat.getColor(this, R.color.grey_6f));
        ((TextView) toolbar.findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.grey_6f));
        toolbar.findViewById(R.id.title).setVisibility(View.VISIBLE);

        // Stays null when the type is neither value, but setup finishes the activity in that case.
        String title = null;
        if (type.equals("ALBUMS"))
            title = getResources().getString(R.string.albums_of) + " " + name;
        else if (type.equals("TRACKS"))
            title = getResources().getString(R.string.tracks_of) + " " + name;
        ((TextView) toolbar.findViewById(R.id.title)).setText(title);
    }

    /**
     * Presenter for the album request: a failure turns the overlay into a retry button, and a
     * success appends the albums, refreshes the whole grid and hides the overlay.
     */
    DataPresenterWithFailureCallback<List<Album>> albumsDataPresenter = new DataPresenterWithFailureCallback<List<Album>>() {
        @Override
        public void onFailure(Throwable t) {
            prog.setFailed();
        }

        @Override
        public void present(List<Album> data) {
            albumList.addAll(data);
            albumAdapter.notifyDataSetChanged();
            prog.setLoaded();
        }
    };

    /**
     * Same flow as the album presenter, but for the track list and track adapter.
     */
    DataPresenterWithFailureCallback<List<Track>> tracksDataPresenter = new DataPresenterWithFailureCallback<List<Track>>() {
        @Override
        public void onFailure(Throwable t) {
            prog.setFailed();
        }

        @Override
        public void present(List<Track> data) {
            trackList.addAll(data);
            trackAdapter.notifyDataSetChanged();
            prog.setLoaded();
        }
    };
}
