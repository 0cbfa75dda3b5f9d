/*
 * Verification request body. All four fields are non-null strings, so each must be supplied.
 */
package com.zenlemex.data

import com.zenlemex.data.kotlin.DTO
import com.google.gson.annotations.SerializedName

data class RBTVerifyActivationDto(
  @SerializedName(value = "phoneNumber") val phoneNumber: String,
  @SerializedName(value = "verifyCode") val verifyCode: String,
  @SerializedName(value = "rbtCode") val rbtCode: String,
  @SerializedName(value = "trackId") val trackId: String
) : DTO()
