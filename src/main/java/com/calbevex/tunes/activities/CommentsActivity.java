/*
 * Hosts a comments list for either an album or an artist, chosen by an id and a type code that the
 * two static launchers pass as intent extras. On creation it reads those extras, places the
 * matching CommentsFragment in the layout, then wires the toolbar. The new-comment button appears
 * only for a logged-in user. It opens a dialog for the same id and type and hands it the hosted
 * fragment.
 */
package com.calbevex.tunes.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.base.BaseActivity;
import com.calbevex.tunes.databinding.ActivityCommentsBinding;
import com.calbevex.tunes.dialogs.CommentDialog;
import com.calbevex.tunes.fragments.CommentsFragment;

public class CommentsActivity extends BaseActivity {


    /**
     * Type codes stored in the PARAM_TYPE extra; 0, the read default, means no valid type.
     */
    public static final int TYPE_ALBUM = 1;
    public static final int TYPE_ARTIST = 2;

    private long mId;
    private int mType;
    private CommentsFragment mCommentsFragment;
    private ActivityCommentsBinding mBinding;

    private static final String PARAM_ID = "PARAM_ID";
    private static final String PARAM_TYPE = "PARAM_TYPE";

    public static void showActivityForAlbum(Context context, long albumId) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra(PARAM_ID, albumId);
        intent.putExtra(PARAM_TYPE, TYPE_ALBUM);
        context.startActivity(intent);
    }

    public static void showActivityForArtist(Context context, long artistId) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra(PARAM_ID, artistId);
        intent.putExtra(PARAM_TYPE, TYPE_ARTIST);
        context.startActivity(intent);
    }

    @Override
    protected boolean allowAddDrawer() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_comments);
        setupFragment();
        setupToolbar();
    }

    private void setupFragment(){
        // Missing extras read as 0, which fails the check below, so the fragment slot is then left
        // empty.
        mId = getIntent().getLongExtra(PARAM_ID, 0);
        mType = getIntent().getIntExtra(PARAM_TYPE, 0);
        if(mId > 0 && mType > 0){
            // Any other positive type code leaves mCommentsFragment null, and the null check skips
            // the transaction.
            if(mType == TYPE_ALBUM){
                mCommentsFragment = CommentsFragment.createInstanceForAlbum(mId);
            } else if(mType == TYPE_ARTIST){
                mCommentsFragment = CommentsFragment.createInstanceForArtist(mId);
            }
            if(mCommentsFragment != null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragmentPlace, mCommentsFragment)
                        .commit();
            }
        }
    }

    private void setupToolbar(){
        mBinding.backButton.setOnClickListener(v -> finish());
        // Login state is checked only here during onCreate, so the button's visibility is not
        // updated if the user logs in later while this screen is open.
        if(SavedUser.isLoggedIn()){
            mBinding.newCommentButton.setVisibility(View.VISIBLE);
            mBinding.newCommentButton.setOnClickListener(OnNewCommentClick);
        } else {
            mBinding.newCommentButton.setVisibility(View.GONE);
        }
    }

    View.OnClickListener OnNewCommentClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses the id and type read in setupFragment; with any other type the click does
            // nothing.
            if(mType == TYPE_ALBUM) {
                CommentDialog.showDialogForAlbum(CommentsActivity.this, mId, mCommentsFragment);
            } else if(mType == TYPE_ARTIST){
                CommentDialog.showDialogForArtist(CommentsActivity.this, mId, mCommentsFragment);
            }
        }
    };
}
