/*
 * Lets a logged-in user post a comment, or a reply when parentId is non-zero, on an album or an
 * artist, protected by a server captcha. The static show methods set up the target and then show
 * the dialog. onCreate builds the UI and fetches a captcha; parseCaptcha stores its session id,
 * which sendComment later sends with the captcha answer. A failed send re-fetches the captcha. A
 * success builds a local Comment for the listener and dismisses. A captcha that cannot be fetched
 * closes the dialog.
 */
package com.calbevex.tunes.dialogs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.databinding.DialogCommentBinding;
import com.calbevex.tunes.dataflow.CallbackWithError;
import com.calbevex.tunes.dataflow.CustomCallback;
import com.calbevex.tunes.interfaces.OnCommentSent;
import com.calbevex.tunes.utils.KeyboardUtils;
import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.Comment;
import com.zenlemex.data.SendCommentRequest;
import com.zenlemex.data.SendCommentResponse;
import com.zenlemex.data.SendReplayCommentRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CommentDialog extends com.calbevex.tunes.base.BaseDialog {

    /**
     * mType holds one of these. Any value other than TYPE_ALBUM takes the artist branches in
     * sendComment and the result handlers.
     */
    private static final int TYPE_ALBUM = 1;
    private static final int TYPE_ARTIST = 2;

    private DialogCommentBinding mBinding;
    private int mType;
    private long mId;
    /**
     * 0 means a top-level comment. Any other value makes the request a reply to that comment id.
     */
    private long mParentId;
    /**
     * Comes from the session_id header of the latest captcha response, so it is replaced on each
     * captcha fetch. It is null until the first captcha arrives.
     */
    private String mSessionId;
    private OnCommentSent mOnCommentSentListener;

    public static void showDialogForAlbum(Context context, long albumId, OnCommentSent onCommentSentListener) {
        showDialogForAlbum(context, albumId, 0, onCommentSentListener);
    }

    /**
     * Fields are set before show(), because onCreate and later sends read them. An id of 0, or a
     * user who is not logged in, returns without showing anything or telling the caller.
     */
    public static void showDialogForAlbum(Context context, long albumId, long parentId, OnCommentSent onCommentSentListener) {
        if (albumId == 0 || !SavedUser.isLoggedIn()) return;

        CommentDialog dialog = new CommentDialog(context);
        dialog.mType = TYPE_ALBUM;
        dialog.mId = albumId;
        dialog.mParentId = parentId;
        dialog.mOnCommentSentListener = onCommentSentListener;
        dialog.show();
    }

    public static void showDialogForArtist(Context context, long artistId, OnCommentSent onCommentSentListener) {
        showDialogForArtist(context, artistId, 0, onCommentSentListener);
    }

    public static void showDialogForArtist(Context context, long artistId, long parentId, OnCommentSent onCommentSentListener) {
        if (artistId == 0 || !SavedUser.isLoggedIn()) return;

        CommentDialog dialog = new CommentDialog(context);
        dialog.mType = TYPE_ARTIST;
        dialog.mId = artistId;
        dialog.mParentId = parentId;
        dialog.mOnCommentSentListener = onCommentSentListener;
        dialog.show();
    }

    private CommentDialog(Context context) {
        super(context);
    }

    /**
     * Sending only happens when both fields are non-empty; otherwise the first empty field gets an
     * error.
     */
    private View.OnClickListener OnSendCommandClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isValidComment()) {
                sendComment();
            }
        }
    };

    /**
     * Both outcomes end in one of the two handlers. A non-2xx response counts as a failure just
     * like a network error.
     */
    private CallbackWithError<SendCommentResponse> OnSendCommentResponse = new CallbackWithError<SendCommentResponse>() {
        @Override
        public void onFailure(Call<SendCommentResponse> call, Throwable t) {
            super.onFailure(call, t);
            onSendCommentFailed();
        }

        @Override
        public void onResponse(Call<SendCommentResponse> call, Response<SendCommentResponse> response) {
            super.onResponse(call, response);
            if (response.isSuccessful()) {
                // Only the identifier of the response body is used, as the id of the locally built
                // Comment.
                onSendCommentSuccess(response.body().identifier);
            } else {
                onSendCommentFailed();
            }
        }
    };

    private View.OnClickListener OnRetryCaptchaClickListener = view -> retrieveCaptcha();

    @Override
    public String getScreenName() {
        return "dialog_comment";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_comment, null, false);
        setContentView(mBinding.getRoot());

        setupUi();
        setWindowSettings();
        // Called last, after setupUi has bound the retry button and captchaImageView exists.
        retrieveCaptcha();
    }

    private void setupUi() {
        mBinding.sendCommentButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.button_blue)));
        mBinding.sendCommentButton.setOnClickListener(OnSendCommandClickListener);

        mBinding.retryForCaptchaButton.setOnClickListener(OnRetryCaptchaClickListener);
    }

    private void setWindowSettings() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * Checks the message first. If both fields are empty, only the message field shows an error.
     * Only length is checked, so whitespace-only text passes.
     */
    private boolean isValidComment() {
        if (mBinding.messageEditText.getText().toString().length() == 0) {
            mBinding.messageEditText.setError(getContext().getString(R.string.message_empty_comment));
            return false;
        }
        if (mBinding.captchaEditText.getText().toString().length() == 0) {
            mBinding.captchaEditText.setError(getContext().getString(R.string.message_empty_captcha));
            return false;
        }

        return true;
    }

    private void sendComment() {
        String message = mBinding.messageEditText.getText().toString();
        String captcha = mBinding.captchaEditText.getText().toString();

        mBinding.setLoading(true);

        // With mParentId 7, a SendReplayCommentRequest is built with parent 7 and later sent
        // through the reply endpoint. With 0, a plain request goes to the send endpoint.
        SendCommentRequest request = mParentId == 0 ? new SendCommentRequest() : new SendReplayCommentRequest();
        if (mParentId != 0) {
            ((SendReplayCommentRequest) request).parent = mParentId;
        }
        // mSessionId ties the answer to the captcha image on screen. It is whatever the last
        // parseCaptcha stored.
        request.session_id = mSessionId;
        request.captchaAnswer = captcha;
        request.id = mId;
        request.message = message;

        // Four endpoints are chosen by type and by whether this is a reply. All four share the
        // same response callback.
        if (mType == TYPE_ALBUM) {
            Analytics.sendEvent("Album", "request_send_album_comment_start", null, String.valueOf(mId));
            if (mParentId == 0) {
                Zenlemex.getInstance().getAuthService(SavedUser.get())
                        .sendAlbumComment(request)
                        .enqueue(OnSendCommentResponse);
            } else {
                Zenlemex.getInstance().getAuthService(SavedUser.get())
                        .replayAlbumComment((SendReplayCommentRequest) request)
                        .enqueue(OnSendCommentResponse);
            }
        } else {
            Analytics.sendEvent("Artist", "request_send_artist_comment_start", null, String.valueOf(mId));
            if (mParentId == 0) {
                Zenlemex.getInstance().getAuthService(SavedUser.get())
                        .sendArtistComment(request)
                        .enqueue(OnSendCommentResponse);
            } else {
                Zenlemex.getInstance().getAuthService(SavedUser.get())
                        .replayArtistComment((SendReplayCommentRequest) request)
                        .enqueue(OnSendCommentResponse);
            }
        }
    }

    private void onSendCommentFailed() {
        if (mType == TYPE_ALBUM) {
            Analytics.sendEvent("Album", "request_send_album_comment_failed", null, String.valueOf(mId));
        } else {
            Analytics.sendEvent("Artist", "request_send_artist_comment_failed", null, String.valueOf(mId));
        }
        // The network callback can arrive after the dialog is gone, so UI updates run only while
        // isValidDialog() holds. The analytics event above is sent either way.
        if (isValidDialog()) {
            mBinding.setLoading(false);
            KeyboardUtils.hideKeyboard(getCurrentFocus());
            Toast.makeText(getContext(), R.string.message_send_comment_failed, Toast.LENGTH_SHORT).show();
            // A fresh captcha is loaded after every failed send, and parseCaptcha clears the old
            // answer field.
            retrieveCaptcha();
        }
    }

    private void onSendCommentSuccess(long commentId) {
        if (mType == TYPE_ALBUM) {
            Analytics.sendEvent("Album", "request_send_album_comment_success", null, String.valueOf(mId));
        } else {
            Analytics.sendEvent("Artist", "request_send_artist_comment_success", null, String.valueOf(mId));
        }
        if (isValidDialog()) {
            if (mOnCommentSentListener != null) {
                // The listener receives a Comment built on the device, not one read back from the
                // server.
                mOnCommentSentListener.onCommentSent(createSentComment(commentId));
            }
            Toast.makeText(getContext(), R.string.message_send_comment_success, Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    private Comment createSentComment(long commentId) {
        Comment comment = new Comment();
        comment.id = commentId;
        comment.parentId = mParentId;
        // Joins first name and family name with a space, for example "Sara" and "Ahmadi" give
        // "Sara Ahmadi".
        comment.authorName = SavedUser.getName() + " " + SavedUser.getFamily();
        comment.date = getContext().getString(R.string.title_now);
        // Reads the message field again instead of using the text that was sent. Edits made while
        // the request was pending would show up here.
        comment.message = mBinding.messageEditText.getText().toString();
        comment.authorAvatar = SavedUser.getOnlinePicture();
        return comment;
    }

    /**
     * Hides the image until a new captcha is decoded, so a stale image is never shown with a new
     * session id.
     */
    private void retrieveCaptcha() {
        mBinding.captchaImageView.setVisibility(View.INVISIBLE);
        Zenlemex.getInstance().getNewService("GOOGLE_PLAY")
                .getCaptcha()
                .enqueue(new CustomCallback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Only a successful response with a body is handed to parseCaptcha. Any
                        // other response closes the dialog the same way a fetch failure does.
                        if (response.isSuccessful() && response.body() != null) {
                            parseCaptcha(response);
                        } else if (isValidDialog()) {
                            Toast.makeText(getContext(), R.string.failed_to_get_captcha, Toast.LENGTH_SHORT).show();
                            dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                        if (isValidDialog()) {
                            Toast.makeText(getContext(), R.string.failed_to_get_captcha, Toast.LENGTH_SHORT).show();
                            dismiss();
                        }
                    }
                });
    }

    private void parseCaptcha(Response<ResponseBody> response) {

        // Read before the body is consumed. If the header is missing, mSessionId becomes null and
        // is sent as is.
        mSessionId = response.headers().get("session_id");

        // decodeStream returns null for data it cannot decode. The image view is then shown empty.
        Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
        mBinding.captchaImageView.setImageBitmap(bitmap);
        mBinding.captchaImageView.setVisibility(View.VISIBLE);
        // Clears the previous answer, because it belonged to the old captcha.
        mBinding.captchaEditText.setText("");
    }
}
