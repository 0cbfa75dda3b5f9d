/*
 * CoordinatorLayout behavior that keeps a sibling's scrolling content clear of the music player
 * sheet. On every measure it looks up the player's MusicPlayerBehavior. Unless the player is
 * headed for the hidden state, it pads the bottom of the first scrollable view inside the child by
 * the compact player height. Otherwise it restores the padding saved in a view tag the first time
 * extra padding was applied.
 */
package com.calbevex.tunes.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class MusicPlayerAwareBehavior<V extends View> extends CoordinatorLayout.Behavior {
    public MusicPlayerAwareBehavior() {
    }

    public MusicPlayerAwareBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // The player sheet is taken to be the coordinator's last child. If that child has no
        // MusicPlayerBehavior, from returns null and the padding is left as it is.
        int playerViewIndex = parent.getChildCount() - 1;
        View playerSheet = parent.getChildAt(playerViewIndex);
        MusicPlayerBehavior musicPlayerBehavior = MusicPlayerBehavior.from(playerSheet);
        if (musicPlayerBehavior != null) {
            boolean shouldAddExtraMargin = true;
            // The target state is read rather than the current one, so the padding follows the
            // requested state even while the sheet is still animating.
            if (musicPlayerBehavior.getTargetState() == BottomSheetBehavior.STATE_HIDDEN) {
                shouldAddExtraMargin = false;
            }

            checkExtraBottomMargin(shouldAddExtraMargin, child);
        }
        return super.onMeasureChild(parent, (V) child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    private void checkExtraBottomMargin(boolean hasExtra, View child) {
        // Only a FrameLayout child is handled, and only its first child is searched; any other
        // layout shape is left untouched.
        if (child instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) child;
            if (frameLayout.getChildCount() > 0) {
                View innerChild = frameLayout.getChildAt(0);
                if (hasExtra) {
                    setExtraMargin(innerChild);
                } else {
                    clearExtraMargin(innerChild);
                }
            }
        }
    }

    private void setExtraMargin(View child) {
        ViewGroup scrollView = findFirstScrollableView(child);

        if (scrollView != null) {
            // The original padding is saved only once, so later measures made while the extra
            // padding is applied never overwrite it with padded values.
            if (scrollView.getTag(R.id.music_player_scroll_tag) == null) {
                Rect rect = new Rect(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), scrollView.getPaddingBottom());

                scrollView.setTag(R.id.music_player_scroll_tag, rect);
            }

            int marginInPixel = (int) child.getResources().getDimension(R.dimen.player_compact_size);
            scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), marginInPixel);

            // With clipping off, list content scrolls into the padded area underneath the player.
            scrollView.setClipToPadding(false);
        }
    }

    private ViewGroup findFirstScrollableView(View child) {
        // Depth-first, pre-order search that returns the first ScrollView, NestedScrollView or
        // RecyclerView found, or null when there is none. A scrollable view is returned without
        // searching inside it.
        if (child instanceof ScrollView) {
            return (ViewGroup) child;
        }
        if (child instanceof NestedScrollView) {
            return (ViewGroup) child;
        }
        if (child instanceof RecyclerView) {
            return (ViewGroup) child;
        }
        if (child instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) child;

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                ViewGroup scrollView = findFirstScrollableView(viewGroup.getChildAt(i));
                if (scrollView != null) {
                    return scrollView;
                }
            }
        }
        return null;
    }

    private void clearExtraMargin(View child) {
        ViewGroup scrollView = findFirstScrollableView(child);

        if (scrollView != null) {
            Rect rect = (Rect) scrollView.getTag(R.id.music_player_scroll_tag);
            if (rect != null) {
                scrollView.setPadding(rect.left, rect.top, rect.right, rect.bottom);
                scrollView.setClipToPadding(false);
            }
        }
    }
}
