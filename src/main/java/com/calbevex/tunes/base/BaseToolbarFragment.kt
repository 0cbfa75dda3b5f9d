/*
 * Adds toolbar wiring to BaseFragment. After the view is created it looks up optional toolbar
 * views by id, wires search, drawer toggle or back, title and the cart badge, and skips whatever
 * the layout lacks. The cart badge is refreshed on EventBusCartMessage events delivered on the
 * main thread; the subscription lives from onStart to onStop, so updates apply only while the
 * fragment is started. Drawer and back clicks go to the activity through
 * MainMenuCommunicateInterface, and search goes through the nav controller, each guarded by
 * isValidFragment.
 */
package com.calbevex.tunes.base

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.navigation.Navigation

import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.FragmentsNavigationDirections
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.attribute
import com.calbevex.tunes.dataflow.EventBusCartMessage
import com.calbevex.tunes.interfaces.MainMenuCommunicateInterface
import com.calbevex.tunes.payment.CartDialog
import com.calbevex.tunes.utils.analytics.Analytics

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseToolbarFragment : BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    /**
     * Each step looks up its own views and silently skips any that are missing.
     */
    private fun setupToolbar() {
        if (view != null) {
            setupToolbarSearchButton()
            setupToolbarToggleButton()
            setupToolbarTitle()
            updateCart()
        }
    }

    private fun setupToolbarSearchButton() {
        view?.let {
            val searchButton = it.findViewById<View>(R.id.searchButton)
            if (searchButton != null) {
                // The click first sends an event with the login flag, then navigates to search.
                searchButton.setOnClickListener{v ->

                    sendAppMetricaEventWithLoginInfo("SearchButtonInToolbar-Clicked")
                    onSearchClick(v)
                }
            }
        }
    }

    private fun setupToolbarToggleButton() {
        view?.let {
            val btnToggle: View? = it.findViewById(R.id.toggleDrawerButton)
            val backButton: View? = it.findViewById(R.id.backButton)
            btnToggle?.setOnClickListener { view ->
                onToggleDrawerClick(view)
            }
            backButton?.setOnClickListener { view ->
                onBackButtonClick(view)
            }
            // Needs both buttons and a MainMenuCommunicateInterface activity. On the main menu
            // only the toggle shows; elsewhere only back shows. If either button is missing,
            // visibility stays as the layout set it.
            if (activity != null && activity is MainMenuCommunicateInterface && isValidFragment && backButton != null && btnToggle != null) {
                val menuInterface = (activity as MainMenuCommunicateInterface)
                if (menuInterface.isMainMenu) {
                    btnToggle.visibility = View.VISIBLE
                    backButton.visibility = View.GONE
                } else {
                    btnToggle.visibility = View.GONE
                    backButton.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setupToolbarTitle() {
        view?.let{
            val toolbarTitleTextView: TextView? = it.findViewById(R.id.toolbarTitleTextView)
            toolbarTitleTextView?.text = getToolbarTitle()
        }
    }

    /**
     * Subclasses override this; the default null leaves the title TextView empty.
     */
    protected open fun getToolbarTitle(): String? = null

    /**
     * Needs all three views. When the current cart exists and its count is above zero (for example
     * 2, which shows "2"), the button, count and background show and each opens the cart dialog.
     * Otherwise all three are hidden.
     */
    private fun updateCart() {
        view?.let {
            val buttonCart: ImageButton? = it.findViewById(R.id.cartButton)
            val count: TextView? = it.findViewById(R.id.cartCountTextView)
            val background: TextView? = it.findViewById(R.id.cartCountBackground)
            if (buttonCart != null && count != null && background != null) {
                if (SavedUser.getCurrentCart() != null && SavedUser.getCurrentCart().cartCount > 0) {
                    buttonCart.visibility = View.VISIBLE
                    count.visibility = View.VISIBLE
                    background.visibility = View.VISIBLE
                    buttonCart.setOnClickListener { showCartDialog() }
                    count.setOnClickListener { showCartDialog() }
                    background.setOnClickListener { showCartDialog() }
                    count.text = SavedUser.getCurrentCart().cartCount.toString()
                } else {
                    buttonCart.visibility = View.GONE
                    count.visibility = View.GONE
                    background.visibility = View.GONE
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here pairs with unregistering in onStop; onMessageEvent is the @Subscribe
        // method EventBus requires.
        EventBus.getDefault().register(this)
    }

    private fun showCartDialog() {
        context?.let {
            // Logs the cart click with the current cart count as the label before opening the
            // dialog.
            Analytics.sendEvent(
                "Payment",
                "click_on_cart_at_toolbar",
                SavedUser.getCurrentCart().cartCount.toString()
            )
            CartDialog.showDialog(it, null)
        }
    }

    /**
     * The event's contents are ignored; any cart message just rereads the cart from SavedUser.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: EventBusCartMessage?) {
        updateCart()
    }

    private fun onSearchClick(view: View) {
        if (activity != null && isValidFragment) {
            val navHostFragment = Navigation.findNavController(requireActivity(), R.id.navHost)
            // Uses a generated global action to the search screen with a null argument.
            val direction = FragmentsNavigationDirections.actionToSearchFragment(null)
            navHostFragment.navigate(direction)
        }
    }

    private fun onToggleDrawerClick(view: View) {
        if (activity != null && activity is MainMenuCommunicateInterface && isValidFragment) {
            (activity as MainMenuCommunicateInterface).onDrawerClick()
        }
    }

    private fun onBackButtonClick(view: View) {
        if (activity != null && activity is MainMenuCommunicateInterface && isValidFragment) {
            (activity as MainMenuCommunicateInterface).onBackButtonClick()
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sends the named event with a single IsUserLoggedIn attribute taken from SavedUser.
     */
    private fun sendAppMetricaEventWithLoginInfo(eventName: String) {
        EventHelper.sendAppMetricaEvent(eventName,
            attribute {
                name = "IsUserLoggedIn"
                value = SavedUser.isLoggedIn()
            }
        )
    }
}
