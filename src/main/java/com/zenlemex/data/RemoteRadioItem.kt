/*
 * One radio entry with a nullable link and title.
 */
package com.zenlemex.data

import com.google.gson.annotations.SerializedName

data class RemoteRadioItem(
  @SerializedName(value = "link") val link: String? = null,
  @SerializedName(value = "title") val title: String? = null,
)
