/*
 * Shows tracks in a RecyclerView, one row per track with the main artist's name, the track name
 * and a small cover, and opens the track screen when a row is tapped. Every row shares the single
 * click listener held in a field. The listener resolves the tapped row's position and reads the
 * item from the same base-class list that onBindViewHolder uses.
 */
package com.calbevex.tunes.adapters;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbevex.tunes.R;
import com.calbevex.tunes.activities.Activities;
import com.calbevex.tunes.databinding.TrackAlbumItemBinding;
import com.calbevex.tunes.utils.Raphael;
import com.zenlemex.data.Track;

import java.util.List;

/**
 * Item list and optional fixed item width come from ZenlemexItemAdapter.
 */
public class TrackAdapter extends ZenlemexItemAdapter<Track, TrackAdapter.ViewHolder> {

    private static final String TAG = TrackAdapter.class.getSimpleName();

    public TrackAdapter(List<Track> tracks) {
        super(tracks);
    }

    public TrackAdapter() {
        super();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TrackAlbumItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.track_album_item, parent, false);
        // One listener instance serves every row; it is a field initializer, so it already exists
        // before any holder is created.
        binding.getRoot().setOnClickListener(onClickListener);
        // In this class the fixed width is applied only to the cover and only when a holder is
        // created, so holders made before a width is set keep their inflated size.
        if (hasFixedItemWidth()) {
            setItemSize(binding.cover, getItemWidth());
        }
        return new ViewHolder(binding);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position is resolved when the row is tapped because recycled holders change
            // position; the cast assumes the row is a direct child of the RecyclerView.
            RecyclerView parentRecycler = (RecyclerView) v.getParent();
            int itemPosition = parentRecycler.getChildAdapterPosition(v);
            // NO_POSITION (-1) means the row is being removed or not yet laid out, so there is no
            // item to open.
            if (itemPosition == RecyclerView.NO_POSITION) {
                return;
            }
            Track item = getItems().get(itemPosition);
            Activities.goTrackFromCard(v, item);
        }
    };

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TrackAlbumItemBinding b = holder.binding;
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
}
