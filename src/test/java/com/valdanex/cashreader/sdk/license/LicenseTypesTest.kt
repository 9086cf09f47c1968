/*
 * Checks how kotlinx.serialization's Json decodes the licence types from sparse input. Absent
 * fields fall back to their declared defaults, the serial name bundle_id_status fills
 * bundleIdStatus, and a missing licenseId makes decoding throw SerializationException.
 */
package com.valdanex.cashreader.sdk.license

import app.core.ErrorCode
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class LicenseTypesTest {
    @Test
    fun missingFieldsTakeTheirDefaultsButALicenceNeedsItsId() {
        assertEquals(LicenseError("", ErrorCode.SERVER_ERROR), Json.decodeFromString<LicenseError>("{}"))
        assertEquals(BundleIdStatus.UNRECOGNIZED, Json.decodeFromString<VerifyBundleIdResult>("{}").bundleIdStatus)
        assertEquals(BundleIdStatus.EXPIRED, Json.decodeFromString<VerifyBundleIdResult>("""{"bundle_id_status":"EXPIRED"}""").bundleIdStatus)
        assertEquals("id", Json.decodeFromString<LicenseResponse>("""{"licenseId":"id"}""").licenseId)
        try {
            Json.decodeFromString<LicenseResponse>("{}")
            // Reached only if decoding succeeded; AssertionError is not a SerializationException,
            // so it escapes the catch and fails the test.
            throw AssertionError("decoded a licence without its id")
        } catch (expected: SerializationException) {
        }
    }
}
