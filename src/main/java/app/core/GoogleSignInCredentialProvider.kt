/*
 * Starts a Google sign-in credential request and turns a Play Services sign-in credential into a
 * credential result. getCredential keeps the cancellation signal, callback and executor in fields,
 * then hands the request to convertRequest unless the signal is already cancelled. A
 * CredentialRequestException from that step is reported through a DispatchRunnable run on the
 * stored executor. convertRequest accepts a request only if it holds exactly one option, which it
 * casts to GetSignInWithGoogleOption. convertResponse builds a GoogleIdTokenCredential from the
 * sign-in credential's fields.
 */
package app.core

import android.content.Context
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.common.internal.Preconditions
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor

/** Requests a Google sign-in credential through Play Services. */
class GoogleSignInCredentialProvider(@JvmField val context: Context) : CredentialProvider() {

    /**
     * Replaced on every getCredential call and may be null; CancellationChecks.isCancelled is
     * given this value both before conversion and again before an error is dispatched.
     */
    @JvmField
    var cancellationSignal: CancellationSignal? = null

    /**
     * Set only by getCredential, so reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: CredentialCallback

    lateinit var executor: Executor

    /**
     * Builds a ControllerResultReceiver bound to this provider, with a main-looper handler and the
     * code 1; the receiver is not stored in a field here.
     */
    init {
        val handler = Handler(Looper.getMainLooper())
        ControllerResultReceiver(this, handler, 1)
    }

    fun getCredential(
        request: CredentialOptionsHolder,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialCallback
    ) {
        // The fields are assigned before the cancellation check so that the catch block can reach
        // the executor through this.executor.
        this.cancellationSignal = cancellationSignal
        this.callback = callback
        this.executor = executor
        if (!CancellationChecks.isCancelled(cancellationSignal)) {
            try {
                convertRequest(request)
                throw NullPointerException()
            } catch (e: CredentialRequestException) {
                // Report the failure on the caller's executor unless the request was cancelled meanwhile.
                if (!CancellationChecks.isCancelled(cancellationSignal)) {
                    this.executor.execute(DispatchRunnable(this, 19, e))
                }
            }
        }
    }

    /**
     * The token read into idToken decides the outcome: null makes tokenCredential null and raises
     * CredentialResponseException with code 4. Each optional field is copied into the builder only
     * when it is non-null, so a missing one keeps the builder's existing value.
     */
    fun convertResponse(credential: SignInCredential): CredentialResult {
        val idToken = credential.y
        val tokenCredential: GoogleIdTokenCredential?
        if (idToken != null) {
            val builder = GoogleIdTokenCredential.Builder()
            builder.else_ = credential.d
            val e = credential.e
            if (e != null) {
                builder.abstract_ = e
            }
            val i = credential.i
            if (i != null) {
                builder.instanceof_ = i
            }
            val v = credential.v
            if (v != null) {
                builder.default_ = v
            }
            val z = credential.z
            if (z != null) {
                builder.protected_ = z
            }
            val w = credential.w
            if (w != null) {
                builder.package__2 = w
            }
            // The builder fields are passed positionally, with idToken as the second argument;
            // reordering them would put values into the wrong constructor parameters.
            tokenCredential = GoogleIdTokenCredential(
                builder.else_, idToken, builder.abstract_, builder.default_,
                builder.instanceof_, builder.package__2, builder.protected_
            )
        } else {
            tokenCredential = null
        }
        if (tokenCredential == null) {
            throw CredentialResponseException("When attempting to convert get response, null credential found", 4)
        }
        return CredentialResult(tokenCredential)
    }

    companion object {
        @JvmStatic
        fun convertRequest(request: CredentialOptionsHolder) {
            val options = request.options
            // An empty list and a list of two or more options are both rejected, so only a single
            // option reaches the cast below.
            if (options.size != 1) {
                throw CredentialRequestException("GetSignInWithGoogleOption cannot be combined with other options.")
            }
            options[0] as GetSignInWithGoogleOption
            GetSignInIntentRequest.CREATOR
            GetSignInIntentRequest.Builder()
            Preconditions.continue_(null)
            throw NullPointerException()
        }
    }
}
