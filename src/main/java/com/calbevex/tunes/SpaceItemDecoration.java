/*
 * Adds spacing around RecyclerView items, with presets for carousels, grids and vertical lists
 * built through a small Builder. The dp sizes are converted to pixels once when the decoration is
 * built. getItemOffsets then chooses the offsets from the layout manager type and the item's
 * adapter position. Grids give the first row a top gap, vertical lists give only the first item a
 * top gap, and horizontal lists give only the first item an extra right gap.
 */
package com.calbevex.tunes;

import android.graphics.Rect;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.calbevex.tunes.utils.Utils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spaceInPixel;
    private int extraSpaceInPixel;

    private final boolean noSidePadding;

    private SpaceItemDecoration(Builder builder) {
        spaceInPixel = (int) Utils.dpToPixel(builder.spaceInDp);
        extraSpaceInPixel = (int) Utils.dpToPixel(builder.extraSpaceInDp);
        noSidePadding = builder.noSidePadding;
    }

    /**
     * Carousel preset: 3dp gaps, the first item's right offset raised to 3dp + 8dp, and no top or
     * bottom padding.
     */
    public static SpaceItemDecoration forCarousel() {
        return new Builder().withSpaceInDp(3).withStartingExtraSpaceInDp(8).withNoSidePadding(true).build();
    }

    public static SpaceItemDecoration forGrid() {
        return new Builder().withSpaceInDp(3).build();
    }

    public static SpaceItemDecoration forVerticalList() {
        return new Builder().withSpaceInDp(3).withNoSidePadding(true).build();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // These defaults are kept for layout managers that are neither grid nor linear; the
        // branches below override them.
        outRect.left = noSidePadding ? 0 : spaceInPixel;
        outRect.bottom = noSidePadding ? 0 : spaceInPixel;


        // GridLayoutManager extends LinearLayoutManager, so the grid check must come first or
        // grids would take the linear branch.
        int childPosition = parent.getChildAdapterPosition(view);
        boolean firstItem = childPosition == 0;

        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            outRect.left = noSidePadding ? 0 : spaceInPixel;
            outRect.bottom = noSidePadding ? 0 : spaceInPixel;

            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();

            // Only the first row gets a top gap: with 4 spans, positions 0 to 3 do and position 4
            // does not.
            if (childPosition < spanCount) {
                outRect.top = spaceInPixel;
            }

            // The first item of each row gets a right gap: with 4 spans, positions 0, 4 and 8
            // match because their remainder is 0.
            if (childPosition % spanCount == 0) {
                outRect.right = spaceInPixel;
            }


        } else if (layoutManager instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) layoutManager).getOrientation()
                    == LinearLayoutManager.VERTICAL) {
                outRect.left = noSidePadding ? 0 : spaceInPixel;
                outRect.bottom = spaceInPixel;
                outRect.right = noSidePadding ? 0 : spaceInPixel;
                // Only the first item gets a top gap, enlarged by the extra space, so the gaps
                // between items come from the bottom offsets alone.
                outRect.top = firstItem ? spaceInPixel + extraSpaceInPixel : 0;
            } else {     //horizontal
                outRect.left = spaceInPixel;
                outRect.bottom = noSidePadding ? 0 : spaceInPixel;
                // In a horizontal list only the first item gets a right offset, so the space
                // between items comes from the left offsets.
                outRect.right = firstItem ? spaceInPixel + extraSpaceInPixel : 0;
                outRect.top = noSidePadding ? 0 : spaceInPixel;
            }
        }

    }

    /**
     * Fields left unset stay at 0 or false, so forGrid has no extra space and keeps its side and
     * bottom padding.
     */
    public static class Builder {
        private int spaceInDp;
        private int extraSpaceInDp;

        private boolean noSidePadding;

        public Builder withSpaceInDp(int spaceInDp) {
            this.spaceInDp = spaceInDp;
            return this;
        }

        public Builder withStartingExtraSpaceInDp(int extraSpaceInDp) {
            this.extraSpaceInDp = extraSpaceInDp;
            return this;
        }

        public Builder withNoSidePadding(boolean noSidePadding) {
            this.noSidePadding = noSidePadding;
            return this;
        }


        public SpaceItemDecoration build() {
            return new SpaceItemDecoration(this);
        }

    }
}
