/*
 * Takes a coupon code, either typed or prefilled, sends it to the coupon redeem endpoint, and
 * turns the reply into an error toast, a closing success toast or a gift view inside the same
 * dialog. The main button has two roles: while no gift is stored it checks and submits the code,
 * and after a gift arrives it opens the received album or track or closes the dialog. Album and
 * track gifts trigger a second request for the item's details, and the dialog switches to show the
 * item only after that request succeeds. Credit gifts show the new balance in place, and plain
 * successes close at once after refreshing the drawer's credit and notifications.
 */
package com.calbevex.tunes.dialogs;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;

import com.calbevex.tunes.BuildConfig;
import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.base.BaseDialog;
import com.calbevex.tunes.databinding.DialogRedeemBinding;
import com.calbevex.tunes.dataflow.CustomCallback;
import com.calbevex.tunes.drawer.DrawerMenu;
import com.calbevex.tunes.fragments.HomeFragmentDirections;
import com.calbevex.tunes.utils.AppToast;
import com.calbevex.tunes.utils.NumberUtils;
import com.calbevex.tunes.utils.Utils;
import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.Album;
import com.zenlemex.data.ZenlemexError;
import com.zenlemex.data.CouponRequest;
import com.zenlemex.data.CouponResponse;
import com.zenlemex.data.Gift;
import com.zenlemex.data.Track;
import com.zenlemex.data.UserCredit;
import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The dialog has two phases, held in its fields: first the code is entered, then the dialog shows
 * what that code granted.
 */
public class RedeemDialog extends BaseDialog {

    /**
     * These are compared against Gift.giftType without regard to case, so Album or ALBUM also take
     * the album branch.
     */
    private static final String GIFT_TYPE_ALBUM = "album";
    private static final String GIFT_TYPE_TRACK = "track";
    private static final String GIFT_TYPE_CHARGE = "charge";
    /**
     * This code is placed in the text field on creation; the null passed by the one-argument
     * constructor leaves the field empty.
     */
    private String mDefaultRedeemCode;
    /**
     * Null until a successful redeem returns a gift; once set, the main button stops submitting
     * codes and acts on this gift instead.
     */
    private Gift mReceivedGift;
    private DialogRedeemBinding mBinding;
    /**
     * Set only by showAlbum after the album details load; the album branch of the main button does
     * nothing while this is null.
     */
    private Album mReceivedAlbum;
    /**
     * Set only by showTrack; the track branch of the main button waits on it the same way.
     */
    private Track mReceivedTrack;

    public RedeemDialog(Context context) {
        this(context, null);
    }

    public RedeemDialog(Context context, String redeemCode) {
        super(context);
        this.mDefaultRedeemCode = redeemCode;
    }

    @Override
    public String getScreenName() {
        return "dialog_redeem";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with a null parent and attached through setContentView, so every later method
        // reads its views through mBinding and needs onCreate to have run first.
        this.mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_redeem, null, false);
        this.setContentView(mBinding.getRoot());

        this.mBinding.redeemButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.button_blue)));
        this.mBinding.cancelButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
        // The listener is the dual-role OnRedeemClick, not onRedeemClick itself, so the same
        // button later acts on the gift.
        this.mBinding.redeemButton.setOnClickListener(OnRedeemClick);
        this.mBinding.cancelButton.setOnClickListener(OnCancelClick);
        this.mBinding.redeemCodeEditText.setText(mDefaultRedeemCode);
    }

    private void onRedeemClick() {
        Analytics.sendEvent("Payment", "click_redeem");
        // Trimmed, so a code made only of spaces counts as empty and sends no request, and
        // surrounding spaces are never sent.
        String redeemCode = mBinding.redeemCodeEditText.getText().toString().trim();
        if (redeemCode.length() == 0) {
            Analytics.sendEvent("Payment", "empty_redeem_code");
            // The error is shown on the field itself, and the dialog stays open for another try.
            mBinding.redeemCodeEditText.setError(getContext().getString(R.string.message_empty_redeem));
            return;
        }
        performRedeem(redeemCode);
    }

    private void performRedeem(String redeemCode) {
        Analytics.sendEvent("Payment", "request_redeem_start", redeemCode);

        // The request is authenticated with the saved user and runs asynchronously; its callback
        // picks the next screen.
        Zenlemex.getInstance()
                .getAuthService(SavedUser.get())
                .redeem(new CouponRequest(redeemCode))
                .enqueue(new CustomCallback<CouponResponse>() {

                    @Override
                    public void onResponse(Call<CouponResponse> call, Response<CouponResponse> response) {
                        // A reply that arrives after the dialog has closed is dropped, so no
                        // dismissed views are touched and no gift is stored.
                        if (!isShowing())
                            return;
                        // Only a successful status counts; any other status goes to error-body
                        // parsing in handleError.
                        if (response.isSuccessful()) {
                            handleSuccess(response, redeemCode);
                        } else {
                            handleError(response, redeemCode);
                        }
                    }

                    @Override
                    public void onFailure(Call<CouponResponse> call, Throwable e) {
                        super.onFailure(call, e);

                        // The failure is logged even if the dialog is gone, but the toast appears
                        // only while the dialog is still visible.
                        Analytics.sendEvent("Payment", "request_redeem_failed", redeemCode);

                        if (isShowing())
                            AppToast.getInstance().show(R.string.cannot_connect);
                    }
                });
    }

    private void handleSuccess(Response<CouponResponse> response, String redeemCode) {
        Analytics.sendEvent("Payment", "request_redeem_success", redeemCode);

        // A success with no body or no gift still means the code was accepted, so the user gets
        // the plain success toast and the dialog closes.
        if (response.body() == null || response.body().gift == null) {
            showRedeemSuccessMessage();
            return;
        }

        // This is stored before the album or track request finishes, and the main button ignores
        // taps until that request succeeds. If that request fails, showRedeemSuccessMessage
        // dismisses the dialog, so the stored gift is never acted on.
        mReceivedGift = response.body().gift;

        // A gift of any other type that carries a credit shows the new balance. Anything else
        // falls back to the plain success path.
        if (response.body().gift.giftType.equalsIgnoreCase(GIFT_TYPE_ALBUM)) {
            loadAlbum(response.body().gift.albumId, redeemCode);
        } else if (response.body().gift.giftType.equalsIgnoreCase(GIFT_TYPE_TRACK)) {
            loadTrack(response.body().gift.trackId, redeemCode);
        } else if (response.body().gift.userCredit != null) {
            showNewValueMessage(response.body().gift.userCredit, redeemCode);
        } else {
            showRedeemSuccessMessage();
        }
    }

    /**
     * Fetches the album details for the gift. A network error, a failed status or an empty body
     * all end with the success toast and dismissal, because the coupon itself was already
     * redeemed.
     */
    private void loadAlbum(long albumId, String redeemCode) {
        Analytics.sendEvent("Payment", "request_load_received_album_on_redeem_start", redeemCode, String.valueOf(albumId));
        Zenlemex.getInstance()
                .getNewService("GOOGLE_PLAY")
                .getAlbumInfo(albumId)
                .enqueue(new CustomCallback<Album>() {
                    @Override
                    public void onFailure(Call<Album> call, Throwable e) {
                        super.onFailure(call, e);
                        Analytics.sendEvent("Payment", "request_load_received_album_on_redeem_failed", redeemCode, String.valueOf(albumId));
                        showRedeemSuccessMessage();

                    }

                    @Override
                    public void onResponse(Call<Album> call, Response<Album> response) {
                        super.onResponse(call, response);
                        if (response == null || !response.isSuccessful() || response.body() == null) {
                            Analytics.sendEvent("Payment", "request_load_received_album_on_redeem_failed", redeemCode, String.valueOf(albumId));
                            showRedeemSuccessMessage();
                            return;
                        }
                        Analytics.sendEvent("Payment", "request_load_received_album_on_redeem_success", redeemCode, String.valueOf(albumId));
                        showAlbum(response.body());
                    }
                });
    }

    /**
     * Switches the dialog into its gift phase and stores the album so the main button can open it.
     * INVISIBLE keeps the space of the code field in the layout, while GONE removes the space of
     * the cancel button.
     */
    private void showAlbum(Album album) {
        this.mReceivedAlbum = album;
        mBinding.setShowLoading(false);

        // String.replace swaps every % in the resource text for the name, so a template You got %
        // with the name Blue gives You got Blue.
        String message = getContext().getString(R.string.message_new_album_received).replace("%", album.name);
        mBinding.giftMessageTextView.setText(message);
        mBinding.redeemCodeEditText.setVisibility(View.INVISIBLE);
        mBinding.cancelButton.setVisibility(View.GONE);
        mBinding.redeemButton.setText(R.string.action_show_received_album);

        // The cover loads asynchronously, and the placeholder shows until it arrives.
        Glide.with(getContext())
                .load(album.primaryImage)
                .placeholder(R.drawable.cover_placeholder)
                .into(mBinding.giftImageView);
    }

    /**
     * Track version of loadAlbum, with the same rule that any failure still ends as a plain
     * success, since the coupon was already redeemed.
     */
    private void loadTrack(long trackId, String redeemCode) {
        Analytics.sendEvent("Payment", "request_load_received_track_on_redeem_start", redeemCode, String.valueOf(trackId));
        Zenlemex.getInstance()
                .getNewService("GOOGLE_PLAY")
                .getTrackInfo(trackId)
                .enqueue(new CustomCallback<Track>() {
                    @Override
                    public void onFailure(Call<Track> call, Throwable e) {
                        super.onFailure(call, e);
                        Analytics.sendEvent("Payment", "request_load_received_track_on_redeem_failed", redeemCode, String.valueOf(trackId));
                        showRedeemSuccessMessage();

                    }

                    @Override
                    public void onResponse(Call<Track> call, Response<Track> response) {
                        super.onResponse(call, response);
                        if (response == null || !response.isSuccessful() || response.body() == null) {
                            Analytics.sendEvent("Payment", "request_load_received_track_on_redeem_failed", redeemCode, String.valueOf(trackId));
                            showRedeemSuccessMessage();
                            return;
                        }
                        Analytics.sendEvent("Payment", "request_load_received_track_on_redeem_success", redeemCode, String.valueOf(trackId));
                        showTrack(response.body());
                    }
                });
    }

    /**
     * Track version of showAlbum; setting mReceivedTrack unlocks the track branch of the main
     * button.
     */
    private void showTrack(Track track) {
        this.mReceivedTrack = track;
        mBinding.setShowLoading(false);

        String message = getContext().getString(R.string.message_new_track_received).replace("%", track.name);
        mBinding.giftMessageTextView.setText(message);
        mBinding.redeemCodeEditText.setVisibility(View.INVISIBLE);
        mBinding.cancelButton.setVisibility(View.GONE);
        mBinding.redeemButton.setText(R.string.action_show_received_track);

        Glide.with(getContext())
                .load(track.primaryImage)
                .placeholder(R.drawable.cover_placeholder)
                .into(mBinding.giftImageView);
    }

    /**
     * This is the exit for successes that have nothing to show: a toast, then a credit refresh and
     * dismissal.
     */
    private void showRedeemSuccessMessage() {
        AppToast.getInstance().show(R.string.redeem_success);
        updateCreditAndDismiss();
    }

    /**
     * Shows the credit value without closing. The main button becomes a close button, and a later
     * tap on it goes through the last branch of OnRedeemClick.
     */
    private void showNewValueMessage(UserCredit userCredit, String redeemCode) {
        Analytics.sendEvent("Payment", "new_credit_on_redeem", redeemCode, String.valueOf(userCredit.value));

        mBinding.setShowLoading(false);

        String message;
        // The build flag forces the toman message whatever the saved user's currency is. Otherwise
        // the user's currency decides. In both branches the value is cast to long before
        // formatting, which drops any fractional part, and the toman branch first passes it
        // through Utils.toTomans.
        if (BuildConfig.FORCE_TO_RIAL_PAYMENT || SavedUser.isTomanCurrency()) {
            message = getContext().getString(R.string.message_redeem_success_with_new_toman_value).replace("%", NumberUtils.formatPrice(Utils.toTomans((long) userCredit.value)));
        } else {
            message = getContext().getString(R.string.message_redeem_success_with_new_dollar_value).replace("%", NumberUtils.formatPrice((long) userCredit.value));
        }
        mBinding.giftMessageTextView.setText(message);
        mBinding.redeemCodeEditText.setVisibility(View.INVISIBLE);
        mBinding.cancelButton.setVisibility(View.GONE);
        mBinding.redeemButton.setText(R.string.action_close);
        // Credit is refreshed here straight away, and again by updateCreditAndDismiss when the
        // user taps close.
        DrawerMenu.updateUserCreditAndNotifications();
    }

    /**
     * Before any gift is stored, a tap submits the typed code. After that, album and track taps do
     * nothing until their details have loaded, and any other gift type refreshes the credit and
     * closes.
     */
    private View.OnClickListener OnRedeemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mReceivedGift == null) {
                onRedeemClick();
                return;
            }
            if (mReceivedGift.giftType.equalsIgnoreCase(GIFT_TYPE_ALBUM)) {
                if (mReceivedAlbum != null)
                    gotoGiftAlbum();
            } else if (mReceivedGift.giftType.equalsIgnoreCase(GIFT_TYPE_TRACK)) {
                if (mReceivedTrack != null)
                    gotoGiftTrack();
            } else {
                updateCreditAndDismiss();
            }
        }
    };


    /**
     * Reachable only before a gift is shown, because every gift view hides this button; it
     * dismisses without refreshing the credit.
     */
    private View.OnClickListener OnCancelClick = v -> {
        Analytics.sendEvent("Payment", "click_cancel_redeem");
        dismiss();
    };

    /**
     * Shared closing step for the plain success path and the close button of credit gifts; the
     * drawer refresh runs before dismissal.
     */
    private void updateCreditAndDismiss() {
        DrawerMenu.updateUserCreditAndNotifications();
        dismiss();
    }

    private void handleError(Response<CouponResponse> response, String redeemCode) {
        // An IOException while reading the error body prints the stack trace and shows the
        // connection message. An unreadable error body shows the invalid-code message.
        try {
            // The error body is read once as a string and parsed with a default Gson; an empty
            // body parses to null and ends in the invalid-code branch.
            String errorBody = response.errorBody().string();
            ZenlemexError errorInfo = new GsonBuilder().create().fromJson(errorBody, ZenlemexError.class);

            if (errorInfo == null || errorInfo.error == null) {
                AppToast.getInstance().show(R.string.coupon_is_not_valid);
            } else if (errorInfo.error.code == ZenlemexError.COUPON_IS_USED_CODE || errorInfo.error.code == ZenlemexError.GIFT_CODE_IS_USED_BY_USER) {
                Analytics.sendEvent("Payment", "try_used_redeem_code", redeemCode);
                AppToast.getInstance().show(R.string.coupon_is_used);
            } else if (errorInfo.error.code == ZenlemexError.COUPON_IS_EXPIRED_CODE) {
                Analytics.sendEvent("Payment", "try_expired_redeem_code", redeemCode);
                AppToast.getInstance().show(R.string.coupon_is_expired);
            } else if (errorInfo.error.code == ZenlemexError.GIFT_CODE_CURRENCY_IS_NOT_COMPATIBLE) {
                Analytics.sendEvent("Payment", "try_incompatible_currency_redeem_code", redeemCode);
                AppToast.getInstance().show(R.string.message_invalid_currency_gift_code);
            } else {
                Analytics.sendEvent("Payment", "try_invalid_redeem_code", redeemCode);
                AppToast.getInstance().show(R.string.coupon_is_not_valid);
            }
        } catch (IOException e) {
            e.printStackTrace();
            AppToast.getInstance().show(R.string.cannot_connect);
        } catch (JsonParseException e) {
            AppToast.getInstance().show(R.string.coupon_is_not_valid);
        }
    }

    /**
     * Needs the dialog's context to be a ContextWrapper whose base context is the Activity that
     * holds navHost, because the nav controller is looked up from that Activity. The arguments
     * come from the home-to-album directions, but navigation goes straight to the album
     * destination by id. The dialog is dismissed whether or not navigation ran.
     */
    private void gotoGiftAlbum() {
        if (mReceivedAlbum != null && isShowing()) {
            Bundle bundle = HomeFragmentDirections.actionHomeFragmentToAlbumFragment()
                    .setAlbum(mReceivedAlbum)
                    .getArguments();

            Navigation.findNavController((Activity) ((ContextWrapper) getContext()).getBaseContext(), R.id.navHost).navigate(R.id.albumFragment, bundle);
        }
        dismiss();
    }

    /**
     * Track version of gotoGiftAlbum, with the same context requirement, and it also dismisses the
     * dialog in every case.
     */
    private void gotoGiftTrack() {
        if (mReceivedTrack != null && isShowing()) {

            Bundle bundle = HomeFragmentDirections.actionHomeFragmentToTrackFragment()
                    .setTrack(mReceivedTrack)
                    .getArguments();

            Navigation.findNavController((Activity) ((ContextWrapper) getContext()).getBaseContext(), R.id.navHost).navigate(R.id.trackFragment, bundle);
        }
        dismiss();
    }

}
