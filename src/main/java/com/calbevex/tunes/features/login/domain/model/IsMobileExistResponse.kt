/*
 * Result of a mobile lookup; password is a Boolean flag, not text.
 */
package com.calbevex.tunes.features.login.domain.model

import com.calbevex.tunes.features.base.data.BaseData

data class IsMobileExistResponse(
    var mobile: String,
    var password: Boolean
) : BaseData()
