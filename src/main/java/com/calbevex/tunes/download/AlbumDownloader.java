/*
 * Starts an album download for a logged-in user. When the track count equals the bought-track
 * count, the bought tracks go straight to Tracks.tryDownload at Quality.HIGH. Otherwise a
 * ConfirmationDialog is shown, and confirming it calls tryBuy.
 */
package com.calbevex.tunes.download;

import android.content.Context;

import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.dialogs.ConfirmationDialog;
import com.zenlemex.data.Album;
import com.zenlemex.data.BoughtTrack;
import com.zenlemex.data.Track;

import java.util.List;

public class AlbumDownloader {

    private static final String TAG = AlbumDownloader.class.getSimpleName();

    private final Album album;
    private final List<Track> tracks;
    private final List<BoughtTrack> boughtTracks;
    private final Context context;

    public AlbumDownloader(Album album, List<Track> tracks, List<BoughtTrack> boughtTracks, Context context) {
        this.album = album;
        this.tracks = tracks;
        this.boughtTracks = boughtTracks;
        this.context = context;
    }

    public void tryDownload() {
        // Logged-out users get no download and no dialog; the method simply returns.
        if (!SavedUser.isLoggedIn()) return;

        // Only the counts are compared. For example, 10 tracks and 10 bought tracks start the
        // download, while 10 tracks and 7 bought tracks show the dialog.
        if (tracks.size() == boughtTracks.size())
            Tracks.tryDownload(boughtTracks, Quality.HIGH);
        else {
            // The stored context is used to build the dialog, so it has to be one that can show a
            // dialog when this runs.
            new ConfirmationDialog(context, album, new ConfirmationDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    tryBuy();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onDismissByOutsideTouch() {
                }
            }).show();
        }
    }

    private void tryBuy() {

    }
}
