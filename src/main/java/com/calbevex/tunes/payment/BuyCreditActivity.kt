/*
 * A screen for buying credit that can be started with a needed price. When the inherited flow
 * picks the zenlemex gateway, it logs the voucher and opens the invoice URL outside the app. The
 * store gateway callback is empty here.
 */
package com.calbevex.tunes.payment

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.data.CreditInvoiceURL
import com.zenlemex.data.InvoiceProforma
import com.zenlemex.data.Voucher

class BuyCreditActivity : BaseBuyCreditActivity() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun showActivity(context: Context, neededPrice: Double = 0.0) {
            val intent = Intent(context, BuyCreditActivity::class.java)
            // A caller that passes no price sends 0.0. The key "NeededPrice" must match wherever
            // the extra is read.
            intent.putExtra("NeededPrice", neededPrice)
            context.startActivity(intent)
        }
    }

    override fun onGotoZenlemexGateWay(voucher: Voucher, invoiceUrl: CreditInvoiceURL) {
        Analytics.sendEvent("Payment",
            "go_to_zenlemex_payment_gateway", voucher.name, voucher.id.toString())
        // ACTION_VIEW hands the invoice URL to whichever installed app handles the link, so
        // payment happens outside this activity.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(invoiceUrl.url)))
    }

    override fun onGotoStoreGateWay(voucher: Voucher, invoiceProforma: InvoiceProforma) {
    }
}
