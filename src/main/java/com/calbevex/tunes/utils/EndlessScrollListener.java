package com.calbevex.tunes.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page once the list comes within VISIBLE_THRESHOLD items of its end, and not
 * again until the list has grown. Also reports the scroll direction.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager mLayoutManager;
    private int mPreviousTotal = 0;
    // The first page is being loaded by the list's owner when the listener is attached.
    private boolean mLoading = true;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            scrollDown();
        } else if (dy < 0) {
            scrollUp();
        }

        int totalItemCount = mLayoutManager.getItemCount();
        if (totalItemCount < mPreviousTotal) {
            // The list was cleared or shortened: count again from its new size.
            mPreviousTotal = totalItemCount;
        } else if (totalItemCount > mPreviousTotal) {
            mLoading = false;
            mPreviousTotal = totalItemCount;
        }

        int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        if (!mLoading && dy >= 0 && totalItemCount > 0
                && lastVisibleItem + VISIBLE_THRESHOLD >= totalItemCount - 1) {
            mLoading = true;
            onLoadMore();
        }
    }

    public abstract void onLoadMore();

    public abstract void scrollUp();

    public abstract void scrollDown();
}
