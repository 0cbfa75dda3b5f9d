/*
 * Mobile and password sent for mobile sign-in; both are non-null.
 */
package com.calbevex.tunes.features.login.domain.model

import com.calbevex.tunes.features.base.data.BaseData

data class LoginWithMobileRequest(val mobile: String, val password: String) : BaseData()
