/*
 * Turns login screen intents into view states and one-shot events. onNewIntent dispatches each
 * intent to a handler. handleLogin checks that both fields are non-empty, then picks the email or
 * mobile path using Utils.isEmail, and launches the use-case call in viewModelScope. The result is
 * routed to handleLoginSuccess or handleLoginFailure, which clear the loading flag on mLastState
 * and push that state again. mLastState holds the last pushed state so those later callbacks can
 * change it and emit it again.
 */
package com.calbevex.tunes.login.login

import androidx.lifecycle.viewModelScope
import com.calbevex.tunes.MetrixUtil
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.features.base.data.Error
import com.calbevex.tunes.features.base.framework.BaseViewModel
import com.calbevex.tunes.features.base.framework.utils.toPhoneFormat
import com.calbevex.tunes.features.login.data.LoginRepository
import com.calbevex.tunes.features.login.domain.model.LoginResponse
import com.calbevex.tunes.features.login.framework.toSaveModel
import com.calbevex.tunes.features.login.usecase.LoginUseCase
import com.calbevex.tunes.utils.Utils
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.data.ZenlemexError
import kotlinx.coroutines.launch

class LoginViewModel(private val repo: LoginRepository) : BaseViewModel<LoginViewState, LoginIntent, LoginEvent>() {

    /**
     * Kept so the async result handlers can change showLoading on the same Data object that
     * handleLogin last emitted.
     */
    private var mLastState: LoginViewState = LoginViewState.Empty
    /**
     * Built on first use from the injected repository, and every login call goes through it.
     */
    private val loginUseCase: LoginUseCase by lazy {
        LoginUseCase(repo)
    }

    /**
     * Emits Empty right away so observers have a state before any intent arrives.
     */
    init {
        updateViewState(mLastState)
    }

    /**
     * Google login and forgot password only log an analytics event and forward a LoginEvent; only
     * Login does any work here.
     */
    override fun onNewIntent(intent: LoginIntent) {
        when (intent) {
            is LoginIntent.Login -> handleLogin(intent)
            LoginIntent.ForgotPassword -> handleForgotPassword()
            LoginIntent.LoginWithGoogle -> handleLoginWithGoogle()
        }
    }

    private fun handleLoginWithGoogle() {
        Analytics.sendEvent("Registration", "click_login_with_google")
        sendEvent(LoginEvent.ShowLoginWithGoogle)
    }

    private fun handleForgotPassword() {
        Analytics.sendEvent("Registration", "click_forgot_password")
        sendEvent(LoginEvent.ShowForgotPassword)
    }

    private fun handleLogin(data: LoginIntent.Login) {
        Analytics.sendEvent("Registration", "click_login")

        // Each error is a string resource id or null, and null means the field passed. For
        // example, userName "" gives message_empty_user_name, while password "x" gives null.
        val phoneOrEmailError = when {
            data.userName.isEmpty() -> R.string.message_empty_user_name
            else -> null
        }
        val passwordError = when {
            data.password.isEmpty() -> R.string.message_empty_password
            else -> null
        }

        // The login call is launched first, and the Data state with showLoading true is pushed
        // right after it in the same call.
        if (phoneOrEmailError == null && passwordError == null) {
            if (Utils.isEmail(data.userName)) {
                Analytics.sendEvent("Registration", "login_with_email_start", data.userName)
                handleLoginWithEmail(data.userName, data.password)
            } else {
                Analytics.sendEvent("Registration", "login_with_number_start", data.userName)
                handleLoginWithMobile(data.userName, data.password)
            }
            mLastState = LoginViewState.Data(data.userName, data.password, phoneOrEmailError, passwordError, true)
            updateViewState(mLastState)
        } else {
            if (phoneOrEmailError != null) {
                Analytics.sendEvent("Registration", "empty_user_name_for_login")
            }
            if (passwordError != null) {
                Analytics.sendEvent("Registration", "empty_password_for_login")
            }
            // Both errors can be set at once so the view can mark both fields, and showLoading
            // stays false because nothing was launched.
            mLastState = LoginViewState.Data(data.userName, data.password, phoneOrEmailError, passwordError, false)
            updateViewState(mLastState)
        }
    }

    private fun handleLoginWithEmail(email: String, password: String) {
        viewModelScope.launch {
            // Each non-null part of the result is handled in turn: data goes to the success path
            // and error goes to the failure path.
            loginUseCase.withEmail(email, password).apply {
                data?.let { handleLoginSuccess(it, true, email) }
                error?.let { handleLoginFailure(it, true, email) }
            }
        }
    }

    private fun handleLoginWithMobile(mobile: String, password: String) {
        viewModelScope.launch {
            // Only the number sent to the use case goes through toPhoneFormat, while the raw input
            // is what gets logged and reported.
            loginUseCase.withMobile(mobile.toPhoneFormat(), password).apply {
                data?.let { handleLoginSuccess(it, false, mobile) }
                error?.let { handleLoginFailure(it, false, mobile) }
            }
        }
    }

    /**
     * The account is saved before LoginComplete is sent, so whatever reacts to that event finds
     * the user already stored.
     */
    private fun handleLoginSuccess(response: LoginResponse, isWithEmail: Boolean, userName: String) {
        SavedUser.setAccountData(response.toSaveModel())
        if (isWithEmail) {
            MetrixUtil.sendSignInEvent("email_login_success", userName)
        } else {
            MetrixUtil.sendSignInEvent("mobile_login_success", userName)
        }
        val event = if (isWithEmail) "login_with_email_success" else "login_with_number_success"
        Analytics.sendEvent("Registration", event, userName)
        sendEvent(LoginEvent.LoginComplete)

        (mLastState as LoginViewState.Data).showLoading = false
        // Emits the changed Data again so the view hides the loader; this expects mLastState to be
        // the Data state pushed by handleLogin.
        updateViewState(mLastState)
    }

    /**
     * Clears loading first, then reports the failure, then maps the error to a toast message.
     */
    private fun handleLoginFailure(error: Error, isWithEmail: Boolean, userName: String) {
        (mLastState as LoginViewState.Data).showLoading = false
        updateViewState(mLastState)
        if (isWithEmail) {
            MetrixUtil.sendSignInEvent("email_login_fail", userName)
        } else {
            MetrixUtil.sendSignInEvent("mobile_login_fail", userName)
        }
        // Only Zenlemex errors carry a code; Unknown and DataBase errors both fall back to the
        // generic login-failed message.
        when (error) {
            is Error.Zenlemex -> {
                error.error.apply {
                    val event = if (isWithEmail) "login_with_email_failed" else "login_with_number_failed"
                    Analytics.sendEvent("Registration", event, userName, this.error?.code.toString() ?: "")
                    // The toast text is chosen from the error code: 6551 and
                    // ERROR_CODE_USER_NOT_FOUND each get their own message, and any other code
                    // gets the generic one.
                    sendEvent(
                        LoginEvent.ShowToast(
                            when (code) {
                                6551 -> R.string.message_wrong_password
                                ZenlemexError.ERROR_CODE_USER_NOT_FOUND -> R.string.message_user_not_found
                                else -> R.string.message_login_failed
                            }
                        )
                    )
                }
            }
            is Error.Unknown, is Error.DataBase -> {
                val event = if (isWithEmail) "login_with_email_failed" else "login_with_number_failed"
                Analytics.sendEvent("Registration", event, userName)
                sendEvent(LoginEvent.ShowToast(R.string.message_login_failed))
            }
        }
    }
}
