/*
 * Each carousel lays its items out in one horizontal row. setFillerCall stores a Retrofit call and
 * enqueues it at once. The callback puts the returned list into the adapter and reports onLoaded,
 * or it reports onFailed and passes the view itself. retry() sends a copy of the stored call,
 * which lets a listener reload after a failure.
 */
package com.calbevex.tunes.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.adapters.ZenlemexItemAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Horizontal list that fills its ZenlemexItemAdapter from one backend call and tells its
 * OnCarouselDataLoadedListener whether that call succeeded; retry() sends the call again.
 */
public class CarouselView extends RecyclerView {

    /**
     * Kept so that retry() can clone it, since a Retrofit call can be enqueued only once.
     */
    private Call fillerCall;
    private OnCarouselDataLoadedListener onDataLoadedListener;

    public CarouselView(Context context) {
        super(context);
        init();
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CarouselView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * A null call stores null and loads nothing, which also makes later retry() calls do nothing.
     */
    public static void setFillerCall(CarouselView view, Call fillerCall) {
        view.fillerCall = fillerCall;
        if (fillerCall != null) {
            view.load(fillerCall);
        }
    }

    public void setOnDataLoadedListener(OnCarouselDataLoadedListener onDataLoadedListener) {
        this.onDataLoadedListener = onDataLoadedListener;
    }

    public void retry() {
        if (fillerCall != null) {
            fillerCall = fillerCall.clone();
            load(fillerCall);
        }
    }

    @SuppressWarnings("unchecked")
    private void load(Call call) {
        call.enqueue(new Callback<List>() {
            @Override
            public void onResponse(Call<List> call, Response<List> response) {
                // An unsuccessful HTTP status takes the failure path with a null throwable.
                if (!response.isSuccessful()) {
                    onFailure(call, null);
                    return;
                }
                // With any other adapter, or none, the items are not set but onLoaded is still
                // reported.
                if (getAdapter() instanceof ZenlemexItemAdapter) {
                    ((ZenlemexItemAdapter) getAdapter()).setItems(response.body());
                    getAdapter().notifyDataSetChanged();
                }
                if (onDataLoadedListener != null) onDataLoadedListener.onLoaded();
            }

            @Override
            public void onFailure(Call<List> call, Throwable t) {
                if (onDataLoadedListener != null) onDataLoadedListener.onFailed(CarouselView.this);
            }
        });
    }
}
