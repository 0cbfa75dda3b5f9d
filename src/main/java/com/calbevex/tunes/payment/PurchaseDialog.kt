/*
 * A modal dialog that buys one album or one track from the user's stored credit, with an optional
 * discount code. On create it fetches the server cart, removes its items one request at a time
 * until it is empty, then adds the chosen album or track and tries to re-apply the last unused
 * discount code before updateCart renders the prices. updateCart sets mFinalPrice, which gates the
 * purchase button: when credit covers it the cart is bought, otherwise the dialog closes and
 * reports the shortfall to the listener. Every dismissal sets mDismissing, which silences later
 * toasts and stops a new cart from being built; if a cart is still held, the dismissal also
 * reports a non-purchase and empties the server cart again. Instances come only from the companion
 * showDialog methods, which set the album or track before show() runs onCreate.
 */
package com.calbevex.tunes.payment

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.calbevex.tunes.BuildConfig
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.base.BaseDialog
import com.calbevex.tunes.databinding.DialogPurchaseBinding
import com.calbevex.tunes.dataflow.CallbackWithError
import com.calbevex.tunes.utils.KeyboardUtils
import com.calbevex.tunes.utils.NumberUtils
import com.calbevex.tunes.utils.SimpleTextWatcher
import com.calbevex.tunes.utils.Utils
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.Zenlemex
import com.zenlemex.data.Album
import com.zenlemex.data.Cart
import com.zenlemex.data.RequestCartAlbumChange
import com.zenlemex.data.RequestCartGiftCodeChange
import com.zenlemex.data.RequestCartTrackChange
import com.zenlemex.data.SuccessResponse
import com.zenlemex.data.Track
import com.zenlemex.data.ZenlemexError
import com.bumptech.glide.Glide

import kotlin.math.min

import retrofit2.Call
import retrofit2.Response

/**
 * The private constructor means the companion showDialog methods are the only entry point, so
 * mAlbum or mTrack is always set before onCreate reads them.
 */
public class PurchaseDialog private constructor(context: Context) : BaseDialog(context) {
    /**
     * Callers get (true, false, 0.0) after a plain purchase, (false, true, shortfall) when credit
     * is too low, and (false, false, 0.0) when the dialog closes while still holding a cart.
     */
    interface OnPurchaseResultListener {
        fun onPurchaseResult(success: Boolean, needMoreCredit: Boolean, neededCredit: Double)
    }

    override val screenName: String
        get() = "dialog_purchase"

    /**
     * Inflated in onCreate; any access before that throws, which is why each UI step runs after
     * the inflate. Its binding variables isShowLoading, isTypingDiscount, hasDiscount and
     * hasCashBack are the layout state the methods toggle.
     */
    internal lateinit var mBinding: DialogPurchaseBinding
    private var mListener: OnPurchaseResultListener? = null
    /**
     * The companion sets exactly one of mAlbum and mTrack; code that checks mAlbum != null treats
     * the other branch as the track case and unwraps mTrack with !!.
     */
    private var mAlbum: Album? = null
    private var mTrack: Track? = null

    /**
     * The last cart passed to updateCart. onPurchaseSuccess sets it back to null so the dismiss
     * listener neither reports a cancellation nor removes the items that were just bought.
     */
    internal var mCart: Cart? = null
    /**
     * -1.0 means no cart has been priced yet, and the purchase button ignores clicks while it
     * holds. Otherwise it is in the same unit as the credit it is compared with: rial when the
     * build forces rial or the user uses tomans, dollars otherwise.
     */
    private var mFinalPrice = -1.0

    /**
     * Set only by the dismiss listener; late network callbacks read it so they do not toast, start
     * a new cart or dismiss again.
     */
    private var mDismissing: Boolean = false

    /**
     * show() runs onCreate, so the companion has already set mAlbum or mTrack and the listener
     * when loadDefault reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_purchase, null, false)
        setContentView(mBinding.root)
        setWindowSize()
        setupUi()

        // The static fields are filled in first, then checkAndClearOldCart starts the async chain
        // that ends in updateCart.
        loadDefault()
        checkAndClearOldCart()

        setOnDismissListener(dismissListener)
    }

    private fun setWindowSize() {
        // window is non-null once the dialog is created. The dialog takes the full screen width
        // and only as much height as its content needs.
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun setupUi() {
        // The same blue tint is applied again by updateCart when credit suffices; the green tint
        // appears only when credit is short.
        mBinding.applyDiscountImageButton.supportBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.button_blue))
        mBinding.purchaseButton.supportBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.button_blue))
        mBinding.cancelButton.supportBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
        mBinding.applyDiscountImageButton.setOnClickListener(OnDiscountClick)
        mBinding.purchaseButton.setOnClickListener {
            // While the cart is still loading, or after a null cart, the click does nothing.
            if (mFinalPrice == -1.0) {
                return@setOnClickListener
            }

            // The currency is chosen the same way as in updateCart, so credit and mFinalPrice are
            // always compared in the same unit.
            val credit = if (BuildConfig.FORCE_TO_RIAL_PAYMENT || SavedUser.isTomanCurrency())
                SavedUser.getRialCredit()
            else
                SavedUser.getDollarCredit()

            // Equal credit is enough, so a price of 50000 with credit of 50000 goes to doPurchase.
            // A zero final price (a full discount) goes there whenever credit is not negative.
            if (mFinalPrice <= credit) {
                doPurchase()
            } else {
                requestIncreaseCredit()
            }
        }
        mBinding.cancelButton.setOnClickListener(OnCancelClick)
        mBinding.discountCodeButton.setOnClickListener(onCancelDiscountClick)

        mBinding.discountEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(text: String) {
                super.onTextChanged(text)

                // Any non-empty text marks the user as typing a code. Clearing the field resets
                // the flag.
                mBinding.isTypingDiscount = text.isNotEmpty()
            }
        })
        mBinding.discountEditText.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // OnDiscountClick never reads its view argument, so passing null is harmless here.
                OnDiscountClick.onClick(null)
            }

            // Returning true consumes every editor action, not only Done, so the keyboard's
            // default handling is skipped for all of them.
            return@OnEditorActionListener true
        })
        // The check started here is stopped in dismissListener.
        mBinding.proxyChecker.startCheckProxy()
    }

    /**
     * Fills the title, artist, cover and credit views from the album, or from the track when there
     * is no album. None of this waits for the cart.
     */
    private fun loadDefault() {
        var coverUrl: String? = null

        if (mAlbum != null) {
            mBinding.purchaseTitleTextView.setText(R.string.title_album_purchase)
            mBinding.titleTextView.text = mAlbum!!.name
            mBinding.artistTextView.text = mAlbum!!.mainArtistName

            coverUrl = mAlbum!!.primaryImage
        } else {
            mBinding.purchaseTitleTextView.setText(R.string.title_track_purchase)
            mBinding.titleTextView.text = mTrack!!.name
            mBinding.artistTextView.text = mTrack!!.mainArtistName

            coverUrl = mTrack!!.primaryImage
        }

        // With an empty or null URL Glide is not called, and the image view keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(coverUrl)) {
            Glide.with(context).load(coverUrl).placeholder(R.drawable.cover_placeholder).into(mBinding.coverImageView)
        }

        // Rial credit is converted with Utils.toTomans for display only; comparisons elsewhere use
        // the raw rial value.
        if (BuildConfig.FORCE_TO_RIAL_PAYMENT || SavedUser.isTomanCurrency()) {
            mBinding.creditTextView.text = context.getString(R.string.title_toman_with_place, NumberUtils.formatPrice(Utils.toTomans(SavedUser.getRialCredit())))
        } else {
            mBinding.creditTextView.text = context.getString(R.string.title_dollar_with_place, NumberUtils.formatPrice(SavedUser.getDollarCredit().toDouble()))
        }
    }

    /**
     * Called only from onCreate, so mDismissing is normally still false and the loading state is
     * shown until the chain reaches showNewCart or closes the dialog.
     */
    private fun checkAndClearOldCart() {
        if (!mDismissing) {
            mBinding.isShowLoading = true
        }

        Zenlemex
                .getInstance()!!
                .getAuthService(SavedUser.get())!!
                .getCart()
                ?.enqueue(object : CallbackWithError<Cart>() {
                    override fun onFailure(call: Call<Cart>, t: Throwable) {
                        super.onFailure(call, t)

                        // A network failure here closes the dialog, because the purchase cannot go
                        // on without knowing the current cart.
                        showErrorAndClose(R.string.message_load_purchase_fail)
                    }

                    override fun onResponse(call: Call<Cart>, response: Response<Cart>) {
                        super.onResponse(call, response)

                        if (response.isSuccessful) {
                            // A null body is treated by clearCart as an empty cart, so the flow
                            // goes straight on to createNewCart.
                            clearCart(response.body())
                        } else {
                            showErrorAndClose(R.string.message_load_purchase_fail)
                        }
                    }
                })
    }

    /**
     * Shared by every removal request. Each successful response carries the updated cart, which
     * goes back into clearCart, so removal is a loop of one item per round trip.
     */
    private val onClearCartItem = object : CallbackWithError<Cart>() {
        override fun onFailure(call: Call<Cart>, t: Throwable) {
            super.onFailure(call, t)

            showErrorAndClose(R.string.message_load_purchase_fail)
        }

        // For example, a cart with one album and two tracks takes three removals; the fourth
        // clearCart call sees an empty cart and moves on to createNewCart, or stops if the dialog
        // is dismissing.
        override fun onResponse(call: Call<Cart>, response: Response<Cart>) {
            super.onResponse(call, response)

            if (response.isSuccessful) {
                clearCart(response.body())
            } else {
                showErrorAndClose(R.string.message_load_purchase_fail)
            }
        }
    }

    /**
     * Removes only the first item of the first non-empty kind, checked in the order album, track,
     * video track, and relies on onClearCartItem to call it again. The dismiss listener also calls
     * it with mDismissing set, so the server cart is emptied but no new cart is built.
     */
    private fun clearCart(cart: Cart?) {
        // A null or unfilled cart ends the loop, and the selected item is added only while the
        // dialog is still open.
        if (cart == null || !cart.isFilled) {
            if (!mDismissing) {
                createNewCart()
            }

            return
        }

        if (cart.hasAlbum()) {
            Zenlemex
                    .getInstance()!!
                    .getAuthService(SavedUser.get())!!
                    .removeAlbumFromCart(RequestCartAlbumChange(cart.albums[0].albumDTO.id))!!
                    .enqueue(onClearCartItem)
        } else if (cart.hasTrack()) {
            Zenlemex
                    .getInstance()!!
                    .getAuthService(SavedUser.get())!!
                    .removeTrackFromCart(RequestCartTrackChange(cart.tracks[0].trackDTO.id))!!
                    .enqueue(onClearCartItem)
        } else if (cart.hasVideoTrack()) {
            // Video tracks are removed through the same track request type, using the first entry
            // of vTracks.
            Zenlemex
                    .getInstance()!!
                    .getAuthService(SavedUser.get())!!
                    .removeTrackFromCart(RequestCartTrackChange(cart.vTracks[0].trackDTO.id))!!
                    .enqueue(onClearCartItem)
        } else if (!mDismissing) {
            createNewCart()
        }
    }

    /**
     * Adds the selected album or track to the emptied cart. Album requests include the affiliate
     * id stored for that album, while track requests send none. The resulting cart goes to
     * tryApplyOldGiftCode.
     */
    private fun createNewCart() {
        mBinding.isShowLoading = true

        var request: Call<Cart>?
        if (mAlbum != null) {
            val affiliateId = SavedUser.getAffiliateIdByAlbum(mAlbum!!.id)

            Analytics.sendEvent("Payment", "request_add_album_to_cart_start", affiliateId.toString(), mAlbum!!.id.toString())
            request = Zenlemex
                    .getInstance()!!
                    .getAuthService(SavedUser.get())!!.addAlbumToCart(RequestCartAlbumChange(mAlbum!!.id, affiliateId))
        } else {
            Analytics.sendEvent("Payment", "request_add_track_to_cart_start", null, mTrack!!.id.toString())
            request = Zenlemex
                    .getInstance()!!
                    .getAuthService(SavedUser.get())!!
                    .addTrackToCart(RequestCartTrackChange(mTrack!!.id))

        }

        // Both network failure and a non-2xx response log a failure event and close the dialog
        // with the add-to-cart message.
        request!!.enqueue(object : CallbackWithError<Cart>() {
            override fun onFailure(call: Call<Cart>, t: Throwable) {
                super.onFailure(call, t)

                if (mAlbum != null) {
                    Analytics.sendEvent("Payment", "request_add_album_to_cart_failed", null, mAlbum!!.id.toString())
                } else {
                    Analytics.sendEvent("Payment", "request_add_track_to_cart_failed", null, mTrack!!.id.toString())
                }

                showErrorAndClose(R.string.message_add_to_cart_failed)
            }

            override fun onResponse(call: Call<Cart>, response: Response<Cart>) {
                super.onResponse(call, response)

                if (response.isSuccessful) {
                    if (mAlbum != null) {
                        Analytics.sendEvent("Payment", "request_add_album_to_cart_success", null, mAlbum!!.id.toString())
                    } else {
                        Analytics.sendEvent("Payment", "request_add_track_to_cart_success", null, mTrack!!.id.toString())
                    }

                    // A successful add continues to the gift step, which still renders this cart
                    // if no saved code applies.
                    tryApplyOldGiftCode(response.body())
                } else {
                    if (mAlbum != null) {
                        Analytics.sendEvent("Payment", "request_add_album_to_cart_failed", null, mAlbum!!.id.toString())
                    } else {
                        Analytics.sendEvent("Payment", "request_add_track_to_cart_failed", null, mTrack!!.id.toString())
                    }

                    showErrorAndClose(R.string.message_add_to_cart_failed)
                }
            }
        })
    }

    /**
     * The code comes from an earlier successful applyDiscount that was never cleared by a cancel
     * or a purchase attempt. Any failure to re-apply it is silent: the cart without the gift is
     * shown and no error reaches the user.
     */
    private fun tryApplyOldGiftCode(oldCart: Cart?) {
        val code = SavedUser.getLastNotUsedDiscountCode()
        if (TextUtils.isEmpty(code)) {
            showNewCart(oldCart)

            return
        }

        Zenlemex
                .getInstance()!!
                .getAuthService(SavedUser.get())!!
                .addGiftToCart(RequestCartGiftCodeChange(code))
                ?.enqueue(object : CallbackWithError<Cart>() {
                    override fun onFailure(call: Call<Cart>, t: Throwable) {
                        super.onFailure(call, t)

                        showNewCart(oldCart)
                    }

                    override fun onResponse(call: Call<Cart>, response: Response<Cart>) {
                        super.onResponse(call, response)

                        // On a non-2xx response the cart from the add step is rendered, so the
                        // user just sees the undiscounted price.
                        showNewCart(if (response.isSuccessful) response.body() else oldCart)
                    }
                })
    }

    /**
     * The end of the startup chain: hides the loading state and prices the cart.
     */
    private fun showNewCart(cart: Cart?) {
        mBinding.isShowLoading = false

        updateCart(cart)
    }

    /**
     * Prices the cart, sets mFinalPrice and picks the button text and colour. It is called from
     * the startup chain, from applyDiscount and from reloadCart. Every price here comes from
     * getPrice(forceToToman), so all values share the unit of the credit used in the checks.
     */
    internal fun updateCart(cart: Cart?) {
        mCart = cart

        val forceToToman = BuildConfig.FORCE_TO_RIAL_PAYMENT || SavedUser.isTomanCurrency()

        if (mCart != null) {
            val price = mCart!!.getPrice(forceToToman)
            if (forceToToman) {
                mBinding.priceTextView.text = context.getString(R.string.title_toman_with_place, NumberUtils.formatPrice(Utils.toTomans(price)))
            } else {
                mBinding.priceTextView.text = context.getString(R.string.title_dollar_with_place, NumberUtils.formatPrice(price))
            }

            // A gift is either cashback, which keeps the full price payable and shows the cashback
            // amount, or a discount, whose discounted price is read from the first cart item.
            if (mCart!!.gift != null) {
                var discountedPrice = price
                if (mCart!!.gift.entityType.equals("CASHBACK", ignoreCase = true)) {
                    mBinding.hasCashBack = true

                    var cashbackAmount = mCart!!.gift.cashbackAmount
                    // A fixed cashbackAmount wins. Only when it is 0.0 and a percentage is set is
                    // the amount computed from the price, and then a positive maxCashbackAmount
                    // caps it: min keeps the smaller, so a computed 20000 with a max of 15000
                    // shows 15000.
                    if (cashbackAmount == 0.0 && mCart!!.gift.cashbackPercent > 0) {
                        cashbackAmount = (mCart!!.gift.cashbackPercent / 100) * price
                        if (mCart!!.gift.maxCashbackAmount > 0) {
                            cashbackAmount = min(cashbackAmount, mCart!!.gift.maxCashbackAmount)
                        }
                    }

                    if (forceToToman) {
                        mBinding.cashBackValueTextView.text = context.getString(R.string.title_toman_cashback_with_place, NumberUtils.formatPrice(Utils.toTomans(cashbackAmount)))
                    } else {
                        mBinding.cashBackValueTextView.text = context.getString(R.string.title_dollar_cashback_with_place, NumberUtils.formatPrice(cashbackAmount))
                    }
                } else {
                    mBinding.hasCashBack = false

                    // The discounted price is taken from the first album, else the first track,
                    // else the first video track; a cart with none of these yields 0.0.
                    if (mCart!!.albums != null && mCart!!.albums.size > 0) {
                        discountedPrice = mCart!!.albums[0].discountedPrice
                    } else if (mCart!!.tracks != null && mCart!!.tracks.size > 0) {
                        discountedPrice = mCart!!.tracks[0].discountedPrice
                    } else if (mCart!!.vTracks != null && mCart!!.vTracks.size > 0) {
                        discountedPrice = mCart!!.vTracks[0].discountedPrice
                    } else {
                        discountedPrice = 0.0
                    }
                }
                mBinding.hasDiscount = true
                mBinding.discountCodeButton.text = mCart!!.gift.code

                // For example, a price of 100000 with a discounted price of 80000 shows 20000 as
                // the discount and 80000 as the new price, and strikes through the original. In
                // the cashback branch the two values stay equal, so nothing is struck through
                // here. The strike flag is cleared only in the no-gift branch below.
                if (discountedPrice != price) {
                    if (forceToToman) {
                        mBinding.discountValueTextView.text = context.getString(R.string.title_toman_with_place, NumberUtils.formatPrice(Utils.toTomans(price - discountedPrice)))
                        mBinding.discountedPriceTextView.text = context.getString(R.string.title_toman_with_place, NumberUtils.formatPrice(Utils.toTomans(discountedPrice)))
                    } else {
                        mBinding.discountValueTextView.text = context.getString(R.string.title_dollar_with_place, NumberUtils.formatPrice(price - discountedPrice))
                        mBinding.discountedPriceTextView.text = context.getString(R.string.title_dollar_with_place, NumberUtils.formatPrice(discountedPrice))
                    }
                    mBinding.priceTextView.paintFlags = mBinding.priceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                // With a gift, the amount charged is the discounted price (equal to the full price
                // for cashback).
                mFinalPrice = discountedPrice
            } else {
                mBinding.hasDiscount = false
                mBinding.hasCashBack = false

                // The bitwise and with the inverted flag clears only the strike-through bit and
                // keeps the other paint flags.
                mBinding.priceTextView.paintFlags = mBinding.priceTextView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()

                mFinalPrice = price
            }
        } else {
            // A null cart puts the purchase button back into its ignore-clicks state.
            mFinalPrice = -1.0
        }

        // A zero price needs no credit check, so the warning is hidden and the button offers to
        // finish the purchase.
        if (mFinalPrice == 0.0) {
            mBinding.lowCreditWarningTextView.visibility = View.GONE
            mBinding.purchaseButton.supportBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.button_blue))
            mBinding.purchaseButton.setText(R.string.action_finish_purchase)
        } else {
            val currentCredit = if (forceToToman) SavedUser.getRialCredit() else SavedUser.getDollarCredit()
            // This is the same comparison the purchase click makes, so the green buy-credit button
            // always leads to requestIncreaseCredit rather than doPurchase.
            if (currentCredit < mFinalPrice) {
                mBinding.lowCreditWarningTextView.setText(if (mAlbum != null) R.string.message_low_credit_for_album else R.string.message_low_credit_for_track)
                mBinding.lowCreditWarningTextView.visibility = View.VISIBLE

                mBinding.purchaseButton.supportBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green))
                mBinding.purchaseButton.setText(R.string.action_buy_credit)
            } else {
                mBinding.lowCreditWarningTextView.visibility = View.GONE

                mBinding.purchaseButton.supportBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.button_blue))
                mBinding.purchaseButton.setText(R.string.action_pay_by_credit)
            }
        }
    }


    /**
     * Apply discount
     */

    private val OnDiscountClick = View.OnClickListener { v ->
        val code = mBinding.discountEditText.text.toString().trim { it <= ' ' }
        // The code is trimmed of characters up to and including the space character. An empty
        // result puts an error on the field instead of sending a request.
        if (!TextUtils.isEmpty(code)) {
            applyDiscount(code)
        } else {
            mBinding.discountEditText.error = context.getString(R.string.message_empty_discount)
        }
    }

    /**
     * Sends the code to the server cart. On success it saves the code so a later dialog can
     * re-apply it through tryApplyOldGiftCode, then re-renders the returned cart. On a non-2xx
     * response it maps the service error code to a message on the input field.
     */
    private fun applyDiscount(code: String) {
        Analytics.sendEvent("Payment", "request_apply_discount_to_cart_start", code)
        mBinding.isShowLoading = true

        Zenlemex
                .getInstance()!!
                .getAuthService(SavedUser.get())!!
                .addGiftToCart(RequestCartGiftCodeChange(code))
                ?.enqueue(object : CallbackWithError<Cart>() {
                    override fun onFailure(call: Call<Cart>, t: Throwable) {
                        // The failure event is logged before the superclass callback runs, while
                        // the success and non-2xx events are logged after it.
                        Analytics.sendEvent("Payment", "request_apply_discount_to_cart_failed", code)
                        super.onFailure(call, t)

                        showToast(R.string.message_apply_discount_failed)
                        mBinding.isShowLoading = false
                    }

                    override fun onResponse(call: Call<Cart>, response: Response<Cart>) {
                        super.onResponse(call, response)

                        if (response.isSuccessful) {
                            Analytics.sendEvent("Payment", "request_apply_discount_to_cart_success", code)
                            SavedUser.setLastNotUsedDiscountCode(code)

                            updateCart(response.body())
                        } else {
                            Analytics.sendEvent("Payment", "request_apply_discount_to_cart_failed", code)

                            // error is read from CallbackWithError after super.onResponse has run.
                            // Known coupon errors hide the keyboard so the field's error message
                            // is visible, and any other code falls back to a toast.
                            if (error?.code == ZenlemexError.COUPON_NOT_VALID_CODE) {
                                KeyboardUtils.hideKeyboard(mBinding.discountEditText)

                                mBinding.discountEditText.error = context.getString(R.string.message_invalid_discount_code)
                            } else if (error?.code == ZenlemexError.COUPON_IS_USED_CODE || error?.code == ZenlemexError.GIFT_CODE_IS_USED_BY_USER) {
                                KeyboardUtils.hideKeyboard(mBinding.discountEditText)

                                mBinding.discountEditText.error = context.getString(R.string.message_used_discount_code)
                            } else if (error?.code == ZenlemexError.COUPON_IS_EXPIRED_CODE) {
                                KeyboardUtils.hideKeyboard(mBinding.discountEditText)

                                mBinding.discountEditText.error = context.getString(R.string.message_expired_discount_code)
                            } else if (error?.code == ZenlemexError.GIFT_CODE_LIMIT_EXCEED) {
                                KeyboardUtils.hideKeyboard(mBinding.discountEditText)

                                mBinding.discountEditText.error = context.getString(R.string.message_discount_code_limit_excess)
                            } else if (error?.code == ZenlemexError.GIFT_CODE_MIN_CART_NOT_SATISFIED) {
                                KeyboardUtils.hideKeyboard(mBinding.discountEditText)

                                mBinding.discountEditText.error = context.getString(R.string.message_min_cart_not_satisfied)
                            } else if (error?.code == ZenlemexError.GIFT_CODE_COULD_NOT_BE_APPLIED_TO_CART) {
                                KeyboardUtils.hideKeyboard(mBinding.discountEditText)

                                mBinding.discountEditText.error = context.getString(R.string.message_could_not_apply_discount_code)
                            } else if (error?.code == ZenlemexError.GIFT_CODE_CURRENCY_MISMATCH) {
                                KeyboardUtils.hideKeyboard(mBinding.discountEditText)

                                mBinding.discountEditText.error = context.getString(R.string.message_gift_code_currency_mismatch)
                            } else {
                                showToast(R.string.message_apply_discount_failed)
                            }
                        }

                        // The loading state is cleared on every response path, including the
                        // success path after updateCart.
                        mBinding.isShowLoading = false
                    }
                })
    }

    /**
     * Removes the applied gift from the server cart. It does nothing when no cart is loaded or the
     * cart has no gift.
     */
    private val onCancelDiscountClick = object : View.OnClickListener {
        override fun onClick(v: View) {
            if (mCart == null || mCart!!.gift == null) {
                return
            }

            // The gift is captured before the request so the request and the start event use the
            // code that was applied when the user clicked.
            val gift = mCart!!.gift
            mBinding.isShowLoading = true

            Analytics.sendEvent("Payment", "request_cancel_discount_from_cart_start", gift.code)

            Zenlemex
                    .getInstance()!!
                    .getAuthService(SavedUser.get())!!
                    .removeGiftFromCart(RequestCartGiftCodeChange(gift.code))
                    ?.enqueue(object : CallbackWithError<SuccessResponse>() {
                        override fun onFailure(call: Call<SuccessResponse>, t: Throwable) {
                            super.onFailure(call, t)

                            showToast(R.string.message_remove_discount_failed)
                            mBinding.isShowLoading = false

                            Analytics.sendEvent("Payment", "request_cancel_discount_from_cart_failed", mCart!!.gift.code)
                        }

                        override fun onResponse(call: Call<SuccessResponse>, response: Response<SuccessResponse>) {
                            super.onResponse(call, response)

                            if (response.isSuccessful) {
                                Analytics.sendEvent("Payment", "request_cancel_discount_from_cart_success", mCart!!.gift.code)
                                // The saved code is cleared so the next dialog does not re-apply a
                                // discount the user removed.
                                SavedUser.setLastNotUsedDiscountCode(null)

                                // The removal response is a SuccessResponse rather than a cart, so
                                // the cart is fetched again to update the prices.
                                reloadCart()
                            } else {
                                Analytics.sendEvent("Payment", "request_cancel_discount_from_cart_failed", mCart!!.gift.code)

                                showToast(R.string.message_remove_discount_failed)
                                mBinding.isShowLoading = false
                            }
                        }
                    })
        }
    }

    /**
     * Fetches the current server cart and renders it. Any failure closes the dialog, as during
     * startup.
     */
    internal fun reloadCart() {
        mBinding.isShowLoading = true

        Zenlemex.getInstance()!!.getAuthService(SavedUser.get())!!.getCart()?.enqueue(object : CallbackWithError<Cart>() {
            override fun onFailure(call: Call<Cart>, t: Throwable) {
                super.onFailure(call, t)

                showErrorAndClose(R.string.message_load_purchase_fail)
            }

            override fun onResponse(call: Call<Cart>, response: Response<Cart>) {
                super.onResponse(call, response)

                if (response.isSuccessful) {
                    updateCart(response.body())
                    mBinding.isShowLoading = false
                } else {
                    showErrorAndClose(R.string.message_load_purchase_fail)
                }
            }
        })
    }

    /**
     * Goes through dismiss(), so the dismiss listener reports the cancellation and empties the
     * held cart.
     */
    private val OnCancelClick = View.OnClickListener { v -> dismiss() }

    /**
     * Purchase Cart
     */
    private fun doPurchase() {
        // Both events are sent on every click that reaches this point, before any request.
        Analytics.sendEvent("Payment", "click_purchase_cart")
        Analytics.sendEvent("Payment", "request_purchase_cart_start")

        mBinding.isShowLoading = true

        // Buys the current server cart as a whole; the dialog does not send the price, only the
        // cart already built on the server.
        Zenlemex.getInstance()!!
                .getAuthService(SavedUser.get())!!
                .purchaseCart()
                ?.enqueue(object : CallbackWithError<Cart>() {
                    override fun onFailure(call: Call<Cart>, t: Throwable) {
                        Analytics.sendEvent("Payment", "request_purchase_cart_failed")
                        super.onFailure(call, t)

                        showToast(R.string.message_purchase_failed)
                        mBinding.isShowLoading = false
                    }

                    override fun onResponse(call: Call<Cart>, response: Response<Cart>) {
                        super.onResponse(call, response)

                        // The saved discount code is cleared on any HTTP response, successful or
                        // not, but not on a network failure.
                        SavedUser.setLastNotUsedDiscountCode(null)

                        mBinding.isShowLoading = false
                        if (response.isSuccessful) {
                            onPurchaseSuccess(response.body())
                        } else {
                            showToast(R.string.message_purchase_failed)

                            Analytics.sendEvent("Payment", "request_purchase_cart_failed")
                        }
                    }
                })
    }

    /**
     * Clears mCart before dismissing, so the dismiss listener skips the cancellation report and
     * the cart cleanup. The body is assumed non-null by the !!.
     */
    private fun onPurchaseSuccess(cart: Cart?) {
        Analytics.sendEvent("Payment", "request_purchase_cart_success")

        // Only albums carry an affiliate id here, so a track purchase leaves the saved affiliate
        // data alone.
        removeAffiliatedAlbum()

        mCart = null

        // A purchase with a bonus list is passed on to BonusDialog, which also receives the
        // listener; otherwise this dialog reports the result itself.
        if (cart!!.bonus != null && cart.bonus.size > 0) {
            showExternalGiftDialog(cart)
        } else {
            sendPurchaseSuccess(cart)
        }
    }

    private fun removeAffiliatedAlbum() {
        if (mAlbum != null) {
            SavedUser.clearAffiliateIdFromAlbum(mAlbum!!.id)
        }
    }

    private fun showExternalGiftDialog(cart: Cart) {
        // This dialog closes before BonusDialog opens, and it does not call the listener on this
        // path.
        dismiss()

        BonusDialog.showDialog(context, cart, false, mListener)
    }

    private fun sendPurchaseSuccess(cart: Cart?) {

        // A positive cashback shows the credited amount in the user's currency, for example with
        // tomans converted from the rial cashback value.
        if (cart!!.cashback > 0) {
            if (BuildConfig.FORCE_TO_RIAL_PAYMENT || SavedUser.isTomanCurrency()) {
                showToast(context.getString(R.string.message_purchase_success_and_toman_charge_increase, NumberUtils.formatPrice(Utils.toTomans(cart.cashback))))
            } else {
                showToast(context.getString(R.string.message_purchase_success_and_dollar_charge_increase, NumberUtils.formatPrice(cart.cashback)))
            }
        } else {
            showToast(R.string.message_purchase_success)
        }

        // The toast above runs first because showToast skips when the dialog is no longer showing.
        dismiss()

        // The listener is told of the success only after the dialog has been dismissed.
        mListener?.onPurchaseResult(true, false, 0.0)
    }

    /**
     * Closes the dialog and reports how much credit is missing, for example a final price of
     * 120000 with credit 50000 gives a neededCredit of 70000. Because mCart is still set, the
     * dismiss listener also reports (false, false, 0.0) and empties the server cart.
     */
    private fun requestIncreaseCredit() {
        Analytics.sendEvent("Payment", "click_increase_credit")

        dismiss()

        if (mListener != null) {
            val currentCredit = if (BuildConfig.FORCE_TO_RIAL_PAYMENT || SavedUser.isTomanCurrency()) SavedUser.getRialCredit() else SavedUser.getDollarCredit()
            mListener!!.onPurchaseResult(false, true, mFinalPrice - currentCredit)
        }
    }


    /**
     * Used by the cart-loading chain. Once dismissal has started it does nothing, so late
     * callbacks cannot dismiss twice. The toast is shown only while the dialog is visible, and any
     * exception is caught and printed.
     */
    private fun showErrorAndClose(resId: Int) {
        try {
            if (mDismissing) {
                return
            }

            if (isShowing) {
                Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
            }

            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Used for recoverable errors where the dialog stays open; it is silent once dismissal has
     * started or the dialog is hidden.
     */
    private fun showToast(resId: Int) {
        try {
            if (!mDismissing && isShowing) {
                Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The string overload is for messages already formatted with amounts, such as the cashback
     * success text.
     */
    private fun showToast(text: String) {
        try {
            if (!mDismissing && isShowing) {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs after every dismissal, whether from cancel, an error, a purchase or a credit request.
     * It stops the proxy check and sets mDismissing so pending callbacks stay quiet. While a cart
     * is held, it reports a non-purchase and starts the removal loop that empties the server cart
     * without adding a new item.
     */
    private val dismissListener = DialogInterface.OnDismissListener {
        mBinding.proxyChecker.stopCheckProxy()
        mDismissing = true

        if (mCart != null) {
            mListener?.onPurchaseResult(false, false, 0.0)
            clearCart(mCart)
        }
    }

    /**
     * Both overloads build the dialog, set the listener and item before show(), and share the same
     * guards.
     */
    companion object {
        @JvmStatic
        fun showDialog(context: Context, album: Album?, listener: PurchaseDialog.OnPurchaseResultListener?) {
            // A null album opens no dialog, and the listener is never called.
            album ?: return

            // show() throws BadTokenException when the context's window can no longer host a
            // dialog; the exception is printed and no dialog appears.
            try {
                PurchaseDialog(context).apply {
                    mListener = listener
                    mAlbum = album
                }.show()
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun showDialog(context: Context, track: Track?, listener: OnPurchaseResultListener?) {
            // A null track opens no dialog; otherwise the flow matches the album overload with
            // mTrack set instead.
            track ?: return

            try {
                PurchaseDialog(context).apply {
                    mListener = listener
                    mTrack = track
                }.show()
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            }
        }
    }

}
