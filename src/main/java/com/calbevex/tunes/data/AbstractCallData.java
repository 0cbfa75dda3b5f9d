/*
 * Describes one kind of item list: the adapter that draws it, how to build the network call for a
 * range or a keyword search, its title string resource, and the activity that shows the full list.
 * It is Serializable so an instance can be sent as an Intent extra.
 */
package com.calbevex.tunes.data;

import com.calbevex.tunes.activities.AbstractFullListActivity;
import com.calbevex.tunes.adapters.ZenlemexItemAdapter;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;

public abstract class AbstractCallData<DATA> implements Serializable {

    public abstract  ZenlemexItemAdapter getAdapter();
    public abstract Call<List<DATA>> getCallObject(int begin, int total);
    public abstract Call<List<DATA>> getCallObjectForKeyword(String keyword, int begin, int total);
    public abstract int getTitleRes();
    public abstract Class<? extends AbstractFullListActivity> getFullListActivityClass();

}
