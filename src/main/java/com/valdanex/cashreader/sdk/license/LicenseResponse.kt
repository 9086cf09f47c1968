/*
 * Holds the licenseId from a JSON response; decoding fails if it is absent.
 */
package com.valdanex.cashreader.sdk.license

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LicenseResponse(
    @SerialName("licenseId")
    val licenseId: String,
)
