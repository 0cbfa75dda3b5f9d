/*
 * Forwards a mobile number to the repository's isMobileExist check and returns its result
 * unchanged.
 */
package com.calbevex.tunes.features.login.usecase

import com.calbevex.tunes.features.login.data.LoginRepository

class IsMobileExistUseCase(private val repo: LoginRepository) {

  suspend operator fun invoke(mobile: String) = repo.isMobileExist(mobile)
}
