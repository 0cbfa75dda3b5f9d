/*
 * Shows a horizontal strip of every genre from GenreData, with its header disabled. Heights and
 * item widths are computed from the screen width. The strip's height is set so that about three
 * and a half genre items fit across the screen. Each item is one cover width wide, and its height
 * is that width plus extra space.
 */
package com.calbevex.tunes.customviews;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.calbevex.tunes.R;
import com.calbevex.tunes.utils.SpaceItemDecoration;
import com.calbevex.tunes.adapters.GenreAdapter;
import com.calbevex.tunes.data.GenreData;
import com.calbevex.tunes.databinding.GenreCarouselViewBinding;
import com.calbevex.tunes.utils.Utils;

import java.util.Arrays;

public class GenreCarouselView extends LinearLayout {
    private static final String TAG = GenreCarouselView.class.getSimpleName();
    private GenreCarouselViewBinding binding;

    public GenreCarouselView(Context context) {
        super(context);
        init();
    }

    public GenreCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GenreCarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.genre_carousel_view, this, true);
        binding.carouselHeader.setEnabled(false);
        // Height = (screen width - 20dp) / 3.5 + 24dp. For example, if the screen is 1080 px and
        // dpToPixel gives 60 for 20 and 72 for 24, then (1080 - 60) / 3.5 = 291.4, and adding 72
        // gives 363 px after the int cast truncates.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) ((Utils.getScreenWidth(getContext()) - Utils.dpToPixel(20)) / 3.5 + Utils.dpToPixel(24)));
        binding.genreCarousel.setLayoutParams(params);
        // The height is fixed above, so the RecyclerView's size does not depend on its contents.
        binding.genreCarousel.setHasFixedSize(true);
        binding.genreCarousel.setHorizontalScrollBarEnabled(true);
        // reverseLayout is true, so items are laid out starting from the end of the strip instead
        // of the start.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        binding.genreCarousel.setLayoutManager(layoutManager);
        binding.genreCarousel.addItemDecoration(SpaceItemDecoration.forCarousel());
        GenreAdapter adapter = new GenreAdapter((genre, position) -> {
        }, Arrays.asList(GenreData.getAllGenres()), false);
        binding.genreCarousel.setAdapter(adapter);
        // Uses the same width term as the height above, so each item is square before the added
        // 24dp, and 3.5 items fill the width.
        adapter.setItemWidth((Utils.getScreenWidth(getContext()) - Utils.dpToPixel(20)) / 3.5);
    }
}
