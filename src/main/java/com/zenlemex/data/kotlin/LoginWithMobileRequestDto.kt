/*
 * Immutable request carrying a non-null mobile number and password.
 */
package com.zenlemex.data.kotlin

data class LoginWithMobileRequestDto(
    val mobile: String,
    val password: String,
) : DTO()
