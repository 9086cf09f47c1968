/*
 * Checks the app's bundle ID against a validator on the IO dispatcher and stores the outcome as an
 * int in shared preferences. invoke gets the result through verify and maps its status to true,
 * false or null. True writes expectedValue, false writes a fixed different int, and null leaves
 * the stored value untouched. Errors are handed to rethrowIfFatal and then logged, and invoke does
 * not rethrow them itself.
 */
package app.core

import android.content.SharedPreferences
import com.valdanex.cashreader.sdk.license.BundleIdStatus
import com.valdanex.cashreader.sdk.license.VerifyBundleIdResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class BundleIdChecker(
    private val config: BundleIdModule,
    private val owner: VerifyBundleIdRequest,
) {

    private suspend fun verify(): Any {
        val holder = config.validatorModule
        val validator = holder.validator
        return validator.verifyBundleId(owner)
    }

    suspend operator fun invoke() {
        val editorTarget = config.preferenceStore
        try {
            // The cast runs after the IO block returns, so a result of another type throws
            // ClassCastException and lands in the catch below.
            val result = withContext(Dispatchers.IO) { verify() } as VerifyBundleIdResult
            val status = result.bundleIdStatus
            // UNKNOWN_BUNDLE_ID and EXPIRED both count as invalid, and only UNRECOGNIZED yields
            // null.
            val valid = when (status) {
                BundleIdStatus.VALID -> true
                BundleIdStatus.UNKNOWN_BUNDLE_ID -> {
                    false
                }

                BundleIdStatus.EXPIRED -> {
                    false
                }

                BundleIdStatus.UNRECOGNIZED -> {
                    null
                }
            }
            when (valid) {
                true -> {
                    val editor: SharedPreferences.Editor = editorTarget.prefs.edit()
                    editor.putInt(editorTarget.key, editorTarget.expectedValue)
                    // apply writes asynchronously and reports no success or failure, so a failed
                    // write is not caught here.
                    editor.apply()
                }

                false -> {
                    val editor: SharedPreferences.Editor = editorTarget.prefs.edit()
                    editor.putInt(editorTarget.key, 56789)
                    editor.apply()
                }

                null -> {
                    Timber.d("Bundle ID status was not recognized, keeping the cached state.")
                }
            }
        } catch (err: Throwable) {
            rethrowIfFatal(err)
            Timber.e(err, "Cannot verify bundle ID.")
        }
    }
}
