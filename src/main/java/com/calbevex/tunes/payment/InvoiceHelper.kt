/*
 * Singleton with an optional message listener; starting an invoice query only returns itself.
 */
package com.calbevex.tunes.payment

import android.content.Context

object InvoiceHelper {
    var listener : ((message:String)->Unit)? = null
    fun startInvoiceQuery(context: Context?): InvoiceHelper {
        return this
    }
}
