/*
 * Loads, edits and pays the server-side cart from inside a dialog. onCreate starts one of three
 * requests, chosen by which factory built the dialog: add the album, add the track, or only fetch
 * the cart. A successful add, remove, fetch or discount reply ends in updateCart. updateCart
 * stores the cart in mCart and SavedUser, broadcasts it, and redraws the binding. The flags it
 * sets, creditIsNotEnough above all, later steer pay() to either credit or a gateway. Callbacks
 * touch views only after isValidDialog, so a reply that arrives after the dialog closed still
 * updates the shared cart state but not the UI.
 */
package com.calbevex.tunes.payment

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.calbevex.tunes.BuildConfig
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.base.BaseDialog
import com.calbevex.tunes.databinding.DialogCartBinding
import com.calbevex.tunes.dataflow.CallbackWithError
import com.calbevex.tunes.dataflow.EventBusCartMessage
import com.calbevex.tunes.drawer.DrawerMenu
import com.calbevex.tunes.utils.KeyboardUtils
import com.calbevex.tunes.utils.NumberUtils
import com.calbevex.tunes.utils.Utils
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.Zenlemex
import com.zenlemex.data.Album
import com.zenlemex.data.Cart
import com.zenlemex.data.CartInvoiceRequest
import com.zenlemex.data.CartItem
import com.zenlemex.data.RequestCartAlbumChange
import com.zenlemex.data.RequestCartGiftCodeChange
import com.zenlemex.data.RequestCartTrackChange
import com.zenlemex.data.SuccessResponse
import com.zenlemex.data.Track
import com.zenlemex.data.UrlResponse
import com.zenlemex.data.ZenlemexError
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * The user's cart on the server: its items (each removable), a discount code, the total, the
 * credit and, when the credit is short, the amount with VAT and the bank gateways. With enough
 * credit the cart is paid from credit (Auth purchaseCart); otherwise the chosen gateway's payment
 * page opens in the browser, which returns to the app through zenlemex://cart_payment.
 * Each cart the server returns is kept in SavedUser and announced on the EventBus.
 */
class CartDialog private constructor(context: Context) : BaseDialog(context), CartItemsAdapter.OnCarItemClickListener {

    /**
     * Callbacks to whoever opened the dialog, fired whether or not the dialog is still showing
     * when the reply comes back.
     */
    interface OnCartResultListener {
        fun onCartChanged()
        fun onPayFromCredit()
        fun onGotoBankGateway()
    }

    private lateinit var mBinding: DialogCartBinding
    /**
     * Set by the companion factories before show(); null means nobody is told about results.
     */
    private var mListener: OnCartResultListener? = null
    /**
     * Set only by showDialogWithAddAlbum, and read once in onCreate to decide the first request.
     */
    private var mAddAlbum: Album? = null
    private var mAddTrack: Track? = null
    /**
     * Stays null until the first cart arrives, and is set back to null after paying from credit;
     * pay() and removeDiscount do nothing while it is null.
     */
    private var mCart: Cart? = null
    /**
     * Filled synchronously by fillGateways in onCreate with the first gateway's key. It stays null
     * when the profile has no gateways, and that null is then sent in CartInvoiceRequest.
     */
    private var mGateway: String? = null

    override val screenName: String
        get() = "dialog_cart"

    /**
     * A getter rather than a stored value, so each use reads BuildConfig and SavedUser again; the
     * forced-rial build flag overrides the user's currency.
     */
    private val useRials: Boolean
        get() = BuildConfig.FORCE_TO_RIAL_PAYMENT || SavedUser.isTomanCurrency()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_cart, null, false)
        setContentView(mBinding.root)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        mBinding.showhideButton = true
        mBinding.hideButton.setOnClickListener { dismiss() }
        mBinding.applyDiscountButton.setOnClickListener { applyDiscount() }
        mBinding.discountCodeButton.setOnClickListener { removeDiscount() }
        mBinding.purchaseButton.setOnClickListener { pay() }
        // fillGateways runs the lambda at once for the first gateway, so mGateway is already set
        // before any pay tap. The row is flagged as many only when there are two or more gateways.
        mBinding.hasManyGateWays = fillGateways(mBinding.gatewaysLinearLayout) { mGateway = it } > 1
        mBinding.showVat = SavedUser.getVatPercent() > 0

        // Loading stays on until updateCart finishes drawing, or a failure path clears it or
        // closes the dialog.
        mBinding.showLoading = true
        // The checks go album, then track, then plain fetch; the factories set at most one of the
        // first two. The !! is needed because a mutable property cannot be smart-cast.
        when {
            mAddAlbum != null -> addAlbum(mAddAlbum!!)
            mAddTrack != null -> addTrack(mAddTrack!!)
            else -> getAuthService().getCart().enqueue(CartCallback(R.string.message_load_cart_fail, false))
        }
    }

    /**
     * Looked up again for every request; the !! throws if either the client or the auth service
     * for the saved user is null.
     */
    private fun getAuthService() = Zenlemex.getInstance()!!.getAuthService(SavedUser.get())!!

    private fun addAlbum(album: Album) {
        Analytics.sendEvent("Payment", "request_add_album_to_cart_start", null, album.id.toString())
        // The affiliate id recorded for this album in SavedUser travels with the add request.
        val affiliateId = SavedUser.getAffiliateIdByAlbum(album.id)
        getAuthService().addAlbumToCart(RequestCartAlbumChange(album.id, affiliateId))
            .enqueue(CartCallback(R.string.message_failed_to_add_to_cart, true))
    }

    private fun addTrack(track: Track) {
        Analytics.sendEvent("Payment", "request_add_track_to_cart_start", null, track.id.toString())
        getAuthService().addTrackToCart(RequestCartTrackChange(track.id))
            .enqueue(CartCallback(R.string.message_failed_to_add_to_cart, true))
    }

    /**
     * Shows the cart the server answered with; on failure the message is shown and the dialog
     * closes. changed tells the listener that the cart's items changed.
     */
    private inner class CartCallback(private val failMessage: Int, private val changed: Boolean) : CallbackWithError<Cart>() {
        /**
         * Network or parsing failure: the dialog shows the fail message and closes, since there is
         * no cart to show.
         */
        override fun onFailure(call: Call<Cart>, t: Throwable) {
            super.onFailure(call, t)
            showErrorAndClose(failMessage)
        }

        override fun onResponse(call: Call<Cart>, response: Response<Cart>) {
            super.onResponse(call, response)
            if (response.isSuccessful) {
                // The reply body is the whole updated cart, and it replaces the local one.
                updateCart(response.body(), changed)
            } else {
                showErrorAndClose(failMessage)
            }
        }
    }

    /**
     * changed is true only for add and remove replies. Fetches and discount changes pass false, so
     * onCartChanged fires only when items were added or removed.
     */
    private fun updateCart(cart: Cart?, changed: Boolean) {
        mCart = cart
        // Saving and broadcasting come before the validity check, so the rest of the app sees the
        // new cart even if this dialog is already gone.
        SavedUser.setCurrentCart(cart)
        EventBus.getDefault().post(EventBusCartMessage(EventBusCartMessage.ACTION_UPDATE_CART))
        if (changed) {
            mListener?.onCartChanged()
        }

        if (!isValidDialog()) {
            return
        }
        // A null body counts as an empty cart.
        if (cart == null || cart.getCartCount() == 0) {
            // Nothing left to pay for.
            dismiss()
            return
        }

        val items = cart.getTotalItems()
        // A new adapter is built on every update rather than refreshing the old one.
        mBinding.cartItemsRecyclerView.adapter = CartItemsAdapter(items, useRials, this)
        mBinding.cartItemsTextView.text = items.size.toString()
        mBinding.hasManyItems = items.size > 1

        mBinding.hasDiscount = cart.gift != null
        if (cart.gift != null) {
            mBinding.discountCodeButton.text = cart.gift.code
            mBinding.discountValueTextView.text = formatAmount(cart.getTotalDiscount(useRials))
        } else {
            // Without a gift only the description text is set; the discount value text keeps
            // whatever it last held.
            mBinding.discountDescTextView.setText(R.string.message_cart_discount_text)
        }

        // Prices and credit stay in rials or dollars; only the shown texts are converted.
        val payable = cart.getTotalPriceWithDiscount(useRials)
        // Credit is read from SavedUser in the same currency as the prices, so the two can be
        // compared directly.
        val credit = (if (useRials) SavedUser.getRialCredit() else SavedUser.getDollarCredit()).toDouble()
        val vatPercent = SavedUser.getVatPercent().toDouble()
        mBinding.totalValueTextView.text = formatAmount(payable)
        mBinding.creditValueTextView.text = formatAmount(credit)
        // The paying line adds the VAT share given by calcPercentOfValue to the discounted total.
        mBinding.payingValueTextView.text = formatAmount(payable + NumberUtils.calcPercentOfValue(vatPercent, payable))
        // The comparison uses the total without VAT. For example, a payable of 120000 rials
        // against a credit of 100000 gives true, so the button reads "pay from gateway" and pay()
        // opens the bank.
        mBinding.creditIsNotEnough = payable > credit
        mBinding.purchaseButton.setText(if (payable > credit) R.string.action_pay_from_gateway else R.string.action_pay_from_credit)

        mBinding.cartLoaded = true
        mBinding.showLoading = false
    }

    /**
     * Amounts are held in rials and converted to tomans only here, for display. Dollar amounts are
     * formatted unchanged.
     */
    private fun formatAmount(amount: Double): String {
        return if (useRials) {
            context.getString(R.string.title_toman_with_place, NumberUtils.formatPrice(Utils.toTomans(amount)))
        } else {
            context.getString(R.string.title_dollar_with_place, NumberUtils.formatPrice(amount))
        }
    }

    /**
     * An item with an album is removed as an album, and any other item as a track. The reply is
     * the new cart, and changed=true notifies the listener.
     */
    override fun onRemoveClick(item: CartItem?) {
        item ?: return
        mBinding.showLoading = true
        val request = if (item.albumDTO != null) {
            getAuthService().removeAlbumFromCart(RequestCartAlbumChange(item.albumDTO.id))
        } else {
            getAuthService().removeTrackFromCart(RequestCartTrackChange(item.trackDTO.id))
        }
        request.enqueue(CartCallback(R.string.message_remove_from_cart_fail, true))
    }

    /**
     * MainActivity opens the album or track page on this message.
     */
    override fun onItemClick(item: CartItem?) {
        item ?: return
        if (item.albumDTO != null) {
            EventBus.getDefault().post(EventBusCartMessage(EventBusCartMessage.ACTION_OPEN_ALBUM, item.albumDTO.id))
        } else if (item.trackDTO != null) {
            EventBus.getDefault().post(EventBusCartMessage(EventBusCartMessage.ACTION_OPEN_TRACK, item.trackDTO.id))
        }
        // The dialog closes even when the item has neither an album nor a track, so no event was
        // posted.
        dismiss()
    }

    private fun applyDiscount() {
        // Trimmed first, so a code of only spaces is treated as empty and never sent.
        val code = mBinding.discountEditText.text.toString().trim()
        if (TextUtils.isEmpty(code)) {
            mBinding.discountEditText.error = context.getString(R.string.message_empty_discount)
            return
        }
        Analytics.sendEvent("Payment", "request_apply_discount_to_cart_start", code)
        mBinding.showLoading = true

        getAuthService().addGiftToCart(RequestCartGiftCodeChange(code)).enqueue(object : CallbackWithError<Cart>() {
            override fun onFailure(call: Call<Cart>, t: Throwable) {
                super.onFailure(call, t)
                onDiscountFailed(null)
            }

            override fun onResponse(call: Call<Cart>, response: Response<Cart>) {
                super.onResponse(call, response)
                if (response.isSuccessful) {
                    Analytics.sendEvent("Payment", "request_apply_discount_to_cart_success", code)
                    // The discount is applied by the server; the returned cart already carries the
                    // gift and the new totals.
                    updateCart(response.body(), false)
                } else {
                    // error is filled by CallbackWithError; when it has no code, onDiscountFailed
                    // falls back to the generic toast.
                    onDiscountFailed(error?.code)
                }
            }
        })
    }

    /**
     * Known server codes become an error on the code field; any other failure only shows a toast.
     */
    private fun onDiscountFailed(code: Int?) {
        // The analytics event is sent before the validity check, so it is logged even when the
        // dialog is gone.
        Analytics.sendEvent("Payment", "request_apply_discount_to_cart_failed", code?.toString())
        if (!isValidDialog()) {
            return
        }
        mBinding.showLoading = false

        val message = when (code) {
            ZenlemexError.COUPON_NOT_VALID_CODE -> R.string.message_invalid_discount_code
            ZenlemexError.COUPON_IS_USED_CODE, ZenlemexError.GIFT_CODE_IS_USED_BY_USER -> R.string.message_used_discount_code
            ZenlemexError.COUPON_IS_EXPIRED_CODE -> R.string.message_expired_discount_code
            ZenlemexError.GIFT_CODE_LIMIT_EXCEED -> R.string.message_discount_code_limit_excess
            ZenlemexError.GIFT_CODE_MIN_CART_NOT_SATISFIED -> R.string.message_min_cart_not_satisfied
            ZenlemexError.GIFT_CODE_COULD_NOT_BE_APPLIED_TO_CART -> R.string.message_could_not_apply_discount_code
            ZenlemexError.GIFT_CODE_CURRENCY_MISMATCH -> R.string.message_gift_code_currency_mismatch
            else -> {
                Toast.makeText(context, R.string.message_apply_discount_failed, Toast.LENGTH_SHORT).show()
                // Unknown codes return here, so the keyboard stays up and the code field gets no
                // error.
                return
            }
        }
        KeyboardUtils.hideKeyboard(mBinding.discountEditText)
        mBinding.discountEditText.error = context.getString(message)
    }

    private fun removeDiscount() {
        // Nothing happens when no cart has loaded or the cart carries no gift.
        val gift = mCart?.gift ?: return
        Analytics.sendEvent("Payment", "request_cancel_discount_from_cart_start", gift.code)
        mBinding.showLoading = true

        getAuthService().removeGiftFromCart(RequestCartGiftCodeChange(gift.code)).enqueue(object : CallbackWithError<SuccessResponse>() {
            override fun onFailure(call: Call<SuccessResponse>, t: Throwable) {
                super.onFailure(call, t)
                // showToast clears loading but leaves the dialog open, so the user can try again.
                showToast(R.string.message_remove_discount_failed)
            }

            override fun onResponse(call: Call<SuccessResponse>, response: Response<SuccessResponse>) {
                super.onResponse(call, response)
                if (response.isSuccessful) {
                    // Gift removal returns no cart, so the cart is fetched again.
                    getAuthService().getCart().enqueue(CartCallback(R.string.message_load_cart_fail, false))
                } else {
                    showToast(R.string.message_remove_discount_failed)
                }
            }
        })
    }

    private fun pay() {
        // Taps before the first cart arrives are ignored.
        val cart = mCart ?: return
        // Reads the flag that updateCart last set from the total and the credit; it is not
        // computed again here.
        if (mBinding.creditIsNotEnough) {
            goToBankGateway(cart)
        } else {
            payFromCredit()
        }
    }

    private fun payFromCredit() {
        Analytics.sendEvent("Payment", "request_purchase_cart_start")
        mBinding.showLoading = true

        getAuthService().purchaseCart().enqueue(object : CallbackWithError<Cart>() {
            override fun onFailure(call: Call<Cart>, t: Throwable) {
                super.onFailure(call, t)
                showToast(R.string.message_purchase_failed)
            }

            override fun onResponse(call: Call<Cart>, response: Response<Cart>) {
                super.onResponse(call, response)
                // On a failed purchase the cart is kept as it was and the dialog stays open.
                if (!response.isSuccessful) {
                    showToast(R.string.message_purchase_failed)
                    return
                }
                Analytics.sendEvent("Payment", "request_purchase_cart_success")
                val bought = response.body()
                // The purchased cart is cleared locally and in SavedUser, and the broadcast and
                // listener fire, all before the validity check.
                mCart = null
                SavedUser.setCurrentCart(null)
                EventBus.getDefault().post(EventBusCartMessage(EventBusCartMessage.ACTION_PAY_FROM_CREDIT))
                // Credit has changed, so the drawer reloads the credit and notifications.
                DrawerMenu.updateUserCreditAndNotifications()
                mListener?.onPayFromCredit()

                if (isValidDialog()) {
                    Toast.makeText(context, R.string.message_cart_purchase_success, Toast.LENGTH_SHORT).show()
                    dismiss()
                }
                // The bonus dialog is opened whether or not this dialog was still valid; it needs
                // a non-empty bonus list in the purchased cart.
                if (bought?.bonus != null && bought.bonus.size > 0) {
                    // BonusDialog navigates from the Activity under its own context, so it gets the Activity.
                    BonusDialog.showDialog((context as ContextWrapper).baseContext, bought, true, null)
                }
            }
        })
    }

    /**
     * The server builds an invoice for this cart id and the chosen gateway, and answers with the
     * payment page URL.
     */
    private fun goToBankGateway(cart: Cart) {
        Analytics.sendEvent("Payment", "request_create_cart_invoice_start", mGateway)
        mBinding.showLoading = true

        getAuthService().createCartInvoiceUrl(CartInvoiceRequest(cart.id, mGateway)).enqueue(object : CallbackWithError<UrlResponse>() {
            override fun onFailure(call: Call<UrlResponse>, t: Throwable) {
                super.onFailure(call, t)
                showToast(R.string.message_purchase_failed)
            }

            override fun onResponse(call: Call<UrlResponse>, response: Response<UrlResponse>) {
                super.onResponse(call, response)
                val url = response.body()?.url
                // A successful reply without a URL is treated as a failed purchase.
                if (!response.isSuccessful || TextUtils.isEmpty(url)) {
                    showToast(R.string.message_purchase_failed)
                    return
                }
                Analytics.sendEvent("Payment", "request_create_cart_invoice_success", mGateway)
                // The broadcast and the listener go out before the validity check, but the browser
                // opens only while the dialog is still valid.
                EventBus.getDefault().post(EventBusCartMessage(EventBusCartMessage.ACTION_GO_TO_BANK_GATEWAY))
                mListener?.onGotoBankGateway()
                if (isValidDialog()) {
                    // The bank page opens in whichever app handles ACTION_VIEW, usually a browser.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    dismiss()
                }
            }
        })
    }

    /**
     * Used for failures that keep the dialog open: it clears loading so the buttons can be used
     * again.
     */
    private fun showToast(resId: Int) {
        if (!isValidDialog()) {
            return
        }
        mBinding.showLoading = false
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    /**
     * Loading is not cleared here, because the dialog closes right after the toast.
     */
    private fun showErrorAndClose(resId: Int) {
        if (!isValidDialog()) {
            return
        }
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
        dismiss()
    }

    companion object {
        /**
         * Shows the cart as it is on the server. A null context shows nothing.
         */
        @JvmStatic
        fun showDialog(context: Context?, listener: OnCartResultListener?) {
            context ?: return
            // The listener is set inside apply, before show(), because callbacks may reference it
            // as soon as onCreate sends the first request.
            CartDialog(context).apply { mListener = listener }.show()
        }

        @JvmStatic
        fun showDialogWithAddAlbum(context: Context, album: Album, listener: OnCartResultListener?) {
            // The album must be set before show(). Dialog.onCreate runs on the first show() and
            // reads mAddAlbum there to choose the add request.
            CartDialog(context).apply {
                mListener = listener
                mAddAlbum = album
            }.show()
        }

        @JvmStatic
        fun showDialogWithAddTrack(context: Context, track: Track, listener: OnCartResultListener?) {
            CartDialog(context).apply {
                mListener = listener
                mAddTrack = track
            }.show()
        }
    }
}
