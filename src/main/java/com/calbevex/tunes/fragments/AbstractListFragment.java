package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.R;
import com.calbevex.tunes.adapters.ZenlemexItemAdapter;
import com.calbevex.tunes.base.BaseToolbarFragment;
import com.calbevex.tunes.databinding.FragmentListWithToolbarBinding;
import com.calbevex.tunes.dataflow.CallbackWithError;
import com.calbevex.tunes.utils.EndlessScrollListener;
import com.calbevex.tunes.utils.RtlGridLayoutManager;
import com.calbevex.tunes.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

// Fragment with basic Recycler view
public abstract class AbstractListFragment<T> extends BaseToolbarFragment {

  /**
   * Column count for the default grid returned by getLayoutManager.
   */
  private static final int GRID_COLUMN = 3;

  protected FragmentListWithToolbarBinding mBinding;
  private ZenlemexItemAdapter<T, ? extends RecyclerView.ViewHolder> mAdapter;

  /**
   * Every item loaded so far, across all pages. It stays null until the first successful response,
   * and it survives view recreation, so the list is refilled without a new request.
   */
  private List<T> mData;
  /**
   * Zero-based page index. It is not reset when the view is recreated, so the next lazy load
   * continues after the last page fetched.
   */
  private int mCurrentPage = 0;
  private boolean mAllItemsLoaded = false;
  /**
   * Page size. Page n starts at item n * 16, so page 2 asks for items 32 to 47.
   */
  private static final int ITEMS_PER_PAGE = 16;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_with_toolbar, container, false);

    // If loadParams rejects the arguments, the fragment is finished and no UI or loading is set
    // up, but the inflated root is still returned.
    if (loadParams(getArguments())) {
      setupUI();
      checkForLoadData();
    } else {
      finishFragment();
    }

    return mBinding.getRoot();
  }

  /**
   * @return false if has wrong data
   */
  protected boolean loadParams(Bundle params) {
    return true;
  }

  private void checkForLoadData() {
    if (mData == null) {
      loadData();
    } else {
      // Cached items go into the newly created adapter instead of being fetched again.
      addItemsToAdapter(mData);
    }
  }

  /**
   * Init UI and adapter
   */
  private void setupUI() {
    setToolbarVisibility();
    // The full-screen loader stays visible until addItemsToAdapter runs for the first time.
    mBinding.setShowLoading(true);
    setEmptyText();
    mAdapter = createAdapter();
    RecyclerView.LayoutManager layoutManager = getLayoutManager();
    mBinding.recyclerView.setLayoutManager(layoutManager);
    setRecyclerItemSpace();
    mBinding.recyclerView.setAdapter(mAdapter);

    if (isLazyMode()) {
      // Endless scrolling is attached only for a LinearLayoutManager, which GridLayoutManager
      // extends. Any other manager loads just the first page.
      if (layoutManager instanceof LinearLayoutManager) {
        mBinding.recyclerView.addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) layoutManager) {
          @Override
          public void onLoadMore() {
            if (!mAllItemsLoaded) {
              // The page must be incremented before loadData, because loadData derives the offset
              // from mCurrentPage.
              mCurrentPage++;
              loadData();
            }
            // This runs on every load-more event, even after all items are loaded.
            onPageScrolled();
          }

          @Override
          public void scrollDown() {
          }

          @Override
          public void scrollUp() {
          }
        });
      }
    }
  }

  /**
   * Add extra call back to do something in extending class when page is scrolled
   */
  protected void onPageScrolled() {

  }

  /**
   * SetUp toolbar visibility
   *
   * @see #canShowToolbar()
   */
  private void setToolbarVisibility() {
    if (!canShowToolbar()) {
      mBinding.toolbarPanel.getRoot().setVisibility(View.GONE);
    }
  }

  /**
   * Add {@link SpaceItemDecoration} to the List if extends classes return space item decoration from {@link #getItemsSpace()}
   */
  private void setRecyclerItemSpace() {
    RecyclerView.ItemDecoration decoration = getItemsSpace();
    if (decoration != null) {
      mBinding.recyclerView.addItemDecoration(decoration);
    }
  }

  /**
   * Override for add custom {@link androidx.recyclerview.widget.RecyclerView.ItemDecoration};
   */
  protected RecyclerView.ItemDecoration getItemsSpace() {

    return new SpaceItemDecoration.Builder()
        .withSpaceInDp(5)
        .hasEndPadding(false)
        .hasStartPadding(false)
        .build();
  }

  /**
   * Will set extend classes empty view register with {@link #getEmptyText()}
   */
  private void setEmptyText() {
    String emptyText = getEmptyText();
    if (emptyText != null) {
      mBinding.emptyTextView.setText(emptyText);
    }
  }

  /**
   * Override to provide a custom {@link androidx.recyclerview.widget.RecyclerView.LayoutManager}
   */
  protected RecyclerView.LayoutManager getLayoutManager() {
    return new RtlGridLayoutManager(getContext(), GRID_COLUMN, GridLayoutManager.VERTICAL, false);
  }

  /**
   * Call {@link #getLoaderCall(int, int, int)} for load data. Extending class need to register their call on
   * {@link #getLoaderCall(int, int, int)}
   */
  private void loadData() {
    // Page 0 relies on the full-screen loader set in setupUI. The lazy spinner is only for later
    // pages.
    if (mCurrentPage > 0 && isLazyMode()) {
      mBinding.setShowLazyLoading(true);
    }
    final int index = mCurrentPage * ITEMS_PER_PAGE;
    Call<List<T>> loaderCall = getLoaderCall(mCurrentPage, index, ITEMS_PER_PAGE);
    // A null call means no request is made and the loading indicators are left as they are.
    if (loaderCall != null) {
      onStartCallLoader(mCurrentPage, index, ITEMS_PER_PAGE);
      loaderCall.enqueue(new CallbackWithError<List<T>>() {
        @Override
        public void onFailure(Call<List<T>> call, Throwable t) {
          super.onFailure(call, t);
          // index was captured when the request started, but mCurrentPage is read when the
          // response arrives.
          AbstractListFragment.this.onLoaderFailed(mCurrentPage, index, ITEMS_PER_PAGE);
        }

        @Override
        public void onResponse(Call<List<T>> call, Response<List<T>> response) {
          super.onResponse(call, response);
          if (response.isSuccessful()) {
            AbstractListFragment.this.onLoaderSuccess(mCurrentPage, index, ITEMS_PER_PAGE, response.body());
          } else {
            AbstractListFragment.this.onLoaderFailed(mCurrentPage, index, ITEMS_PER_PAGE);
          }
        }
      });
    }

  }

  /**
   * Called when loading of a page starts
   *
   * @param currentPage current page of the items
   * @param pageIndex   first item of the page
   * @param limit       limit of items per page
   */
  protected void onStartCallLoader(int currentPage, int pageIndex, int limit) {

  }

  /**
   * Loading is failed and extending class can handle their own error if override this method.
   * Overrides call super, which moves the page counter back so that the next load-more requests
   * the failed page again.
   *
   * @param currentPage current page of the items
   * @param pageIndex   first item of the page
   * @param limit       limit of items per page
   */
  protected void onLoaderFailed(int currentPage, int pageIndex, int limit) {
    if (currentPage > 0 && mCurrentPage >= currentPage) {
      mCurrentPage = currentPage - 1;
    }
  }

  /**
   * Loading is success and recyclerView will add items to the list if override this method you can add your own single item logic.
   * Still you can call super.onLoaderSuccess() for recycler view updates.
   *
   * @param currentPage current page of the items
   * @param pageIndex   first item of the page
   * @param limit       limit of items per page
   * @param body        Loaded items
   */
  protected void onLoaderSuccess(int currentPage, int pageIndex, int limit, List<T> body) {
    // items are less than limit number. that means all items are loaded.
    if (body == null || body.isEmpty() || body.size() < ITEMS_PER_PAGE) {
      // A short or empty page ends paging. With exactly 32 items, pages 0 and 1 come back full,
      // and only the empty page 2 sets this flag.
      mAllItemsLoaded = true;
    }
    if (mData == null) {
      mData = new ArrayList<>();
    }
    if (body != null) {
      mData.addAll(body);
    }
    addItemsToAdapter(body);
  }

  private void addItemsToAdapter(List<T> body) {
    mAdapter.addItems(body);
    mBinding.setShowLoading(false);
    mBinding.setShowLazyLoading(false);
    // Emptiness is judged by the adapter's total, so an empty later page does not show the empty
    // view.
    boolean isEmpty = mAdapter.getItemCount() == 0;
    mBinding.setIsEmpty(isEmpty);
  }

  /**
   * Should return the call that loads the requested page
   *
   * @param currentPage current page of the items
   * @param pageIndex   first item of the page
   * @param pageCount   limit of items per page
   */
  protected abstract Call<List<T>> getLoaderCall(int currentPage, int pageIndex, int pageCount);

  /**
   * Override to provide a custom Adapter
   */
  protected abstract ZenlemexItemAdapter<T, ? extends RecyclerView.ViewHolder> createAdapter();

  /**
   * @return false if you don't need to show the toolbar.
   */
  protected boolean canShowToolbar() {
    return true;
  }

  /**
   * @return string which want to show as a empty view of the List. Should return null for blank view;
   */
  protected String getEmptyText() {
    return null;
  }


  /**
   * Override this to control lazy loading with the list
   */
  protected boolean isLazyMode() {
    return true;
  }
}
