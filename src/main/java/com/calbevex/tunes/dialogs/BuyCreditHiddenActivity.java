/*
 * An invisible activity that runs one in-app credit purchase from start to end. It reads the
 * product id and invoice from its intent, makes sure the store payment permission is granted, sets
 * up the billing helper, and launches the purchase flow. The store's answer comes back through
 * onActivityResult into mHelper, which calls mPurchaseFinishedListener. A matching purchase is
 * sent to the backend by finalizePurchase, and purchaseResultPresenter then consumes it; the
 * consume listener ends the activity. The purchase field is shared state between finalizePurchase
 * and the presenter callbacks, because those callbacks only receive the server result.
 */
package com.calbevex.tunes.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;

import com.calbevex.tunes.App;
import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.dataflow.Controller;
import com.calbevex.tunes.dataflow.DataPresenter;
import com.calbevex.tunes.dataflow.DataPresenterWithFailureCallback;
import com.calbevex.tunes.drawer.DrawerMenu;
import com.calbevex.tunes.utils.AppToast;
import com.calbevex.tunes.utils.Utils;
import com.calbevex.tunes.utils.iap.IabHelper;
import com.calbevex.tunes.utils.iap.IabResult;
import com.calbevex.tunes.utils.iap.Purchase;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.CafeBazaarPaymentRequest;
import com.zenlemex.data.InvoiceProforma;
import com.zenlemex.data.PurchaseResult;

import retrofit2.Call;

public class BuyCreditHiddenActivity extends Activity {
    /**
     * Intent extra keys. Callers must supply the product id under BEEPON_ID and a serializable
     * InvoiceProforma under INVOICE_PROFORMA, because setup, payload checks and finalization all
     * read invoiceProforma fields directly.
     */
    public static final String BEEPON_ID = "beepon_id";
    public static final String INVOICE_PROFORMA = "invoice_proforma";
    /**
     * Runtime permission that is checked in onCreate before any billing setup starts; if it is
     * refused, the flow ends through finishUnsuccessful.
     */
    public static final String PERMISSION = "com.farsitel.bazaar.permission.PAY_THROUGH_BAZAAR";
    /**
     * RC_REQUEST goes to launchPurchaseFlow and PERMISSIONS_REQUEST is matched in
     * onRequestPermissionsResult. Both are 1, but they come back through different callbacks, so
     * they do not clash.
     */
    static final int RC_REQUEST = 1;
    private static final int PERMISSIONS_REQUEST = 1;
    static final String TAG = BuyCreditHiddenActivity.class.getSimpleName();
    private String beeponId;
    private InvoiceProforma invoiceProforma;

    /**
     * Created in onCreate, then disposed and set to null in onDestroy.
     */
    IabHelper mHelper;

    private String base64EncodedPublicKey = "YOUR_BAZAAR_RSA_PUBLIC_KEY";

    /**
     * On failure it shows a toast, hides the dialog's progress and finishes. A successful purchase
     * whose SKU equals beeponId goes on to finalizePurchase. A result with any other SKU gets no
     * handling here, so the activity stays open.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (result.isFailure()) {
                Log.d(TAG, "Error purchasing: " + result);
                AppToast.getInstance().show(R.string.buy_process_failed);
                BuyCreditDialog.sendDismissProgressBroadcast();
                finishUnsuccessful();
            } else if (purchase.getSku().equals(beeponId)) {
                if (!verifyDeveloperPayload(purchase)) {
                    AppToast.getInstance().show(R.string.buy_process_failed);
                }
                Log.d(TAG, "Purchase successful.");
                finalizePurchase(purchase);
            }
        }
    };
    /**
     * Set by finalizePurchase so that the presenter callbacks know which purchase to consume or
     * resend.
     */
    private Purchase purchase;
    /**
     * Any server reply leads to consuming the purchase, and a false success flag only adds a
     * toast. A request failure calls finalizePurchase again with the same purchase, which resends
     * the finalize request.
     */
    private DataPresenter<PurchaseResult> purchaseResultPresenter = new DataPresenterWithFailureCallback<PurchaseResult>() {
        @Override
        public void present(PurchaseResult data) {
            Log.d(TAG, Utils.inspect(data));
            if (!data.success)
                AppToast.getInstance().show(R.string.buy_process_failed);
            mHelper.consumeAsync(purchase, mConsumeFinishedListener);
        }

        @Override
        public void onFailure(Throwable t) {
            finalizePurchase(purchase);
        }
    };

    /**
     * Consume success shows the credit toast and takes the success exit; any other result takes
     * the plain exit. The progress-dismiss broadcast is sent in both cases.
     */
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);
            if (result.isSuccess()) {
                AppToast.getInstance().show(R.string.credit_increased);
                finishSuccessful();
            } else {
                finishUnsuccessful();
            }
            BuyCreditDialog.sendDismissProgressBroadcast();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        beeponId = getIntent().getStringExtra(BEEPON_ID);
        invoiceProforma = (InvoiceProforma) getIntent().getSerializableExtra(INVOICE_PROFORMA);


        mHelper = new IabHelper(this, base64EncodedPublicKey);
        mHelper.enableDebugLogging(true);
        // If the permission is missing, the request runs asynchronously and startSetup waits for
        // onRequestPermissionsResult; otherwise setup starts at once.
        if (ContextCompat.checkSelfPermission(App.getContext(), PERMISSION)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{PERMISSION}, PERMISSIONS_REQUEST);
        } else {
            // We have permission do the baazar stuff
            startSetup();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted
                    startSetup();
                } else {
                    // permission denied
                    AppToast.getInstance().show(R.string.permission_denied_pay_through_bazaar);
                    finishUnsuccessful();
                }
                break;
            }
        }
    }

    /**
     * Setup is asynchronous. The purchase flow launches only after setup succeeds, and it passes
     * the invoice payload as the developer payload that verifyDeveloperPayload compares against
     * later.
     */
    private void startSetup() {
        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        Log.d(TAG, "Starting setup.");
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {

                Log.d(TAG, "Setup finished.");
                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    Log.d(TAG, "Problem setting up In-app Billing: " + result);
                    finishUnsuccessful();
                } else {
                    /*
                     * Launching In-apps purchase flow
                    * */
                    mHelper.launchPurchaseFlow(BuyCreditHiddenActivity.this, beeponId, RC_REQUEST, mPurchaseFinishedListener, invoiceProforma.payload);
                }
            }
        });
    }

    boolean verifyDeveloperPayload(Purchase p) {
        String payload = p.getDeveloperPayload();

        // equals is called on the invoice payload, so a null payload on the purchase returns
        // false.
        return (invoiceProforma.payload.equals(payload));
    }


/*
*Finalizing the purchase
* we must finalize the bazaar payment and make consume() in order to be able to purchase the product again
* */

    private void finalizePurchase(Purchase purchase) {
        this.purchase = purchase;
        // Combines the invoice number and date with the store's token, original JSON and
        // signature. Controller.post sends the call and routes the outcome to
        // purchaseResultPresenter.
        Call<PurchaseResult> call = Zenlemex.getInstance().getAuthService(SavedUser.get()).finalizeCafeBazaarPurchase(new CafeBazaarPaymentRequest(invoiceProforma.invoiceNumber, invoiceProforma.invoiceDate, purchase.getToken(), purchase.getOriginalJson(), purchase.getSignature()));
        Controller.getInstance().post(call, purchaseResultPresenter);
    }

    /**
     * Refreshes the drawer's credit, then sends a local broadcast whose action is TAG, which
     * receivers built from getIntentFilter will match.
     */
    private void finishSuccessful() {
        DrawerMenu.updateUserCreditAndNotifications();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(TAG));
        finish();
    }

    private void finishUnsuccessful() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Hands the store's returned intent to mHelper, which reports the purchase outcome through
        // mPurchaseFinishedListener.
        if (data != null && !mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.d(TAG, "onActivityResult handled by IABUtil.");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Exceptions from dispose are only logged, so teardown always finishes and mHelper always
        // ends up null.
        try {
            if (mHelper != null)
                mHelper.dispose();
        } catch (Exception e) {
            Log.d(TAG, e.getLocalizedMessage());
        }
        mHelper = null;
    }

    /**
     * Lets other screens register for the local broadcast that finishSuccessful sends after a
     * completed purchase.
     */
    public static IntentFilter getIntentFilter() {
        return new IntentFilter(TAG);
    }

    /**
     * Each finish, including the permission-denied and setup-failure exits, also tells
     * BuyCreditDialog to hide its progress.
     */
    @Override
    public void finish() {
        super.finish();
        BuyCreditDialog.sendDismissProgressBroadcast();
    }

}
