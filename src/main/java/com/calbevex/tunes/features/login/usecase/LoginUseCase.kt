/*
 * Builds a login request from either a mobile number or an email, plus a password. It hands the
 * request to the matching repository call and returns that result unchanged.
 */
package com.calbevex.tunes.features.login.usecase

import com.calbevex.tunes.features.login.data.LoginRepository
import com.calbevex.tunes.features.login.domain.model.LoginWithEmailRequest
import com.calbevex.tunes.features.login.domain.model.LoginWithMobileRequest

class LoginUseCase(private val repo: LoginRepository) {
  suspend fun withMobile(mobile: String, password: String) =
      repo.loginWithMobile(LoginWithMobileRequest(mobile, password))

  suspend fun withEmail(email: String, password: String) =
      repo.loginWithEmail(LoginWithEmailRequest(email, password))
}
