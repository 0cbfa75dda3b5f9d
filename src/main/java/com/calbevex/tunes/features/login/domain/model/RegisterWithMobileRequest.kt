/*
 * Shared by registration and password reset; all five fields are nullable.
 */
package com.calbevex.tunes.features.login.domain.model

import com.calbevex.tunes.features.base.data.BaseData

data class RegisterWithMobileRequest(var mobile: String?, var password: String?, var code: String?, var firstName: String?, var lastName: String?) : BaseData()
