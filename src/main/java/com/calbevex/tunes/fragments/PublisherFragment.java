/*
 * Shows one publisher's name, badge, round cover photo and a paged three-column grid of their
 * albums, and opens an album's screen when one is tapped. onCreateView reads the navigation
 * arguments, then either uses the Publisher passed in or fetches it by id. Once the publisher is
 * known, showPublisherInfo fills the header and requests the first page of albums. Each album page
 * comes back through onLoadAlbumsSuccess or onLoadAlbumsFailed. Those callbacks share
 * mCurrentPage, mAllItemsLoaded and the binding's hasAlbum flag with the endless-scroll listener
 * that asks for the next page.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.Attribute;
import com.calbevex.tunes.EventHelper;
import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.adapters.MusicItemAdapter;
import com.calbevex.tunes.base.BaseToolbarFragment;
import com.calbevex.tunes.databinding.FragmentPublisherBinding;
import com.calbevex.tunes.dataflow.CallbackWithError;
import com.calbevex.tunes.interfaces.OnMusicItemReaction;
import com.calbevex.tunes.utils.EndlessScrollListener;
import com.calbevex.tunes.utils.RtlGridLayoutManager;
import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.Album;
import com.zenlemex.data.Publisher;
import com.zenlemex.data.Track;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PublisherFragment extends BaseToolbarFragment implements OnMusicItemReaction<Album> {

    /**
     * Number of columns in the album grid built by createAlbumsList.
     */
    private static final int GRID_COLUMN = 3;
    /**
     * Page size sent to the album request, and the threshold for the last page: a later page
     * holding fewer items than this sets mAllItemsLoaded.
     */
    private static final int ITEMS_PER_PAGE = 12;

    private FragmentPublisherBinding mBinding;
    private long mPublisherId;
    private Publisher mPublisherData;
    /**
     * Zero-based page index. The scroll listener increments it before a request, and
     * onLoadAlbumsFailed steps it back after a failed later page.
     */
    private int mCurrentPage = 0;
    /**
     * Once true, the scroll listener stops requesting further pages.
     */
    private boolean mAllItemsLoaded = false;
    private MusicItemAdapter<Album> mAlbumsAdapter;

    @Override
    public String getScreenName() {
        return "page_publisher";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_publisher, container, false);
        // Paging state is reset on every view creation, because the fragment object can outlive
        // its view and the new view starts with an empty grid.
        mCurrentPage = 0;
        mAllItemsLoaded = false;

        // A fragment opened with neither a publisher nor a usable id closes itself instead of
        // showing an empty screen.
        if (loadParams()) {
            loadPublisherInfo();
        } else {
            finishFragment();
        }

        return mBinding.getRoot();
    }

    private boolean loadParams() {
        PublisherFragmentArgs args = PublisherFragmentArgs.fromBundle(getArguments());
        mPublisherData = args.getPublisher();
        mPublisherId = args.getPublisherId();

        // The arguments default the id to -1 when it is absent, so an id-only launch needs a
        // positive id to pass this check.
        if (mPublisherData != null || mPublisherId > 0) {
            return true;
        } else {
            return false;
        }
    }

    private void loadPublisherInfo() {
        // The loading state stays on until showPublisherInfo or onLoadPublisherFailed turns it
        // off.
        mBinding.setShowLoading(true);
        // A Publisher passed in the arguments is shown directly, and no network request is made.
        if (mPublisherData != null) {
            showPublisherInfo();
        } else {
            Analytics.sendEvent("Publisher", "request_load_publisher_info_start", null, String.valueOf(mPublisherId));
            // Logged-in users are served through the authenticated service built from the saved
            // user; everyone else goes through the non-authenticated service.
            if (SavedUser.isLoggedIn()) {
                Call<Publisher> call = Zenlemex.getInstance().getAuthService(SavedUser.get()).getPublisherInfo(mPublisherId);
                call.enqueue(onPublisherDataLoaded);
            } else {
                Call<Publisher> call = Zenlemex.getInstance().getNewService("GOOGLE_PLAY").getPublisherInfo(mPublisherId);
                call.enqueue(onPublisherDataLoaded);
            }

        }
    }

    /**
     * Shared by both request branches in loadPublisherInfo. Any non-2xx response or transport
     * failure ends in onLoadPublisherFailed.
     */
    private CallbackWithError<Publisher> onPublisherDataLoaded = new CallbackWithError<Publisher>() {
        @Override
        public void onResponse(Call<Publisher> call, Response<Publisher> response) {
            super.onResponse(call, response);
            if (response.isSuccessful()) {
                Analytics.sendEvent("Publisher", "request_load_publisher_info_success", null, String.valueOf(mPublisherId));

                mPublisherData = response.body();
                showPublisherInfo();
            } else {
                onLoadPublisherFailed();
            }
        }

        @Override
        public void onFailure(Call<Publisher> call, Throwable t) {
            super.onFailure(call, t);
            onLoadPublisherFailed();
        }
    };

    private void onLoadPublisherFailed() {
        Analytics.sendEvent("Publisher", "request_load_publisher_info_failed", null, String.valueOf(mPublisherId));
        // Switches the screen to its empty state. No albums are requested after this.
        mBinding.setIsEmpty(true);
        mBinding.setShowLoading(false);
    }

    private void showPublisherInfo() {
        // Returns early when there is no publisher data or isValidFragment reports false.
        if (mPublisherData == null || !isValidFragment()) return;

        mBinding.setShowLoading(false);
        // The id is taken from the loaded data, so album requests and analytics have a real id
        // even when the fragment was opened with only a Publisher object.
        mPublisherId = mPublisherData.id;
        updatePublisherInfoToUi();
        showBadge();
        setupPublisherCover();
        loadAlbums();
        sendPageViewAppMetricaEvent();
    }

    private void updatePublisherInfoToUi() {
        mBinding.publisherNameTextView.setText(mPublisherData.displayName);
        mBinding.publisherNameTextView.setSelected(true);
    }

    private void showBadge() {
        // badgeEnable is a nullable Boolean, so it is null-checked before unboxing. The badge view
        // is shown only when the flag is true and the badge name is non-empty.
        if (mPublisherData.badgeEnable != null && mPublisherData.badgeEnable) {
            if (mPublisherData.badgeName != null && !mPublisherData.badgeName.isEmpty()) {
                mBinding.badgeTextView.setText(mPublisherData.badgeName);
                mBinding.badgeTextView.setVisibility(View.VISIBLE);
                mBinding.awardeeBadgeView.setVisibility(View.VISIBLE);
            } else {
                mBinding.awardeeBadgeView.setVisibility(View.GONE);
            }
        } else {
            mBinding.awardeeBadgeView.setVisibility(View.GONE);
        }
    }

    private void setupPublisherCover() {
        // With no picture URL, the photo view keeps whatever its layout sets.
        if (!TextUtils.isEmpty(mPublisherData.picture) && isValidFragment()) {
            Glide.with(this.getContext()).load(mPublisherData.picture)
                    .apply(new RequestOptions().placeholder(R.drawable.cover_placeholder).circleCrop().autoClone()).into(mBinding.publisherPhoto);
        }
    }

    private void loadAlbums() {
        Analytics.sendEvent("Publisher", "request_load_publisher_albums_start", mPublisherData.displayName, String.valueOf(mPublisherId));

        // For example, page 2 requests offset 2 * 12 = 24, which is the 25th album onward.
        int itemsOffset = mCurrentPage * ITEMS_PER_PAGE;
        Call<List<Album>> call = Zenlemex.getInstance().getNewService("GOOGLE_PLAY")
                .listPublisherAlbums(mPublisherId, itemsOffset, ITEMS_PER_PAGE);
        call.enqueue(new CallbackWithError<List<Album>>() {
            @Override
            public void onResponse(Call<List<Album>> call, Response<List<Album>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    onLoadAlbumsSuccess(response.body());
                } else {
                    onLoadAlbumsFailed();
                }
            }

            @Override
            public void onFailure(Call<List<Album>> call, Throwable t) {
                super.onFailure(call, t);
                onLoadAlbumsFailed();
            }
        });
    }

    private void onLoadAlbumsSuccess(List<Album> albums) {
        Analytics.sendEvent("Publisher", "request_load_publisher_albums_success", mPublisherData.displayName, String.valueOf(mPublisherId));

        // hasAlbum tells the first page from later ones. It is false until a non-empty page has
        // built the adapter, so that page goes to createAlbumsList and later pages are appended.
        if (mBinding.getHasAlbum()) {
            addDataToAlbumList(albums);
        } else {
            createAlbumsList(albums);
        }
    }

    private void createAlbumsList(List<Album> albums) {
        mBinding.setHasAlbum(true);

        // A null or empty first page leaves hasAlbum false and sets up no adapter or scroll
        // listener, so no further pages are requested.
        boolean hasAlbum = albums != null && albums.size() > 0;
        mBinding.setHasAlbum(hasAlbum);
        if (hasAlbum) {
            RtlGridLayoutManager layoutManager = new RtlGridLayoutManager(this.getContext(), GRID_COLUMN, RecyclerView.VERTICAL, false);
            mBinding.albumsRecyclerView.setLayoutManager(layoutManager);
            mAlbumsAdapter = new MusicItemAdapter<>(this, albums, mBinding.albumsRecyclerView);
            mBinding.albumsRecyclerView.setAdapter(mAlbumsAdapter);
            // The listener drives paging. Each onLoadMore advances mCurrentPage and calls
            // loadAlbums, which derives the next offset from it.
            mBinding.albumsRecyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
                @Override
                public void onLoadMore() {

                    if (!mAllItemsLoaded) {
                        mCurrentPage++;
                        loadAlbums();
                    }

                }

                @Override
                public void scrollUp() {
                }

                @Override
                public void scrollDown() {
                }
            });
        }
    }

    private void addDataToAlbumList(List<Album> newAlbums) {
        // For example, a page of 5 albums (fewer than 12) marks the list as complete, so the
        // listener stops asking for more.
        if (newAlbums == null || newAlbums.isEmpty() || newAlbums.size() < ITEMS_PER_PAGE) {
            mAllItemsLoaded = true;
        }
        mAlbumsAdapter.addItems(newAlbums);
    }

    private void onLoadAlbumsFailed() {
        Analytics.sendEvent("Publisher", "request_load_publisher_albums_failed", mPublisherData.displayName, String.valueOf(mPublisherId));
        // A failed later page steps the index back so it is requested again. A failed first page
        // clears hasAlbum, so the next successful page goes through createAlbumsList.
        if (mCurrentPage > 0) {
            mCurrentPage--;
        } else {
            mBinding.setHasAlbum(false);
        }
    }

    @Override
    public void onMusicItemClick(Album data, int position, ImageView cover, String transitionName) {
        // Navigation happens only while the fragment is attached and valid and the tapped album is
        // non-null.
        if (getActivity() != null && isValidFragment() && data != null) {
            PublisherFragmentDirections.ActionPublisherFragmentToAlbumFragment directions =
                    PublisherFragmentDirections.actionPublisherFragmentToAlbumFragment().setAlbum(data);
            findNavController().navigate(directions);
        }
    }

    @Override
    public void onRBTClick(Track data) {
        // Do nothing
    }

    private void sendPageViewAppMetricaEvent() {
        EventHelper.sendAppMetricaEvent("Publisher-PageView", new Attribute("PublisherName", mPublisherData.displayName));
    }
}
