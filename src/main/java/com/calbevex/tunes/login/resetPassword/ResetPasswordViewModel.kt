/*
 * Drives the reset-password screen for one mobile number: intents from the screen go through
 * onNewIntent, which either resends a one-time pin or verifies the entered pin and password. Each
 * step replaces the whole ResetPasswordViewState, setting showLoading true before a use case runs
 * in viewModelScope and false once it returns. Outcomes are reported as ResetPasswordEvent toasts,
 * a timer reset or a login success. Verification checks the input locally, calls the reset use
 * case, and only if that succeeds chains into a login with the new password, saving the account
 * through SavedUser. Analytics events are logged at each start, success and failure.
 */
package com.calbevex.tunes.login.resetPassword

import androidx.lifecycle.viewModelScope

import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.features.base.data.Error
import com.calbevex.tunes.features.base.framework.BaseViewModel
import com.calbevex.tunes.features.base.framework.utils.toPhoneFormat
import com.calbevex.tunes.features.login.data.LoginRepository
import com.calbevex.tunes.features.login.framework.toSaveModel
import com.calbevex.tunes.features.login.usecase.LoginUseCase
import com.calbevex.tunes.features.login.usecase.RequestOTPUseCase
import com.calbevex.tunes.features.login.usecase.ResetPasswordUseCase
import com.calbevex.tunes.utils.analytics.Analytics

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * mobile is used raw in analytics labels and passed through toPhoneFormat for every use-case call
 * and for OnLoginSuccess.
 */
class ResetPasswordViewModel(
    private val mobile: String,
    private val loginRepo: LoginRepository
) : BaseViewModel<ResetPasswordViewState, ResetPasswordIntent, ResetPasswordEvent>() {

    override fun onNewIntent(intent: ResetPasswordIntent) {
        when (intent) {
            is ResetPasswordIntent.SendOTP -> handleSendOtp(intent.pinCode, intent.password)
            is ResetPasswordIntent.OnVerifyPinCode -> handleVerifyPinCode(
                intent.pinCode, intent.password
            )
        }
    }

    /**
     * Resends the pin. The pinCode and password arguments only carry the current input into each
     * new state, so a resend keeps what the user typed, except that the pin is cleared on success.
     */
    private fun handleSendOtp(pinCode: String, password: String) {
        Analytics.sendEvent(
            "Registration", "click_resend_password_pin_code", mobile
        )

        Analytics.sendEvent(
            "Registration", "request_resend_password_pin_code_start", mobile
        )

        updateViewState(
            ResetPasswordViewState(pinCode, null, password, null, true)
        )

        // The request runs in viewModelScope, so it is cancelled if the ViewModel is cleared
        // before it returns.
        viewModelScope.launch {
            val result = RequestOTPUseCase(loginRepo)(mobile.toPhoneFormat())

            // Loading is switched off as soon as the request returns, before the outcome is
            // checked, so both branches below start from a non-loading state.
            updateViewState(
                ResetPasswordViewState(pinCode, null, password, null, false)
            )

            if (!result.isSuccessFull) {

                Analytics.sendEvent(
                    "Registration", "request_resend_password_pin_code_failed", mobile
                )

                sendEvent(ResetPasswordEvent.Toast(R.string.message_otp_send_fail))
                updateViewState(
                    ResetPasswordViewState(pinCode, null, password, null, false)
                )
                return@launch
            }

            Analytics.sendEvent(
                "Registration", "request_resend_password_pin_code_success", mobile
            )

            sendEvent(ResetPasswordEvent.Toast(R.string.message_otp_sent))

            // Waits 100 ms after the sent toast before emitting ResetTimer, so the two events go
            // out in that order and apart.
            delay(100)

            sendEvent(ResetPasswordEvent.ResetTimer)

            // After a successful resend the pin field is emptied while the typed password is kept.
            updateViewState(
                ResetPasswordViewState("", null, password, null, false)
            )
        }
    }

    /**
     * Validates the input locally before any network call, and only input that passes both checks
     * reaches handleResetPassword.
     */
    private fun handleVerifyPinCode(pinCode: String, password: String) {

        Analytics.sendEvent("Registration", "click_reset_password")

        // An empty pin sets only pinCodeError and returns, so the password length is not checked
        // in the same pass.
        if (pinCode.isEmpty()) {

            Analytics.sendEvent("Registration", "empty_pin_code_for_reset_password", pinCode)

            return updateViewState(
                ResetPasswordViewState(
                    pinCode,
                    R.string.message_empty_pincode,
                    password,
                    null,
                    false
                )
            )
        }

        // This is a length check only. For example, "abc12" (5 characters) sets passwordError,
        // while "abc123" (6) passes. The pin check runs first, so at most one error is shown.
        if (password.length < 6) {
            Analytics.sendEvent("Registration", "empty_password_for_reset_password")
            return updateViewState(
                ResetPasswordViewState(
                    pinCode,
                    null,
                    password,
                    R.string.message_too_short_password,
                    false
                )
            )
        }

        handleResetPassword(pinCode, password)
    }

    /**
     * Shows loading, then calls the reset use case. On success, control passes to handleLogin,
     * which clears loading itself; otherwise loading is cleared here after a toast.
     */
    private fun handleResetPassword(pinCode: String, password: String) {
        updateViewState(
            ResetPasswordViewState(pinCode, null, password, null, true)
        )

        Analytics.sendEvent("Registration", "request_reset_password_start")

        viewModelScope.launch {
            // The arguments go in this order: formatted phone, new password, then pin.
            val result = ResetPasswordUseCase(loginRepo)(mobile.toPhoneFormat(), password, pinCode)
            if (result.isSuccessFull) {
                handleLogin(pinCode, password)
            } else {
                Analytics.sendEvent("Registration", "request_reset_password_failed")

                // 8301: server error code for an invalid reset password pin code
                if (result.error is Error.Zenlemex && (result.error as Error.Zenlemex).error.code == 8301) {

                    Analytics.sendEvent(
                        "Registration",
                        "invalid_pin_code_for_reset_password",
                        "$mobile:$pinCode"
                    )

                    sendEvent(ResetPasswordEvent.Toast(R.string.message_invalid_otp))
                } else {
                    // Any other failure, whether a different Zenlemex code or another Error type,
                    // gets the generic connection toast.
                    sendEvent(ResetPasswordEvent.Toast(R.string.message_error_on_connecting))
                }

                updateViewState(
                    ResetPasswordViewState(pinCode, null, password, null, false)
                )
            }
        }
    }

    /**
     * Logs in with the new password right after a successful reset. On success the account is
     * stored in SavedUser before OnLoginSuccess is sent with the formatted number.
     */
    private fun handleLogin(pinCode: String, password: String) {
        Analytics.sendEvent("Registration", "request_reset_password_success")
        Analytics.sendEvent("Registration", "request_login_after_reset_password_start", mobile)
        viewModelScope.launch {
            val result = LoginUseCase(loginRepo).withMobile(mobile.toPhoneFormat(), password)

            updateViewState(
                ResetPasswordViewState(pinCode, null, password, null, false)
            )

            // data and error are checked independently. A login whose data has result false still
            // counts as a failure, and if both data and error are null, only the loading flag is
            // cleared.
            result.data?.let {
                if (it.result) {

                    Analytics.sendEvent(
                        "Registration", "request_login_after_reset_password_success", mobile
                    )

                    SavedUser.setAccountData(it.toSaveModel())

                    sendEvent(ResetPasswordEvent.OnLoginSuccess(mobile.toPhoneFormat()))
                } else {
                    Analytics.sendEvent(
                        "Registration", "request_login_after_reset_password_failed", mobile
                    )
                    sendEvent(ResetPasswordEvent.Toast(R.string.message_login_failed))
                }
            }

            // An error produces the same failure toast as a rejected login, so if both data and
            // error were set, two events would be sent.
            result.error?.let {
                Analytics.sendEvent(
                    "Registration", "request_login_after_reset_password_failed", mobile
                )
                sendEvent(ResetPasswordEvent.Toast(R.string.message_login_failed))
            }
        }
    }
}
