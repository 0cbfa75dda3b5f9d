package com.calbevex.tunes.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager

import com.calbevex.tunes.utils.analytics.Analytics

/**
 * The context must not be null; a null context throws NullPointerException during construction.
 */
abstract class BaseDialog(context: Context?) : Dialog(context!!) {

    private fun sendScreenView() {
        val screenName = getScreenName()
        if (!TextUtils.isEmpty(screenName)) {
            // Without an owner activity, the context is used if it is an Activity; otherwise no
            // screen view is sent.
            var ownerActivity = ownerActivity
            if (ownerActivity == null && context is Activity) {
                ownerActivity = context as Activity
            }
            if (ownerActivity != null) {
                Analytics.sendScreenView(ownerActivity, screenName)
            }
        }
    }

    /**
     * If the window token is no longer valid, the exception is caught and the dialog is simply not
     * shown.
     */
    override fun show() {
        try {
            super.show()
        } catch (ex: WindowManager.BadTokenException) {
            ex.printStackTrace()
        }
    }

    abstract fun getScreenName(): String?

    init {
        // Runs during construction, before any subclass sets content, as requestWindowFeature
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onStart() {
        super.onStart()
        sendScreenView()
    }

    protected fun isValidDialog(): Boolean {
        return isShowing && context != null
    }
}
