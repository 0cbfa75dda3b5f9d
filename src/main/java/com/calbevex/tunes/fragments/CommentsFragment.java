/*
 * Shows a paged list of comments for either an album or an artist, chosen by the type and id that
 * the two factory methods store in the fragment arguments. onCreateView reads those arguments,
 * builds the list and requests the first page. The endless-scroll listener then requests later
 * pages by bumping mCurrentPage until a short page sets mAllItemsLoaded. Every server reply goes
 * through the shared OnCommentsResult callback, which either appends items or rolls back the page
 * counter. Replies open a comment dialog that reports back through onCommentSent, which inserts
 * the new comment and scrolls to it.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.adapters.CommentsAdapter;
import com.calbevex.tunes.base.BaseFragment;
import com.calbevex.tunes.databinding.FragmentListWithToolbarBinding;
import com.calbevex.tunes.dataflow.CallbackWithError;
import com.calbevex.tunes.dialogs.CommentDialog;
import com.calbevex.tunes.interfaces.OnCommentReaction;
import com.calbevex.tunes.interfaces.OnCommentSent;
import com.calbevex.tunes.login.LoginSignUpActivity;
import com.calbevex.tunes.utils.EndlessScrollListener;
import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.Comment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CommentsFragment extends BaseFragment implements OnCommentReaction, OnCommentSent {
    /**
     * Argument keys written by both factories and read back by loadParams, so all three must use
     * the same names.
     */
    private static final String PARAM_TYPE = "PARAM_TYPE";
    private static final String PARAM_ID = "PARAM_ID";

    /**
     * loadAlbums handles only these two values; any other type, including the 0 default in
     * loadParams, sends no request and leaves the loading indicator showing.
     */
    public static final int TYPE_ALBUM = 1;
    public static final int TYPE_ARTIST = 2;

    /**
     * Serves both as the request limit and as the threshold for detecting the last page.
     */
    private static final int ITEMS_PER_PAGE = 12;

    private int mType;
    private long mId;

    /**
     * Zero-based page index; the request offset is mCurrentPage * ITEMS_PER_PAGE, so page 2 asks
     * for 12 comments starting at offset 24.
     */
    private int mCurrentPage = 0;
    /**
     * Once set, onLoadMore stops requesting pages for the rest of this fragment instance.
     */
    private boolean mAllItemsLoaded = false;

    private CommentsAdapter mAdapter;

    private FragmentListWithToolbarBinding mBinding;

    public static CommentsFragment createInstanceForAlbum(long albumId) {
        CommentsFragment f = new CommentsFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_TYPE, TYPE_ALBUM);
        bundle.putLong(PARAM_ID, albumId);
        f.setArguments(bundle);

        return f;
    }

    public static CommentsFragment createInstanceForArtist(long artistId) {
        CommentsFragment f = new CommentsFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_TYPE, TYPE_ARTIST);
        bundle.putLong(PARAM_ID, artistId);
        f.setArguments(bundle);

        return f;
    }

    @Override
    public String getScreenName() {
        return "page_comments";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_with_toolbar, container, false);

        // Must run before loadAlbums, which branches on mType and sends mId.
        loadParams();

        setupUI();
        // setupUI has to come first because the result callback writes into mAdapter and mBinding.
        loadAlbums();

        return mBinding.getRoot();
    }

    private void loadParams() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mId = bundle.getLong(PARAM_ID, 0);
            mType = bundle.getInt(PARAM_TYPE, 0);

        }
    }

    private void setupUI() {
        mBinding.setShowLoading(true);
        mBinding.emptyTextView.setText(R.string.message_empty_comments);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(layoutManager);

        mAdapter = new CommentsAdapter(this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        mBinding.recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // After the last page has been seen, further scrolling leaves the page counter
                // unchanged.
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

    private void loadAlbums() {
        if (mType == TYPE_ALBUM) {
            Analytics.sendEvent("Album", "request_load_album_comments_start", null, String.valueOf(mId));
            Zenlemex.getInstance().getAuthService(SavedUser.get()).listAlbumComments(mId, mCurrentPage * ITEMS_PER_PAGE, ITEMS_PER_PAGE)
                    .enqueue(OnCommentsResult);
        } else if (mType == TYPE_ARTIST) {
            Analytics.sendEvent("Artist", "request_load_artist_comments_start", null, String.valueOf(mId));
            Zenlemex.getInstance().getAuthService(SavedUser.get()).listArtistComments(mId, mCurrentPage * ITEMS_PER_PAGE, ITEMS_PER_PAGE)
                    .enqueue(OnCommentsResult);
        }
    }

    /**
     * Shared by album and artist requests; the branches on mType only pick the analytics category,
     * and any non-album type is logged as an artist event.
     */
    CallbackWithError<List<Comment>> OnCommentsResult = new CallbackWithError<List<Comment>>() {
        @Override
        public void onFailure(Call<List<Comment>> call, Throwable t) {
            super.onFailure(call, t);

            if (mType == TYPE_ALBUM) {
                Analytics.sendEvent("Album", "request_load_album_comments_failed", null, String.valueOf(mId));
            } else {
                Analytics.sendEvent("Artist", "request_load_artist_comments_failed", null, String.valueOf(mId));
            }
            onLoadFailed();
        }

        @Override
        public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response) {
            super.onResponse(call, response);

            if (response.isSuccessful()) {
                if (mType == TYPE_ALBUM) {
                    Analytics.sendEvent("Album", "request_load_album_comments_success", null, String.valueOf(mId));
                } else {
                    Analytics.sendEvent("Artist", "request_load_artist_comments_success", null, String.valueOf(mId));
                }

                // A page shorter than the limit marks the end. For example, 7 comments for a
                // 12-item request set the flag, while exactly 12 keep paging, so a final full page
                // costs one more request that comes back empty.
                if (response.body() == null || response.body().isEmpty() || response.body().size() < ITEMS_PER_PAGE) {
                    mAllItemsLoaded = true;
                }

                addItemsToAdapter(response.body());

            } else {
                if (mType == TYPE_ALBUM) {
                    Analytics.sendEvent("Album", "request_load_album_comments_failed", null, String.valueOf(mId));
                } else {
                    Analytics.sendEvent("Artist", "request_load_artist_comments_failed", null, String.valueOf(mId));
                }
                onLoadFailed();
            }
        }
    };

    private void onLoadFailed() {
        // Undoes the increment made by onLoadMore so the next scroll requests the same page again;
        // page 0 is never taken below zero.
        if (mCurrentPage > 0) {
            mCurrentPage--;
        }
        mBinding.setShowLoading(false);
        // The empty state appears only when nothing has loaded yet; a failed later page keeps the
        // existing comments visible.
        mBinding.setIsEmpty(mAdapter.getItemCount() == 0);
    }

    private void addItemsToAdapter(List<Comment> comments) {
        mAdapter.addItems(comments);

        mBinding.setShowLoading(false);
        boolean isEmpty = mAdapter.getItemCount() == 0;
        mBinding.setIsEmpty(isEmpty);
    }

    @Override
    public void onCommentReplay(Comment comment) {
        if (SavedUser.isLoggedIn()) {
            // A reply to a reply attaches to its parent: a comment with parentId 15 produces a
            // reply to 15 rather than to its own id, while top-level comments use their own id.
            long commentId = comment.parentId > 0 ? comment.parentId : comment.id;
            if (mType == TYPE_ALBUM) {
                CommentDialog.showDialogForAlbum(getContext(), mId, commentId, CommentsFragment.this);
            } else {
                CommentDialog.showDialogForArtist(getContext(), mId, commentId, CommentsFragment.this);
            }
        } else {
            // Users who are not logged in get a short message and the login screen instead of the
            // dialog.
            Toast.makeText(getContext(), R.string.message_need_login, Toast.LENGTH_SHORT).show();
            LoginSignUpActivity.showActivity(getContext());
        }
    }

    @Override
    public void onCommentSent(Comment comment) {
        // Guards against the callback arriving before onCreateView has built the adapter.
        if (mAdapter != null) {
            int position = mAdapter.addMyNewComment(comment);
            // Scrolls only when the adapter returns a non-negative position for the inserted
            // comment.
            if (position > -1) {
                mBinding.recyclerView.scrollToPosition(position);
            }
        }
    }
}
