/*
 * Login screen states: Empty before any input, and Data holding the entered values, error resource
 * ids for each field, and a mutable loading flag.
 */
package com.calbevex.tunes.login.login

import com.calbevex.tunes.features.base.framework.BaseViewState

sealed class LoginViewState : BaseViewState() {
    object Empty : LoginViewState()
    data class Data(
        var phoneOrEmailData: String,
        var passwordData: String,
        var phoneOrEmailError: Int?,
        var passwordError: Int?,
        var showLoading: Boolean
    ) : LoginViewState()

}
