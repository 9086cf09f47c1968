/*
 * Declares a Retrofit suspend call that POSTs a VerifyBundleIdRequest body to "bundle/validator"
 * and decodes a VerifyBundleIdResult.
 */
package app.core

import com.valdanex.cashreader.sdk.license.VerifyBundleIdResult
import retrofit2.http.Body
import retrofit2.http.POST

interface BundleIdValidator {

    @POST("bundle/validator")
    suspend fun verifyBundleId(@Body request: VerifyBundleIdRequest): VerifyBundleIdResult
}
