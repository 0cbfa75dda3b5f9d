/*
 * A Retrofit callback base that records each response's HTTP status. For status 400 and above, it
 * parses the error body as JSON into a ZenlemexError. onFailure sends an analytics error event
 * with the URL, the parsed message (or null) and the last status. It then re-sends the call while
 * retries remain. onResponse does not route error statuses to onFailure.
 */
package com.calbevex.tunes.dataflow;

import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.data.ZenlemexError;
import com.google.gson.GsonBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CallbackWithError<T> implements Callback<T> {

    protected ZenlemexError error;
    protected int mRetryRemain;
    protected int statusCode;

    public CallbackWithError() {
        this.mRetryRemain = 0;
        this.statusCode = 0;
    }

    public CallbackWithError(int mRetryRemain) {
        this.statusCode = 0;
        this.mRetryRemain = mRetryRemain;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Analytics.sendEvent("Error", call.request().url().toString(), error == null ? null : error.getMessage(), String.valueOf(statusCode));
        if (mRetryRemain > 0) {
            mRetryRemain--;
            // A Retrofit Call runs only once, so a clone is enqueued. Reusing this instance means
            // mRetryRemain and statusCode carry over; with 2 retries, at most three attempts are
            // made.
            call.clone().enqueue(this);
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        this.statusCode = response.code();
        if (response.code() < 400) {

        } else {
            try {
                if (response.errorBody() != null) {
                    error = new GsonBuilder()
                            .create()
                            .fromJson(response.errorBody().string(), ZenlemexError.class);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
