/*
 * Reports analytics events to Metrix and mirrors each one to PusheUtil. The constants give the
 * event slugs, the attribute keys and the attribute values. Each public send method fills a string
 * map of attributes, calls sendEvent or Metrix.newRevenue, and then calls the matching PusheUtil
 * method with the same arguments. The currency is read from SavedUser every time a purchase is
 * sent.
 */
package com.calbevex.tunes

import ir.metrix.Metrix
import ir.metrix.messaging.RevenueCurrency

object MetrixUtil {
    const val CONTENT_TYPE = "content_type"
    const val CURRENCY = "currency"
    const val PRICE = "price"
    const val ACTION = "action"

    /**
     * SIGN_IN, SIGN_UP, SCREEN_VIEW, FIRST_PURCHASE, PURCHASE and CONTENT_DOWNLOAD are passed as
     * Metrix event slugs. They are used as opaque identifiers.
     */
    const val SIGN_IN = "cwlhy"
    const val SIGN_UP = "mnqmj"
    const val DONE = "done"
    const val FAIL = "fail"

    const val BUY_PRESALE_ALBUM_DONE = "buy_presale_album_done"


    const val BUY_ALBUM_CANCEL = "buy_album_cancel"
    const val BUY_ALBUM_DONE = "buy_album_done"
    const val BUY_ALBUM_CLICK = "buy_album_click"

    const val BUY_TRACK_CANCEL = "buy_track_cancel"
    const val BUY_TRACK_DONE = "buy_track_done"
    const val BUY_TRACK_CLICK = "buy_track_click"

    const val TOMAN = "toman"
    const val DOLLAR = "dollar"

    const val DOWNLOAD_TRACK_START = "download_track_start"
    const val DOWNLOAD_TRACK_START_FAIL = "download_track_start_fail"

    const val DOWNLOAD_TRACK_CLICK = "download_track_click"
    const val DOWNLOAD_ALBUM_CLICK = "download_album_click"
    const val DOWNLOAD_ALBUM_START = "download_album_start"
    const val EMAIL_LOGIN_SUCCESS = "email_login_success"
    const val EMAIL_LOGIN_FAIL = "email_login_fail"
    const val GOOGLE_LOGIN_SUCCESS = "google_login_success"
    const val GOOGLE_LOGIN_FAIL = "google_login_fail"
    const val MOBILE_LOGIN_SUCCESS = "mobile_login_success"
    const val MOBILE_LOGIN_FAIL = "mobile_login_fail"
    const val MOBILE_LOGIN_AFTER_RESET_PASSWORD = "mobile_login_after_reset_password"

    const val SCREEN_VIEW = "qitak"
    const val FIRST_PURCHASE = "tvyfy"
    const val PURCHASE = "atokj"
    const val CONTENT_DOWNLOAD = "rennk"

    /**
     * Both overloads throw NullPointerException when the slug is null.
     */
    fun sendEvent(slug: String?) {
        Metrix.newEvent(slug!!)
    }

    fun sendEvent(slug: String?, attr: Map<String, String>?) {
        Metrix.newEvent(slug!!, attr)
    }

    @JvmStatic
    fun sendDownloadContentEvent(action: String, contentType: String){

        val attrs = HashMap<String, String>()
        attrs[ACTION] = action
        attrs[CONTENT_TYPE] = contentType
        sendEvent(CONTENT_DOWNLOAD, attrs)

        PusheUtil.sendDownloadContentEvent(action, contentType)
    }

    @JvmStatic
    fun sendPurchaseEvent(action: String, contentType: String, price: Long) {
        val attrs = HashMap<String, String>()
        attrs[ACTION] = action
        attrs[CONTENT_TYPE] = contentType
        attrs[CURRENCY] = if (SavedUser.isTomanCurrency()) TOMAN else DOLLAR
        attrs[PRICE] = price.toString()

        // A completed purchase is sent as revenue and not as a plain event, so the attrs map is
        // not sent in that branch. For example, price 50000 for a toman user gives
        // newRevenue(PURCHASE, 50000.0, IRR, contentType).
        if (action == DONE) {
            val currency =
                if (SavedUser.isTomanCurrency()) RevenueCurrency.IRR else RevenueCurrency.USD
            Metrix.newRevenue(PURCHASE, price.toDouble(), currency,contentType)
        }else{
            // Any other action, such as cancel or click, is sent as a plain PURCHASE event. The
            // price is sent as a string, for example "50000".
            sendEvent(PURCHASE, attrs)
        }

        PusheUtil.sendPurchaseEvent(action, contentType, price)
    }
    @JvmStatic
    fun sendSignInEvent(action: String, userName: String){
        val attrs = HashMap<String, String>()
        attrs[ACTION] = action
        sendEvent(SIGN_IN, attrs)

        PusheUtil.sendSignInEvent(action, userName)
    }

    fun sendSignUpEvent(){
        sendEvent(SIGN_UP)

        PusheUtil.sendSignUpEvent()
    }
}
