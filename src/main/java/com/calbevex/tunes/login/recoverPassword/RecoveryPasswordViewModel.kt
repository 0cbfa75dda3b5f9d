/*
 * Drives the password recovery screen: a send-code intent launches a coroutine that checks the
 * number's length, asks the repository whether the mobile exists, and then requests a one-time
 * code. Each step logs an analytics event and publishes a fresh Data state, with showLoading set
 * to true while the remote calls run. A failure reaches the view as a toast event and a success as
 * an event that opens the reset page. The error and completion paths set showLoading back to
 * false.
 */
package com.calbevex.tunes.login.recoverPassword

import androidx.lifecycle.viewModelScope
import com.calbevex.tunes.R
import com.calbevex.tunes.features.base.framework.BaseViewModel
import com.calbevex.tunes.features.base.framework.utils.toPhoneFormat
import com.calbevex.tunes.features.login.data.LoginRepository
import com.calbevex.tunes.features.login.usecase.IsMobileExistUseCase
import com.calbevex.tunes.features.login.usecase.RequestOTPUseCase
import com.calbevex.tunes.utils.analytics.Analytics
import kotlinx.coroutines.launch

class RecoveryPasswordViewModel(private val repo: LoginRepository) :
    BaseViewModel<RecoveryPasswordViewState, RecoveryPasswordIntent, RecoveryPasswordEvent>() {

    init {
        // Starts with an empty mobile, no errors and no spinner, so the view has a state before
        // any intent arrives.
        updateViewState(RecoveryPasswordViewState.Data("", null, null, false))
    }

    override fun onNewIntent(intent: RecoveryPasswordIntent) {
        when (intent) {
            is RecoveryPasswordIntent.OnSendCodeClick -> handleSendCode(intent.phone)
        }
    }

    private fun handleSendCode(mobile: String) {
        // The work runs in viewModelScope, so it is cancelled when the view model is cleared; each
        // click launches its own coroutine.
        viewModelScope.launch { handleIsMobileValid(mobile) }
    }

    private suspend fun handleIsMobileValid(mobile: String) {
        Analytics.sendEvent("Registration", "click_recovery_password")

        // when (true) takes the first branch whose condition holds: a 7-character input hits the
        // error branch, while an 11-character input goes on to the existence check.
        when (true) {
            // A full mobile number has at least 11 characters
            (mobile.length < 11) -> {
                Analytics.sendEvent(
                    "Registration",
                    "empty_phone_number_for_recovery_password",
                    mobile
                )
                // The error is given as a resource id with mobileError left null, and the input is
                // kept so the field is not cleared.
                updateViewState(
                    RecoveryPasswordViewState.Data(
                        mobile,
                        null,
                        R.string.message_empty_mobile,
                        false
                    )
                )
            }
            else -> {
                handleCheckIsMobileExist(mobile)
            }
        }
    }

    private suspend fun handleCheckIsMobileExist(mobile: String) {

        // Shows the spinner before the network call so the user sees progress while the check
        // runs.
        updateViewState(RecoveryPasswordViewState.Data(mobile, null, null, true))

        Analytics.sendEvent(
            "Registration",
            "request_check_mobile_exist_for_recovery_start",
            mobile
        )

        // The use cases get the number through toPhoneFormat, while analytics and view state keep
        // the raw input.
        val result = IsMobileExistUseCase(repo).invoke(mobile.toPhoneFormat())
        result.data?.let {
            // Only a password flag of true moves on to sending the code; any other value reports
            // the number as not found.
            when (it.password) {
                true -> {
                    handleSendOTP(mobile)
                }
                else -> {
                    Analytics.sendEvent(
                        "Registration",
                        "mobile_not_exist_for_recovery",
                        mobile
                    )
                    updateViewState(
                        RecoveryPasswordViewState.Data(
                            mobile,
                            null,
                            R.string.message_mobile_not_found,
                            false
                        )
                    )
                }
            }
        }

        // Checked apart from data, so a result carrying both data and an error would run both
        // blocks.
        result.error?.let {
            Analytics.sendEvent(
                "Registration",
                "request_check_mobile_exist_for_recovery_failed",
                mobile
            )
            sendEvent(RecoveryPasswordEvent.Toast(R.string.message_error_on_connecting))
            updateViewState(RecoveryPasswordViewState.Data(mobile, null, null, false))
        }

    }

    private suspend fun handleSendOTP(mobile: String) {

        Analytics.sendEvent(
            "Registration",
            "mobile_not_exist_for_recovery",
            mobile
        )

        Analytics.sendEvent(
            "Registration",
            "request_send_recovery_pin_code_start",
            mobile
        )

        // Only isSuccessFull decides the outcome; the result's data is not read.
        val result = RequestOTPUseCase(repo).invoke(mobile.toPhoneFormat())

        if (result.isSuccessFull) {
            Analytics.sendEvent(
                "Registration",
                "request_send_recovery_pin_code_success",
                mobile
            )
            // The reset page receives the raw mobile, not the formatted one, and the spinner is
            // cleared after the event is sent.
            sendEvent(RecoveryPasswordEvent.GotoResetPasswordPage(mobile))
            updateViewState(RecoveryPasswordViewState.Data(mobile, null, null, false))
        } else {
            Analytics.sendEvent(
                "Registration",
                "request_send_recovery_pin_code_failed",
                mobile
            )
            sendEvent(RecoveryPasswordEvent.Toast(R.string.message_error_on_connecting))
            updateViewState(RecoveryPasswordViewState.Data(mobile, null, null, false))
        }

    }

}
