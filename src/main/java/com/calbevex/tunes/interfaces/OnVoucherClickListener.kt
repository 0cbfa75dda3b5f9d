/*
 * Called with the voucher the user clicked.
 */
package com.calbevex.tunes.interfaces

import com.zenlemex.data.Voucher

interface OnVoucherClickListener {
    fun onVoucherClick(voucher: Voucher)
}
