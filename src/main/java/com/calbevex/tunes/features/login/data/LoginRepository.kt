/*
 * Implements LoginDataSource by passing each of its eight suspend calls straight to a
 * LoginDataSourceNetworkImp and returning that object's BaseResult unchanged. No state is kept
 * between calls, and no call needs another to have run first. Arguments are neither checked nor
 * transformed here, so any validation, error mapping or retry has to live in the network class or
 * in callers.
 */
package com.calbevex.tunes.features.login.data

import com.calbevex.tunes.features.base.data.BaseData
import com.calbevex.tunes.features.base.data.BaseResult
import com.calbevex.tunes.features.login.domain.datasource.LoginDataSource
import com.calbevex.tunes.features.login.domain.model.IsMobileExistResponse
import com.calbevex.tunes.features.login.domain.model.LoginResponse
import com.calbevex.tunes.features.login.domain.model.LoginWithEmailRequest
import com.calbevex.tunes.features.login.domain.model.LoginWithMobileRequest
import com.calbevex.tunes.features.login.domain.model.OTPValidationRequest
import com.calbevex.tunes.features.login.domain.model.RegisterWithMobileRequest
import com.calbevex.tunes.features.login.domain.model.User
import com.calbevex.tunes.features.login.framework.LoginDataSourceNetworkImp

/**
 * The constructor takes the concrete network class rather than the interface, so using another
 * source means changing this parameter type.
 */
class LoginRepository(
    private val network: LoginDataSourceNetworkImp
) : LoginDataSource {


    override suspend fun loginWithMobile(loginRequest: LoginWithMobileRequest): BaseResult<LoginResponse> {
        return network.loginWithMobile(loginRequest)
    }

    override suspend fun loginWithEmail(loginRequest: LoginWithEmailRequest): BaseResult<LoginResponse> {
        return network.loginWithEmail(loginRequest)
    }

    override suspend fun requestOtp(mobile: String): BaseResult<BaseData> {
        return network.requestOtp(mobile)
    }

    override suspend fun isMobileExist(mobile: String): BaseResult<IsMobileExistResponse> {
        return network.isMobileExist(mobile)
    }

    override suspend fun registerWithMobile(request: RegisterWithMobileRequest): BaseResult<User> {
        return network.registerWithMobile(request)
    }

    /**
     * Reset reuses RegisterWithMobileRequest, so callers build the same object shape as for
     * registration.
     */
    override suspend fun resetPasswordWithMobile(request: RegisterWithMobileRequest): BaseResult<BaseData> {
        return network.resetPasswordWithMobile(request)
    }

    override suspend fun isValidMobileCode(request: OTPValidationRequest): BaseResult<BaseData> {
        return network.isValidMobileCode(request)
    }

    /**
     * Passes the whole User as the new profile and gets back only a BaseData result.
     */
    override suspend fun editProfile(newProfile: User): BaseResult<BaseData> {
        return network.editProfile(newProfile)
    }


}
