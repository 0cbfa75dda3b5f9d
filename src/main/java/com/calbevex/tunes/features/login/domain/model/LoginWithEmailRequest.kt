/*
 * Holds an email and password pair, compared and hashed by value.
 */
package com.calbevex.tunes.features.login.domain.model

import com.calbevex.tunes.features.base.data.BaseData

data class LoginWithEmailRequest(val email: String, val password: String) : BaseData()
