/*
 * Remote configuration read from JSON. Every field defaults to null when absent. The payment flag
 * is kept as a string rather than a Boolean.
 */
package com.zenlemex.data

import com.google.gson.annotations.SerializedName

data class RemoteConfigDto(
    @SerializedName(value = "radioStreamLink")
    val radioStreamLink: String? = null,

    @SerializedName(value = "isPaypalActive")
    val isPaypalActive: String? = null,

    @SerializedName(value = "radioShareLink")
    val radioShareLink: String? = null,

    @SerializedName(value = "radios")
    val radios: List<RemoteRadioItem>? = null,
)
