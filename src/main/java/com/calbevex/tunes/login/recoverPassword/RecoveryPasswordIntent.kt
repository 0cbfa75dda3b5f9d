/*
 * User actions for the recovery view model; the only one asks to send a code for a phone.
 */
package com.calbevex.tunes.login.recoverPassword

import com.calbevex.tunes.features.base.framework.BaseIntent

sealed class RecoveryPasswordIntent : BaseIntent() {
    data class OnSendCodeClick(val phone: String) : RecoveryPasswordIntent()
}
