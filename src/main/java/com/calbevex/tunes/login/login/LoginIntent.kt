/*
 * User actions on the login screen: login with user name and password, Google sign-in, and the
 * forgot-password request.
 */
package com.calbevex.tunes.login.login

import com.calbevex.tunes.features.base.framework.BaseIntent

sealed class LoginIntent : BaseIntent() {
    data class Login(val userName: String, val password: String) : LoginIntent()

    object LoginWithGoogle : LoginIntent()

    object ForgotPassword : LoginIntent()
}
