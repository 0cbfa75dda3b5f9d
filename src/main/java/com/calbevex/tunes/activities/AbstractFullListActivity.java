/*
 * Shows an endless three-column grid of items for one list, described by a serialized
 * AbstractCallData extra and an optional search keyword. onCreate resets the page to 1, sets up
 * the toolbar title from that data, attaches the subclass adapter to the shared items list and
 * requests page 1. Each scroll to the end requests the next page, and the presenter appends every
 * returned page to items and notifies the adapter of the inserted range.
 */
package com.calbevex.tunes.activities;

import com.calbevex.tunes.base.BaseActivity;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.tunes.R;
import com.calbevex.tunes.utils.SpaceItemDecoration;
import com.calbevex.tunes.data.AbstractCallData;
import com.calbevex.tunes.databinding.ActivityFullListBinding;
import com.calbevex.tunes.dataflow.DataPresenter;
import com.calbevex.tunes.utils.EndlessScrollListener;
import com.calbevex.tunes.utils.RtlGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

// DATA is used to fill the grid.
abstract public class AbstractFullListActivity<CALLDATA extends AbstractCallData, DATA> extends BaseActivity {
    /**
     * Page size sent with every request.
     */
    private static final int NUMBER_OF_ITEMS_PER_REQUEST = 47;
    public static final String DATA = "data";
    public static final String KEYWORD = "keyword";
    private final String TAG = getClass().getSimpleName();

    /**
     * Held per instance, so each screen keeps its own page. onCreate resets it to 1.
     */
    private int current_page;

    private CALLDATA data;
    private String keyword;

    private RecyclerView grid;

    private ActivityFullListBinding binding;

    private List<DATA> items = new ArrayList<>();

    /**
     * This field initializer runs while the base class is being constructed, so a subclass's
     * getAdapter sees its own fields not yet initialised; it must keep the given list, because the
     * presenter fills that list in place.
     */
    private RecyclerView.Adapter adapter = getAdapter(items);


    abstract protected RecyclerView.Adapter getAdapter(List<DATA> data);

    private DataPresenter<List<DATA>> pieceOfFullListPresenter = new DataPresenter<List<DATA>>() {
        @Override
        public void present(List<DATA> data) {
            // Inserted at the end: with 47 items already shown and a new page of 47, rows 47 to 93
            // are announced; an empty page notifies a zero-length range.
            int position = items.size();
            int numOfNewItems = data.size();
            items.addAll(data);
            adapter.notifyItemRangeInserted(position, numOfNewItems);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current_page = 1;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_list);
        // The call data must be read before setupToolbar, which takes its title from it.
        data = (CALLDATA) getIntent().getSerializableExtra(DATA);
        keyword = getIntent().getStringExtra(KEYWORD);
        setupToolbar();

        grid = binding.grid;
        grid.setHasFixedSize(true);

        RtlGridLayoutManager layoutManager = new RtlGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        grid.setLayoutManager(layoutManager);
        grid.addItemDecoration(SpaceItemDecoration.forGrid());
        grid.setAdapter(adapter);
        grid.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void scrollUp() {

            }

            @Override
            public void scrollDown() {

            }

            @Override
            public void onLoadMore() {
                // Advances the page before fetching, so the first scroll to the end loads page 2.
                current_page++;
                getData(current_page);
            }
        });
        getData(current_page);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackground(null);
        ((ImageView) toolbar.findViewById(R.id.goSearch)).setColorFilter(ContextCompat.getColor(this, R.color.grey_6f));
        ((ImageView) toolbar.findViewById(R.id.toggleDrawer)).setColorFilter(ContextCompat.getColor(this, R.color.grey_6f));

        ((TextView) toolbar.findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.grey_6f));

        toolbar.findViewById(R.id.title).setVisibility(View.VISIBLE);
        ((TextView) toolbar.findViewById(R.id.title)).setText(data.getTitleRes());

    }

    private void getData(int page) {
        // Without a keyword the plain list call is used; with one, the keyword variant, both paged
        // the same way.
        Call call = keyword == null ?
                data.getCallObject(page, NUMBER_OF_ITEMS_PER_REQUEST)
                : data.getCallObjectForKeyword(keyword, page, NUMBER_OF_ITEMS_PER_REQUEST);

        // The response is delivered to pieceOfFullListPresenter, which appends it to the grid.
        controller().post(call, pieceOfFullListPresenter);
    }

}
