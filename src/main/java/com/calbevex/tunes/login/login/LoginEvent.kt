/*
 * Login screen events: a toast from a resource id or text (both optional), login completion, and
 * navigation to Google sign-in or password recovery.
 */
package com.calbevex.tunes.login.login

import com.calbevex.tunes.features.base.framework.BaseEvent

sealed class LoginEvent: BaseEvent() {
    data class ShowToast(
        val resId: Int? = null,
        val message: String? = null
    ) : LoginEvent()
    object LoginComplete : LoginEvent()
    object ShowLoginWithGoogle : LoginEvent()
    object ShowForgotPassword : LoginEvent()
}
