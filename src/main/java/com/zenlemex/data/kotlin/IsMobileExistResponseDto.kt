/*
 * Mutable response pairing a mobile number with a boolean named password.
 */
package com.zenlemex.data.kotlin

data class IsMobileExistResponseDto(
    var mobile : String,
    var password: Boolean) : DTO() {

}
