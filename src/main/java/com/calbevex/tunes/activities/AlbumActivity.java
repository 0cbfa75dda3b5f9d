/*
 * Shows one album's tracks, genre suggestions and price state, and drives its download button.
 * onCreate requests album info, and its presenter stores albumInfo, asks for recommended albums
 * and then for the track list. The track-list presenter fills the track adapter, collects bought
 * tracks into boughtTracks and only then calls setupFab, so the button needs both albumInfo and
 * tracks to be loaded. The download button plays the first track when all tracks are downloaded;
 * otherwise it checks storage permission and hands off to Tracks.tryDownload. After a purchase,
 * albumBoughtCallback refetches the tracks and boughtTracksPresenter refreshes the price label and
 * button.
 */
package com.calbevex.tunes.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.View;

import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.adapters.AlbumAdapter;
import com.calbevex.tunes.adapters.AlbumTracksAdapter;
import com.calbevex.tunes.dataflow.DataPresenter;
import com.calbevex.tunes.dataflow.DataPresenterWithFailureCallback;
import com.calbevex.tunes.download.AlbumBoughtCallback;
import com.calbevex.tunes.download.AlbumDownloader;
import com.calbevex.tunes.download.Tracks;
import com.calbevex.tunes.streamer.MusicService;
import com.calbevex.tunes.utils.AppToast;
import com.calbevex.tunes.utils.MusicItemUtils;
import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.Album;
import com.zenlemex.data.BoughtTrack;
import com.zenlemex.data.Track;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

public class AlbumActivity extends AbstractAlbumSingleActivity<Album> {


    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    /**
     * Tracks the user owns, filled from hasBought flags; it is appended to and never cleared in
     * this class.
     */
    private List<BoughtTrack> boughtTracks;
    private AlbumAdapter suggestionAdapter;
    private AlbumDownloader albumDownloader;
    private Album albumInfo;
    /**
     * Stays null until albumTrackListPresenter runs, so code that reads it must run after the
     * track list arrives.
     */
    private List<Track> tracks;

    public AlbumActivity() {
        boughtTracks = new ArrayList<>();
    }

    private DataPresenter<Album> albumInfoDataPresenter = new DataPresenter<Album>() {
        @Override
        public void present(Album data) {
            albumInfo = data;
            Analytics.sendEvent("Album", data.name);
            loadSuggestionsForGenre(albumInfo.id);
            setOnCoverClickListenerUsing(albumInfo);
            // Logged-in users list tracks through their own auth service; everyone else uses the
            // "GOOGLE_PLAY" service.
            Call<List<Track>> call = SavedUser.isLoggedIn() ?
                    Zenlemex.getInstance().getAuthService(SavedUser.get()).listAlbumTracks(musicItem.id) :
                    Zenlemex.getInstance().getNewService("GOOGLE_PLAY").listAlbumTracks(musicItem.id);

            controller().post(call, albumTrackListPresenter);
        }
    };

    private DataPresenter<List<Album>> recommendedAlbumsPresenter = new DataPresenter<List<Album>>() {
        @Override
        public void present(List<Album> data) {
            // Shuffling picks a random subset, and the current album is skipped. For example, if
            // three albums come back and one is this album, only two are added.
            Collections.shuffle(data);
            int itemsAdded = 0;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).id != musicItem.id){
                    suggestionAdapter.addItem(data.get(i));
                    if (++itemsAdded >= 3)
                        break;
                }
            }
            suggestionAdapter.notifyDataSetChanged();
        }
    };

    private DataPresenter<List<Track>> albumTrackListPresenter = new DataPresenter<List<Track>>() {
        @Override
        public void present(List<Track> data) {
            tracks = data;

            adapter.add(tracks);
            binding.trackListProgress.setVisibility(View.GONE);
            binding.albumTracks.setVisibility(View.VISIBLE);

            // Every track whose hasBought is set becomes a BoughtTrack carrying both its hq and lq
            // paths.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).hasBought) {
                    boughtTracks.add(new BoughtTrack(true, data.get(i), data.get(i).hqHttpPath, data.get(i).lqHttpPath));
                }
            }

            // The label changes only when the bought count equals the track count. With 10 of 10
            // bought, it shows "prebought" if the user pre-bought the album, or "bought" if the
            // album is not in presale; otherwise the label is left as it was.
            if (boughtTracks.size() == tracks.size() && albumInfo.isPreBoughtByUser()) {
                binding.finalPrice.setText(R.string.prebought);
            } else if (boughtTracks.size() == tracks.size() && !albumInfo.isPreBoughtByUser() && !albumInfo.isInPresale()) {
                binding.finalPrice.setText(R.string.bought);
            }

            if (boughtTracks.size() > 0)
                adapter.setBoughtTracks(boughtTracks);
            setupFab();

        }
    };

    /**
     * Runs after a purchase, on the refetched track list.
     */
    private DataPresenter<List<Track>> boughtTracksPresenter = new DataPresenterWithFailureCallback<List<Track>>() {
        @Override
        public void present(List<Track> data) {
            List<BoughtTrack> tracksExtractedFromList = new ArrayList<>();
            // A null response extracts nothing, so boughtTracks keeps its earlier contents.
            if (data != null) {
                for (Track t : data) {
                    if (t.hasBought) {
                        tracksExtractedFromList.add(new BoughtTrack(true, t, t.hqHttpPath, t.lqHttpPath));
                    }
                }
            }
            if (data != null) {
                boughtTracks.addAll(tracksExtractedFromList);
            }

            if (boughtTracks.size() == tracks.size() && albumInfo.isPreBoughtByUser()) {
                binding.finalPrice.setText(R.string.prebought);
            } else if (boughtTracks.size() == tracks.size() && !albumInfo.isPreBoughtByUser() && !albumInfo.isInPresale()) {
                binding.finalPrice.setText(R.string.bought);
            }
            // The size check uses the accumulated list, but the adapter receives only the tracks
            // extracted from this response.
            if (boughtTracks.size() > 0)
                adapter.setBoughtTracks(tracksExtractedFromList);

            setupFab();

        }

        // Even when the refetch fails, the button is set up again so it does not stay in its old
        // state.
        @Override
        public void onFailure(Throwable t) {
            setupFab();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        suggestionAdapter = new AlbumAdapter();
        adapter.setSuggestionAdapterAndTitle(suggestionAdapter, R.string.with_same_genre);

        // Kept hidden until setupFab runs once the tracks are known.
        binding.downloadAlbum.hide();

        // For items whose english_name ends in "mp3", album_id replaces id, so every later request
        // and the suggestion filter use the album's id.
        if (musicItem.english_name != null && musicItem.english_name.endsWith("mp3"))
            musicItem.id = musicItem.album_id;

        controller().post(
                Zenlemex.getInstance().getAuthService(SavedUser.get()).getAlbumInfo(musicItem.id),
                albumInfoDataPresenter
        );

        setPlayerTracks(tracks);

        attachMusicService();
    }

    private void loadSuggestionsForGenre(long albumId) {

        // Asks for at most 3 recommended albums, using the same logged-in versus "GOOGLE_PLAY"
        // service choice as the track list.
        Call<List<Album>> call = SavedUser.isLoggedIn() ?
                Zenlemex.getInstance().getAuthService(SavedUser.get()).listRecommendedAlbums(albumId, 3) :
                Zenlemex.getInstance().getNewService("GOOGLE_PLAY").listRecommendedAlbums(albumId, 3);

        controller().post(
                call,
                recommendedAlbumsPresenter
        );
    }

    @Override
    protected AlbumTracksAdapter getTrackListAdapter() {
        // Per-track download buttons are hidden for albums in presale or coming soon.
        return new AlbumTracksAdapter.Builder(this)
                .withHiddenDownloadButtons(musicItem.isInPresale() || musicItem.isComingSoon())
                .build();
    }

    //-------------------------------------------------------------------------------------------
    // Download
    //
    private void setupFab() {
        if (musicItem.isComingSoon()) {
            binding.downloadAlbum.hide();
        } else {
            // MusicItemUtils picks the icon from the album info and the track list, so both must
            // already be set.
            MusicItemUtils.setIcon(binding.downloadAlbum, albumInfo, tracks);
            binding.downloadAlbum.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
            binding.downloadAlbum.setOnClickListener(downloadAlbumClickListener);
            binding.downloadAlbum.show();
        }
    }

    private View.OnClickListener downloadAlbumClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Analytics.sendEvent("DOWNLOAD_BUTTON", "Album DOWNLOAD_BUTTON clicked" , musicItem.name);
            // Downloaded, non-presale albums play from the first track instead of starting a
            // download.
            if (Tracks.isDownloaded(tracks) && !musicItem.isInPresale()) {
                MusicService.playTrack(v.getContext(), tracks.get(0));
                if (musicItem.isInPresale() && tracks.size() > 0) {
                    MusicService.playTrack(v.getContext(), tracks.get(0));
                }
            } else {
                // Pre-bought albums only show a toast and do not download.
                if (albumInfo.isPreBoughtByUser()) {
                    AppToast.getInstance().show(R.string.album_is_pre_bought, AppToast.Duration.LONG);
                } else {
                    // Without the storage permission, the download is deferred until the
                    // permission result callback grants it.
                    if (ContextCompat.checkSelfPermission(AlbumActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AlbumActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                    } else {
                        downloadAlbum();
                    }
                }
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
                // An empty grantResults, as when the request is cancelled, is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadAlbum();
                } else {
                    AppToast.getInstance().show(R.string.permission_denied_writing_external_storage);
                }
                return;
            }
        }
    }

    private AlbumBoughtCallback albumBoughtCallback = new AlbumBoughtCallback() {
        @Override
        public void onCartChanged() {
        }

        @Override
        public void onBought() {
            // The purchase is marked locally before the tracks are refetched, so the label and
            // icon logic sees the bought album.
            albumInfo.hasBought = true;
            controller().post(
                    Zenlemex.getInstance().getAuthService(SavedUser.get()).listAlbumTracks(musicItem.id),
                    boughtTracksPresenter
            );
        }
    };

    private void downloadAlbum() {
        // Passes the current boughtTracks and the callback, so a completed purchase triggers the
        // refetch in onBought.
        Tracks.tryDownload(musicItem, tracks, boughtTracks, this, albumBoughtCallback);
    }
}
