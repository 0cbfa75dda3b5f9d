package com.calbevex.tunes.features.login.usecase

import com.calbevex.tunes.features.login.data.LoginRepository
import com.calbevex.tunes.features.login.domain.model.RegisterWithMobileRequest

/**
 * Reuses RegisterWithMobileRequest for a reset: names are always null and pinCode is sent as
 * code.
 */
class ResetPasswordUseCase(private val repo: LoginRepository) {
  suspend operator fun invoke(mobile: String, password: String, pinCode: String) =
      repo.resetPasswordWithMobile(
          RegisterWithMobileRequest(
              mobile = mobile,
              password = password,
              code = pinCode,
              firstName = null,
              lastName = null,
          ),
      )
}
