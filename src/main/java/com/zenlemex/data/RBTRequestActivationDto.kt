/*
 * Request body that pairs a phone number with an optional rbtCode.
 */
package com.zenlemex.data

import com.zenlemex.data.kotlin.DTO
import com.google.gson.annotations.SerializedName

data class RBTRequestActivationDto(
  @SerializedName(value = "phoneNumber") val phoneNumber: String,
  @SerializedName(value = "rbtCode") val rbtCode: String?,
  ) : DTO()
