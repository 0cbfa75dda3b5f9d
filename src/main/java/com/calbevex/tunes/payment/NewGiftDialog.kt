/*
 * Collects a receiver and sends one album or track to them as a gift. onCreate draws the price,
 * credit and VAT, and fills the gateways. The purchase button validates the receiver fields, then
 * picks a path from the creditIsNotEnough flag set in onCreate. On the credit path, gift goes out
 * and the dialog closes on success. On the gateway path, createGiftInvoiceUrl returns a page URL
 * that opens in a viewer app. Both paths send failures to onGiftFailed, which maps server codes to
 * toasts.
 */
package com.calbevex.tunes.payment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.calbevex.tunes.BuildConfig
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.base.BaseDialog
import com.calbevex.tunes.databinding.DialogNewGiftBinding
import com.calbevex.tunes.dataflow.CallbackWithError
import com.calbevex.tunes.drawer.DrawerMenu
import com.calbevex.tunes.utils.KeyboardUtils
import com.calbevex.tunes.utils.NumberUtils
import com.calbevex.tunes.utils.Utils
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.Zenlemex
import com.zenlemex.data.AbstractMusicItem
import com.zenlemex.data.Album
import com.zenlemex.data.GiftInvoiceRequest
import com.zenlemex.data.GiftRequest
import com.zenlemex.data.SuccessResponse
import com.zenlemex.data.Track
import com.zenlemex.data.UrlResponse
import com.zenlemex.data.ZenlemexError
import retrofit2.Call
import retrofit2.Response

/**
 * Gifts one album or track to a friend named by mobile number or e-mail. With enough credit the
 * gift is paid from credit (Auth gift); otherwise the full price plus VAT is paid through the
 * chosen bank gateway, whose page opens in the browser.
 */
class NewGiftDialog private constructor(context: Context) : BaseDialog(context) {

    /**
     * Holds the inflated layout; it is only ready after onCreate, so callbacks reach it behind
     * isValidDialog.
     */
    private lateinit var mBinding: DialogNewGiftBinding
    /**
     * Only one of mAlbum and mTrack is set, by the companion factory that built the dialog.
     */
    private var mAlbum: Album? = null
    private var mTrack: Track? = null
    /**
     * Filled by fillGateways in onCreate with the first gateway's key, and changed on each radio
     * tap; it stays null when the profile has no gateways.
     */
    private var mGateway: String? = null

    override val screenName: String
        get() = "dialog_new_gift"

    /**
     * The album wins when it is set. The !! throws if neither is set, which the factories rule out
     * by returning early on null.
     */
    private val item: AbstractMusicItem
        get() = mAlbum ?: mTrack!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_new_gift, null, false)
        setContentView(mBinding.root)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // Computed once here and passed into formatAmount. The currency shown cannot change while
        // the dialog is open.
        val useRials = BuildConfig.FORCE_TO_RIAL_PAYMENT || SavedUser.isTomanCurrency()
        mBinding.album = mAlbum
        mBinding.track = mTrack
        mBinding.useRials = useRials

        // The cover is loaded only when there is an image URL; otherwise the layout's own image
        // stays.
        if (!TextUtils.isEmpty(item.primaryImage)) {
            Glide.with(context).load(item.primaryImage).placeholder(R.drawable.cover_placeholder).into(mBinding.coverImageView)
        }

        // Prices and credit stay in rials or dollars; only the shown texts are converted.
        val price = (if (useRials) item.rialSalePrice else item.dollarSalePrice).toDouble()
        val credit = (if (useRials) SavedUser.getRialCredit() else SavedUser.getDollarCredit()).toDouble()
        val vatPercent = SavedUser.getVatPercent()
        mBinding.creditValueTextView.text = formatAmount(credit, useRials)
        // The paying line adds the VAT share from calcPercentOfValue to the sale price; it is what
        // the gateway path charges.
        mBinding.payingValueTextView.text = formatAmount(price + NumberUtils.calcPercentOfValue(vatPercent.toDouble(), price), useRials)
        mBinding.showVat = vatPercent > 0
        // The price is compared without VAT. For example, a price of 50000 rials against a credit
        // of 60000 gives false, so the button sends the gift from credit.
        mBinding.creditIsNotEnough = price > credit
        // The gateway row is flagged as many only with two or more gateways.
        mBinding.hasManyGateWays = fillGateways(mBinding.gatewaysLinearLayout) { mGateway = it } > 1

        // Validation runs first on both paths, so no request is sent with empty or malformed
        // receiver fields.
        mBinding.purchaseButton.setOnClickListener {
            if (isValidGiftInfo()) {
                if (mBinding.creditIsNotEnough) goToGateway() else sendGift()
            }
        }
    }

    private fun formatAmount(amount: Double, useRials: Boolean): String {
        return if (useRials) {
            context.getString(R.string.title_toman_with_place, NumberUtils.formatPrice(Utils.toTomans(amount)))
        } else {
            context.getString(R.string.title_dollar_with_place, NumberUtils.formatPrice(amount))
        }
    }

    /**
     * Both getters read the edit text again on every access, so each request uses what is typed at
     * that moment.
     */
    private val receiverName: String
        get() = mBinding.receiverNameEditText.text.toString().trim()

    private val receiverPhoneOrEmail: String
        get() = mBinding.phoneEmailEditText.text.toString().trim()

    /**
     * Stops at the first failing field, so only one error shows at a time.
     */
    private fun isValidGiftInfo(): Boolean {
        // The receiver name is checked before the contact field, so only the name error shows when
        // both are empty.
        if (TextUtils.isEmpty(receiverName)) {
            mBinding.receiverNameEditText.error = context.getString(R.string.message_empty_receiver_name)
            return false
        }
        if (TextUtils.isEmpty(receiverPhoneOrEmail)) {
            mBinding.phoneEmailEditText.error = context.getString(R.string.message_empty_receiver_email_or_phone)
            return false
        } else if (!Utils.isEmail(receiverPhoneOrEmail) && !Utils.isValidMobileNumber(receiverPhoneOrEmail)) {
            mBinding.phoneEmailEditText.error = context.getString(R.string.message_invalid_receiver_email_or_phone)
            return false
        }
        return true
    }

    /**
     * When the contact is an e-mail it goes only in the e-mail field; otherwise it goes only in
     * the mobile field, in the form getStandardPhone returns.
     */
    private val receiverEmail: String?
        get() = if (Utils.isEmail(receiverPhoneOrEmail)) receiverPhoneOrEmail else null

    private val receiverMobile: String?
        get() = if (Utils.isEmail(receiverPhoneOrEmail)) null else com.zenlemex.data.Utils.getStandardPhone(receiverPhoneOrEmail)

    private fun sendGift() {
        Analytics.sendEvent("Payment", "request_send_gift_from_credit_start", item.name, item.id.toString())
        mBinding.showLoading = true

        // The album and track requests differ only in their factory; the id comes from item either
        // way.
        val request = if (mAlbum != null) {
            GiftRequest.createGiftRequestForAlbum(item.id, receiverEmail, receiverMobile, receiverName, "", null, null)
        } else {
            GiftRequest.createGiftRequestForTrack(item.id, receiverEmail, receiverMobile, receiverName, "", null, null)
        }

        Zenlemex.getInstance()!!.getAuthService(SavedUser.get())!!.gift(request)
            .enqueue(object : CallbackWithError<SuccessResponse>() {
                override fun onFailure(call: Call<SuccessResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    // Network failures go through the same code mapping as error replies; without
                    // a code, the generic gift failure message shows.
                    onGiftFailed(error?.code)
                }

                override fun onResponse(call: Call<SuccessResponse>, response: Response<SuccessResponse>) {
                    super.onResponse(call, response)
                    if (response.isSuccessful) {
                        Analytics.sendEvent("Payment", "request_send_gift_from_credit_success", item.name, item.id.toString())
                        // The success event is logged before the validity check. The credit
                        // refresh and the toast happen only while the dialog is valid.
                        if (!isValidDialog()) {
                            return
                        }
                        // Paying from credit lowers the balance, so the drawer reloads the credit
                        // and notifications.
                        DrawerMenu.updateUserCreditAndNotifications()
                        Toast.makeText(context, R.string.message_send_gift_success, Toast.LENGTH_SHORT).show()
                        dismiss()
                    } else {
                        onGiftFailed(error?.code)
                    }
                }
            })
    }

    private fun goToGateway() {
        Analytics.sendEvent("Payment", "request_create_gift_invoice_start", item.name, item.id.toString())
        mBinding.showLoading = true

        // The gateway request carries the same receiver fields as the credit path, plus the chosen
        // gateway key, which may be null.
        val request = if (mAlbum != null) {
            GiftInvoiceRequest.createGiftRequestForAlbum(item.id, receiverEmail, receiverMobile, receiverName, mGateway)
        } else {
            GiftInvoiceRequest.createGiftRequestForTrack(item.id, receiverEmail, receiverMobile, receiverName, mGateway)
        }

        Zenlemex.getInstance()!!.getAuthService(SavedUser.get())!!.createGiftInvoiceUrl(request)
            .enqueue(object : CallbackWithError<UrlResponse>() {
                override fun onFailure(call: Call<UrlResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    onGiftFailed(error?.code)
                }

                override fun onResponse(call: Call<UrlResponse>, response: Response<UrlResponse>) {
                    super.onResponse(call, response)
                    val url = response.body()?.url
                    // A successful reply without a URL is handled as a failure.
                    if (response.isSuccessful && !TextUtils.isEmpty(url)) {
                        Analytics.sendEvent("Payment", "request_create_gift_invoice_success", item.name, item.id.toString())
                        if (!isValidDialog()) {
                            return
                        }
                        // The bank page opens in whichever app handles ACTION_VIEW, usually a browser.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        dismiss()
                    } else {
                        onGiftFailed(error?.code)
                    }
                }
            })
    }

    /**
     * The credit path and the gateway path share this handler and log the same analytics event.
     */
    private fun onGiftFailed(code: Int?) {
        Analytics.sendEvent("Payment", "request_send_gift_failed", item.name, item.id.toString())
        if (!isValidDialog()) {
            return
        }
        mBinding.showLoading = false
        // Hides the keyboard for whichever view has focus, since the failure may follow typing in
        // either field.
        KeyboardUtils.hideKeyboard(currentFocus)

        // A server code outside this list, or no code at all, shows the generic failure message.
        val message = when (code) {
            ZenlemexError.UNTRUSTED_EMAIL, ZenlemexError.INVALID_EMAIL_CODE -> R.string.message_invalid_email_or_phone
            ZenlemexError.NOT_ENOUGH_CREDIT -> R.string.message_insufficient_credit_for_gifting
            ZenlemexError.FORBIDDEN_ACCESS_CODE -> R.string.message_access_denied
            ZenlemexError.GIFT_TO_HIM_SELF -> R.string.message_cannot_gift_himself
            else -> R.string.message_send_gift_failed
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * A null context or album shows nothing.
         */
        @JvmStatic
        fun showDialogWithAlbum(context: Context?, album: Album?) {
            // A null context or a null album returns before any dialog is built, so item never
            // meets two nulls.
            context ?: return
            album ?: return

            // The album must be set before show(), because onCreate reads it through item on the
            // first show.
            NewGiftDialog(context).apply { mAlbum = album }.show()
        }

        @JvmStatic
        fun showDialogWithTrack(context: Context?, track: Track?) {
            context ?: return
            track ?: return

            NewGiftDialog(context).apply { mTrack = track }.show()
        }
    }
}
