/*
 * Wraps an id and new first and last names into a User and returns the repository's editProfile
 * result.
 */
package com.calbevex.tunes.features.login.usecase

import com.calbevex.tunes.features.login.data.LoginRepository
import com.calbevex.tunes.features.login.domain.model.User

class UpdateProfileUseCase(private val repo: LoginRepository) {
    suspend operator fun invoke(id: Long, firstName: String, lastName: String) =
        repo.editProfile(User(id, firstName, lastName))
}
