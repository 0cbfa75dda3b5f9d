/*
 * Immutable request holding one non-null mobile number string for an OTP.
 */
package com.zenlemex.data.kotlin

data class GetOTPRequestDto(
    val mobile: String,
) : DTO()
