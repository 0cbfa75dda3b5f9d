package com.calbevex.tunes.drawer

import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.dialogs.ConfirmationDialog
import com.zenlemex.Zenlemex

/**
 * Confirming the exit item asks the server to log out; the drawer's listener clears the account on
 * success. Cancelling does nothing.
 */
class LogoutConfirmCallback(private val drawerMenu: DrawerMenu) : ConfirmationDialog.ConfirmCallback {
    override fun onConfirm() {
        Zenlemex.getInstance()!!.getAuthService(SavedUser.get())!!.logout()!!
            .enqueue(drawerMenu.onLogOutListener)
    }

    override fun onCancel() {
    }

    override fun onDismissByOutsideTouch() {
    }
}
