/*
 * Picks the action icon for an album or track row from its download, purchase and presale state.
 * Each overload walks an ordered if/else chain, and the first matching state wins. The album
 * overload also checks pre-buying and keeps a presale album from showing play.
 */
package com.calbevex.tunes.utils;

import android.widget.ImageView;

import com.calbevex.tunes.R;
import com.calbevex.tunes.download.Tracks;
import com.zenlemex.data.Album;
import com.zenlemex.data.BoughtTrack;
import com.zenlemex.data.Track;

import java.util.List;

public abstract class MusicItemUtils {

    public static void setIcon(ImageView imageView, Album album, List<Track> tracks) {
        // Downloads take precedence
        if (Tracks.isDownloaded(tracks) && !album.isInPresale()) {
            imageView.setImageResource(R.drawable.ic_play_arrow_white_24dp);
        } else if (album.isPreBoughtByUser()) { // User has pre-bought this album
            imageView.setImageResource(R.drawable.ic_presold_white_24dp);
        } else if (album.isFree() || album.hasBought) {
            imageView.setImageResource(R.drawable.ic_file_download_white_24dp);
        } else if (album.isInPresale()) {
            imageView.setImageResource(R.drawable.ic_presell_white_24dp);
        } else {
            imageView.setImageResource(R.drawable.ic_shop_white_24dp);
        }
    }

    /**
     * Unlike the album overload, a downloaded track shows play even when it is in presale.
     * Purchase state comes from isBought, not from the track itself.
     */
    public static void setIcon(ImageView imageView, Track track, boolean isBought) {
        if (Tracks.isDownloaded(track)) {
            imageView.setImageResource(R.drawable.ic_play_arrow_white_24dp);
        } else if (track.isFree() || isBought) {
            imageView.setImageResource(R.drawable.ic_file_download_white_24dp);
        } else if (track.isInPresale()) {
            imageView.setImageResource(R.drawable.ic_presell_white_24dp);
        } else {
            imageView.setImageResource(R.drawable.ic_shop_white_24dp);
        }
    }

    /**
     * Treats the album as bought when the counts match, so it compares sizes only and not which
     * tracks were bought.
     */
    private static boolean albumIsBought(final List<Track> tracks, final List<BoughtTrack> boughtTracks) {
        return tracks.size() == boughtTracks.size();
    }
}
