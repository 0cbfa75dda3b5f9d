/*
 * String helpers rewrite phone numbers to a 0098 prefix or a leading 0 and validate them; View
 * helpers hide or show the soft keyboard.
 */
package com.calbevex.tunes.features.base.framework.utils

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Example: "09121234567" and "+989121234567" both become "00989121234567"; any other prefix gives
 * an empty string.
 */
fun String.toPhoneFormat(): String {
    return if (this.startsWith("09")) {
        val phone = this.substring(1)
        "0098$phone"
    } else if (this.startsWith("0098")) {
        this
    } else if (this.startsWith("+98")) {
        val phone = this.substring(3)
        "0098$phone"
    } else if (this.startsWith("9")) {
        "0098$this"
    } else {
        ""
    }
}

/**
 * Reverse direction: "00989121234567" becomes "09121234567"; unmatched input returns an empty
 * string.
 */
fun String.toPresentablePhoneFormat(): String {
    return if (this.startsWith("09")) {
        this
    } else if (this.startsWith("0098")) {
        val phone = this.substring(4)
        "0$phone"
    } else if (this.startsWith("+98")) {
        val phone = this.substring(3)
        "0$phone"
    } else if (this.startsWith("9")) {
        "0$this"
    } else {
        ""
    }
}

fun String?.isValidIranMobilePhoneNumber(): Boolean {
    if (this.isNullOrEmpty()) return false
    val formattedPhone = this.toPhoneFormat()
    // Length 14 means ten digits after the prefix, so "09121234567" passes; unmatched input fails
    // because toPhoneFormat returns an empty string.
    return formattedPhone.startsWith("0098") && formattedPhone.length == 14
}

fun View.hideKeyboard(){
    try {
        val imm =
            context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    } catch (e: Exception) {
        // A failed lookup or cast is only printed, so callers never see an exception.
        e.printStackTrace()
    }
}
fun View.showKeyboard(){
    try {
        val imm =
            context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        requestFocus()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
