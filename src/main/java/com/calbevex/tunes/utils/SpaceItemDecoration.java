/*
 * RecyclerView item decoration that adds spacing around items. It is configured through its
 * Builder or one of three presets, and its dp values are converted to pixels once at construction.
 * getItemOffsets chooses offsets by layout manager type. Grids get side spacing only. Linear lists
 * get spacing between items, plus an optional larger offset on the first item and an optional gap
 * after the last.
 */
package com.calbevex.tunes.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spaceInPixel;
    private int extraSpaceInPixel;
    private final boolean noSidePadding;
    private boolean hasStartPadding = true;
    private boolean hasEndPadding = true;

    private SpaceItemDecoration(Builder builder) {
        spaceInPixel = (int) Utils.dpToPixel(builder.spaceInDp);
        extraSpaceInPixel = (int) Utils.dpToPixel(builder.extraSpaceInDp);
        noSidePadding = builder.noSidePadding;
        hasStartPadding = builder.hasStartPadding;
        hasEndPadding = builder.hasEndPadding;
    }

    /**
     * Carousel preset: 3 dp between items, 8 dp extra on the first item, and no top or bottom
     * spacing.
     */
    public static SpaceItemDecoration forCarousel() {
        return new SpaceItemDecoration.Builder()
                .withSpaceInDp(3)
                .withStartingExtraSpaceInDp(8)
                .withNoSidePadding(true)
                .build();
    }

    public static SpaceItemDecoration forGrid() {
        return new SpaceItemDecoration.Builder()
                .withSpaceInDp(3)
                .build();
    }

    public static SpaceItemDecoration forVerticalList() {
        return new SpaceItemDecoration.Builder()
                .withSpaceInDp(3)
                .withNoSidePadding(true)
                .build();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        // Start and end are judged by adapter position; endItem is false when no adapter is set.
        boolean startItem = parent.getChildAdapterPosition(view) == 0;
        boolean endItem = parent.getAdapter() != null && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;

        // GridLayoutManager is checked first because it extends LinearLayoutManager. Grid items
        // get only left and right spacing; top and bottom are left as RecyclerView passes them.
        if (layoutManager instanceof GridLayoutManager) {
            outRect.left = spaceInPixel;
            outRect.right = spaceInPixel;
        } else if (layoutManager instanceof LinearLayoutManager) {
            outRect.left = noSidePadding ? 0 : spaceInPixel;
            outRect.bottom = noSidePadding ? 0 : spaceInPixel;

            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            // Vertical lists: each item gets spacing below it and only the first item gets spacing
            // above, so items sit one space apart. For example, forVerticalList gives the first
            // item a top of the converted 3 dp and every other item a top of 0, with each item
            // getting a bottom of 3 dp.
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.left = noSidePadding ? 0 : spaceInPixel;
                outRect.bottom = endItem && !hasEndPadding ? 0 : spaceInPixel;
                outRect.right = noSidePadding ? 0 : spaceInPixel;
                outRect.top = startItem && hasStartPadding ? spaceInPixel + extraSpaceInPixel : 0;
            } else {
                // Horizontal lists: each item gets spacing on its left, and only the first item
                // gets spacing plus the extra start space on its right. With hasEndPadding false,
                // the last item's left is 0.
                outRect.left = endItem && !hasEndPadding ? 0 : spaceInPixel;
                outRect.bottom = noSidePadding ? 0 : spaceInPixel;
                outRect.right = startItem && hasStartPadding ? spaceInPixel + extraSpaceInPixel : 0;
                outRect.top = noSidePadding ? 0 : spaceInPixel;
            }
        }
    }

    /**
     * Unset fields default to no spacing, side padding on, and both start and end padding on.
     */
    public static class Builder {
        private int spaceInDp;
        private int extraSpaceInDp;
        private boolean noSidePadding;
        private boolean hasStartPadding = true;
        private boolean hasEndPadding = true;

        public SpaceItemDecoration.Builder withSpaceInDp(int spaceInDp) {
            this.spaceInDp = spaceInDp;
            return this;
        }

        public SpaceItemDecoration.Builder withStartingExtraSpaceInDp(int extraSpaceInDp) {
            this.extraSpaceInDp = extraSpaceInDp;
            return this;
        }

        public SpaceItemDecoration.Builder withNoSidePadding(boolean noSidePadding) {
            this.noSidePadding = noSidePadding;
            return this;
        }

        public SpaceItemDecoration.Builder hasStartPadding(boolean hasStartPadding) {
            this.hasStartPadding = hasStartPadding;
            return this;
        }

        public SpaceItemDecoration.Builder hasEndPadding(boolean hasEndPadding) {
            this.hasEndPadding = hasEndPadding;
            return this;
        }

        public SpaceItemDecoration build() {
            return new SpaceItemDecoration(this);
        }

    }
}
