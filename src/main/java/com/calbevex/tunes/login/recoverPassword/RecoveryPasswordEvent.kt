/*
 * One-off signals the recovery view model emits: a toast by resource id or text, or navigation
 * with the mobile.
 */
package com.calbevex.tunes.login.recoverPassword

import com.calbevex.tunes.features.base.framework.BaseEvent

sealed class RecoveryPasswordEvent : BaseEvent() {
    data class Toast(val resId: Int? = null, val message: String? = null) : RecoveryPasswordEvent()
    data class GotoResetPasswordPage(val mobile: String) : RecoveryPasswordEvent()
}
