/*
 * A suspend lambda run on a coroutine scope: it asks the subscription manager's sign-in helper for
 * a credential and passes the response to CodeActivity. Cancellation is rethrown so the coroutine
 * ends normally. Any other failure becomes the activity's sign-in error dialog.
 */
package app.core

import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import com.valdanex.cashreader.R
import com.valdanex.cashreader.code.CodeActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

/**
 * The sign-in task CodeActivity's button launches (index 7; its body also stands in the merged
 * CoroutineTask): asks the sign-in helper for a credential with [request] and hands the result to
 * the activity, or shows the sign-in error.
 */
class ActivityTask(
    val activity: CodeActivity,
    val request: GetCredentialRequest,
    completion: Continuation<Unit>?,
    val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val helper = activity.subscriptionManager.signInHelper.value
            val result: GetCredentialResponse = helper.getCredential(activity, request)
            activity.onSignInResult(result)
        } catch (e: CancellationException) {
            // Rethrowing keeps a cancelled coroutine from being reported to the user as a sign-in
            // error.
            throw e
        } catch (e: Throwable) {
            val title = activity.getString(R.string.error_google_sign_title)
            val message = activity.getString(R.string.error_google_sign_message)
            activity.showError(title, message)
        }
    }
}
