/*
 * Pairs a mobile number with the one-time code to check.
 */
package com.calbevex.tunes.features.login.domain.model

import com.calbevex.tunes.features.base.data.BaseData

data class OTPValidationRequest(var mobile: String, var code: String) : BaseData()
