/*
 * Resolving pending invoices takes a context and returns without doing any work.
 */
package com.calbevex.tunes.payment

import android.content.Context

object InvoiceResolver {
    fun ResolvePendingInvoices(context: Context?){}
}
