/*
 * Shows one track in a title-less dialog on a transparent window: its cover bitmap, its name, its
 * main artist and a download button. Every displayed value comes from the DataBundle given to the
 * constructor. The bundle's vibrant color tints both the name strip and the button icon. A tap
 * dismisses the dialog and then hands the track to Tracks.tryDownloadOrPlay with a callback that
 * ignores both of its events.
 */
package com.calbevex.tunes.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.tunes.R;
import com.calbevex.tunes.download.TrackBoughtCallback;
import com.calbevex.tunes.download.Tracks;
import com.zenlemex.data.Track;

public class BestFreeTrackDialog extends Dialog {
    private static final String TAG = BestFreeTrackDialog.class.getSimpleName();
    private View trackNameParent;
    private ImageView cover;
    private FloatingActionButton downloadButton;
    /**
     * Read only in onCreate, where a null bundle or a null track throws a NullPointerException
     * while the views are filled.
     */
    private final DataBundle dataBundle;

    public BestFreeTrackDialog(Context context, DataBundle dataBundle) {
        super(context);
        this.dataBundle = dataBundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_best_free_track);
        trackNameParent = findViewById(R.id.trackNameParent);
        cover = (ImageView) findViewById(R.id.cover);
        downloadButton = (FloatingActionButton) findViewById(R.id.downloadTrack);
        // Removes the default dialog window background, so only what the layout itself draws is
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView)findViewById(R.id.trackName)).setText(dataBundle.track.name);
        ((TextView)findViewById(R.id.artistName)).setText(dataBundle.track.getMainArtistName());
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog closes before the download-or-play flow starts. getContext() still
                // returns the dialog's context afterwards.
                dismiss();

                // Neither a cart change nor a purchase is acted on here.
                Tracks.tryDownloadOrPlay(dataBundle.track, getContext(), new TrackBoughtCallback() {
                    @Override
                    public void onCartChanged() {
                    }

                    @Override
                    public void onBought(Track track) {

                    }
                });
            }
        });
        cover.setImageBitmap(dataBundle.cover);
        downloadButton.setRippleColor(ContextCompat.getColor(getContext(),R.color.grey_df));
        downloadButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
        trackNameParent.setBackgroundColor(dataBundle.vibrantColor);
        setFabDrawableColor(dataBundle.vibrantColor);
    }

    private void setFabDrawableColor(int color) {
        // MULTIPLY scales each icon pixel's channels by the color. For example, a white icon pixel
        // becomes exactly the vibrant color, while a black pixel stays black.
        downloadButton.getDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Holds the three values the dialog shows. vibrantColor is a packed ARGB int, as
     * setBackgroundColor expects.
     */
    public static class DataBundle {
        public Bitmap cover;
        public Track track;
        public int vibrantColor;

        public DataBundle(Bitmap cover, Track track,  int vibrantColor) {
            this.cover = cover;
            this.track = track;
            this.vibrantColor = vibrantColor;
        }
    }
}
