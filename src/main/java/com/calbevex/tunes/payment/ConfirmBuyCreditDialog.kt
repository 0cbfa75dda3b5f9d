/*
 * Builds and sends a toman purchase request for a chosen voucher and gateway, then hands the
 * returned invoice URL to the confirm listener. The voucher's market price is rounded and
 * shortened to form the voucher key in a JSON body. The body is posted through the saved user's
 * auth service. Analytics events record the start, success and failure of the request.
 */
package com.calbevex.tunes.payment

import android.content.Context
import android.text.TextUtils
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.dataflow.Controller
import com.calbevex.tunes.dataflow.DataPresenter
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.Zenlemex
import com.zenlemex.data.CreditInvoiceURL
import com.zenlemex.data.Voucher
import com.google.gson.JsonObject
import kotlin.math.roundToLong

class ConfirmBuyCreditDialog(context: Context, voucher: Voucher?, vatPercent: Float, listener: BaseConfirmBuyCreditDialog.OnConfirmListener?) : BaseConfirmBuyCreditDialog(context, voucher, vatPercent, listener) {
  override fun performTomanBuy(voucher: Voucher?, gateway: String?) {
    // Rounds to the nearest whole number, e.g. 249999.6 becomes "250000"; a null voucher throws
    // here.
    var basePrice = voucher!!.marketPrice.roundToLong().toString()
    if (!TextUtils.isEmpty(basePrice)) {
      val body: JsonObject = createRequest(basePrice, gateway)
      sendRequest(body, voucher)
    }
  }

  private fun createRequest(basePrice: String, gateway: String?): JsonObject {
    // drop the last four zeros of the price to get the credit amount
    var test = basePrice.substring(0, (basePrice.length - REMOVE_FOUR_ZERO).coerceAtLeast(0))

    return JsonObject().also {
      val jsonVoucher = JsonObject().also { voucherObject->
        voucherObject.addProperty("beepon_$test", 1)
      }
      it.add("vouchers", jsonVoucher)
      it.addProperty("gateway", gateway)
    }
  }

  private fun sendRequest(body: JsonObject, voucher: Voucher) {
    // The start, success and failed events all carry the voucher name and id, so they can be
    // matched.
    Analytics.sendEvent("Payment", "request_create_zenlemex_toman_invoice_start", voucher.name, voucher.id.toString())
    Controller.getInstance().post(
      Zenlemex.getInstance()!!.getAuthService(SavedUser.get())!!.BuyCreditWithZenlemex(body),
      object : DataPresenter<CreditInvoiceURL>() {
        override fun present(url: CreditInvoiceURL) {
          Analytics.sendEvent("Payment", "request_create_zenlemex_toman_invoice_success", voucher.name, voucher.id.toString())
          // Only a dialog that is still showing forwards the URL and dismisses itself, so a late
          // response after the user closed it goes nowhere.
          if (isShowing) {
            mConfirmListener?.onGotoZenlemexGateWay(voucher, url)
            dismiss()
          }
        }

        override fun onFailure(throwable: Throwable) {
          Analytics.sendEvent("Payment", "request_create_zenlemex_toman_invoice_failed", voucher.name, voucher.id.toString())
          alertUnsuccessful()
        }
      })
  }

  /**
   * Always allows gateway selection for this dialog.
   */
  override fun canSelectGateway(): Boolean {
    return true
  }

  companion object{
    private const val REMOVE_FOUR_ZERO: Int = 4
  }
}
