/*
 * Defines the two actions the reset-password screen sends: resend the pin, or verify the pin with
 * a new password.
 */
package com.calbevex.tunes.login.resetPassword

import com.calbevex.tunes.features.base.framework.BaseIntent

sealed class ResetPasswordIntent : BaseIntent() {
    data class SendOTP(val pinCode: String, val password: String) : ResetPasswordIntent()
    data class OnVerifyPinCode(val pinCode: String, val password: String) : ResetPasswordIntent()
}
