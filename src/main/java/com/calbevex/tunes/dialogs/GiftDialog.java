/*
 * Lets the user send an album or a track as a gift to someone identified by email or phone, with a
 * server captcha as a guard. showDialog creates and shows the dialog, and onCreate inflates the
 * data-binding layout and immediately requests a captcha. That captcha response carries both the
 * image and a session_id header, which is kept in mSessionId. The send button validates the
 * fields, then builds an album or track GiftRequest from the inputs, the typed captcha and that
 * session id, and enqueues it. On success the credit is refreshed and the dialog closes; on
 * failure an error toast is shown and a fresh captcha is fetched.
 */
package com.calbevex.tunes.dialogs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.base.BaseDialog;
import com.calbevex.tunes.databinding.DialogGiftBinding;
import com.calbevex.tunes.dataflow.CallbackWithError;
import com.calbevex.tunes.dataflow.CustomCallback;
import com.calbevex.tunes.drawer.DrawerMenu;
import com.calbevex.tunes.payment.BuyCreditActivity;
import com.calbevex.tunes.utils.KeyboardUtils;
import com.calbevex.tunes.utils.Utils;
import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.AbstractMusicItem;
import com.zenlemex.data.Album;
import com.zenlemex.data.ZenlemexError;
import com.zenlemex.data.GiftRequest;
import com.zenlemex.data.SuccessResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class GiftDialog extends BaseDialog {
    private DialogGiftBinding mBinding;
    /**
     * Set by showDialog before show(), so it is non-null by the time onCreate runs. Only Album is
     * tested for; any other item type is sent as a track.
     */
    private AbstractMusicItem mMusicItem;
    /**
     * Read from the captcha response header and sent back with the gift request together with the
     * typed captcha text. It stays null until a captcha loads, or if the header is absent.
     */
    private String mSessionId;

    /**
     * Returns silently when either argument is null, and nothing is shown.
     */
    public static void showDialog(@NonNull Context context, AbstractMusicItem musicItem) {
        if (context == null || musicItem == null) {
            return;
        }

        GiftDialog giftDialog = new GiftDialog(context);
        giftDialog.mMusicItem = musicItem;
        giftDialog.show();
    }

    private GiftDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public String getScreenName() {
        return "dialog_gift";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and then set as content. The window size is fixed afterwards in
        // setWindowSettings.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_gift, null, false);
        View root = mBinding.getRoot();
        setContentView(root);

        setupUi();
        setWindowSettings();
        retrieveCaptcha();
    }

    private void setupUi() {
        mBinding.sendGiftButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.button_blue)));
        mBinding.sendGiftButton.setOnClickListener(OnSendGiftClickListener);

        mBinding.retryForCaptchaButton.setOnClickListener(OnRetryCaptchaClickListener);
    }

    private void setWindowSettings() {
        // Full width, and height that fits the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }


    /**
     * Checks the fields in order and stops at the first failure, putting the error on that field
     * only. Example: the input "abc" is neither an email nor a valid mobile number, so the invalid
     * receiver message is shown and the name and captcha fields are not checked.
     */
    private boolean isValidGiftInfo() {
        // Validate email or phone
        if (TextUtils.isEmpty(mBinding.receiverEmailPhoneEditText.getText().toString().trim())) {
            mBinding.receiverEmailPhoneEditText.setError(getContext().getString(R.string.message_empty_receiver_email_or_phone));
            return false;
        } else if (!Utils.isEmail(mBinding.receiverEmailPhoneEditText.getText().toString().trim()) &&
                !Utils.isValidMobileNumber(mBinding.receiverEmailPhoneEditText.getText().toString().trim())) {
            mBinding.receiverEmailPhoneEditText.setError(getContext().getString(R.string.message_invalid_receiver_email_or_phone));
            return false;
        }

        // Validate name
        if (TextUtils.isEmpty(mBinding.nameEditText.getText().toString().trim())) {
            mBinding.nameEditText.setError(getContext().getString(R.string.message_empty_receiver_name));
            return false;
        }

        // Validate captcha
        if (TextUtils.isEmpty(mBinding.captchaEditText.getText().toString().trim())) {
            mBinding.captchaEditText.setError(getContext().getString(R.string.message_empty_captcha));
            return false;
        }

        return true;
    }

    /**
     * Only called after isValidGiftInfo passes. The receiver field is read again: if Utils.isEmail
     * accepts it, it fills the email and the phone stays null. Otherwise it is normalised by
     * getStandardPhone into the phone and the email stays null.
     */
    private void sendGift() {
        String giftReceiverEmail = null;
        String giftReceiverPhone = null;

        // Check email or phone
        if (Utils.isEmail(mBinding.receiverEmailPhoneEditText.getText().toString().trim())) {
            giftReceiverEmail = mBinding.receiverEmailPhoneEditText.getText().toString().trim();
        } else {
            giftReceiverPhone = com.zenlemex.data.Utils.getStandardPhone(mBinding.receiverEmailPhoneEditText.getText().toString().trim());
        }

        String giftReceiverName = mBinding.nameEditText.getText().toString().trim();
        // The gift message is always sent as an empty string.
        String message = "";

        String captcha = mBinding.captchaEditText.getText().toString().trim();

        GiftRequest giftRequest;
        boolean isAlbum = mMusicItem instanceof Album;

        // Loading is switched on before the request. Only onSendGiftFailed switches it off,
        // because the success path dismisses the dialog.
        mBinding.setLoading(true);

        if (isAlbum) {
            Analytics.sendEvent("Album", "request_send_album_as_gift_start", mMusicItem.name, String.valueOf(mMusicItem.id));
            giftRequest = GiftRequest.createGiftRequestForAlbum(mMusicItem.id, giftReceiverEmail, giftReceiverPhone, giftReceiverName, message, captcha, mSessionId);
        } else {
            Analytics.sendEvent("Track", "request_send_track_as_gift_start", mMusicItem.name, String.valueOf(mMusicItem.id));
            giftRequest = GiftRequest.createGiftRequestForTrack(mMusicItem.id, giftReceiverEmail, giftReceiverPhone, giftReceiverName, message, captcha, mSessionId);
        }

        // The request uses the auth service for the saved user, and its result is handled by
        // OnSendGiftResponse.
        Zenlemex.getInstance().getAuthService(SavedUser.get()).gift(giftRequest).enqueue(OnSendGiftResponse);
    }

    /**
     * Called from onCreate, from the retry button and after every failed send. Each call replaces
     * the session id once the new image arrives.
     */
    private void retrieveCaptcha() {
        // Hide captcha until the new one is loaded
        mBinding.captchaImageView.setVisibility(View.INVISIBLE);

        // API: Get captcha
        Zenlemex.getInstance().getNewService("GOOGLE_PLAY").getCaptcha().enqueue(new CustomCallback<ResponseBody>(){
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A failed status or an empty body both close the dialog with a toast. That
                // happens only while isValidDialog() holds, so a response that arrives late does
                // nothing.
                if (!response.isSuccessful() || response.body() == null) {
                    if (isValidDialog()) {
                        Toast.makeText(getContext(), R.string.failed_to_get_captcha, Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                    return;
                }
                parseCaptcha(response);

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

    /**
     * Called only with a successful response and a non-null body, as checked in retrieveCaptcha.
     */
    private void parseCaptcha(@NonNull Response<ResponseBody> response) {
        mSessionId = response.headers().get("session_id");

        // BitmapFactory returns null for undecodable data, which leaves the image view empty but
        // still visible.
        Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
        mBinding.captchaImageView.setImageBitmap(bitmap);
        mBinding.captchaImageView.setVisibility(View.VISIBLE);

        // Clear captcha text
        mBinding.captchaEditText.setText("");
    }

    /**
     * Opens the credit purchase screen and closes this dialog.
     */
    private void openBuyCreditDialog() {
        BuyCreditActivity.showActivity(getContext(), 0.0);
        GiftDialog.this.dismiss();
    }

    /**
     * Analytics is sent before the validity check, so the event is recorded even if the dialog is
     * already gone.
     */
    private void onSendGiftSuccess() {
        if (mMusicItem instanceof Album) {
            Analytics.sendEvent("Album", "request_send_album_as_gift_success", mMusicItem.name, String.valueOf(mMusicItem.id));
        } else {
            Analytics.sendEvent("Track", "request_send_track_as_gift_success", mMusicItem.name, String.valueOf(mMusicItem.id));
        }

        if (!isValidDialog()) {
            return;
        }

        // Update user credit
        DrawerMenu.updateUserCreditAndNotifications();

        // Show notification
        Toast.makeText(getContext(), R.string.message_send_gift_success, Toast.LENGTH_SHORT).show();

        dismiss();
    }

    private void onSendGiftFailed(@Nullable ZenlemexError zenlemexError) {
        if (mMusicItem instanceof Album) {
            Analytics.sendEvent("Album", "request_send_album_as_gift_failed", mMusicItem.name, String.valueOf(mMusicItem.id));
        } else {
            Analytics.sendEvent("Track", "request_send_track_as_gift_failed", mMusicItem.name, String.valueOf(mMusicItem.id));
        }

        if (!isValidDialog()) {
            return;
        }
        // Clears the loading state that sendGift set, before the error is reported.
        mBinding.setLoading(false);

        KeyboardUtils.hideKeyboard(getCurrentFocus());

        // A null error, for example from a network failure with no parsed body, falls through to
        // the generic failure toast.
        if (zenlemexError != null) {
            switch (zenlemexError.getCode()) {
                case ZenlemexError.UNTRUSTED_EMAIL: //Invalid email or phone
                    Toast.makeText(getContext(), R.string.message_invalid_email_or_phone, Toast.LENGTH_SHORT).show();
                    break;
                case ZenlemexError.NOT_ENOUGH_CREDIT://Insufficient Credit
                    Toast.makeText(getContext(), R.string.message_insufficient_credit_for_gifting, Toast.LENGTH_SHORT).show();
                    // This also dismisses the dialog; the captcha refresh at the end of the method
                    // still runs afterwards.
                    openBuyCreditDialog();
                    break;
                case ZenlemexError.FORBIDDEN_ACCESS_CODE://Access denied
                    Toast.makeText(getContext(), R.string.message_access_denied, Toast.LENGTH_SHORT).show();
                    Toast.makeText(getContext(), R.string.message_send_gift_failed, Toast.LENGTH_SHORT).show();
                    break;
                case ZenlemexError.WRONG_CAPTCHA_CODE://Wrong captcha
                    Toast.makeText(getContext(), R.string.message_wrong_captcha, Toast.LENGTH_SHORT).show();
                    break;
                case ZenlemexError.GIFT_TO_HIM_SELF: //Cannot gift himself
                    Toast.makeText(getContext(), R.string.message_cannot_gift_himself, Toast.LENGTH_SHORT).show();
                    break;
                case ZenlemexError.INVALID_EMAIL_CODE:
                    Toast.makeText(getContext(), R.string.message_invalid_email_or_phone, Toast.LENGTH_SHORT).show();
                    break;
                default://Fail in sending gift
                    Toast.makeText(getContext(), R.string.message_send_gift_failed, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), R.string.message_send_gift_failed, Toast.LENGTH_SHORT).show();
        }

        // Retrieve captcha again
        retrieveCaptcha();
    }

    /**
     * Nothing is sent unless every field passes validation.
     */
    private View.OnClickListener OnSendGiftClickListener = v -> {
        if (isValidGiftInfo()) {
            sendGift();
        }
    };

    private View.OnClickListener OnRetryCaptchaClickListener = view -> retrieveCaptcha();

    /**
     * Each override calls super before reading the inherited error field, so whatever the base
     * class records there is passed to onSendGiftFailed.
     */
    private CallbackWithError<SuccessResponse> OnSendGiftResponse = new CallbackWithError<SuccessResponse>() {
        @Override
        public void onFailure(Call<SuccessResponse> call, Throwable t) {
            super.onFailure(call, t);
            onSendGiftFailed(error);
        }

        @Override
        public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {
            super.onResponse(call, response);

            // Any non-2xx status is treated as a failure and handled with the same error path as a
            // network failure.
            if (response.isSuccessful()) {
                onSendGiftSuccess();
            } else {
                onSendGiftFailed(error);
            }
        }
    };
}
