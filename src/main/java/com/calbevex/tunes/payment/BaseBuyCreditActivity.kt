/*
 * Runs the purchase of credit vouchers. On creation it fetches the voucher list and then the
 * country profile for currency and VAT; the loading state stays shown until both succeed, and the
 * screen closes with a toast if either fails. Tapping a voucher opens a confirmation dialog whose
 * callback, onGotoPayPalGateWay, stores the invoice number, starts the PayPal service and launches
 * PayPal's payment activity. onActivityResult checks for an approved proof of payment and sends
 * its id, with the stored invoice number, to the authenticated service to finalize. On success the
 * drawer credit is refreshed and the screen finishes, and analytics events mark each step.
 */
package com.calbevex.tunes.payment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbevex.tunes.Attribute
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.Settings
import com.calbevex.tunes.attribute
import com.calbevex.tunes.base.BaseActivity
import com.calbevex.tunes.databinding.ActivityBuyCreditBinding
import com.calbevex.tunes.dataflow.CallbackWithError
import com.calbevex.tunes.dataflow.CustomCallback
import com.calbevex.tunes.dialogs.MessageDialog
import com.calbevex.tunes.drawer.DrawerMenu
import com.calbevex.tunes.interfaces.OnVoucherClickListener
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.Zenlemex
import com.zenlemex.data.CountryProfile
import com.zenlemex.data.PaypalInvoice
import com.zenlemex.data.PurchaseResult
import com.zenlemex.data.Voucher
import com.paypal.android.sdk.payments.PayPalConfiguration
import com.paypal.android.sdk.payments.PayPalPayment
import com.paypal.android.sdk.payments.PayPalService
import com.paypal.android.sdk.payments.PaymentActivity
import com.paypal.android.sdk.payments.PaymentConfirmation
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.Response

abstract class BaseBuyCreditActivity : BaseActivity(), OnVoucherClickListener, BaseConfirmBuyCreditDialog.OnConfirmListener {

    /**
     * Set in onCreate and dereferenced with !! everywhere after, so every other method assumes
     * onCreate has already run.
     */
    protected var mBinding: ActivityBuyCreditBinding? = null
    /**
     * Order number of the invoice being paid. It is written in onGotoPayPalGateWay and read by
     * finalizePurchase and finishSuccessful, so finalization depends on the gateway step having
     * run first in this instance.
     */
    private var mPaypalInvoiceNumber: String? = null
    /**
     * VAT percent from the country profile; it stays 0 until loadVatPercent succeeds, and its
     * current value is passed to the confirmation dialog.
     */
    private var mVatPercent: Float = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before initViews and loadVouchers, which both dereference it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_buy_credit)

        initViews()
        loadVouchers()
        sendPageViewAppMetricaEvent()
    }

    private fun initViews() {
        mBinding!!.backButton.setOnClickListener { finish() }
        setSupportActionBar(mBinding!!.toolbar)

        // The proxy check started here is stopped in onDestroy.
        mBinding!!.proxyChecker.startCheckProxy()
    }

    private fun loadVouchers() {
        // Stays true across both chained requests; only a successful country-profile response
        // clears it.
        mBinding!!.showLoading = true

        Analytics.sendEvent("Payment", "request_load_vouchers_start")
        val service = Zenlemex.getInstance()!!
            .getNewService("GOOGLE_PLAY")!!
        val call = service.getVouchers()!!
        call.enqueue(object : CustomCallback<List<Voucher>>() {
            override fun onResponse(call: Call<List<Voucher>>, response: Response<List<Voucher>>) {
                super.onResponse(call, response)
                if (response.isSuccessful && response.body() != null) {
                    Analytics.sendEvent("Payment", "request_load_vouchers_success")
                    setVouchers(response.body()!!)
                    // The VAT request starts only after the vouchers arrive, so the two calls run
                    // in sequence, not in parallel.
                    loadVatPercent()
                } else {
                    Analytics.sendEvent("Payment", "request_load_vouchers_failed")
                    onLoadFail()
                }
            }

            override fun onFailure(call: Call<List<Voucher>>, t: Throwable) {
                super.onFailure(call, t)
                Analytics.sendEvent("Payment", "request_load_vouchers_failed")
                onLoadFail()
            }
        })
    }

    private fun loadVatPercent() {
        Analytics.sendEvent("Payment", "request_load_vat_percent_start")
        val service = Zenlemex.getInstance()!!
            .getNewService("GOOGLE_PLAY")!!
        val call = service.getCountryProfile()!!

        call.enqueue(object : CustomCallback<CountryProfile>() {
            override fun onResponse(call: Call<CountryProfile>, response: Response<CountryProfile>) {
                super.onResponse(call, response)
                if (response.isSuccessful && response.body() != null) {
                    // A body without a currency counts as a failure and falls through to the
                    // failed branch below.
                    if (response.body()!!.currency != null) {
                        Analytics.sendEvent("Payment", "request_load_vat_percent_success")
                        SavedUser.setCurrency(response.body()!!.currency.key)
                        sendCurrencyLoadedAppMetricaEvent(response.body()!!.currency.key)
                        mVatPercent = response.body()!!.currency.vatPercent
                        mBinding!!.showLoading = false
                        // Returning here skips the failure handling below, which any other outcome
                        // reaches.
                        return
                    }
                }
                Analytics.sendEvent("Payment", "request_load_vat_percent_failed")
                onLoadFail()
            }

            override fun onFailure(call: Call<CountryProfile>, t: Throwable) {
                super.onFailure(call, t)
                Analytics.sendEvent("Payment", "request_load_vat_percent_failed")
                onLoadFail()
            }
        })
    }

    private fun setVouchers(vouchers: List<Voucher>) {

        val vouchersList = ArrayList(vouchers)

        // Reads the needed price from the navigation arguments, and a missing value becomes 0.0.
        // The !! requires that the activity was started with extras.
        val neededPrice = BuyCreditActivityArgs.fromBundle(intent.extras!!).neededPrice ?: 0.0

        // The adapter receives only active vouchers and uses neededPrice to choose
        // highlightedIndex.
        val adapter = VouchersAdapter(
                filterActiveVouchers(ArrayList(vouchersList)),
                neededPrice,
                this
        )

        mBinding!!.vouchersRecycler.adapter = adapter
        val layoutManager = LinearLayoutManager(
                this, RecyclerView.VERTICAL, false
        )
        mBinding!!.vouchersRecycler.layoutManager = layoutManager
        // Scrolls so the highlighted voucher is visible when the list first appears.
        layoutManager.scrollToPosition(adapter.highLightedIndex)
    }

    /**
     * Keeps active vouchers in their original order; a null or empty input gives an empty list.
     */
    private fun filterActiveVouchers(vouchers: List<Voucher>?): List<Voucher> {
        val out = ArrayList<Voucher>()
        if (vouchers != null && vouchers.isNotEmpty()) {
            for (voucher in vouchers) {
                if (voucher.isActive) out.add(voucher)
            }
        }
        return out
    }

    /**
     * Any failure of either load closes the whole screen rather than leaving a partial list.
     */
    private fun onLoadFail() {
        Toast.makeText(this, R.string.cannot_connect, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onVoucherClick(voucher: Voucher) {
        Analytics.sendEvent(
                "Payment",
                "click_voucher", voucher.name, voucher.id.toString()
        )

        sendCreditItemClickedAppMetricaEvent(voucher.name)
        // Passing this as the OnConfirmListener routes the dialog's confirmation back into
        // onGotoPayPalGateWay.
        ConfirmBuyCreditDialog(this, voucher, mVatPercent, this).show()
    }

    override fun onGotoPayPalGateWay(
            voucher: Voucher,
            paypalInvoice: PaypalInvoice
    ) {
        val config = Settings.getRemoteConfig()
        // PayPal is blocked only when the remote config holds the flag as "false" in any letter
        // case; a missing config or a missing flag leaves it allowed.
        if (config?.isPaypalActive != null && config.isPaypalActive.equals("false", ignoreCase = true)) {
            MessageDialog.showDialog(this, getString(R.string.paypalNotAvailableMessage))
        } else {
            // The loading state set here is cleared by showUnsuccessful; finishSuccessful closes
            // the screen instead.
            mBinding!!.showLoading = true
            Analytics.sendEvent(
                    "Payment",
                    "go_to_paypal_payment_gateway", voucher.name, voucher.id.toString()
            )
            mPaypalInvoiceNumber = paypalInvoice.orderNumber
            openPayPal(setupPayPal(), voucher, paypalInvoice)
        }
    }

    /**
     * One configuration is given both to PayPalService and, through the return value, to the
     * payment intent, so both use the same settings.
     */
    private fun setupPayPal(): PayPalConfiguration {
        val config = PayPalConfiguration()
            .environment("live")
            .clientId("YOUR_PAYPAL_CLIENT_ID")
            .acceptCreditCards(false)

        val intent = Intent(this, PayPalService::class.java)
        intent.putExtra("com.paypal.android.sdk.paypalConfiguration", config)
        startService(intent)
        return config
    }

    private fun openPayPal(config: PayPalConfiguration, voucher: Voucher, paypalInvoice: PaypalInvoice) {
        val payment = createPayment(voucher, paypalInvoice)
        val intent = Intent(this, PaymentActivity::class.java)
        intent.putExtra("com.paypal.android.sdk.paypalConfiguration", config)
        intent.putExtra("com.paypal.android.sdk.payment", payment)
        startActivityForResult(intent, REQUEST_CODE_PAYMENT)
    }

    private fun createPayment(voucher: Voucher, paypalInvoice: PaypalInvoice): PayPalPayment {
        // The invoice total is in cents; PayPal gets dollars with the cents kept (599 becomes 5.99).
        val payment = PayPalPayment(
                convertToCent(paypalInvoice.totalPrice), "USD",
                voucher.name, "sale")
        // Attaching the backend order number ties the PayPal payment to the invoice that
        // finalizePurchase later names.
        payment.invoiceNumber(paypalInvoice.orderNumber)
        return payment
    }

    /**
     * movePointLeft(2) keeps the exact value at scale 2, so 7 becomes 0.07 and 1250 becomes 12.50.
     */
    private fun convertToCent(totalPrice: Int): BigDecimal {
        return BigDecimal(totalPrice).movePointLeft(2)
    }

    /**
     * Only results for REQUEST_CODE_PAYMENT are handled; any other request code passes through
     * untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PAYMENT) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val confirm = data!!.getParcelableExtra<PaymentConfirmation>("com.paypal.android.sdk.paymentConfirmation")!!
                    // Only the approved state, compared ignoring case, goes on to finalization; a
                    // missing proof or any other state reports failure.
                    if (confirm.proofOfPayment != null && STATE_APPROVED.equals(confirm.proofOfPayment.state, ignoreCase = true)) {
                        finalizePurchase(confirm.proofOfPayment.paymentId)
                    } else {
                        showUnsuccessful(R.string.buy_process_failed)
                    }
                }
                Activity.RESULT_CANCELED -> showUnsuccessful(R.string.message_purchase_canceled)
                // PayPal reports invalid payment extras with result code 2
                2 -> showUnsuccessful(R.string.buy_process_failed)
            }
        }
    }

    /**
     * Confirms the payment on the server through the service for the saved user, sending the
     * PayPal payment id and the stored invoice number.
     */
    private fun finalizePurchase(paymentId: String) {
        mBinding!!.showLoading = true
        Analytics.sendEvent(
                "Payment",
                "request_finalize_paypal_invoice_start", paymentId, mPaypalInvoiceNumber
        )
        val service = Zenlemex.getInstance()!!.getAuthService(SavedUser.get())!!
        val call = service.finalizePayPalPurchase(paymentId, mPaypalInvoiceNumber!!)
        // If the service returns no call, nothing is sent.
        if (call != null) {
            call.enqueue(object : CallbackWithError<PurchaseResult>() {
                override fun onFailure(call: Call<PurchaseResult>, t: Throwable) {
                    super.onFailure(call, t)
                    showUnsuccessful(R.string.buy_process_failed)
                }

                override fun onResponse(call: Call<PurchaseResult>, response: Response<PurchaseResult>) {
                    super.onResponse(call, response)
                    // Success needs a successful HTTP response, a body, and the body's success
                    // flag; anything else is reported as a failure.
                    if (response.isSuccessful && response.body() != null && response.body()!!.success) {
                        Analytics.sendEvent("Payment", "request_finalize_paypal_invoice_success")
                        finishSuccessful()
                    } else {
                        Analytics.sendEvent("Payment", "request_finalize_paypal_invoice_failed")
                        showUnsuccessful(R.string.buy_process_failed)
                    }
                }
            })
        }
    }

    private fun finishSuccessful() {
        Analytics.sendEvent("Payment", "paypal_payment_success", mPaypalInvoiceNumber)
        Toast.makeText(this, R.string.credit_increased, Toast.LENGTH_SHORT).show()
        // Refreshes the credit shown in the drawer before closing, so the new balance appears on
        // return.
        DrawerMenu.Companion.updateUserCreditAndNotifications()
        finish()
    }

    /**
     * Shows the message and hides the loading state so the user can pick a voucher again.
     */
    private fun showUnsuccessful(messageId: Int) {
        AlertDialog.Builder(this)
            .setMessage(messageId)
            .setPositiveButton(R.string.action_ok, null)
            .show()
        Analytics.sendEvent("Payment", "paypal_payment_failed")
        mBinding!!.showLoading = false
    }

    private fun stopPayPal() {
        stopService(Intent(this, PayPalService::class.java))
    }

    /**
     * Stops the PayPal service started in setupPayPal and the proxy check started in initViews,
     * before the base teardown.
     */
    override fun onDestroy() {
        stopPayPal()
        mBinding!!.proxyChecker.stopCheckProxy()
        super.onDestroy()
    }

    /**
     * This screen opts out of the drawer menu.
     */
    override fun allowAddDrawer(): Boolean {
        return false
    }

    companion object {
        const val PARAM_NEEDED_PRICE = "PARAM_NEEDED_PRICE"
        /**
         * Ties onActivityResult to the PayPal payment activity launched in openPayPal.
         */
        private const val REQUEST_CODE_PAYMENT = 1000
        /**
         * Compared ignoring case with the proof-of-payment state.
         */
        private const val STATE_APPROVED = "approved"
    }

    private fun sendPageViewAppMetricaEvent() {
        EventHelper.sendAppMetricaEvent("BuyCredit-PageView")
    }

    /**
     * Reports the currency key from the country profile as an attribute.
     */
    private fun sendCurrencyLoadedAppMetricaEvent(currency: String) {
        val attribute = Attribute("Currency", currency)
        EventHelper.sendAppMetricaEvent("BuyCredit-CurrencyDataLoaded", attribute)
    }

    /**
     * Builds a one-attribute list with the clicked voucher's name.
     */
    private fun sendCreditItemClickedAppMetricaEvent(itemName: String) {
        val attributes = listOf(attribute {
            name = "ItemName"
            value = itemName
        })
        EventHelper.sendAppMetricaEvent("PurchaseCreditItem-Clicked", attributes)
    }
}
