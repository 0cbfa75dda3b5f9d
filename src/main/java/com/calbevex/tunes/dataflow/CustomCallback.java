/*
 * A Retrofit callback base that records the HTTP status. For status 400 and above, it reads and
 * parses the error body and then calls onFailure itself. onFailure sends an analytics event,
 * preferring the parsed error message over the throwable's message. It re-enqueues a clone of the
 * call while retryLimit is nonzero, reusing this instance so the count is shared across attempts.
 */
package com.calbevex.tunes.dataflow;

import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.data.ZenlemexError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CustomCallback<T> implements Callback<T> {

    Gson gson;
    protected ZenlemexError error;
    protected int statusCode;
    private int retryLimit;

    public CustomCallback() {
        this.retryLimit = 0;
        this.statusCode = 0;
        gson = new GsonBuilder().create();
    }

    public CustomCallback(int retryLimit) {
        this.retryLimit = retryLimit;
        this.statusCode = 0;
        gson = new GsonBuilder().create();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Analytics.sendEvent("Error", call.request().url().toString(), error == null ? t.getMessage() : error.getMessage(), String.valueOf(statusCode));
        if (retryLimit != 0) {

            retryLimit--;
            call.clone().enqueue(this);

        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        statusCode = response.code();
        if (response.code() < 400) {

        } else {
            String body = null;
            try {
                body = response.errorBody().string();
                error = gson.fromJson(body, ZenlemexError.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Runs even when reading or parsing failed. The raw body becomes the throwable's
            // message and stays null if errorBody().string() threw.
            onFailure(call, new Throwable(body));
        }
    }
}
