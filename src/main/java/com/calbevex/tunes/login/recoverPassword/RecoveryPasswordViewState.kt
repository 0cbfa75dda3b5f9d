/*
 * Single screen state: the entered mobile, an error as text or resource id, and whether loading
 * shows.
 */
package com.calbevex.tunes.login.recoverPassword

import com.calbevex.tunes.features.base.framework.BaseViewState

sealed class RecoveryPasswordViewState : BaseViewState() {
    data class Data(
        val mobile: String,
        val mobileError: String?,
        val mobileErrorResId: Int?,
        val showLoading: Boolean
    ) : RecoveryPasswordViewState()
}
