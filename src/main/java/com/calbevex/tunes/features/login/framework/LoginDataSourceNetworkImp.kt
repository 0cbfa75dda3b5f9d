/*
 * Implements the login feature's data-source contract over the network. Each method turns its
 * domain input into a DTO inside the block passed to requestAndMap, calls one suspended endpoint
 * there, and supplies either a mapper from the response DTO to a domain model or null. Seven
 * methods call api, and only editProfile calls authApi. The class keeps no state beyond the two
 * services it is given.
 */
package com.calbevex.tunes.features.login.framework

import com.calbevex.tunes.features.base.data.BaseData
import com.calbevex.tunes.features.base.data.BaseResult
import com.calbevex.tunes.features.base.framework.requestAndMap
import com.calbevex.tunes.features.login.domain.datasource.LoginDataSource
import com.calbevex.tunes.features.login.domain.model.IsMobileExistResponse
import com.calbevex.tunes.features.login.domain.model.LoginResponse
import com.calbevex.tunes.features.login.domain.model.LoginWithEmailRequest
import com.calbevex.tunes.features.login.domain.model.LoginWithMobileRequest
import com.calbevex.tunes.features.login.domain.model.OTPValidationRequest
import com.calbevex.tunes.features.login.domain.model.RegisterWithMobileRequest
import com.calbevex.tunes.features.login.domain.model.User
import com.zenlemex.ZenlemexAuthService
import com.zenlemex.ZenlemexService
import com.zenlemex.data.UserDTO
import com.zenlemex.data.kotlin.GetOTPRequestDto
import com.zenlemex.data.kotlin.IsMobileExistResponseDto
import com.zenlemex.data.kotlin.LoginResponseDto

class LoginDataSourceNetworkImp(
    val api: ZenlemexService,
    val authApi: ZenlemexAuthService
) : LoginDataSource {

    override suspend fun loginWithMobile(loginRequest: LoginWithMobileRequest): BaseResult<LoginResponse> {
        // The explicit LoginResponseDto parameter type names the response DTO this mapper converts
        // into a LoginResponse. loginWithEmail uses the same mapper.
        return requestAndMap({ dto: LoginResponseDto -> dto.toModel() }) {
            val mapped = loginRequest.toDto()
            api.loginWithMobileSuspended(mapped)
        }
    }

    override suspend fun loginWithEmail(loginRequest: LoginWithEmailRequest): BaseResult<LoginResponse> {
        return requestAndMap({ dto: LoginResponseDto -> dto.toModel() }) {
            val mapped = loginRequest.toDto()
            api.loginWithEmailSuspended(mapped)
        }
    }

    override suspend fun requestOtp(mobile: String): BaseResult<BaseData> {
        // Passes null as the mapper. This method returns BaseData rather than a converted domain
        // model.
        return requestAndMap(null) {
            val mapped = GetOTPRequestDto(mobile)
            api.requestOTPSuspended(mapped)
        }
    }

    override suspend fun isMobileExist(mobile: String): BaseResult<IsMobileExistResponse> {
        return requestAndMap({ dto: IsMobileExistResponseDto -> dto.toModel() }) {
            // Uses the same GetOTPRequestDto wrapper around the mobile number that requestOtp
            // sends.
            val mapped = GetOTPRequestDto(mobile)
            api.isMobileExistsSuspended(mapped)
        }
    }

    override suspend fun registerWithMobile(request: RegisterWithMobileRequest): BaseResult<User> {
        return requestAndMap({ dto: UserDTO -> dto.toModel() }) {
            val mapped = request.toDto()
            api.registerWithMobileSuspended(mapped)
        }
    }

    override suspend fun resetPasswordWithMobile(request: RegisterWithMobileRequest): BaseResult<BaseData> {
        return requestAndMap(null) {
            // Uses the RegisterWithMobileRequest conversion, so a reset sends the same DTO shape
            // as registration.
            val mapped = request.toDto()
            api.resetPasswordWithMobileSuspended(mapped)
        }
    }

    override suspend fun isValidMobileCode(request: OTPValidationRequest): BaseResult<BaseData> {
        return requestAndMap(null) {
            val mapped = request.toDto()
            api.isValidMobileCodeSuspended(mapped)
        }
    }

    override suspend fun editProfile(newProfile: User): BaseResult<BaseData> {
        return requestAndMap(null) {
            val mapped = newProfile.toDto()
            // Converts the domain User into a DTO for the authenticated service, unlike
            // registerWithMobile, which maps a UserDTO into a User.
            authApi.editProfileSuspended(mapped)
        }
    }

}
