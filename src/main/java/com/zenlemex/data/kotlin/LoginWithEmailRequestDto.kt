/*
 * Immutable email and password, with data-class equals, hashCode and copy.
 */
package com.zenlemex.data.kotlin

data class LoginWithEmailRequestDto(
    val email: String,
    val password: String,
) : DTO()
