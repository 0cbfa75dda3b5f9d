/*
 * Static helpers that build intents for the album, track and artist screens. The item travels
 * under AbstractAlbumSingleActivity's item key, and artists under "artist_data", the key the
 * artist click handler also uses. The card variants cast the view's context to an Activity and
 * pass the card's cover image to the shared transition. The plain variants instead add the image
 * URL as an "imageUrl" extra.
 */
package com.calbevex.tunes.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.calbevex.tunes.R;
import com.calbevex.tunes.activity.transition.ActivityTransition;
import com.zenlemex.data.Album;
import com.zenlemex.data.Artist;
import com.zenlemex.data.Track;

public abstract class Activities {

    public static void goAlbumFromCard(View v, Album album) {
        Intent intent = new Intent(v.getContext(), AlbumActivity.class);
        intent.putExtra(AbstractAlbumSingleActivity.MUSIC_ITEM_OBJECT_KEY, album);
        // The view must sit in an Activity and contain an ImageView with id cover, or the casts
        // fail.
        ActivityTransition.startWithTransition(
                (Activity) v.getContext(),
                intent,
                (ImageView) v.findViewById(R.id.cover),
                AlbumActivity.class,
                album.primaryImage);
    }

    public static void goAlbum(Context context, Album album) {
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putExtra(AbstractAlbumSingleActivity.MUSIC_ITEM_OBJECT_KEY, album);
        // With no shared-element transition here, the cover URL travels as a separate extra.
        intent.putExtra("imageUrl",album.primaryImage);
        context.startActivity(intent);
    }


    public static void goTrackFromCard(View v, Track track) {
        Intent intent = new Intent(v.getContext(), SingleActivity.class);
        intent.putExtra(AbstractAlbumSingleActivity.MUSIC_ITEM_OBJECT_KEY, track);
        // Same contract as goAlbumFromCard: the view must sit in an Activity and contain the cover
        // ImageView.
        ActivityTransition.startWithTransition(
                (Activity) v.getContext(),
                intent,
                (ImageView) v.findViewById(R.id.cover),
                SingleActivity.class,
                track.primaryImage);
    }

    public static void goTrack(Context context, Track track) {
        Intent intent = new Intent(context, SingleActivity.class);
        intent.putExtra(AbstractAlbumSingleActivity.MUSIC_ITEM_OBJECT_KEY, track);
        intent.putExtra("imageUrl",track.primaryImage);
        context.startActivity(intent);
    }

    public static void goArtist(Context context, Artist artist) {
        Intent intent = new Intent(context, ArtistActivity.class);
        intent.putExtra("artist_data", artist);
        context.startActivity(intent);
    }
}
