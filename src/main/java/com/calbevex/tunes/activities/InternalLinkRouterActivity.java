/*
 * Opens the album, artist or track page that a link points to. The link comes from the intent
 * data, or from a "uri" extra when one is present. Its first path segment picks the kind of item
 * and the second is read as a numeric id, which is used to fetch the item's details. Each
 * presenter then opens the item's page, or shows a toast if the result is null, and closes this
 * activity either way. A failed request instead shows the retry button, which repeats the lookup
 * with the same link.
 */
package com.calbevex.tunes.activities;

import com.calbevex.tunes.base.BaseActivity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.calbevex.tunes.R;
import com.calbevex.tunes.dataflow.DataPresenterWithFailureCallback;
import com.calbevex.tunes.utils.AppToast;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.Album;
import com.zenlemex.data.Artist;
import com.zenlemex.data.Track;

import java.util.List;

public class InternalLinkRouterActivity extends BaseActivity {

    private static final String TAG = InternalLinkRouterActivity.class.getSimpleName();

    private ProgressAndRetryHelper progressAndRetryHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internal_link_router);

        progressAndRetryHelper = new ProgressAndRetryHelper(this, refreshButtonClickListener);

        Uri data = getIntent().getData();
        // A "uri" string extra takes priority over the intent's data URI.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("uri")) {
            data = Uri.parse(getIntent().getExtras().getString("uri"));
        }
        // With neither source, the activity shows an invalid-link toast and closes straight away.
        if (data != null) {
            goToDestinationPage(data);
        } else {
            AppToast.getInstance().show(R.string.invalid_link);
            finish();
        }

    }

    /**
     * The below method should be called once intent data is found on onCreate method
     *
     * @param data The data of the intent which has been passed
     */
    private void goToDestinationPage(Uri data) {
        try {
            // For a path like /album/123 the segments are "album" and "123". A missing segment or
            // a non-numeric id throws, and the catch below treats that as an invalid link.
            List<String> params = data.getPathSegments();
            // The first will be "album" or "artist" or "track"
            String firstParamRefersTo = params.get(0);
            // Matching is case-sensitive, so only the lowercase words "album", "artist" and
            // "track" are accepted.
            switch (firstParamRefersTo) {
                case "album":
                    controller().post(Zenlemex.getInstance().getNewService("GOOGLE_PLAY").getAlbumInfo(Long.valueOf(params.get(1))), albumInfoDataPresenter);
                    break;
                case "artist":
                    controller().post(Zenlemex.getInstance().getNewService("GOOGLE_PLAY").getArtistInfo(Long.valueOf(params.get(1))), artistInfoDataPresenter);
                    break;
                case "track":
                    controller().post(Zenlemex.getInstance().getNewService("GOOGLE_PLAY").getTrackInfo(Long.valueOf(params.get(1))), trackInfoDataPresenter);
                    break;
                default:
                    AppToast.getInstance().show(R.string.invalid_link);
                    finish();
                    break;
            }
        } catch (Exception e) {
            AppToast.getInstance().show(R.string.invalid_link);
            finish();
        }
    }

    /**
     * On failure the activity stays open with the retry button showing; on success it opens the
     * album page, or shows a toast when the album is null, and finishes in both cases.
     */
    private DataPresenterWithFailureCallback<Album> albumInfoDataPresenter = new DataPresenterWithFailureCallback<Album>() {
        @Override
        public void onFailure(Throwable t) {
            progressAndRetryHelper.setFailed();
        }

        @Override
        public void present(Album data) {
            if (data != null) Activities.goAlbum(InternalLinkRouterActivity.this, data);
            else AppToast.getInstance().show(R.string.invalid_album_link);
            finish();
        }
    };

    private DataPresenterWithFailureCallback<Track> trackInfoDataPresenter = new DataPresenterWithFailureCallback<Track>() {
        @Override
        public void onFailure(Throwable t) {
            progressAndRetryHelper.setFailed();
        }

        @Override
        public void present(Track data) {
            if (data != null) Activities.goTrack(InternalLinkRouterActivity.this, data);
            else AppToast.getInstance().show(R.string.invalid_track_link);
            finish();
        }
    };

    private DataPresenterWithFailureCallback<Artist> artistInfoDataPresenter = new DataPresenterWithFailureCallback<Artist>() {
        @Override
        public void onFailure(Throwable t) {
            progressAndRetryHelper.setFailed();
        }

        @Override
        public void present(Artist data) {
            if (data != null) Activities.goArtist(InternalLinkRouterActivity.this, data);
            else AppToast.getInstance().show(R.string.invalid_artist_link);
            finish();
        }
    };

    private View.OnClickListener refreshButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // If no link can be found, goToDestinationPage fails inside its try block and the
            // activity closes with the invalid-link toast.
            Uri data = getIntent().getData();
            // Retry with the same link that onCreate resolved
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("uri")) {
                data = Uri.parse(getIntent().getExtras().getString("uri"));
            }
            progressAndRetryHelper.setLoading();
            goToDestinationPage(data);
        }
    };
}
