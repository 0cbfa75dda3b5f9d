/*
 * Converts between the login feature's domain models and the com.zenlemex data classes, with one
 * extension function per type and direction. Requests go outward through toDto, while responses
 * and users come back through toModel. A domain LoginResponse can also be turned into the
 * data-layer LoginResponse through toSaveModel. Each function copies fields by name and keeps no
 * state, so the calls need no particular order.
 */
package com.calbevex.tunes.features.login.framework

import com.calbevex.tunes.features.login.domain.model.IsMobileExistResponse
import com.calbevex.tunes.features.login.domain.model.LoginResponse
import com.calbevex.tunes.features.login.domain.model.LoginWithEmailRequest
import com.calbevex.tunes.features.login.domain.model.LoginWithMobileRequest
import com.calbevex.tunes.features.login.domain.model.OTPValidationRequest
import com.calbevex.tunes.features.login.domain.model.RegisterWithMobileRequest
import com.calbevex.tunes.features.login.domain.model.User
import com.zenlemex.data.UserDTO
import com.zenlemex.data.kotlin.IsMobileExistResponseDto
import com.zenlemex.data.kotlin.LoginResponseDto
import com.zenlemex.data.kotlin.LoginWithEmailRequestDto
import com.zenlemex.data.kotlin.LoginWithMobileRequestDto
import com.zenlemex.data.kotlin.RegisterWithMobileRequestDto
import com.zenlemex.data.kotlin.RequestOtpValidationDto

/**
 * Copies email and password unchanged; nothing is validated or trimmed here.
 */
internal fun LoginWithEmailRequest.toDto() : LoginWithEmailRequestDto =
    LoginWithEmailRequestDto(
        email = email,
        password = password
    )

/**
 * Same shape as the email variant, with mobile in place of email.
 */
internal fun LoginWithMobileRequest.toDto() : LoginWithMobileRequestDto =
    LoginWithMobileRequestDto(
        mobile = mobile,
        password = password
    )

/**
 * Field-for-field copy of the login reply, token and errorCode included; no field is derived or
 * defaulted.
 */
internal fun LoginResponseDto.toModel() : LoginResponse =
    LoginResponse(
        result = result,
        message = message,
        token = token,
        errorCode = errorCode,
        id = id,
        firstName = firstName,
        lastName = lastName,
        pictureUrl = pictureUrl,
        email = email,
        mobileNumber = mobileNumber,
        credit = credit,
        dollarCredit = dollarCredit
    )

internal fun IsMobileExistResponseDto.toModel() : IsMobileExistResponse =
    IsMobileExistResponse(
        mobile = mobile,
        password = password
    )

/**
 * Precondition: mobile, password and code must be non-null, because each is forced with !!. A null
 * in any of them throws NullPointerException before the DTO is built, while firstName and lastName
 * pass through as given.
 */
internal fun RegisterWithMobileRequest.toDto() : RegisterWithMobileRequestDto =
    RegisterWithMobileRequestDto(
        mobile = this.mobile!!,
        password = this.password!!,
        code = this.code!!,
        firstName = this.firstName,
        lastName = this.lastName
    )

/**
 * Copies all twelve User fields from the DTO, picture included.
 */
internal fun UserDTO.toModel(): User =
    User(
        id = this.id,
        firstName = this.firstName,
        lastName = this.lastName,
        email = this.email,
        mobileNumber = this.mobileNumber,
        enable = this.enable,
        credit = this.credit,
        dollarCredit = this.dollarCredit,
        created = this.created,
        createdLocal = this.createdLocal,
        splash = this.splash,
        picture = this.picture
    )

internal fun User.toDto(): UserDTO =
    UserDTO(
        id = this.id,
        firstName = this.firstName,
        lastName = this.lastName,
        email = this.email,
        mobileNumber = this.mobileNumber,
        enable = this.enable,
        credit = this.credit,
        dollarCredit = this.dollarCredit,
        created = this.created,
        createdLocal = this.createdLocal,
        splash = this.splash
    )

/**
 * Carries mobile and code into the OTP validation DTO unchanged.
 */
internal fun OTPValidationRequest.toDto(): RequestOtpValidationDto =
    RequestOtpValidationDto(
        mobile = this.mobile,
        code = this.code
    )

/**
 * The target is built with its no-argument constructor, then each field is assigned inside also,
 * which returns that same instance.
 */
internal fun LoginResponse.toSaveModel(): com.zenlemex.data.LoginResponse =
    com.zenlemex.data.LoginResponse().also {
        it.result = result
        it.message = message
        it.token = token
        it.errorCode = errorCode
        it.id = id
        it.firstName = firstName
        it.lastName = lastName
        it.pictureUrl = pictureUrl
        it.email = email
        it.mobileNumber = mobileNumber
        it.credit = credit
        it.dollarCredit = dollarCredit
    }
