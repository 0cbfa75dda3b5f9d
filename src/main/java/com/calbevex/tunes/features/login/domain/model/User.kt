/*
 * Mutable user profile with contact details and credit counts; every field has a default, so an
 * empty User can be built and filled in later.
 */
package com.calbevex.tunes.features.login.domain.model

import com.calbevex.tunes.features.base.data.BaseData

data class User(
    var id: Long = 0,
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var mobileNumber: String? = null,
    var enable: Boolean = false,
    var credit: Long = 0,
    var dollarCredit: Int = 0,
    var created: Long = 0,
    var createdLocal: String? = null,
    var splash: Boolean = false,
    var picture: String? = null,
) : BaseData()
