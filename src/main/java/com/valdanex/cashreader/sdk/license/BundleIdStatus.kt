/*
 * Declares the four serializable bundle-id verdicts, matched by constant name when decoded.
 */
package com.valdanex.cashreader.sdk.license

import kotlinx.serialization.Serializable

/** The bundle-id validator's verdict on this app's bundle id. */
@Serializable
enum class BundleIdStatus {
    VALID,
    UNKNOWN_BUNDLE_ID,
    EXPIRED,
    UNRECOGNIZED
}
