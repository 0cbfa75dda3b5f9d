/*
 * Login reply that joins a success flag, message and error code with the token and profile fields;
 * nullable strings may be absent.
 */
package com.calbevex.tunes.features.login.domain.model

import com.calbevex.tunes.features.base.data.BaseData

data class LoginResponse(
    var result: Boolean,
    var message: String?,
    var token: String?,
    var errorCode: Long,
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val pictureUrl: String?,
    val email: String?,
    val mobileNumber: String?,
    val credit: Int,
    val dollarCredit: Int
) : BaseData()
