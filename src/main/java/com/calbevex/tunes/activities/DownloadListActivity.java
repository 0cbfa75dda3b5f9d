/*
 * Lists the user's purchased items in a three-column grid that loads more as the user scrolls.
 * Purchased albums are requested first; once the list holds as many items as the separately
 * fetched album count, later pages are requested from the purchased-tracks endpoint. Every page,
 * whichever endpoint it comes from, is appended to the same list and adapter through one
 * presenter. The album count arrives through its own asynchronous request, and until its response
 * it stays 0.
 */
package com.calbevex.tunes.activities;

import com.calbevex.tunes.base.BaseActivity;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.tunes.R;
import com.calbevex.tunes.utils.SpaceItemDecoration;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.adapters.AlbumAdapter;
import com.calbevex.tunes.databinding.NonAbstractMorePageBinding;
import com.calbevex.tunes.dataflow.DataPresenter;
import com.calbevex.tunes.utils.AppToast;
import com.calbevex.tunes.utils.EndlessScrollListener;
import com.calbevex.tunes.utils.RtlGridLayoutManager;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.Album;
import com.zenlemex.data.Count;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadListActivity extends BaseActivity {

    private final static String TAG = DownloadListActivity.class.getSimpleName();
    private NonAbstractMorePageBinding binding;
    private List<Album> albumList = new ArrayList<>();
    private AlbumAdapter adapter = new AlbumAdapter(albumList);
    /**
     * Total purchased albums reported by the server; it is the point where paging switches from
     * albums to tracks.
     */
    private int numberOfPurchasedAlbums;
    private Map<String, String> query = new HashMap<>();
    private final static int NUMBER_OF_ALBUMS_PER_REQUEST = 48;
    /**
     * Starts as ALBUM and is switched to TRACK once by onLoadMore; nothing shown sets it back.
     */
    private ITEM_TYPE defaultType = ITEM_TYPE.ALBUM;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.non_abstract_more_page);
        binding.grid.setHasFixedSize(true);
        RtlGridLayoutManager layoutManager = new RtlGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        binding.grid.setLayoutManager(layoutManager);
        binding.grid.addItemDecoration(SpaceItemDecoration.forGrid());

        binding.grid.setAdapter(adapter);

        binding.grid.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // The list size is the next offset. For example, with 30 purchased albums and 50
                // items loaded, the type becomes TRACK and the offset is 50 - 30 = 20 into the
                // tracks.
                int begin = albumList.size();
                if (albumList.size() >= numberOfPurchasedAlbums) {
                    defaultType = ITEM_TYPE.TRACK;
                    begin = albumList.size() - numberOfPurchasedAlbums;
                }
                getData(begin, defaultType);
            }

            @Override
            public void scrollUp() {

            }

            @Override
            public void scrollDown() {

            }
        });

        setupToolbar();
        Zenlemex.getInstance().getAuthService(SavedUser.get())
                .getPurchasedAlbumCount().enqueue(new Callback<Count>() {
            @Override
            public void onResponse(Call<Count> call, Response<Count> response) {
                // Read from the response body; it affects only later onLoadMore calls, not the
                // first page already requested below.
                numberOfPurchasedAlbums = response.body().count;
            }

            @Override
            public void onFailure(Call<Count> call, Throwable t) {
                AppToast.getInstance().show(R.string.cannot_connect);
            }
        });

        // The first page is requested right away with offset 0, without waiting for the album
        // count.
        getData(0, defaultType);
    }


    private DataPresenter<List<Album>> ownedAlbumsPresenter = new DataPresenter<List<Album>>() {
        @Override
        public void present(List<Album> data) {
            // The old size is the first index of the new items, so only the inserted range is
            // announced to the adapter instead of refreshing the whole grid.
            int position = albumList.size();
            int numberOfNewAlbums = data.size();
            albumList.addAll(data);
            adapter.notifyItemRangeInserted(position, numberOfNewAlbums);
        }
    };

    private void getData(int start, ITEM_TYPE type) {
        int startPage =  (int) Math.ceil(1.0 * start / NUMBER_OF_ALBUMS_PER_REQUEST);
        // Pages are 20 items until the list holds more than 20; after that the size becomes start
        // plus the current size. For example, start 24 with 24 loaded asks for 48 items.
        int paginationSize = 20;
        if (albumList.size() > paginationSize)
            paginationSize = start + albumList.size();
        query.put("begin", String.valueOf(start));
        query.put("size", String.valueOf(paginationSize));
        // Both endpoints take the same offset and size; only the item type picks which one is
        // called.
        Call<?> call = type == ITEM_TYPE.ALBUM ?
                Zenlemex.getInstance().getAuthService(SavedUser.get())
                        .getPurchasedAlbums(start, paginationSize) :
                Zenlemex.getInstance().getAuthService(SavedUser.get())
                        .getPurchasedTracks(start, paginationSize);

        // Pages of both types are handed to the same presenter, which appends them after the items
        // already shown.
        controller().post(call, ownedAlbumsPresenter);
    }

    // Albums are loaded first, then tracks
    private enum ITEM_TYPE {
        ALBUM,
        TRACK,
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackground(null);
        ((ImageView) toolbar.findViewById(R.id.goSearch)).setColorFilter(ContextCompat.getColor(this, R.color.grey_6f));
        ((ImageView) toolbar.findViewById(R.id.toggleDrawer)).setColorFilter(ContextCompat.getColor(this, R.color.grey_6f));
        ((TextView) toolbar.findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.grey_6f));
        toolbar.findViewById(R.id.title).setVisibility(View.VISIBLE);
        ((TextView) toolbar.findViewById(R.id.title)).setText(R.string.download_list);
    }

}
