/*
 * Shows artists as cards in a RecyclerView, using the item list inherited from
 * ZenlemexItemAdapter. Each card shows a display name and a small cover image; tapping a card
 * builds an Intent for ArtistActivity carrying the Artist and hands it to ActivityTransition
 * together with the card's cover view, so the next screen receives the cover's screen position,
 * size and bitmap for its enter animation.
 */
package com.calbevex.tunes.adapters;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calbevex.tunes.R;
import com.calbevex.tunes.activities.ArtistActivity;
import com.calbevex.tunes.activity.transition.ActivityTransition;
import com.calbevex.tunes.databinding.ArtistItemBinding;
import com.calbevex.tunes.utils.Raphael;
import com.zenlemex.data.Artist;

import java.util.List;

public class ArtistAdapter extends ZenlemexItemAdapter<Artist, ArtistAdapter.ViewHolder> {
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener is attached to the card root, so its parent is the RecyclerView and the
            // adapter position indexes getItems().
            int itemPosition = ((RecyclerView) v.getParent()).getChildAdapterPosition(v);
            if (itemPosition == RecyclerView.NO_POSITION) {
                return;
            }

            final Artist a = getItems().get(itemPosition);

            // The whole Artist object travels as the "artist_data" extra.
            Intent intent = new Intent(v.getContext(), ArtistActivity.class);
            intent.putExtra("artist_data", a);

            // The transition image prefers artistImage and falls back to picture when it is null.
            String s = a.artistImage == null ? a.picture : a.artistImage;

            ActivityTransition.startWithTransition(
                    (Activity) v.getContext(),
                    intent,
                    (ImageView) v.findViewById(R.id.cover),
                    ArtistActivity.class,
                    s
            );
        }
    };

    public ArtistAdapter(List<Artist> artists) {
        super(artists);
    }
    public ArtistAdapter() {

    }

    @Override
    public ArtistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ArtistItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.artist_item, parent, false);
        binding.getRoot().setOnClickListener(onClickListener);
        return new ArtistAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ArtistAdapter.ViewHolder holder, int position) {
        ArtistItemBinding b = holder.binding;
        Artist a = getItems().get(position);
        // The displayed name falls back from full_name to artisticName when full_name is null.
        String s = a.full_name == null ? a.artisticName : a.full_name;
        b.artistName.setText(s);

        // The card always loads picture, even when artistImage exists and the click transition
        // uses it instead.
        Raphael.loadSmall(getItems().get(position).picture).into(b.cover);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ArtistItemBinding binding;

        public ViewHolder(ArtistItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
