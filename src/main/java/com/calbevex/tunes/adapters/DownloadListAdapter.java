/*
 * Shows albums in a RecyclerView, one row per album with the first artist's name, the album name
 * and a small cover, and opens the album screen when a row is tapped. The constructor keeps the
 * given list itself, not a copy. Rows are inflated and given their click handler once per holder
 * in onCreateViewHolder, and filled per position in onBindViewHolder.
 */
package com.calbevex.tunes.adapters;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbevex.tunes.R;
import com.calbevex.tunes.activities.Activities;
import com.calbevex.tunes.databinding.AlbumDownloadedItemBinding;
import com.calbevex.tunes.utils.Raphael;
import com.zenlemex.data.Album;

import java.util.List;

public class DownloadListAdapter extends RecyclerView.Adapter<DownloadListAdapter.ViewHolder> {

    private final List<Album> mAlbums;

    public DownloadListAdapter(List<Album> items) {
        mAlbums = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder ret = new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.album_downloaded_item, parent, false));
        ret.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up at click time rather than captured when the holder was
                // made, because holders are reused for other positions. The cast assumes the row
                // is a direct child of the RecyclerView.
                RecyclerView parentRecycler = (RecyclerView) v.getParent();
                int itemPosition = parentRecycler.getChildAdapterPosition(v);
                // NO_POSITION (-1) is returned while the row is being removed or is not yet laid
                // out after a change; returning here avoids mAlbums.get(-1).
                if (itemPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                Album item = mAlbums.get(itemPosition);
                Activities.goAlbumFromCard(v, item);
            }
        });
        return ret;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AlbumDownloadedItemBinding b = holder.binding;
        // Assumes every album has at least one entry in firstArtists; an empty list makes get(0)
        // throw.
        b.artistName.setText(mAlbums.get(position).firstArtists.get(0).artisticName);
        b.itemName.setText(mAlbums.get(position).name);
        Raphael.loadSmall(mAlbums.get(position).primaryImage).into(b.cover);
    }

    @Override
    public int getItemCount() {
        return mAlbums.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AlbumDownloadedItemBinding binding;

        public ViewHolder(AlbumDownloadedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
