/*
 * Holds the bundle_id_status field, which defaults to UNRECOGNIZED when it is missing from the
 * JSON.
 */
package com.valdanex.cashreader.sdk.license

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerifyBundleIdResult(
    @SerialName("bundle_id_status")
    val bundleIdStatus: BundleIdStatus = BundleIdStatus.UNRECOGNIZED,
)
