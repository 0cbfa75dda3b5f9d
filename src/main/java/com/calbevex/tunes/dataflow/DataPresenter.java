/*
 * Subclasses receive a successful result through present. By default, onFailure logs the
 * throwable's message at debug level under the subclass's simple name and skips null messages.
 */
package com.calbevex.tunes.dataflow;

import android.util.Log;

public abstract class DataPresenter<T> {
    public abstract void present(T object);

    public void onFailure(Throwable t){
        try{
            if (t!=null&&t.getMessage()!=null){
                Log.d(getClass().getSimpleName(), t.getMessage());
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }
}
