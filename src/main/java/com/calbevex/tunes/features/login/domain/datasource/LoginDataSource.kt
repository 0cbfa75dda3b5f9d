/*
 * Declares the account operations the login feature relies on: mobile or email sign-in, OTP
 * request and check, mobile lookup, registration, password reset and profile edit. Every method
 * suspends and wraps its payload in BaseResult. Calls where only success or failure matters return
 * BaseData.
 */
package com.calbevex.tunes.features.login.domain.datasource

import com.calbevex.tunes.features.base.data.BaseData
import com.calbevex.tunes.features.base.data.BaseResult
import com.calbevex.tunes.features.login.domain.model.IsMobileExistResponse
import com.calbevex.tunes.features.login.domain.model.LoginResponse
import com.calbevex.tunes.features.login.domain.model.LoginWithEmailRequest
import com.calbevex.tunes.features.login.domain.model.LoginWithMobileRequest
import com.calbevex.tunes.features.login.domain.model.OTPValidationRequest
import com.calbevex.tunes.features.login.domain.model.RegisterWithMobileRequest
import com.calbevex.tunes.features.login.domain.model.User

interface LoginDataSource {

    suspend fun loginWithMobile(loginRequest: LoginWithMobileRequest): BaseResult<LoginResponse>
    suspend fun loginWithEmail(loginRequest: LoginWithEmailRequest): BaseResult<LoginResponse>
    /**
     * Takes a bare mobile string, unlike the request-object methods.
     */
    suspend fun requestOtp(mobile: String): BaseResult<BaseData>
    suspend fun isMobileExist(mobile: String): BaseResult<IsMobileExistResponse>
    suspend fun registerWithMobile(request: RegisterWithMobileRequest): BaseResult<User>
    /**
     * Takes the registration request type, not a dedicated reset type.
     */
    suspend fun resetPasswordWithMobile(request: RegisterWithMobileRequest): BaseResult<BaseData>
    suspend fun isValidMobileCode(request: OTPValidationRequest): BaseResult<BaseData>
    suspend fun editProfile(newProfile: User): BaseResult<BaseData>

}
