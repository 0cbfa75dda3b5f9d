/*
 * Assembles a RegisterWithMobileRequest from the mobile number, password and code, passing the
 * names through as given, and returns registerWithMobile's result unchanged.
 */
package com.calbevex.tunes.features.login.usecase

import com.calbevex.tunes.features.login.data.LoginRepository
import com.calbevex.tunes.features.login.domain.model.RegisterWithMobileRequest

/**
 * First and last name are optional and default to null.
 */
class RegisterUseCase(private val repo: LoginRepository) {

  /**
   * Named arguments keep each value in its matching request field, whatever the constructor's
   * parameter order.
   */
  suspend fun withMobile(
      mobile: String,
      password: String,
      code: String,
      firstName: String? = null,
      lastName: String? = null,
  ) =
      repo.registerWithMobile(
          RegisterWithMobileRequest(
              mobile = mobile,
              password = password,
              code = code,
              firstName = firstName,
              lastName = lastName,
          ),
      )
}
