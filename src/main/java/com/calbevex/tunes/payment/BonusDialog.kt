/*
 * Shows a success dialog after a purchase, with the cart's cashback and bonus items, and a single
 * button that decides where the user goes next. The dialog can only be made through showDialog,
 * which sets the cart, the after-cart flag and the listener before show() triggers onCreate.
 * onCreate builds the view, fills the texts from the cart, then fixes the window size and makes
 * the dialog non-cancelable. When the button is tapped, the dialog dismisses itself. In the
 * after-cart flow it then navigates to one item, one album or the purchased-items list; otherwise
 * it reports success to the listener.
 */
package com.calbevex.tunes.payment

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbevex.tunes.BuildConfig
import com.calbevex.tunes.FragmentsNavigationDirections
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.base.BaseDialog
import com.calbevex.tunes.databinding.DialogBonusBinding
import com.calbevex.tunes.utils.NumberUtils
import com.calbevex.tunes.utils.Utils
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.data.Cart

class BonusDialog private constructor(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogBonusBinding
    private lateinit var mCart: Cart
    private var mAfterBuyFromCart: Boolean = false
    private var mListener: PurchaseDialog.OnPurchaseResultListener? = null

    companion object {
        @JvmStatic
        fun showDialog(
                context: Context,
                cart: Cart?,
                afterBuyFromCart: Boolean,
                listener: PurchaseDialog.OnPurchaseResultListener?
        ) {
            // With a null cart no dialog is created at all, because onCreate reads the lateinit
            // mCart and would throw if it had never been set.
            cart ?: return

            // All three fields must be assigned before show(), since the first show() runs
            // onCreate, and loadBonus reads mCart and mAfterBuyFromCart there.
            val dialog = BonusDialog(context)
            dialog.mListener = listener
            dialog.mCart = cart
            dialog.mAfterBuyFromCart = afterBuyFromCart
            dialog.show()
        }
    }

    override val screenName: String = "dialog_bonus"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.dialog_bonus, null, false)

        setContentView(mBinding.root)
        setupUi()
        loadBonus()
        // Runs after setContentView so the layout applies to the window that now holds the
        // content. The window!! assertion relies on the dialog having a window by onCreate.
        setWindowSettings()
    }

    private fun setWindowSettings() {
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Back presses and taps outside are ignored, so the button's click handler is the only way
        // out, and its navigation or listener call always runs.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    private fun setupUi() {
        mBinding.closeAfterSuccessButton.supportBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.button_blue))
        mBinding.closeAfterSuccessButton.setOnClickListener(OnCloseAfterSuccessClick)
    }

    private fun loadBonus() {
        // A cart with at least one album counts as an album purchase for the title and the
        // non-cart button label, even if it also holds tracks.
        val isAlbum = mCart.albums != null && mCart.albums.size > 0

        mBinding.titleTextView.setText(
                if (isAlbum) R.string.message_album_buy_success
                else R.string.message_track_buy_success
        )

        // In the cart flow the label follows the same split as the click handler: several items
        // lead to the list label. Otherwise the label depends on whether the first entry of
        // totalItems holds an album.
        if (mAfterBuyFromCart) {
            mBinding.closeAfterSuccessButton.setText(
                    if (mCart.cartCount > 1) {
                        R.string.action_show_purchased_Cart
                    } else {
                        val cartItem = mCart.totalItems[0]
                        if (cartItem.albumDTO != null) {
                            R.string.action_show_album_for_download
                        } else {
                            R.string.action_show_track_for_download
                        }
                    }
            )
        } else {
            mBinding.closeAfterSuccessButton.setText(
                    if (isAlbum) R.string.action_show_album_for_download
                    else R.string.action_show_track_for_download
            )
        }

        // Cashback is shown and logged only when it is above zero. The amount goes through
        // Utils.toTomans before formatting when the build forces rial payment or the saved user
        // uses tomans.
        if (mCart.cashback > 0) {
            Analytics.sendEvent("Payment", "see_cash_back_bonus")

            if (BuildConfig.FORCE_TO_RIAL_PAYMENT || SavedUser.isTomanCurrency()) {
                mBinding.cashBackResultTextView.text = context
                        .getString(
                                R.string.message_toman_cashback_result,
                                NumberUtils.formatPrice(Utils.toTomans(mCart.cashback))
                        )
            } else {
                mBinding.cashBackResultTextView.text = context
                        .getString(
                                R.string.message_dollar_cashback_result,
                                NumberUtils.formatPrice(mCart.cashback)
                        )
            }
            // The layout variable hasCashBackResult tells the binding whether a cashback text was
            // produced.
            mBinding.hasCashBackResult = true
        } else {
            mBinding.hasCashBackResult = false
        }

        mBinding.bonusRecyclerView.layoutManager = (LinearLayoutManager(context))
        mBinding.bonusRecyclerView.adapter = BonusAdapter(mCart.bonus)
    }

    /**
     * The dialog's context is a wrapper around the context given to showDialog. Unwrapping it
     * yields that context, which the navigation calls cast to Activity, so showDialog needs an
     * Activity.
     */
    private val baseContext get() = (context as ContextWrapper).baseContext

    /**
     * Opens the album screen if the first item is an album, or else the track screen if it is a
     * track. If it is neither, nothing opens.
     */
    private fun showPurchasedItem() {
        val cartItem = mCart.totalItems[0]

        if (cartItem.albumDTO != null) {
            Navigation.findNavController(baseContext as Activity, R.id.navHost)
                    .navigate(
                            FragmentsNavigationDirections
                                    .actionGlobalAlbumFragment()
                                    .setAlbumId(cartItem.albumDTO.id)
                    )
        } else if (cartItem.trackDTO != null) {
            Navigation.findNavController(baseContext as Activity, R.id.navHost)
                    .navigate(
                            FragmentsNavigationDirections
                                    .actionGlobalTrackFragment()
                                    .setTrackId(cartItem.trackDTO.id)
                    )
        }
    }

    /**
     * Opens one album when every track and video track in the cart shares an album id, or else the
     * purchased-items list. For example, track album ids 7, 7 and video track 7 give 7 and the
     * album screen, while 7 then 9 resets the id to 0 and the list opens.
     */
    private fun showPurchaseList() {
        var singleAlbumId: Long = 0L

        // Any album in the cart skips the check, so singleAlbumId stays 0 and the list is shown.
        if (mCart.hasAlbum()) {
            //Carts with albums go to the purchased items list
        } else if (mCart.hasTrack() || mCart.hasVideoTrack()) { //track
            var hasAllTracksWithSameAlbum = true

            if (mCart.tracks != null) {
                for (cartItem in mCart.tracks) {
                    // Zero serves as "not set yet", so the first track fixes the album id and
                    // later tracks must match it.
                    if (singleAlbumId == 0L) {
                        singleAlbumId = cartItem.trackDTO.albumId
                    } else if (cartItem.trackDTO.albumId != singleAlbumId) {
                        hasAllTracksWithSameAlbum = false
                        break
                    }
                }
            }

            // Video tracks are checked only if the plain tracks already agreed, and they must
            // match the same album id.
            if (mCart.vTracks != null && hasAllTracksWithSameAlbum) {
                for (cartItem in mCart.vTracks) {
                    if (singleAlbumId == 0L) {
                        singleAlbumId = cartItem.trackDTO.albumId
                    } else if (cartItem.trackDTO.albumId != singleAlbumId) {
                        hasAllTracksWithSameAlbum = false
                        break
                    }
                }
            }

            if (!hasAllTracksWithSameAlbum) {
                singleAlbumId = 0L
            }
        }

        if (singleAlbumId > 0L) {
            //Here the user just bought a track or multiple tracks of single album
            //Just navigate to the Album Details
            Navigation.findNavController(baseContext as Activity, R.id.navHost)
                    .navigate(
                            FragmentsNavigationDirections
                                    .actionGlobalAlbumFragment()
                                    .setAlbumId(singleAlbumId)
                    )
        } else {
            Navigation.findNavController(baseContext as Activity, R.id.navHost)
                    .navigate(
                            FragmentsNavigationDirections
                                    .actionGlobalPurchasedCartItemsFragment(mCart)
                    )
        }
    }

    /**
     * Dismisses first, then navigates or notifies. In the cart flow, a cartCount of exactly 1
     * shows the single item, and any other count goes to showPurchaseList.
     */
    private val OnCloseAfterSuccessClick = View.OnClickListener {
        dismiss()
        if (mAfterBuyFromCart) {
            if (mCart.cartCount == 1) {
                showPurchasedItem()
            } else {
                showPurchaseList()
            }
        } else {
            // If no listener was passed, the non-cart flow just closes the dialog.
            mListener?.onPurchaseResult(true, false, 0.0)
        }
    }
}
