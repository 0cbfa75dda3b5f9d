package com.calbevex.tunes.dataflow;

import java.io.IOException;
import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Eagerly created singleton that enqueues calls and hands their bodies to a DataPresenter.
 */
public class Controller {
    private static final String TAG = "Controller";
    private static Controller ourInstance = new Controller();

    public static Controller getInstance() {
        return ourInstance;
    }

    private Controller() {
    }

    public void post(final Call call, final DataPresenter dataPresenter) {
        // onResponse reads the presenter through a weak reference, but onFailure holds it strongly,
        // so a pending call keeps it alive; inline presenters rely on that.
        final WeakReference<DataPresenter> dataPresenterWeakReference = new WeakReference<>(dataPresenter);
        CustomCallback<Object> customCallback = new CustomCallback<Object>() {
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                super.onFailure(call, t);
                dataPresenter.onFailure(t);
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                super.onResponse(call, response);
                if (dataPresenterWeakReference.get() != null) {
                    if (response.body() != null) {
                        dataPresenterWeakReference.get().present(response.body());
                    } else if (response.code() < 400) {
                        // A response with no body is treated as a failure, so super.onFailure also
                        // logs it and applies any retry. An error status has already been sent to
                        // onFailure by super.onResponse.
                        onFailure(call, new IOException("null response"));
                    }
                }
            }
        };
        call.enqueue(customCallback);
    }

}
