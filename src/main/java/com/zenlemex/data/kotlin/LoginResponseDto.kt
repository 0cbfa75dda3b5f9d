/*
 * Immutable login reply: success flag, nullable message and token, an error code, then user
 * fields. Here credit is Int, whereas UserDTO stores it as Long.
 */
package com.zenlemex.data.kotlin

data class LoginResponseDto(
    val result: Boolean,
    val message: String?,
    val token: String?,
    val errorCode: Long,
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val pictureUrl: String?,
    val email: String?,
    val mobileNumber: String?,
    val credit: Int,
    val dollarCredit: Int,
    ): DTO()
