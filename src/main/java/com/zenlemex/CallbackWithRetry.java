/*
 * A Retrofit callback that re-sends its own request after a failure, up to TOTAL_RETRIES times.
 * Subclasses still supply onResponse.
 */
package com.zenlemex;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;

public abstract class CallbackWithRetry<T> implements Callback<T> {

    private static final String TAG = CallbackWithRetry.class.getSimpleName();
    private static final int TOTAL_RETRIES = 3;


    private int retryCount = 0;
    private final Call<T> call;

    public CallbackWithRetry(Call<T> call) {
        this.call = call;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.e(TAG, (t.getLocalizedMessage() != null ? t.getLocalizedMessage() : "Message is null"));

        // The post-increment lets failures one to three retry, logging "1 out of 3" to "3 out of
        // 3". The fourth failure only logs and stops.
        if (retryCount++ < TOTAL_RETRIES) {
            Log.v(TAG, "Retrying... (" + retryCount + " out of " + TOTAL_RETRIES + ")");
            retry();
        }
    }

    private void retry() {
        // A Retrofit Call runs only once, so a clone is enqueued. Passing this keeps the same
        // retryCount across attempts.
        call.clone().enqueue(this);
    }
}
