/*
 * Runs a code redemption or claim through SuspendFunctionState and turns each outcome or failure
 * into an activity call that shows success or an error. Both methods rethrow CancellationException
 * and show a network message for IOException. Any other result or exception falls back to a fixed
 * error screen.
 */
package app.core

import com.valdanex.cashreader.R
import com.valdanex.cashreader.code.CodeActivity
import com.valdanex.cashreader.code.remote.CodeState
import com.valdanex.cashreader.code.remote.RedeemState
import java.io.IOException
import java.util.concurrent.CancellationException

class RedeemCodeJob(private val code: String, private val activity: CodeActivity, private val email: String) {

    suspend fun redeem() {
        try {
            // The request sends the code and email with the hashed device id, the saved currency
            // ("NONE" when none is saved) and the app version string.
            val redeemedCode = SuspendFunctionState.redeem(
                code = code,
                email = email,
                deviceId = activity.deviceInfoProvider.hashedId,
                currencyIdentifier = activity.store.getSavedCurrency() ?: "NONE",
                appVersion = activity.getString(R.string.app_version_name)
            )
            // VALID shows success, ALREADY_SET shows the already-set screen and EMAIL_ALREADY_USED
            // shows an account error. Every other state falls back to the invalid-code screen.
            when (redeemedCode) {
                RedeemState.VALID -> activity.showSuccess()
                RedeemState.ALREADY_SET -> activity.showAlreadySet(code, email)
                RedeemState.EMAIL_ALREADY_USED -> {
                    activity.showError(
                        title = activity.getString(R.string.error_code_account_with_valid_code_title),
                        message = activity.getString(R.string.error_code_account_with_valid_code_message)
                    )
                }
                else -> activity.showInvalidCode(email)
            }
        } catch (e: CancellationException) {
            // Cancellation has to escape here, or the catch-all below would swallow it and show an
            // unknown error.
            throw e
        } catch (e: Throwable) {
            if (e is IOException) {
                activity.showError(
                    title = activity.getString(R.string.error_code_network_title),
                    message = activity.getString(R.string.error_code_network_message)
                )
            } else {
                activity.showError(
                    title = activity.getString(R.string.error_code_unknown_title),
                    message = activity.getString(R.string.error_code_unknown_message)
                )
            }
        }
    }

    suspend fun claim() {
        try {
            val claimedCode = SuspendFunctionState.claim(code)
            // Only CLAIMED counts as success. Any other state shows the renewal error when
            // activity.isRenewal is set, and otherwise the used-code error naming the email.
            when (claimedCode) {
                CodeState.CLAIMED -> activity.showSuccess()
                else -> if (activity.isRenewal) {
                    activity.showError(
                        title = activity.getString(R.string.error_code_renewal_title),
                        message = activity.getString(R.string.error_code_renewal_message)
                    )
                } else {
                    activity.showError(
                        title = activity.getString(R.string.error_used_code_title),
                        message = activity.getString(R.string.error_used_code_message, email)
                    )
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (e is IOException) {
                activity.showError(
                    title = activity.getString(R.string.error_code_network_title),
                    message = activity.getString(R.string.error_code_network_message)
                )
            } else {
                // A non-network failure while claiming shows the renewal error for renewals and
                // the invalid-code screen otherwise, unlike redeem, which shows a generic unknown
                // error.
                if (activity.isRenewal) {
                    activity.showError(
                        title = activity.getString(R.string.error_code_renewal_title),
                        message = activity.getString(R.string.error_code_renewal_message)
                    )
                } else {
                    activity.showInvalidCode(email)
                }
            }
        }
    }
}
