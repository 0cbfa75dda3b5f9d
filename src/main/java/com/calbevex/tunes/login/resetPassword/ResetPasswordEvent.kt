/*
 * Closed set of reset-password events, each a subtype of BaseEvent.
 */
package com.calbevex.tunes.login.resetPassword

import com.calbevex.tunes.features.base.framework.BaseEvent

sealed class ResetPasswordEvent: BaseEvent(){
    /**
     * Both fields default to null, so a Toast may carry either, both or neither.
     */
    data class Toast(val resId: Int? = null, val message: String? = null): ResetPasswordEvent()
    data class OnLoginSuccess(val userId: String): ResetPasswordEvent()
    object ResetTimer: ResetPasswordEvent()
}
