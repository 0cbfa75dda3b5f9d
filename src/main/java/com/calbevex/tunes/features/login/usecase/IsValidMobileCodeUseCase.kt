/*
 * Packs a mobile number and pin code into an OTPValidationRequest for the repository's
 * isValidMobileCode. Here invoke is not an operator, so callers must call it by name.
 */
package com.calbevex.tunes.features.login.usecase

import com.calbevex.tunes.features.login.data.LoginRepository
import com.calbevex.tunes.features.login.domain.model.OTPValidationRequest

class IsValidMobileCodeUseCase(private val repo: LoginRepository) {
  suspend fun invoke(mobile: String, pinCode: String) =
      repo.isValidMobileCode(OTPValidationRequest(mobile = mobile, code = pinCode))
}
