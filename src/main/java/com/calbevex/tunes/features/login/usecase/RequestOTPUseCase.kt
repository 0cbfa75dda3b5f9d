/*
 * Passes the mobile number to the repository's requestOtp and returns its result.
 */
package com.calbevex.tunes.features.login.usecase

import com.calbevex.tunes.features.login.data.LoginRepository

class RequestOTPUseCase(private val repo: LoginRepository) {

  suspend operator fun invoke(mobile: String) = repo.requestOtp(mobile)
}
