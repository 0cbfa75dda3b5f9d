/*
 * Mutable request pairing a mobile number with the code to validate.
 */
package com.zenlemex.data.kotlin

data class RequestOtpValidationDto(
    var mobile: String,
    var code: String,
) : DTO() {}
