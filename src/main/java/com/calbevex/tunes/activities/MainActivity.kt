/*
 * Hosts the app's navigation graph and its shared toolbar, drawer, cart badge and offline overlay.
 * onCreate sets the layout, starts remote config and network checks, and handles a cart payment
 * return link. Cart, drawer and notification state are read from SavedUser; changes arrive through
 * EventBus cart messages and local drawer broadcasts, which are registered only between onStart
 * and onStop. A drawer broadcast rebuilds the drawer and then runs onReadyToStart. That method may
 * show a one-time proxy warning, and then handleParams clears the loading state and follows a
 * push-message deep link once.
 */
package com.calbevex.tunes.activities

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.findNavController

import com.calbevex.tunes.BuildConfig
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.FragmentsNavigationDirections
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.Settings
import com.calbevex.tunes.base.BeepBaseActivity
import com.calbevex.tunes.databinding.ActivityMainBinding
import com.calbevex.tunes.dataflow.CallbackWithError
import com.calbevex.tunes.dataflow.EventBusCartMessage
import com.calbevex.tunes.dialogs.AskToUpdateDialog
import com.calbevex.tunes.dialogs.ConfirmationDialog
import com.calbevex.tunes.download.DownloadHelper
import com.calbevex.tunes.drawer.DrawerMenu
import com.calbevex.tunes.fragments.HomeFragmentDirections
import com.calbevex.tunes.interfaces.MainMenuCommunicateInterface
import com.calbevex.tunes.interfaces.OnActivityResultListener
import com.calbevex.tunes.payment.CartDialog
import com.calbevex.tunes.payment.InvoiceResolver
import com.calbevex.tunes.utils.ProfileUtils
import com.calbevex.tunes.utils.Utils
import com.calbevex.tunes.utils.analytics.Analytics
import com.calbevex.tunes.utils.isNetworkAvailable
import com.zenlemex.Zenlemex
import com.zenlemex.data.AppVersion
import com.zenlemex.data.Cart
import com.zenlemex.data.ForceUpdateData
import com.zenlemex.data.LogoutResponse
import com.zenlemex.data.Order
import com.zenlemex.data.RemoteConfigDto

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Response

@Suppress("LocalVariableName")
class MainActivity : BeepBaseActivity(), MainMenuCommunicateInterface {
    private lateinit var mBinding: ActivityMainBinding
    /**
     * Set once the proxy warning has been shown, so later drawer broadcasts in this activity
     * instance go straight to handleParams.
     */
    private var mVpnMessageShown = false
    private var mDrawerMenu: DrawerMenu? = null
    /**
     * Guards handleParams so the launch intent's push payload is navigated at most once, even
     * though drawer broadcasts can call it many times.
     */
    private var mIntentHandled = false
    /**
     * Holds a single listener; each call to setActivityResultListener replaces the previous one,
     * and onActivityResult forwards to it.
     */
    private var mOnActivityResultListener: OnActivityResultListener? = null

    /**
     * The order matters: mBinding must exist before setupUi and initActivity write to it, and the
     * nav host must be set up before checkReturnFromCartPaying can navigate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        loadRemotes()
        setupNavigationController()
        setupUi()
        initActivity()
        checkReturnFromCartPaying(intent)
        requestNotificationPermissionIfNeeded()
    }

    /**
     * Runs on every onCreate. Only a successful response with a body replaces Settings' remote
     * config, so a failure keeps whatever config Settings already had.
     */
    fun loadRemotes() {
        val service =
            Zenlemex.getInstance()!!.getNewService("GOOGLE_PLAY")!!
        // The current time is appended as a query value, so each request uses a URL that differs
        // from earlier ones.
        val call = service.remoteConfig(
            Settings.getRemoteConfigUrl() +
                    "?stamp=" +
                    System.currentTimeMillis()
        )
        call.enqueue(object : retrofit2.Callback<RemoteConfigDto> {
            override fun onResponse(call: Call<RemoteConfigDto>, response: Response<RemoteConfigDto>) {
                if (response.isSuccessful && response.body() != null) {
                    Settings.setRemoteConfig(response.body())
                }
            }
            override fun onFailure(call: Call<RemoteConfigDto>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }


    private fun setupNavigationController() {
        val mainActivity = this
        // On every destination change outside the three offline download screens, the no-internet
        // overlay is shown if there is no network. This listener only shows the overlay; clearing
        // it happens in loadData, handleParams or onDownloadsClick.
        findNavController(R.id.navHost).addOnDestinationChangedListener { _: NavController,
                                                                          destination: NavDestination, _: Bundle? ->
            if (destination.id != R.id.downloadsFragment && destination.id != R.id.downloadedTracksSearchFragment && destination.id != R.id.downloadedTracksWithToolbarFragment) {
                if (!isNetworkAvailable(mainActivity)) {
                    waitForNetwork()
                }
            }
        }
    }

    /**
     * Called from onCreate and again from the retry button. With a network it starts loading;
     * otherwise it shows the offline overlay.
     */
    private fun initActivity() {
        if (isNetworkAvailable(this)) {
            loadData()
        } else {
            waitForNetwork()
        }
    }

    /**
     * Handles a new intent delivered to the running activity, e.g. the return from cart payment
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkReturnFromCartPaying(intent)
    }

    private fun checkReturnFromCartPaying(intent: Intent?) {

        // Any exception thrown synchronously is caught here and only printed. This includes a
        // missing orderId hitting orderId!! or a null saved user, and in those cases no order
        // lookup is made.
        try {
            val returnUri = intent?.data
            if (returnUri != null && returnUri.scheme == "zenlemex" && returnUri.host == "cart_payment"
                && returnUri.path?.startsWith("/") == true
            ) {
                Toast.makeText(this, R.string.message_cart_purchase_success, Toast.LENGTH_SHORT).show()
                SavedUser.setCurrentCart(null)
                ProfileUtils.clearCredit()
                // The broadcast reaches drawerUpdateReceiver only while the activity is started,
                // because the receiver is registered in onStart and removed in onStop.
                DrawerMenu.sendUpdateBroadcast()
                DrawerMenu.updateUserCreditAndNotifications()
                val orderId = returnUri.getQueryParameter("orderId")

                val call: Call<Order>? = Zenlemex.getInstance()!!
                    .getAuthService((SavedUser.get())!!)!!.getOrderInfo(orderId!!)
                if (call != null) {
                    call.enqueue(object : CallbackWithError<Order?>() {

                        override fun onFailure(call: Call<Order?>, t: Throwable) {
                            super.onFailure(call, t)


                        }

                        override fun onResponse(call: Call<Order?>, response: Response<Order?>) {
                            super.onResponse(call, response)

                            // An order is opened only when its cart has at least one item.
                            // Failures and empty carts leave the user where they are, with only
                            // CallbackWithError's own handling.
                            if (response.isSuccessful && response.body() != null && response.body()!!.cartDTO != null && response.body()!!.cartDTO!!.getCartCount() > 0) {
                                openPurchasedCart(response.body()!!.cartDTO!!)
                            }
                        }
                    })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Waits 500 ms before navigating. A cart of exactly one item opens that item; larger carts go
     * through showPurchaseList.
     */
    private fun openPurchasedCart(cart: Cart) {
        val mainActivity = this
        // Handler() binds to the looper of the thread this runs on, so the delayed navigation runs
        // on the same thread as the order callback.
        Handler().postDelayed({
            if (cart.getCartCount() == 1)
                mainActivity.showPurchasedItem(cart)
            else
                mainActivity.showPurchaseList(cart)
        }, 500)
    }

    /**
     * Uses the first entry of totalItems. An album takes precedence over a track; if the entry has
     * neither, nothing happens. An empty list throws, and that is caught below.
     */
    private fun showPurchasedItem(payedCart: Cart) {
        try {
            val item = payedCart.totalItems[0]
            if (item.albumDTO != null) {
                findNavController(R.id.navHost)
                    .navigate(FragmentsNavigationDirections.actionGlobalAlbumFragment().setAlbumId((item.albumDTO!!.id)))
            } else if (item.trackDTO != null) {
                findNavController(R.id.navHost)
                    .navigate(FragmentsNavigationDirections.actionGlobalTrackFragment().setTrackId((item.trackDTO!!.id)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If the cart has no album, it checks whether every track and video track shares one album.
     * Tracks with album ids [7, 7] and video tracks [7] open album 7. Ids [7, 9] open the
     * purchased-items list. Any cart that contains an album always opens the list.
     */
    private fun showPurchaseList(payedCart: Cart) {
        try {
            var albumId = 0L
            var inOneAlbum = false
            if (!payedCart.hasAlbum() && (payedCart.hasTrack() || payedCart.hasVideoTrack())) {
                inOneAlbum = true
                if (payedCart.tracks != null) {
                    for (t in payedCart.tracks) {
                        // Zero means "not set yet", so a leading track whose albumId is 0 does not
                        // fix the album, and the next non-zero id becomes the reference.
                        if (albumId == 0L) {
                            albumId = t.trackDTO!!.albumId
                        } else if (t.trackDTO!!.albumId != albumId) {
                            inOneAlbum = false
                            break
                        }
                    }
                }
                // Video tracks are compared against the same albumId found from the audio tracks.
                // They are skipped once a mismatch is already known.
                if (payedCart.vTracks != null && inOneAlbum) {
                    for (t in payedCart.vTracks) {
                        if (albumId == 0L) {
                            albumId = t.trackDTO!!.albumId
                        } else if (t.trackDTO!!.albumId != albumId) {
                            inOneAlbum = false
                            break
                        }
                    }
                }
            }
            // albumId stays 0 when both lists are null or hold only zero ids, and then the list
            // screen is used even though inOneAlbum is true.
            if (inOneAlbum && albumId > 0) {
                findNavController(R.id.navHost)
                    .navigate(FragmentsNavigationDirections.actionGlobalAlbumFragment().setAlbumId(albumId))
            } else {
                findNavController(R.id.navHost)
                    .navigate(FragmentsNavigationDirections.actionGlobalPurchasedCartItemsFragment(payedCart))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupUi() {
        mBinding.retryButton.setOnClickListener { onRetryClick() }
        // Whether offline downloads exist is read once, here; it is not refreshed later in this
        // class.
        mBinding.setHasOffline(DownloadHelper.hasOfflineDownloads())
        mBinding.downloadsButton.setOnClickListener { onDownloadsClick() }
    }

    private fun onRetryClick() {
        initActivity()
        DrawerMenu.updateUserCreditAndNotifications()
    }

    /**
     * The overlay is cleared first because the downloads screen is one of the destinations the
     * navigation listener does not guard.
     */
    private fun onDownloadsClick() {
        mBinding.noInternet = false
        findNavController(R.id.navHost).navigate(FragmentsNavigationDirections.actionGlobalDownloadsFragment())
    }

    /**
     * Also turns off the spinner, so the overlay and the loading state are never shown together
     * from this path.
     */
    private fun waitForNetwork() {
        mBinding.noInternet = true
        mBinding.showLoading = false
    }

    /**
     * The spinner turned on here is turned off only by waitForNetwork or handleParams. In this
     * class, handleParams is reached only after a drawer update broadcast.
     */
    private fun loadData() {
        mBinding.noInternet = false
        mBinding.showLoading = true
        InvoiceResolver.ResolvePendingInvoices(this)
        Utils.rateBeepOnAppStore(this)
        checkForUpdate()
        // Only a stale logged-in session is affected; see
        // logoutUserIf20DaysHasPassedSinceLastLogin.
        logoutUserIf20DaysHasPassedSinceLastLogin()
    }

    /**
     * Registration pairs with the unregister calls in onStop. The drawer and cart badge are
     * rebuilt on every start so they reflect SavedUser changes made while the activity was
     * stopped.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        createDrawer()
        addDrawerMenuUpdateListener()
        DrawerMenu.updateUserCreditAndNotifications()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        removeDrawerMenuUpdateListener()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun addDrawerMenuUpdateListener() {
        LocalBroadcastManager.getInstance(this).registerReceiver(
            drawerUpdateReceiver, DrawerMenu.updateFilter
        )
    }

    private fun removeDrawerMenuUpdateListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(drawerUpdateReceiver)
    }

    /**
     * Rebuilds the drawer and toolbar badges, then continues the startup flow through
     * onReadyToStart. This runs every time DrawerMenu.sendUpdateBroadcast fires while the activity
     * is started.
     */
    private val drawerUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            createDrawer()
            onReadyToStart()
        }
    }

    /**
     * The badges are refreshed before the drawer is added. mDrawerMenu is replaced by whatever
     * DrawerMenu.addTo returns on each call.
     */
    fun createDrawer() {
        updateNotificationIndicator()
        updateCart()
        mDrawerMenu = DrawerMenu.addTo(this)
    }

    private fun updateNotificationIndicator() {
        // findViewById may return null when the toolbar is not in the current layout, so the safe
        // call skips the update.
        val imageView = findViewById<ImageView>(R.id.toggleDrawerButton)
        imageView?.setImageResource(
            if (SavedUser.getUnreadNotificationCount() > 0)
                R.drawable.ic_menu_white_with_badge_24dp
            else
                R.drawable.ic_menu_white_24dp
        )
    }

    private fun updateCart() {
        val cartButton = findViewById<ImageButton>(R.id.cartButton)
        val cartCountTextView = findViewById<TextView>(R.id.cartCountTextView)
        val cartCountBackground = findViewById<TextView>(R.id.cartCountBackground)

        // If any of the three toolbar views is missing, the whole cart update is skipped.
        cartButton ?: return
        cartCountTextView ?: return
        cartCountBackground ?: return

        // The badge and its click handlers are shown only for a non-empty saved cart. A null or
        // empty cart hides all three views.
        if (SavedUser.getCurrentCart() != null && SavedUser.getCurrentCart()!!
                .getCartCount() > 0
        ) {
            cartButton.visibility = View.VISIBLE
            cartCountTextView.visibility = View.VISIBLE
            cartCountBackground.visibility = View.VISIBLE
            cartButton.setOnClickListener { showCartDialog() }
            cartCountTextView.setOnClickListener { showCartDialog() }
            cartCountBackground.setOnClickListener { showCartDialog() }
            cartCountTextView.text = SavedUser.getCurrentCart()!!.getCartCount().toString()
        } else {
            cartButton.visibility = View.GONE
            cartCountTextView.visibility = View.GONE
            cartCountBackground.visibility = View.GONE
        }
    }

    private fun showCartDialog() {
        Analytics.sendEvent("Payment", "click_on_cart_at_toolbar", SavedUser.getCurrentCart()!!.getCartCount().toString())
        CartDialog.showDialog(this, null)
    }

    /**
     * Delivered on the main thread because it navigates and changes views. Navigation errors, for
     * example when the current destination cannot reach the target, are caught and printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartMessageEvent(event: EventBusCartMessage) {
        try {
            // 3 opens an album, 4 opens a track, anything else refreshes the cart
            if (event.action == EventBusCartMessage.ACTION_OPEN_ALBUM) {
                findNavController(R.id.navHost).navigate(
                    FragmentsNavigationDirections.actionGlobalAlbumFragment().setAlbumId((event.value))
                )
            } else if (event.action == EventBusCartMessage.ACTION_OPEN_TRACK) {
                findNavController(R.id.navHost).navigate(
                    FragmentsNavigationDirections.actionGlobalTrackFragment().setTrackId((event.value))
                )
            } else {
                updateCart()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When the drawer is open, a back press only closes it and returns false so the back action is
     * not carried further. Otherwise the base class decides.
     */
    override fun allowBackAction(): Boolean {
        if (mDrawerMenu != null) {
            if (mDrawerMenu!!.isOpen) {
                mDrawerMenu!!.close()
                return false
            }
        }
        return super.allowBackAction()
    }

    /**
     * At the root of navigation the toolbar button toggles the drawer. On any deeper screen it
     * behaves as a back press.
     */
    override fun onDrawerClick() {
        if (isMainMenu) {
            if (mDrawerMenu != null) {
                mDrawerMenu!!.toggle()
            }
        } else {
            onBackPressed()
        }
    }

    override fun onBackButtonClick() {
        onBackPressed()
    }

    /**
     * Counts the back stack of the navigation host's child fragment manager. A missing host counts
     * as 0, which is treated as the main menu.
     */
    override val isMainMenu: Boolean
        get() = (supportFragmentManager.findFragmentById(R.id.navHost)?.childFragmentManager?.backStackEntryCount ?: 0) == 0

    override fun setActivityResultListener(listener: OnActivityResultListener) {
        mOnActivityResultListener = listener
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mOnActivityResultListener != null) {
            mOnActivityResultListener!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The proxy warning appears only when the build does not force rial payment, the user's
     * currency is not toman, and the warning has not yet been shown in this instance. In all other
     * cases the flow goes straight to handleParams.
     */
    private fun onReadyToStart() {
        if (!BuildConfig.FORCE_TO_RIAL_PAYMENT && !SavedUser.isTomanCurrency() && !mVpnMessageShown) {
            showVpnConnectedMessage()
        } else {
            handleParams()
        }
    }

    private fun showVpnConnectedMessage() {
        sendVpnConnectedDialogOpenedAppMetricaEvent()
        mVpnMessageShown = true
        // The dialog cannot be cancelled. Confirming continues with handleParams, while the second
        // button only shows an explanation, so the flow stops until the user confirms.
        val dialog = ConfirmationDialog(this, R.string.message_proxy_using, R.string.action_i_continue, R.string.action_more_info, object : ConfirmationDialog.ConfirmCallback {

            override fun onConfirm() {
                handleParams()
            }

            override fun onCancel() {
                AlertDialog.Builder(this@MainActivity)
                    .setMessage(R.string.message_proxy_desc)
                    .setPositiveButton(R.string.action_close, null)
                    .show()
            }

            override fun onDismissByOutsideTouch() {}
        })
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Always clears the overlay and spinner. It reads the activity's current intent, which
     * onNewIntent here does not replace. The push payload is therefore taken from the launch
     * intent.
     */
    private fun handleParams() {
        try {
            mBinding.noInternet = false
            mBinding.showLoading = false
            if (!mIntentHandled) {
                mIntentHandled = true
                // The action, param and uri extras are packed into DeepLinkFragment arguments. Any
                // of them may be null if absent.
                if (intent.hasExtra(GOOGLE_MESSAGE_ID)) {
                    val action = intent.getStringExtra("action")
                    val param = intent.getStringExtra("param")
                    val link = intent.getStringExtra("uri")
                    val data =
                        FragmentsNavigationDirections.actionToDeepLinkFragment().setAction(action)
                            .setParam(param).setLink(link)
                    Navigation.findNavController(this, R.id.navHost)
                        .navigate(R.id.deepLinkFragment, data.arguments)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkForUpdate() {
        Analytics.sendEvent("Home", "request_check_update_start")
        val call: Call<ForceUpdateData>? = Zenlemex.getInstance()!!.getNewService("GOOGLE_PLAY")!!.getForceUpdateData(
            AppVersion(
                BuildConfig.PRODUCT_TYPE,
                Utils.getVersionCode()
            )
        )
        if (call != null) {
            call.enqueue(object : CallbackWithError<ForceUpdateData?>() {

                override fun onFailure(call: Call<ForceUpdateData?>, t: Throwable) {
                    super.onFailure(call, t)
                    Analytics.sendEvent("Home", "request_check_update_failed")
                }

                override fun onResponse(
                    call: Call<ForceUpdateData?>,
                    response: Response<ForceUpdateData?>
                ) {
                    super.onResponse(call, response)
                    // The response is ignored if the activity is no longer valid, which avoids
                    // showing dialogs on a finishing screen.
                    if (response.isSuccessful && isValidActivity && response.body() != null) {
                        var minForceVersion = 0
                        var minRecommendedVersion = 0

                        // Both values are parsed in one try. If the force value fails to parse,
                        // both stay 0; if only the recommended value fails, the force value is
                        // kept.
                        try {
                            minForceVersion = Integer.parseInt(response.body()!!.minVersionToForceUpdate)
                            minRecommendedVersion = Integer.parseInt(response.body()!!.minVersionToRecommendedUpdate)
                        } catch (ignored: NumberFormatException) {
                            //do nothing
                        }
                        // Bounds are inclusive. With version code 120, a force value of "120"
                        // shows the force dialog, while "118" with a recommended value of "125"
                        // shows the recommend dialog. Values left at 0 show nothing for any
                        // positive version code.
                        if (Utils.getVersionCode() <= minForceVersion) {
                            showForceUpdateDialog(response.body()!!)
                        } else if (Utils.getVersionCode() <= minRecommendedVersion) {
                            showRecommendUpdateDialog(response.body()!!)
                        }
                    } else {
                        Analytics.sendEvent("Home", "request_check_update_failed")
                    }
                }
            })
        }
    }

    /**
     * The dialog is created with false, while showForceUpdateDialog passes true; everything else
     * is the same.
     */
    private fun showRecommendUpdateDialog(data: ForceUpdateData) {
        Analytics.sendEvent("Home", "recommended_update_received")
        if (!isFinishing) {
            val dialog = AskToUpdateDialog(this, data, false)
            dialog.show()
        }
    }

    private fun showForceUpdateDialog(data: ForceUpdateData) {
        Analytics.sendEvent("Home", "force_update_received")
        if (!isFinishing) {
            val dialog = AskToUpdateDialog(this, data, true)
            dialog.show()
        }
    }

    /**
     * A session is logged out when more than 20 days have passed since the saved login time, as
     * Utils.millisToDays counts them, and the user is still logged in.
     */
    private fun logoutUserIf20DaysHasPassedSinceLastLogin() {
        val delta = System.currentTimeMillis() - SavedUser.getLoginTime()
        if (Utils.millisToDays(delta) > 20 && SavedUser.isLoggedIn()) {
            logoutSilently()
        }
    }

    /**
     * Each step of the call chain is asserted non-null, so a missing service, user or call throws
     * here.
     */
    private fun logoutSilently() {
        Analytics.sendEvent("Home", "request_logout_silently_start")
        Zenlemex.getInstance()!!.getAuthService((SavedUser.get())!!)!!.logout()!!
            .enqueue(logoutResultPresenter)
    }

    /**
     * Only a successful response clears the saved account. The following drawer broadcast then
     * rebuilds the drawer through drawerUpdateReceiver, which also runs onReadyToStart again.
     */
    private val logoutResultPresenter: CallbackWithError<LogoutResponse?> =
        object : CallbackWithError<LogoutResponse?>() {

            override fun onResponse(call: Call<LogoutResponse?>, response: Response<LogoutResponse?>) {
                super.onResponse(call, response)
                if (response.isSuccessful) {
                    Analytics.sendEvent("Home", "request_logout_silently_success")
                    SavedUser.setAccountLogOut()
                    DrawerMenu.sendUpdateBroadcast()
                } else {
                    Analytics.sendEvent("Home", "request_logout_silently_failed")
                }
            }

            override fun onFailure(call: Call<LogoutResponse?>, t: Throwable) {
                super.onFailure(call, t)
                Analytics.sendEvent("Home", "request_logout_silently_failed")
            }
        }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Denial only shows a toast; nothing else changes and nothing is retried here.
            PERMISSIONS_REQUEST_POST_NOTIFICATIONS -> {
                // If request is cancelled, the result arrays are empty
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, R.string.permission_denied_notifications, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun sendVpnConnectedDialogOpenedAppMetricaEvent() {
        EventHelper.sendAppMetricaEvent("VpnIsConnectedDialog-Opened")
    }

    /**
     * From API >= 33 "android.permission.POST_NOTIFICATIONS" permission needs to be approved
     */
    private fun requestNotificationPermissionIfNeeded() {
        // Runs only on API 33 and above. Because it is called from onCreate, the request repeats
        // on each creation while the permission is still not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    PERMISSIONS_REQUEST_POST_NOTIFICATIONS)
            }
        }
    }

    companion object {
        /**
         * The presence of this extra key is what makes handleParams treat the launch intent as a
         * deep link to follow.
         */
        private const val GOOGLE_MESSAGE_ID = "google.message_id"

        /*
         * Used with `requestPermissions` function
         */
        private const val PERMISSIONS_REQUEST_POST_NOTIFICATIONS = 2
    }
}
