/*
 * Screen snapshot holding the entered pin and password, an optional string-resource error for
 * each, and a loading flag.
 */
package com.calbevex.tunes.login.resetPassword

import com.calbevex.tunes.features.base.framework.BaseViewState

data class ResetPasswordViewState(
    val pinCode: String,
    val pinCodeError: Int?,
    val password: String,
    val passwordError: Int?,
    val showLoading: Boolean
) : BaseViewState()
