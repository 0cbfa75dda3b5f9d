/*
 * Mutable registration request: mobile, password and code are required, names default to null.
 */
package com.zenlemex.data.kotlin

data class RegisterWithMobileRequestDto(
    var mobile: String,
    var password: String,
    var code: String,
    var firstName: String? = null,
    var lastName: String? = null
) : DTO()
