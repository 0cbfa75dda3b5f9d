/*
 * Shows albums as cards in a RecyclerView, using the item list and sizing helpers inherited from
 * ZenlemexItemAdapter. onCreateViewHolder inflates each card, attaches one shared click listener
 * and, when a fixed item width is set, sizes the cover; onBindViewHolder fills the artist name,
 * album name and cover for the row's position. A tap resolves the card's adapter position and
 * either opens the album screen or, for entries whose englishName ends in "mp3", first requests
 * the track from the service and opens the track screen when the reply arrives.
 */
package com.calbevex.tunes.adapters;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.activities.Activities;
import com.calbevex.tunes.databinding.TrackAlbumItemBinding;
import com.calbevex.tunes.utils.AppToast;
import com.calbevex.tunes.utils.Raphael;
import com.calbevex.tunes.utils.Utils;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.Album;
import com.zenlemex.data.Track;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumAdapter extends ZenlemexItemAdapter<Album, AlbumAdapter.ViewHolder> {
    /**
     * One listener instance serves every card; it works out which album was tapped from the view's
     * position rather than holding a reference to an item.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // The listener is set on the binding root, so the clicked view's parent is the
            // RecyclerView itself and its adapter position indexes getItems().
            int itemPosition = ((RecyclerView) v.getParent()).getChildAdapterPosition(v);
            // NO_POSITION comes back while the item is being removed or the layout is pending, so
            // there is no album to open.
            if (itemPosition == RecyclerView.NO_POSITION) {
                return;
            }
            final Album album = getItems().get(itemPosition);
            if (album.englishName != null && album.englishName.endsWith("mp3")) {
                // Single tracks are listed as albums; fetch the track before opening it
                Zenlemex.getInstance().getAuthService(SavedUser.get())
                        .getTrackInfo(album.id)
                        .enqueue(new Callback<Track>() {
                    @Override
                    public void onResponse(Call<Track> call, Response<Track> response) {
                        // Runs asynchronously after the request completes, so the card view v is
                        // used for navigation only once the track data is in hand.
                        Activities.goTrackFromCard(v, response.body());
                    }

                    @Override
                    public void onFailure(Call<Track> call, Throwable t) {
                        // Any transport failure only shows a toast; no screen is opened.
                        AppToast.getInstance().show(R.string.cannot_connect);
                    }
                });
            } else
                Activities.goAlbumFromCard(v, album);
        }
    };

    public AlbumAdapter(List<Album> albums) {
        super(albums);
    }
    public AlbumAdapter() {

    }

    @Override
    public AlbumAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TrackAlbumItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.track_album_item, parent, false);
        binding.getRoot().setOnClickListener(onClickListener);
        // When the parent adapter is configured with a fixed width, only the cover view is
        // resized, which keeps grid cells uniform.
        if (hasFixedItemWidth()) {
            setItemSize(binding.cover, getItemWidth());
        }
        return new AlbumAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AlbumAdapter.ViewHolder holder, int position) {
        TrackAlbumItemBinding b = holder.binding;
        b.artistName.setText(getItems().get(position).getMainArtistName());
        b.itemName.setText(getItems().get(position).name);
        Raphael.loadSmall(getItems().get(position).primaryImage).into(b.cover);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TrackAlbumItemBinding binding;

        public ViewHolder(TrackAlbumItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    private Track fetchTrack(long id) {

        final Track[] track = {null};
        Zenlemex.getInstance().getAuthService(SavedUser.get()).
                getTrackInfo(
                        id
                ).enqueue(new Callback<Track>() {
            @Override
            public void onResponse(Call<Track> call, Response<Track> response) {
                track[0] = response.body();
            }

            @Override
            public void onFailure(Call<Track> call, Throwable t) {
                AppToast.getInstance().show(R.string.cannot_connect);
            }
        });
        return track[0];
    }
}
