/*
 * Accepts the same download, purchase, sign-in and sign-up calls that MetrixUtil forwards. It
 * builds attribute maps using MetrixUtil's key names and its toman or dollar values.
 */
package com.calbevex.tunes

// Attributes are collected here but not reported anywhere.
object PusheUtil {

    @JvmStatic
    fun sendDownloadContentEvent(action: String, contentType: String){

        val attrs = HashMap<String, String>()
        attrs[MetrixUtil.ACTION] = action
        attrs[MetrixUtil.CONTENT_TYPE] = contentType
    }

    @JvmStatic
    fun sendPurchaseEvent(action: String, contentType: String, price: Long) {
        // Unlike MetrixUtil, this map takes Any values, so the price stays a Long instead of
        // becoming a string.
        val attrs = HashMap<String, Any>()
        attrs[MetrixUtil.ACTION] = action
        attrs[MetrixUtil.CONTENT_TYPE] = contentType
        attrs[MetrixUtil.CURRENCY] = if (SavedUser.isTomanCurrency()) MetrixUtil.TOMAN else MetrixUtil.DOLLAR
        attrs[MetrixUtil.PRICE] = price
    }

    @JvmStatic
    fun sendSignInEvent(action: String, userName: String) {
        val attrs = HashMap<String, String>()
        attrs[MetrixUtil.ACTION] = action
    }

    fun sendSignUpEvent() {
    }

}
