/*
 * Lets the user add credit in two ways: buying one of six fixed beepon packs, or redeeming a typed
 * coupon code. A pack button builds a one-voucher Vouchers and posts a credit request through the
 * dialog's controller. The invoice presenter then cancels the dialog and opens the returned URL
 * with ACTION_VIEW. A redeem tap rejects a blank code, otherwise enqueues the redeem call itself
 * and reports the result with toasts. It calls the IncreaseCreditCallback on success and onCancel
 * on connection failure. A static helper sends the DISMISS_PROGRESS_ACTION local broadcast, and
 * onStop takes both receivers off LocalBroadcastManager.
 */
package com.calbevex.tunes.dialogs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.widget.AppCompatButton;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.calbevex.tunes.App;
import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.dataflow.DataPresenter;
import com.calbevex.tunes.dataflow.DataPresenterWithFailureCallback;
import com.calbevex.tunes.drawer.DrawerMenu;
import com.calbevex.tunes.utils.AppToast;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.CouponRequest;
import com.zenlemex.data.CouponResponse;
import com.zenlemex.data.CreditInvoiceURL;
import com.zenlemex.data.CreditRequest;
import com.zenlemex.data.Vouchers;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyCreditDialog extends BaseDialog {


    /**
     * Adds the one event this dialog raises. It is called after a successful coupon redeem and
     * from inAppPurchaseListener.
     */
    public interface IncreaseCreditCallback extends BaseDialogCallback {
        public void onCreditIncreased();
    }

    public static final String DISMISS_PROGRESS_ACTION = "dismiss_progress";
    /**
     * On any broadcast it receives, it closes the dialog and reports increased credit. It does not
     * inspect the intent.
     */
    BroadcastReceiver inAppPurchaseListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dismiss();
            callback.onCreditIncreased();
        }
    };

    /**
     * Carries a beepon id next to the presenter callbacks, set once through the constructor.
     */
    abstract class AbstractDataPresenter<T> extends DataPresenterWithFailureCallback<T> {
        final String beeponId;

        protected AbstractDataPresenter(String beeponId) {
            this.beeponId = beeponId;
        }
    }

    /**
     * The same object that was passed to super, kept here with its narrower type so
     * onCreditIncreased can be called.
     */
    private final BuyCreditDialog.IncreaseCreditCallback callback;
    private ProgressDialog progressDialog;
    private DialogInterface.OnDismissListener onDismissListener = new OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {

        }
    };

    /**
     * On success, cancel() runs before startActivity, and the dialog's context still launches the
     * ACTION_VIEW intent for the invoice URL. A failure is only logged.
     */
    DataPresenter invoiceResponsePresenter = new DataPresenterWithFailureCallback<CreditInvoiceURL>() {
        @Override
        public void present(CreditInvoiceURL data) {
            Log.d(TAG, data.getUrl());
            Intent paymentIntent = new Intent(Intent.ACTION_VIEW);
            paymentIntent.setData(Uri.parse(data.getUrl()));
            cancel();
            getContext().startActivity(paymentIntent);
        }

        @Override
        public void onFailure(Throwable t) {
            Log.d(TAG,"Failed");
        }
    };

    private View.OnClickListener buyBeeponButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tap builds a fresh Vouchers holding exactly one unit of the tapped pack. The
            // switch matches by view id, so a new pack button also needs a case here.
            Vouchers vouchers = new Vouchers();
            switch (v.getId()){
                case R.id.beepon1000:
                    vouchers.addBeepon_1(1);
                    break;
                case R.id.beepon2000:
                    vouchers.addBeepon_2(1);
                    break;
                case R.id.beepon5000:
                    vouchers.addBeepon_5(1);
                    break;
                case R.id.beepon10000:
                    vouchers.addBeepon_10(1);
                    break;
                case R.id.beepon20000:
                    vouchers.addBeepon_20(1);
                    break;
                case R.id.beepon50000:
                    vouchers.addBeepon_50(1);
                    break;

            }
            vouchers.build();

            // Uses the authenticated service for the saved user. The controller delivers the
            // response to invoiceResponsePresenter.
            controller().post(Zenlemex.getInstance().getAuthService(SavedUser.get()).BuyCreditWithZenlemex(new CreditRequest(vouchers)), invoiceResponsePresenter);

        }
    };
    private View.OnClickListener redeemButtonClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Because of trim(), a code made only of spaces counts as empty and gets the inline
            // error instead of a network call.
            String redeemCode = ((EditText)findViewById(R.id.redeemCode)).getText().toString().trim();
            if(redeemCode.length() == 0){
                ((EditText)findViewById(R.id.redeemCode)).setError(App.getContext().getResources().getString(R.string.null_redeem));
            }
            else {
                redeem(redeemCode);
            }
        }
    };

    public BuyCreditDialog(Context context, IncreaseCreditCallback callback) {
        super(context, callback, true);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initButtons();


        setOnDismissListener(onDismissListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both receivers are removed from the local broadcast manager whenever the dialog stops.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(progressDialogDismisser);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(inAppPurchaseListener);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_buy_credit;
    }

    /**
     * Each of the six pack buttons gets its own tint but all share one click listener. Adding a
     * pack needs a button, a color here and a case in that listener's switch.
     */
    private void initButtons() {
        AppCompatButton beepon1000 = (AppCompatButton) findViewById(R.id.beepon1000);
        AppCompatButton beepon2000 = (AppCompatButton) findViewById(R.id.beepon2000);
        AppCompatButton beepon5000 = (AppCompatButton) findViewById(R.id.beepon5000);
        AppCompatButton beepon10000 = (AppCompatButton) findViewById(R.id.beepon10000);
        AppCompatButton beepon20000 = (AppCompatButton) findViewById(R.id.beepon20000);
        AppCompatButton beepon50000 = (AppCompatButton) findViewById(R.id.beepon50000);
        beepon1000.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.beepon1000)));
        beepon2000.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.beepon2000)));
        beepon5000.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.beepon5000)));
        beepon10000.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.beepon10000)));
        beepon20000.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.beepon20000)));
        beepon50000.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.beepon50000)));
        beepon1000.setOnClickListener(buyBeeponButtonClickListener);
        beepon2000.setOnClickListener(buyBeeponButtonClickListener);
        beepon5000.setOnClickListener(buyBeeponButtonClickListener);
        beepon10000.setOnClickListener(buyBeeponButtonClickListener);
        beepon20000.setOnClickListener(buyBeeponButtonClickListener);
        beepon50000.setOnClickListener(buyBeeponButtonClickListener);

        ImageButton redeemButton = (ImageButton) findViewById(R.id.redeem);
        // Tints the button's existing background drawable instead of replacing it.
        redeemButton.getBackground().setColorFilter(ContextCompat.getColor(getContext(),R.color.button_blue), PorterDuff.Mode.MULTIPLY);
        redeemButton.setOnClickListener(redeemButtonClickListener);

    }
    private void redeem(String redeemCode){
         // Skips the controller and enqueues the Retrofit call directly, so both outcomes are
         // handled in the anonymous Callback below.
         Zenlemex.getInstance().getAuthService(SavedUser.get()).redeem(new CouponRequest(redeemCode)).enqueue(new Callback<CouponResponse>() {
             @Override
             public void onResponse(Call<CouponResponse> call, Response<CouponResponse> response) {
                 Gson gson= new GsonBuilder().create();
                 String jsonResponse = null ;
                // A body counts as success only when gift.couponCredit is positive. For example,
                // 500 shows the success toast, calls onCreditIncreased and refreshes the drawer,
                // while 0 does nothing at all.
                if(response.body() != null){
                    if(response.body().gift.couponCredit > 0){
                        AppToast.getInstance().show(R.string.redeem_success);

                        callback.onCreditIncreased();
                        DrawerMenu.updateUserCreditAndNotifications();
                    }
                }else {
                    com.zenlemex.data.Error error = null;
                    try {
                        // Without a body, the error body is read as JSON and parsed into Error.
                        // Code 6701 shows the used-coupon message, 6703 or an unreadable body
                        // the invalid-coupon message, and any other code shows nothing.
                        jsonResponse=response.errorBody().string();
                        error = gson.fromJson(jsonResponse,com.zenlemex.data.Error.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (error == null || error.error == null) {
                        AppToast.getInstance().show(R.string.coupon_is_not_valid);
                    }else if(error.error.code == 6701){
                        AppToast.getInstance().show(R.string.coupon_is_used);
                    }else if(error.error.code == 6703){
                        AppToast.getInstance().show(R.string.coupon_is_not_valid);
                    }

                }
             }

             @Override
             public void onFailure(Call<CouponResponse> call, Throwable t) {
                 AppToast.getInstance().show(R.string.cannot_connect);
                  callback.onCancel();
             }
         });
    }

    private void alertUnsuccessfulProforma() {
        AppToast.getInstance().show(R.string.problem_connecting_to_bazaar);
    }

    /**
     * Closes progressDialog when a DISMISS_PROGRESS_ACTION broadcast arrives, so the field must be
     * set before any such broadcast.
     */
    private BroadcastReceiver progressDialogDismisser = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            progressDialog.dismiss();
        }
    };

    private static IntentFilter getIntentFilter() {
        return new IntentFilter(DISMISS_PROGRESS_ACTION);
    }

    /**
     * Needs no dialog instance, because it uses the application context. It reaches every receiver
     * registered on the local manager for DISMISS_PROGRESS_ACTION.
     */
    public static void sendDismissProgressBroadcast() {
        LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(new Intent(DISMISS_PROGRESS_ACTION));
    }

    public static void terminateProcess() {

    }


}
