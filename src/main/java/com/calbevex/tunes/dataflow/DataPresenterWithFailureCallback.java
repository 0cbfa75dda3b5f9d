package com.calbevex.tunes.dataflow;

/**
 * A DataPresenter that is also notified when loading the data fails.
 */
public abstract class DataPresenterWithFailureCallback<T> extends DataPresenter<T> {

    /**
     * Receives the cause when loading the data fails.
     */
    public abstract void onFailure(Throwable t);
}
