/*
 * Response body; status is nullable, so a missing value stays null.
 */
package com.zenlemex.data

import com.zenlemex.data.kotlin.DTO
import com.google.gson.annotations.SerializedName

data class RBTResponseDto(
  @SerializedName(value = "isSuccess") val isSuccess: Boolean,
  @SerializedName(value = "message") val message: String?,
  @SerializedName(value = "status") val status: Int?,
  ) : DTO()
