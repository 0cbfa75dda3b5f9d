/*
 * Confirms the purchase of one voucher and starts the payment for it. onCreate picks the toman or
 * dollar layout from the forced-rial build flag or the saved user's currency. On confirm, the
 * toman path shows loading and hands the voucher and chosen gateway to the subclass's
 * performTomanBuy. The dollar path requests a PayPal invoice itself and passes it to the listener
 * before dismissing. Only one of the two bindings is ever set, and setLoading and
 * alertUnsuccessful act on whichever exists, so they serve both paths and subclasses.
 */
package com.calbevex.tunes.payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.calbevex.tunes.BuildConfig
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.base.BaseDialog
import com.calbevex.tunes.databinding.DialogConfirmBuyDollarCreditBinding
import com.calbevex.tunes.databinding.DialogConfirmBuyTomanCreditBinding
import com.calbevex.tunes.dataflow.CallbackWithError
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.Zenlemex
import com.zenlemex.data.CreditInvoiceURL
import com.zenlemex.data.InvoiceProforma
import com.zenlemex.data.InvoiceRequest
import com.zenlemex.data.PaypalInvoice
import com.zenlemex.data.Voucher
import retrofit2.Call
import retrofit2.Response

/**
 * Confirms one voucher before paying for it. In tomans the subclass creates the bank invoice
 * (performTomanBuy) for the gateway chosen here; in dollars a PayPal invoice is created and handed
 * to the listener, which runs the PayPal payment.
 */
abstract class BaseConfirmBuyCreditDialog(
    context: Context,
    private val mVoucher: Voucher?,
    private val mVatPercent: Float,
    protected val mConfirmListener: OnConfirmListener?
) : BaseDialog(context) {

    /**
     * This class calls only onGotoPayPalGateWay; the protected mConfirmListener lets subclasses
     * report the other two.
     */
    interface OnConfirmListener {
        fun onGotoZenlemexGateWay(voucher: Voucher, invoiceUrl: CreditInvoiceURL)
        fun onGotoPayPalGateWay(voucher: Voucher, paypalInvoice: PaypalInvoice)
        fun onGotoStoreGateWay(voucher: Voucher, invoiceProforma: InvoiceProforma)
    }

    /**
     * Exactly one of these is set in onCreate; the other stays null.
     */
    private var mTomanBinding: DialogConfirmBuyTomanCreditBinding? = null
    private var mDollarBinding: DialogConfirmBuyDollarCreditBinding? = null
    /**
     * Null until the gateway list reports a pick; with no selectable gateways, performTomanBuy
     * receives null.
     */
    private var mGateway: String? = null

    override val screenName: String
        get() = "dialog_confirm_buy_credit"

    /**
     * Called with loading already on, and it stays on until the subclass calls alertUnsuccessful
     * or dismisses.
     */
    abstract fun performTomanBuy(voucher: Voucher?, gateway: String?)

    open fun canSelectGateway(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = LayoutInflater.from(context)
        if (BuildConfig.FORCE_TO_RIAL_PAYMENT || SavedUser.isTomanCurrency()) {
            val binding: DialogConfirmBuyTomanCreditBinding =
                DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_buy_toman_credit, null, false)
            mTomanBinding = binding
            setContentView(binding.root)
            binding.voucher = mVoucher
            binding.vatPercent = mVatPercent
            if (canSelectGateway()) {
                // hasManyGateWays becomes true only for a count above one, so 1 gives false and 3
                // gives true; the callback stores each pick in mGateway.
                binding.hasManyGateWays = fillGateways(binding.gatewaysLinearLayout) { mGateway = it } > 1
            }
            binding.confirmButton.setOnClickListener {
                setLoading(true)
                performTomanBuy(mVoucher, mGateway)
            }
        } else {
            val binding: DialogConfirmBuyDollarCreditBinding =
                DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_buy_dollar_credit, null, false)
            mDollarBinding = binding
            setContentView(binding.root)
            binding.voucher = mVoucher
            binding.vatPercent = mVatPercent
            // The dollar path needs a non-null voucher; a null one throws here on click.
            binding.confirmButton.setOnClickListener { performDollarBuy(mVoucher!!) }
        }

        // Applied to both layouts: full screen width, with height wrapping the content.
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun performDollarBuy(voucher: Voucher) {
        setLoading(true)
        Analytics.sendEvent("Payment", "request_create_paypal_invoice_start", voucher.name, voucher.id.toString())
        Zenlemex.getInstance()!!
            .getAuthService(SavedUser.get())!!
            .generatePaypalVoucherInvoice(InvoiceRequest.createInvoiceForPayPal(voucher.id.toString()))
            .enqueue(object : CallbackWithError<PaypalInvoice>() {
                override fun onFailure(call: Call<PaypalInvoice>, t: Throwable) {
                    super.onFailure(call, t)
                    alertUnsuccessful()
                }

                override fun onResponse(call: Call<PaypalInvoice>, response: Response<PaypalInvoice>) {
                    super.onResponse(call, response)
                    val invoice = response.body()
                    // A 2xx status alone is not enough; an empty body also counts as failure.
                    if (response.isSuccessful && invoice != null) {
                        Analytics.sendEvent("Payment", "request_create_paypal_invoice_success", voucher.name, voucher.id.toString())
                        // A reply arriving after dismissal is dropped.
                        if (isShowing) {
                            // The listener is notified first and then the dialog closes; with a
                            // null listener it still dismisses.
                            mConfirmListener?.onGotoPayPalGateWay(voucher, invoice)
                            dismiss()
                        }
                    } else {
                        alertUnsuccessful()
                    }
                }
            })
    }

    private fun setLoading(loading: Boolean) {
        mTomanBinding?.showLoading = loading
        mDollarBinding?.showLoading = loading
    }

    /**
     * The dialog stays open, so the user can try again.
     */
    protected fun alertUnsuccessful() {
        // After dismissal, a late failure shows no toast and touches no binding.
        if (!isShowing) {
            return
        }
        setLoading(false)
        Toast.makeText(context, R.string.buy_process_failed, Toast.LENGTH_SHORT).show()
    }
}
