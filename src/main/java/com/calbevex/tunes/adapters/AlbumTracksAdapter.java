/*
 * Lists an album's tracks in a RecyclerView, followed by one footer row that holds a carousel of
 * suggested items. Built through Builder, which supplies the track list, an optional palette,
 * colour inversion and whether download buttons are hidden; the constructor turns these into a
 * ColorSchema used when binding every track row. Track rows share two click listeners: one drives
 * the PreviewPlayer for that position, the other hands the track to Tracks.tryDownloadOrPlay,
 * whose TrackBoughtCallback records the purchase in boughtTracks and redraws the row. The footer
 * always sits at position tracks.size(), so getItemCount is one more than the track count and
 * setSuggestionAdapterAndTitle refreshes just that position.
 */
package com.calbevex.tunes.adapters;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.PorterDuff;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calbevex.tunes.PreviewPlayer;
import com.calbevex.tunes.R;
import com.calbevex.tunes.utils.SpaceItemDecoration;
import com.calbevex.tunes.databinding.SuggestionCarouselBinding;
import com.calbevex.tunes.databinding.TrackItemBinding;
import com.calbevex.tunes.download.TrackBoughtCallback;
import com.calbevex.tunes.download.Tracks;
import com.calbevex.tunes.utils.MusicItemUtils;
import com.calbevex.tunes.utils.RtlGridLayoutManager;
import com.calbevex.tunes.utils.Utils;
import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.data.BoughtTrack;
import com.zenlemex.data.Track;

import java.util.ArrayList;
import java.util.List;

public class AlbumTracksAdapter extends RecyclerView.Adapter<AlbumTracksAdapter.ViewHolder> {
    private static final String TAG = AlbumTracksAdapter.class.getSimpleName();
    private static final int TYPE_TRACK = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int GREY_6F = 0xff6f6f6f;

    /**
     * Created with this adapter, so the player can refer back to it; stopPlayer and releasePlayer
     * pass through to it.
     */
    private final PreviewPlayer previewPlayer;
    /**
     * Same list object the Builder held, so add() and the Builder's withSingleTrack mutate the
     * caller's list as well.
     */
    private final List<Track> tracks;
    /**
     * Checked by isBought on every bind; replaced wholesale by setBoughtTracks and appended to by
     * trackBoughtCallback.
     */
    private List<BoughtTrack> boughtTracks = new ArrayList<>();

    private final boolean hideDownloadButtons;

    private boolean inverseColors;
    private ColorSchema colorSchema;
    private ZenlemexItemAdapter suggestionAdapter;
    /**
     * A string resource id; 0 means no title has been set and the layout's own text is left in
     * place.
     */
    private int suggestionTitle;

    private View.OnClickListener previewButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int itemPosition = getItemPositionFromView(v);
            if (itemPosition == RecyclerView.NO_POSITION) {
                return;
            }
            final Track t = tracks.get(itemPosition);

            // The analytics event is sent only when the player is idle at the time of the click,
            // so stopping a playing preview is not counted as a play.
            if (!previewPlayer.isPlaying())
                Analytics.sendEvent("PlayPreview", "Album PlayPreviewButton clicked", t.name);

            previewPlayer.handleItemClicked(itemPosition, t.previewHttpPath);
        }
    };


    private TrackBoughtCallback trackBoughtCallback = new TrackBoughtCallback() {
        @Override
        public void onCartChanged() {
        }

        @Override
        public void onBought(Track track) {
            // Looks the track up by equals in the current list so only its row is rebound, and the
            // new BoughtTrack makes isBought return true for it.
            int pos = tracks.indexOf(track);
            BoughtTrack boughtTrack = new BoughtTrack(true, track, track.hqHttpPath, track.lqHttpPath);
            boughtTracks.add(boughtTrack);
            notifyItemChanged(pos);
        }
    };

    private View.OnClickListener downloadButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int itemPosition = getItemPositionFromView(v);
            if (itemPosition == RecyclerView.NO_POSITION) {
                return;
            }
            final Track t = tracks.get(itemPosition);

            Analytics.sendEvent("DOWNLOAD_BUTTON", "Single DOWNLOAD_BUTTON clicked", t.name);

            Tracks.tryDownloadOrPlay(t, v.getContext(), trackBoughtCallback);
        }
    };


    private AlbumTracksAdapter(Builder builder) {
        this.tracks = builder.tracks;
        this.inverseColors = builder.inverseColors;
        // colorSchema must exist and inverseColors must be set before _setPaletteInternal runs,
        // because that method reads the flag and overwrites fields of the schema.
        this.colorSchema = new ColorSchema(inverseColors);
        _setPaletteInternal(builder.palette);
        this.previewPlayer = new PreviewPlayer(builder.context, this);
        this.hideDownloadButtons = builder.hideDownloadButtons;
    }


    // a hack used to add an item view type for "Suggestion Items" panel

    public void setSuggestionAdapterAndTitle(ZenlemexItemAdapter suggestionAdapter, int titleResourceId) {
        this.suggestionAdapter = suggestionAdapter;
        this.suggestionTitle = titleResourceId;
        // Only the footer is rebound, so track rows are not redrawn when suggestions arrive.
        notifyItemChanged(tracks.size()); // tracks.size() is the position of the footer item
    }

    public void setBoughtTracks(List<BoughtTrack> boughtTracks) {
        this.boughtTracks = boughtTracks;
        // Logs each entry's id, name and bought flag at verbose level before the full refresh.
        for (BoughtTrack track : boughtTracks) {
            Log.v(TAG, track.track.id + " - " + track.track.name + " - " + track.link.hasBought);
        }
        notifyDataSetChanged();

    }

    /**
     * Appends to the shared list and rebinds everything; the footer position moves to the new
     * tracks.size() automatically.
     */
    public void add(List<Track> tracks) {
        this.tracks.addAll(tracks);
        notifyDataSetChanged();
    }


    public void stopPlayer() {
        previewPlayer.stop();
    }

    public void releasePlayer() {
        previewPlayer.release();
    }

    /**
     * Holds the five colours applied to each track row; the default pair is black on white,
     * inverted to white on grey.
     */
    public static class ColorSchema {
        int previewButton;
        int rowBackground;
        int price;
        int downloadButton;
        int downloadIcon;

        public ColorSchema(boolean inverseColors) {
            this.previewButton = inverseColors ? Color.WHITE : Color.BLACK;
            this.rowBackground = inverseColors ? Color.GRAY : Color.WHITE;
            this.price = inverseColors ? Color.WHITE : GREY_6F;

            this.downloadButton = inverseColors ? Color.WHITE : Color.BLACK;
            this.downloadIcon = inverseColors ? Color.BLACK : Color.WHITE;
        }
    }

    public static class Builder {

        private final Context context;
        private List<Track> tracks = new ArrayList<>();
        private Palette palette = null;
        private boolean inverseColors = false;
        private boolean hideDownloadButtons = false;

        public Builder(Context context) {
            this.context = context;
        }


        /**
         * Replaces the list reference, so calling it after withSingleTrack discards the single
         * track, while withSingleTrack after it appends to the supplied list.
         */
        public Builder withTracks(List<Track> tracks) {
            this.tracks = tracks;
            return this;
        }

        public Builder withSingleTrack(Track track) {
            this.tracks.add(track);
            return this;
        }

        public Builder withPalette(Palette p) {
            this.palette = p;
            return this;
        }

        public Builder withInverseColors(boolean inverseColors) {
            this.inverseColors = inverseColors;
            return this;
        }

        public Builder withHiddenDownloadButtons(boolean hide) {
            this.hideDownloadButtons = hide;
            return this;
        }


        public AlbumTracksAdapter build() {
            return new AlbumTracksAdapter(this);
        }


    }

    /**
     * A null palette leaves the schema from the constructor unchanged; otherwise inverted mode
     * tints the row background with the vibrant swatch (grey fallback) and normal mode tints both
     * buttons with the dark vibrant swatch (black fallback).
     */
    private void _setPaletteInternal(Palette p) {
        if (p != null) {
            if (inverseColors) {
                colorSchema.previewButton = Color.WHITE;
                colorSchema.rowBackground = p.getVibrantColor(0xff888888);
                colorSchema.price = Color.WHITE;
                colorSchema.downloadButton = Color.WHITE;
                colorSchema.downloadIcon = 0xff888888;
            } else {
                colorSchema.previewButton = p.getDarkVibrantColor(0xff000000);
                colorSchema.rowBackground = Color.WHITE;
                colorSchema.price = GREY_6F;
                colorSchema.downloadButton = p.getDarkVibrantColor(0xff000000);
                colorSchema.downloadIcon = Color.WHITE;
            }
        }
    }

    /**
     * Rebinds all rows even when p is null, so calling it with null just redraws with the current
     * colours.
     */
    public void setPalette(Palette p) {
        _setPaletteInternal(p);

        notifyDataSetChanged();
    }


    /**
     * Clicks can come from the row root or from buttons nested inside it, so this climbs parents
     * until it reaches the RecyclerView's direct child, whose adapter position is then returned.
     */
    private int getItemPositionFromView(View v) {
        View view = v;
        // Walk up to the direct child of the RecyclerView
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }

        return ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_TRACK:
                TrackItemBinding trackBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.track_item, parent, false);
                // Root and play button share the preview listener, so tapping anywhere on the row
                // toggles the preview for that track.
                trackBinding.getRoot().setOnClickListener(previewButtonClickListener);
                trackBinding.previewPlayButton.setOnClickListener(previewButtonClickListener);
                trackBinding.download.setOnClickListener(downloadButtonClickListener);
                // The button still gets its listener; hiding it with GONE also removes the space
                // it would take.
                if (hideDownloadButtons)
                    trackBinding.download.setVisibility(View.GONE);
                viewHolder = new TrackViewHolder(trackBinding);
                break;
            case TYPE_FOOTER:
                SuggestionCarouselBinding footerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.suggestion_carousel, parent, false);
                // The title is set here and again on bind, so a title set before or after the
                // footer is created both end up shown.
                if (suggestionTitle != 0)
                    footerBinding.suggestionTitle.setText(suggestionTitle);
                footerBinding.suggestedItems.setHasFixedSize(true);
                footerBinding.suggestedItems.setNestedScrollingEnabled(true);
                // Suggestions are laid out as a vertical three-column grid.
                RecyclerView.LayoutManager albumsLayoutManager = new RtlGridLayoutManager(parent.getContext(), 3, GridLayoutManager.VERTICAL, false);
                footerBinding.suggestedItems.setLayoutManager(albumsLayoutManager);
                footerBinding.suggestedItems.addItemDecoration(SpaceItemDecoration.forGrid());
                Context c = footerBinding.suggestedItems.getContext();
                // Height fits one grid row: a third of the screen width minus 12dp, plus the two
                // card text dimensions and 32dp; for a 1080px screen where dpToPixel(12) is 36,
                // the cover part is (1080 - 36) / 3 = 348px.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((Utils.getScreenWidth(c) - Utils.dpToPixel(12)) / 3 + c.getResources().getDimension(R.dimen.card_item_top_text) + c.getResources().getDimension(R.dimen.card_item_bottom_text) + Utils.dpToPixel(32)));
                footerBinding.suggestedItems.setLayoutParams(params);
                viewHolder = new FooterViewHolder(footerBinding);
                break;
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_TRACK:
                Track track = tracks.get(position);

                TrackItemBinding b = (TrackItemBinding) holder.binding;

                // A track counts as bought if it is in boughtTracks or its own hasBought flag is
                // set.
                boolean isBought = isBought(track);
                if (track.hasBought) isBought = true;

                b.trackName.setText(tracks.get(position).name);

                // TODO: Externalize some of this logic
                String s = isBought ? b.finalPrice.getContext().getString(R.string.bought) :
                        tracks.get(position).getFinalPrice() == 0 ?
                                b.finalPrice.getContext().getString(R.string.free) :
                                b.finalPrice.getContext().getString(R.string.price_tag, Utils.convertEnDigitsToFa(String.valueOf(tracks.get(position).getFinalPrice() / 10)));

                b.finalPrice.setText(s);


                MusicItemUtils.setIcon(b.download, track, isBought);

                b.getRoot().setBackgroundColor(colorSchema.rowBackground);
                b.finalPrice.setTextColor(colorSchema.price);
                b.previewPlayButton.setColor(colorSchema.previewButton);

                // The download background and icon are tinted separately with MULTIPLY, so the
                // drawables' own shading is kept under the schema colours.
                b.download.getBackground().setColorFilter(colorSchema.downloadButton, PorterDuff.Mode.MULTIPLY);
                b.download.setColorFilter(colorSchema.downloadIcon, PorterDuff.Mode.MULTIPLY);

                // Lets the player match this recycled row's play button to its current state for
                // the given position.
                previewPlayer.handleViewBinding(position, b.previewPlayButton);
                break;
            case TYPE_FOOTER:
                if (suggestionTitle != 0)
                    ((SuggestionCarouselBinding) holder.binding).suggestionTitle.setText(suggestionTitle);
                // Until an adapter is supplied the footer stays empty;
                // setSuggestionAdapterAndTitle triggers this branch again.
                if (suggestionAdapter != null) {
                    SuggestionCarouselBinding footerBinding = (SuggestionCarouselBinding) holder.binding;
                    footerBinding.suggestedItems.setAdapter(suggestionAdapter);
                }
                break;
        }

    }

    private boolean isBought(Track track) {
        for (BoughtTrack boughtTrack : boughtTracks) {
            if (boughtTrack.track.equals(track))
                return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // The extra item is the footer; with 5 tracks, positions 0 to 4 are tracks and position 5
        // is the footer, and an empty list shows only the footer.
        return tracks.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position != tracks.size() ? TYPE_TRACK : TYPE_FOOTER;
    }

    public static class TrackViewHolder extends AlbumTracksAdapter.ViewHolder<TrackItemBinding> {
        public TrackViewHolder(TrackItemBinding binding) {
            super(binding);
        }
    }

    public static class FooterViewHolder extends AlbumTracksAdapter.ViewHolder<SuggestionCarouselBinding> {
        public FooterViewHolder(SuggestionCarouselBinding binding) {
            super(binding);
        }
    }

    /**
     * Generic over the binding type so onBindViewHolder can cast holder.binding to the layout
     * matching the view type.
     */
    public static abstract class ViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public T binding;

        public ViewHolder(T binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
