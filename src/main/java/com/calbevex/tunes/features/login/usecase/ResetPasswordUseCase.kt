package com.calbevex.tunes.features.login.usecase

import com.calbevex.tunes.features.login.data.LoginRepository
import com.calbevex.tunes.features.login.domain.model.RegisterWithMobileRequest

/**
 * Reuses RegisterWithMobileRequest for a reset: names are always null and pinCode is sent as
 * verificationCode.
 */
class ResetPasswordUseCase(private val repo: LoginRepository) {
  suspend fun invoke(mobile: String, password: String, pinCode: String) =
      repo.resetPasswordWithMobile(
          RegisterWithMobileRequest(
              mobile = mobile,
              password = password,
              verificationCode = pinCode,
              firstName = null,
              lastName = null,
          ),
      )
}
