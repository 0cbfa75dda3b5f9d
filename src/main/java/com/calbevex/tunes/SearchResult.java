/*
 * Shows one category of search results as a titled four-column grid that holds at most one row.
 * The constructor looks up the child views, sets the title and the "show all" text, sizes the
 * grid, and attaches the adapter with the internal item list. setSearchResult then either hides
 * the section or refills that list with up to four results and tells the adapter to redraw.
 */
package com.calbevex.tunes;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbevex.tunes.activities.AbstractFullListActivity;
import com.calbevex.tunes.activities.SearchActivity;
import com.calbevex.tunes.adapters.ZenlemexItemAdapter;
import com.calbevex.tunes.data.AbstractCallData;
import com.calbevex.tunes.utils.RtlGridLayoutManager;
import com.calbevex.tunes.utils.SpaceItemDecoration;
import com.calbevex.tunes.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchResult<E> {
	private final View rootView;
	private final View titleRow;
	private final TextView title;
	private final TextView description;
	private final RecyclerView recyclerVeiw;
	private final ZenlemexItemAdapter<E, ?> adapter;

	/**
	 * setSearchResult refills this list, which was passed to the adapter in the constructor,
	 * before calling notifyDataSetChanged.
	 */
	private final ArrayList<E> items = new ArrayList<>();

	public SearchResult(final SearchActivity searchActivity, final View rootView, final ZenlemexItemAdapter<E, ?> adapter, @StringRes int titleRes, final Class<? extends AbstractFullListActivity> allItemsActivityClass, final AbstractCallData callDataForKeyword) {
		this.rootView = rootView;
		this.titleRow = rootView.findViewById(R.id.titleRow);
		this.title = (TextView) rootView.findViewById(R.id.title);
		this.description = (TextView) rootView.findViewById(R.id.description);
		this.recyclerVeiw = (RecyclerView) rootView.findViewById(R.id.result);
		this.adapter = adapter;

		title.setText(titleRes);
		description.setText(searchActivity.getString(R.string.show_all_, searchActivity.getString(titleRes)));

		{
			// The height fits one row: a quarter of the screen width less 20dp, plus two text
			// dimensions and 24dp. If the screen is 1080px and 20dp converts to 60px, the cell
			// part is (1080 - 60) / 4 = 255px before the text heights and 24dp are added.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					(int) ((Utils.getScreenWidth(searchActivity) - Utils.dpToPixel(20)) / 4d + searchActivity.getResources().getDimension(R.dimen.card_item_top_text) + searchActivity.getResources().getDimension(R.dimen.card_item_bottom_text) + Utils.dpToPixel(24)));
			recyclerVeiw.setHasFixedSize(true);
			recyclerVeiw.setLayoutParams(params);
			RecyclerView.LayoutManager layoutManager = new RtlGridLayoutManager(recyclerVeiw.getContext(), 4, GridLayoutManager.VERTICAL, false);
			recyclerVeiw.setLayoutManager(layoutManager);
			recyclerVeiw.addItemDecoration(SpaceItemDecoration.forGrid());
			adapter.setItems(items);
			recyclerVeiw.setAdapter(adapter);
		}
	}

	public void setSearchResult(List<E> result) {
		// A null or empty result hides the whole section, title included, and leaves the old items
		// in place.
		if(result == null || result.isEmpty()) {
			rootView.setVisibility(View.GONE);
		} else {
			rootView.setVisibility(View.VISIBLE);

			items.clear();
			// Only the first four results are kept, one per grid column, so ten results show four
			// and two results show two.
			for(int i = 0; i < Math.min(4, result.size()); ++i) {
				items.add(result.get(i));
			}
			adapter.notifyDataSetChanged();
		}
	}
}
