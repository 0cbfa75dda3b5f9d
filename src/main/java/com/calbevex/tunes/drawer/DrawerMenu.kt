/*
 * Builds and runs a right-side navigation drawer for an activity with the MaterialDrawer library,
 * and refreshes the user data it shows. addTo makes the instance and builds the drawer, whose
 * items depend on whether SavedUser reports a logged-in user. One click listener maps each item's
 * numeric identifier to an analytics event and a navigation step. The companion object fetches
 * country, notification-count and cart data over the network and stores the results in SavedUser
 * and Settings. It then sends a local broadcast with UPDATE_ACTION, which receivers registered
 * with updateFilter get. Instance methods that use drawer assume addTo has already built it.
 */
package com.calbevex.tunes.drawer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import com.calbevex.tunes.App
import com.calbevex.tunes.BuildConfig
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.Settings
import com.calbevex.tunes.activities.AboutUsActivity
import com.calbevex.tunes.activities.NotificationsActivity
import com.calbevex.tunes.activities.SettingsActivity
import com.calbevex.tunes.dataflow.CallbackWithError
import com.calbevex.tunes.dataflow.Controller
import com.calbevex.tunes.dataflow.DataPresenter
import com.calbevex.tunes.dialogs.ConfirmationDialog
import com.calbevex.tunes.dialogs.RedeemDialog
import com.calbevex.tunes.login.LoginSignUpActivity
import com.calbevex.tunes.login.profile.ProfileActivity
import com.calbevex.tunes.payment.BuyCreditActivity
import com.calbevex.tunes.utils.AppToast
import com.calbevex.tunes.utils.IntentUtils
import com.calbevex.tunes.utils.NumberUtils
import com.calbevex.tunes.utils.ProfileUtils
import com.calbevex.tunes.utils.Utils
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.Zenlemex
import com.zenlemex.data.Cart
import com.zenlemex.data.Count
import com.zenlemex.data.CountryProfile
import com.zenlemex.data.LogoutResponse
import com.zenlemex.data.UserDTO
import com.mikepenz.materialdrawer.AccountHeader
import com.mikepenz.materialdrawer.AccountHeaderBuilder
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.model.DividerDrawerItem
import com.mikepenz.materialdrawer.model.ProfileDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import java.net.SocketTimeoutException
import kotlin.jvm.JvmStatic
import retrofit2.Call
import retrofit2.Response

/**
 * The constructor is private, so addTo is the only way to get an instance. This means createDrawer
 * has run and drawer is set before any caller sees the object.
 */
class DrawerMenu private constructor(private val mActivity: Activity) {

    /**
     * Set once by createDrawer. The methods below dereference it with !!, so they throw if it is
     * null.
     */
    var drawer: Drawer? = null
        private set
    /**
     * This and mProfileDrawerItem are assigned only in createAccountHeader, which runs only when a
     * user is logged in. For a logged-out drawer both stay null.
     */
    private var mAccountHeader: AccountHeader? = null
    private var mProfileDrawerItem: ProfileDrawerItem? = null

    private fun createDrawer(activity: Activity) {
        // true when the window does not already draw a translucent status bar
        val isTranslucentStatusBar = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS == 0
        // The header view is added in both states. A logged-in drawer also gets the account header
        // built below.
        val drawerBuilder = DrawerBuilder().withActivity(activity)
            .withDrawerGravity(Gravity.RIGHT)
            .withTranslucentStatusBar(isTranslucentStatusBar)
            .withHeader(createHeaderView(activity))

        // The login state is read once, here. If the user later logs in or out, this drawer keeps
        // its item set until a new one is built through addTo.
        if (SavedUser.isLoggedIn()) {
            val profile = createAccountHeader()
            drawerBuilder.withAccountHeader(profile)

            drawerBuilder.addDrawerItems(
                    PrimaryDrawerItemRtl().withSelectable(false)
                            .withName(R.string.title_purchases_list)
                            .withIdentifier(PURCHASES_LIST_ITEM_IDENTIFIER.toLong())
                            .withIcon(R.drawable.ic_purchased_items),

                    PrimaryDrawerItemRtl().withSelectable(false)
                            .withName(R.string.title_downloads)
                            .withIdentifier(DOWNLOADS_ITEM_IDENTIFIER.toLong())
                            .withIcon(R.drawable.ic_downloads_24dp),

                    createNotificationDrawerItem(activity),

                    PrimaryDrawerItemRtl().withSelectable(false)
                            .withName(R.string.buy_credit)
                            .withIdentifier(BUY_CREDIT_ITEM_IDENTIFIER.toLong())
                            .withIcon(R.drawable.ic_buy_24dp),

                    PrimaryDrawerItemRtl().withSelectable(false)
                            .withName( R.string.redeem)
                            .withIdentifier(REDEEM_ITEM_IDENTIFIER.toLong())
                            .withIcon(R.drawable.ic_redeem_24dp),

                    PrimaryDrawerItemRtl().withSelectable(false)
                            .withName(R.string.settings)
                            .withIdentifier(SETTINGS_ITEM_IDENTIFIER.toLong())
                            .withIcon(R.drawable.ic_settings_6f6f6f_24dp),

                    PrimaryDrawerItemRtl().withSelectable(false)
                            .withName(R.string.exit)
                            .withIdentifier(EXIT_ITEM_IDENTIFIER.toLong())
                            .withIcon(R.drawable.ic_power_settings_new_6f6f6f_24dp)
            )
        } else {
            drawerBuilder.addDrawerItems(PrimaryDrawerItemRtl().withSelectable(false)
                    .withName(R.string.title_login_signup)
                    .withIdentifier(LOGIN_OR_REGISTER.toLong())
                    .withIcon(R.drawable.ic_login_icon))
        }

        // These items follow the state-specific ones, so they always appear at the end of the
        // list, after a divider.
        drawerBuilder.addDrawerItems(
                DividerDrawerItem(),

                PrimaryDrawerItemRtl().withSelectable(false)
                        .withName(R.string.about_us)
                        .withIdentifier(ABOUT_US_ITEM_IDENTIFIER.toLong())
                        .withIcon(R.drawable.ic_about_icon),

                PrimaryDrawerItemRtl().withSelectable(false)
                        .withName(R.string.inAppFeedback)
                        .withIdentifier(IN_APP_FEEDBACK_IDENTIFIER.toLong())
                        .withIcon(R.drawable.ic_baseline_feedback_24),

                PrimaryDrawerItemRtl().withSelectable(false)
                        .withName(R.string.send_apk)
                        .withIdentifier(SEND_APK_ITEM_IDENTIFIER.toLong())
                        .withIcon(R.drawable.ic_share_icon))

        // The click listener is a property built when the instance was created, so it is already
        // set when the builder receives it.
        drawerBuilder.withOnDrawerItemClickListener(OnDrawerItemClickListener)

        drawer = drawerBuilder.build()
        // Uses the same value as withTranslucentStatusBar, so the layout fits system windows only
        // when the window has no translucent status bar of its own.
        drawer?.drawerLayout?.fitsSystemWindows = isTranslucentStatusBar
    }

    /**
     * The unread count is read from SavedUser when the drawer is built. A later change in the
     * stored count shows only in a drawer built after it.
     */
    private fun createNotificationDrawerItem(activity: Activity): IDrawerItem<*, *> {
        val item = PrimaryDrawerItemRtl().withSelectable(false)
                .withName(R.string.title_notifications)
                .withIdentifier(NOTIFICATION_IDENTIFIER.toLong())
                .withIcon(R.drawable.ic_notification_24dp)

        // The badge is added only for a positive count. A count of zero or less leaves the item
        // with no badge.
        if (SavedUser.getUnreadNotificationCount() > 0) {
            item.withBadge(SavedUser.getUnreadNotificationCount().toString())
            item.withBadgeStyle(BadgeStyle().withTextColor(-0x1))
        }

        return item
    }

    /**
     * Item identifiers are stored as Long by the builder and turned back to Int here to match the
     * constants. Each constant must stay unique, or two items would fall into the same branch.
     * Identifiers with no branch only close the drawer.
     */
    private val OnDrawerItemClickListener = Drawer.OnDrawerItemClickListener { view, position, drawerItem ->
        drawer!!.closeDrawer()
        // Every branch except in-app feedback sends a "Navigation" analytics event before acting.
        when (drawerItem.identifier.toInt()) {
            PURCHASES_LIST_ITEM_IDENTIFIER -> {
                Analytics.sendEvent("Navigation", "click_purchases_list")
                openPurchasesList()
            }

            DOWNLOADS_ITEM_IDENTIFIER -> {
                Analytics.sendEvent("Navigation", "click_downloads_list")
                openDownloads()
            }

            NOTIFICATION_IDENTIFIER -> {
                Analytics.sendEvent("Navigation", "click_notifications_list")
                NotificationsActivity.showActivity(mActivity)
            }

            BUY_CREDIT_ITEM_IDENTIFIER -> {
                Analytics.sendEvent("Navigation", "click_buy_credit")
                BuyCreditActivity.showActivity(mActivity, 0.0)
            }

            REDEEM_ITEM_IDENTIFIER -> {
                Analytics.sendEvent("Navigation", "click_redeem_code")
                RedeemDialog(mActivity).show()
            }

            SETTINGS_ITEM_IDENTIFIER -> {
                Analytics.sendEvent("Navigation", "click_settings")
                mActivity.startActivity(Intent(mActivity, SettingsActivity::class.java))
            }

            ABOUT_US_ITEM_IDENTIFIER -> {
                Analytics.sendEvent("Navigation", "click_about_us")
                mActivity.startActivity(Intent(mActivity, AboutUsActivity::class.java))
            }

            EXIT_ITEM_IDENTIFIER -> {
                Analytics.sendEvent("Navigation", "click_sign_out")
                toggle()
                // LogoutConfirmCallback is given this menu, so whatever it triggers can reach this
                // instance.
                ConfirmationDialog(mActivity, R.string.logout_confirmation_message, LogoutConfirmCallback(this)).show()
            }
            SEND_APK_ITEM_IDENTIFIER -> {
                Analytics.sendEvent("Navigation", "click_share_app")
                // sendApk sends its own "Home" event, so this click records two analytics events.
                sendApk()
            }

            LOGIN_OR_REGISTER -> {
                Analytics.sendEvent("Navigation", "click_login_or_register")
                LoginSignUpActivity.showActivity(mActivity)
            }
            // Uses the navHost controller, like openPurchasesList and openDownloads. The activity
            // must therefore host a view with that id.
            IN_APP_FEEDBACK_IDENTIFIER ->
            mActivity.findNavController(R.id.navHost).navigate(R.id.action_global_inAppFeedbackFragment)
        }
        // Returning true tells the drawer library the click was handled. The drawer is closed
        // explicitly at the start of the listener.
        true
    }

    private fun openPurchasesList() {
        Navigation.findNavController(mActivity, R.id.navHost).navigate(R.id.purchasesListFragment)
    }

    private fun openDownloads() {
        Navigation.findNavController(mActivity, R.id.navHost).navigate(R.id.downloadsFragment)
    }

    /**
     * Builds the profile entry from SavedUser and keeps references to both the item and the
     * header, so updateProfilePicture can change the icon later. The credit text shown in the
     * email slot is worked out once, at build time.
     */
    private fun createAccountHeader(): AccountHeader {
        mProfileDrawerItem = ProfileDrawerItem()
                .withName(SavedUser.getName())
                .withEmail(currentCreditToShow)
                .withIcon(ProfileUtils.getProfilePictureUri(mActivity))
                .withIdentifier(SavedUser.getActiveProfileId())

        return AccountHeaderBuilder()
                .withActivity(mActivity)
                .withAccountHeader(R.layout.material_drawer_header_rtl)
                .withHeaderBackground(R.drawable.drawer_header)
                .withTextColor(mActivity.resources.getColor(R.color.black))
                .withSelectionListEnabledForSingleProfile(false)
                .addProfiles(mProfileDrawerItem!!)
                .withOnAccountHeaderListener { view, profile, current ->
                    ProfileActivity.showActivity(mActivity)
                    drawer!!.closeDrawer()
                    true
                }.build().also { mAccountHeader = it }
    }

    /**
     * Picks the currency by the build flag or the stored currency setting. The rial credit is
     * converted to tomans, formatted, and its digits switched to Persian; otherwise the dollar
     * credit is formatted as a double. In both cases a space and the matching localized label are
     * added.
     */
    private val currentCreditToShow: String
        get() {
            if (BuildConfig.FORCE_TO_RIAL_PAYMENT || SavedUser.isTomanCurrency()) {
                return Utils.convertEnDigitsToFa(NumberUtils.formatPrice(Utils.toTomans(SavedUser.getRialCredit()))) + " " + mActivity.getString(R.string.title_toman_credit)
            }
            return NumberUtils.formatPrice(SavedUser.getDollarCredit().toDouble()) + " " + mActivity.getString(R.string.title_dollar_credit)
        }

    private fun sendApk() {
        Analytics.sendEvent("Home", "click_share_app")
        // The link text comes from the application context's resources, not from the activity.
        val link = App.getContext().resources.getText(R.string.app_store_url).toString()
        IntentUtils.sendText(mActivity, link)
    }

    /**
     * Works only on a drawer built while logged in. Otherwise mProfileDrawerItem and
     * mAccountHeader are null and the !! throws.
     */
    fun updateProfilePicture(context: Context) {
        mProfileDrawerItem!!.withIcon(ProfileUtils.getProfilePictureUri(context))
        mAccountHeader!!.updateProfile(mProfileDrawerItem!!)
    }

    /**
     * The superclass handler runs first in both methods, then the result is shown with a toast.
     */
    internal val onLogOutListener = object : CallbackWithError<LogoutResponse>() {
        override fun onResponse(call: Call<LogoutResponse>, response: Response<LogoutResponse>) {
            super.onResponse(call, response)
            // On success the drawer is closed before the stored account is cleared. The broadcast
            // then tells listeners that saved data changed.
            if (response.isSuccessful) {
                closeIfOpen()
                SavedUser.setAccountLogOut()
                AppToast.getInstance().show(R.string.logout_success)
                sendUpdateBroadcast()
            } else AppToast.getInstance().show(R.string.logout_fail, Throwable(error.message))
        }

        override fun onFailure(call: Call<LogoutResponse>, t: Throwable) {
            super.onFailure(call, t)
            AppToast.getInstance().show(R.string.logout_fail, t)
        }
    }

    /**
     * Unlike close, this checks the open state first, so it does nothing when the drawer is
     * already closed.
     */
    private fun closeIfOpen() {
        if (drawer!!.isDrawerOpen) drawer!!.closeDrawer()
    }

    fun toggle() {
        if (drawer!!.isDrawerOpen) drawer!!.closeDrawer()
        else drawer!!.openDrawer()
    }

    val isOpen: Boolean get() = drawer!!.isDrawerOpen

    fun close() = drawer!!.closeDrawer()

    companion object {


        // The same action string is used by sendUpdateBroadcast and by the updateFilter, so
        // receivers match the sender.
        private const val UPDATE_ACTION = "update_drawer_menu"

        // Item identifiers handed to the drawer builder as Long and compared in the click
        // listener.
        private const val PURCHASES_LIST_ITEM_IDENTIFIER = 2
        private const val NOTIFICATION_IDENTIFIER = 3
        private const val BUY_CREDIT_ITEM_IDENTIFIER = 4
        private const val REDEEM_ITEM_IDENTIFIER = 5
        private const val SETTINGS_ITEM_IDENTIFIER = 6
        private const val ABOUT_US_ITEM_IDENTIFIER = 7
        private const val EXIT_ITEM_IDENTIFIER = 8
        private const val SEND_APK_ITEM_IDENTIFIER = 9
        private const val LOGIN_OR_REGISTER = 10
        private const val DOWNLOADS_ITEM_IDENTIFIER = 11
        private const val IN_APP_FEEDBACK_IDENTIFIER = 12

        private val creditPresenter = object : DataPresenter<UserDTO>() {
            override fun present(data: UserDTO) {
            }
        }

        // The stored count changes only when the response reports success. The broadcast is sent
        // either way.
        private val notificationsPresenter = object : DataPresenter<Count>() {
            override fun present(data: Count) {
                if (data.success) SavedUser.setUnreadNotificationCount(data.count)
                sendUpdateBroadcast()
            }
        }

        // Stores whatever cart is presented, then broadcasts.
        private val cartPresenter = object : DataPresenter<Cart>() {
            override fun present(data: Cart) {
                SavedUser.setCurrentCart(data)
                sendUpdateBroadcast()
            }
        }

        // Order matters: createDrawer sets drawer before deselect uses it, so the new menu starts
        // with no item selected.
        fun addTo(activity: Activity): DrawerMenu {
            val menu = DrawerMenu(activity)
            menu.createDrawer(activity)
            menu.drawer!!.deselect()
            return menu
        }

        private fun createHeaderView(activity: Activity): View {
            // Inflated with a null parent, so no parent layout params apply to the root view. The
            // background is then set in code.
            return LayoutInflater.from(activity).inflate(R.layout.material_drawer_header_not_logged_in_rtl, null).also {
                it.setBackgroundResource(R.drawable.drawer_header)
            }
        }

        // Returns a new IntentFilter on each read, matching the action that sendUpdateBroadcast
        // sends.
        @JvmStatic
        val updateFilter: IntentFilter
            get() = IntentFilter(UPDATE_ACTION)

        @JvmStatic
        fun sendUpdateBroadcast() {
            // Uses the application context, so it can be called from the companion object without
            // an activity.
            LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(Intent(UPDATE_ACTION))
        }

        @JvmStatic
        fun updateUserCreditAndNotifications() {
            // A logged-in user gets a profile request handled by UserProfileCallback. Otherwise
            // only the country profile is loaded.
            if (SavedUser.isLoggedIn()) {
                val authService = Zenlemex.getInstance()!!.getAuthService(SavedUser.get())!!
                authService.getProfile()!!.enqueue(UserProfileCallback())
            } else {
                loadCountry()
            }
        }

        @JvmStatic
        fun loadCountry() {
            // The string is passed as-is to getNewService. Both the service and the call it
            // returns are asserted non-null.
            val newService = Zenlemex.getInstance()!!.getNewService("GOOGLE_PLAY")
            newService!!.getCountryProfile()!!.enqueue(object : CallbackWithError<CountryProfile>() {
                // This flag lives on the callback object. Because the retry re-enqueues the same
                // object, the flag survives and limits the retries to one.
                var retried = false

                override fun onResponse(call: Call<CountryProfile>, response: Response<CountryProfile>) {
                    super.onResponse(call, response)
                    // Nothing is stored and no broadcast is sent unless the call succeeded and
                    // both the body and its currency are non-null.
                    if (response.isSuccessful && response.body() != null && response.body()!!.currency != null) {
                        SavedUser.setCurrency(response.body()!!.currency!!.key)
                        SavedUser.setVatPercent(response.body()!!.currency!!.vatPercent)
                        Settings.setGateways(response.body()!!.gateways)
                        // A logged-in user gets the notification and cart refreshes, whose
                        // presenters broadcast when they finish. Otherwise the broadcast is sent
                        // at once.
                        if (SavedUser.isLoggedIn()) {
                            updateNotifications()
                            updateCart()
                        } else sendUpdateBroadcast()
                    }
                }

                override fun onFailure(call: Call<CountryProfile>, t: Throwable) {
                    super.onFailure(call, t)
                    // retry a timed-out request once
                    if (t is SocketTimeoutException && !retried) {
                        retried = true
                        // A Retrofit Call can be executed only once, so the request is cloned
                        // before being enqueued again. Any other failure, or a second timeout,
                        // ends with the superclass handling only.
                        call.clone().enqueue(this)
                    }
                }
            })
        }

        // Needs a stored user for the auth service. The result goes through Controller to
        // notificationsPresenter.
        fun updateNotifications() {
            val authService = Zenlemex.getInstance()!!.getAuthService(SavedUser.get())!!
            Controller.getInstance().post(authService.getUnreadNotificationCount(), notificationsPresenter)
        }

        @JvmStatic
        fun updateCart() {
            val authService = Zenlemex.getInstance()!!.getAuthService(SavedUser.get())!!
            Controller.getInstance().post(authService.getCart(), cartPresenter)
        }
    }
}
