// Stand-in for Google sign-in through Credential Manager (Google Identity Services behind Play
// services, which this host does not have). GoogleSignIn.create is where the app gets its
// CredentialManager (on a phone it is CredentialManager.create(context)); the stand-in answers
// every request at once with a Google ID token credential for GoogleSignIn.account, as if the user
// picked that account; with account set to null it answers as a user who closed the picker
// (GetCredentialCancellationException). The token is not a real ID token. It creates, prepares
// and clears nothing. SignInDefaults.VALUE stands for the app's OAuth web client id, which the tree
// does not hold: a placeholder.
package app.core

import android.app.PendingIntent
import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PrepareGetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor

object SignInDefaults {
    @JvmField
    val VALUE: String = "000000000000-placeholder.apps.googleusercontent.com"
}

object GoogleSignIn {
    @JvmStatic
    var account: String? = "reader@example.com"

    @JvmStatic
    fun create(context: Context): CredentialManager = StandInCredentialManager
}

private object StandInCredentialManager : CredentialManager {
    /**
     * The cancellationSignal is ignored, so a cancelled request is still answered, unlike the real
     * CredentialManager, which honours it. The request's options are never read, so every request
     * yields the same kind of token credential.
     */
    override fun getCredentialAsync(
        context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) {
        val account = GoogleSignIn.account
        executor.execute {
            if (account == null) {
                callback.onError(GetCredentialCancellationException("the user closed the account picker"))
            } else {
                callback.onResult(GetCredentialResponse(GoogleIdTokenCredential.Builder().setId(account).setIdToken("stand-in-token").build()))
            }
        }
    }

    override fun getCredentialAsync(
        context: Context, pendingGetCredentialHandle: PrepareGetCredentialResponse.PendingGetCredentialHandle,
        cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) = executor.execute { callback.onError(GetCredentialUnsupportedException("not in the stand-in")) }

    override fun prepareGetCredentialAsync(
        request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<PrepareGetCredentialResponse, GetCredentialException>
    ) = executor.execute { callback.onError(GetCredentialUnsupportedException("not in the stand-in")) }

    override fun createCredentialAsync(
        context: Context, request: CreateCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
    ) = executor.execute { callback.onError(CreateCredentialUnsupportedException("not in the stand-in")) }

    override fun clearCredentialStateAsync(
        request: ClearCredentialStateRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>
    ) = executor.execute { callback.onResult(null) }

    /**
     * This throws, whereas the real CredentialManager returns a PendingIntent that opens its
     * settings.
     */
    override fun createSettingsPendingIntent(): PendingIntent = throw UnsupportedOperationException("not in the stand-in")
}
