/*
 * Adapts the platform's credential OutcomeReceiver to a ResultCallback8. A successful
 * GetCredentialResponse becomes a ResultHolder2 passed to onSuccess, and a GetCredentialException
 * becomes a MessageException passed to onValue.
 */
package app.core;

import android.credentials.Credential;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialResponse;
import android.os.Bundle;
import android.os.OutcomeReceiver;

/**
 * Forwards the outcome of a credential request to a callback.
 */
public final class CredentialResultReceiver implements OutcomeReceiver {
    public final ResultCallback8 callback;

    public CredentialResultReceiver(ResultCallback8 callback, CredentialProvider provider) {
        this.callback = callback;
    }

    public final void onError(Throwable exception) {
        GetCredentialException getCredentialException = (GetCredentialException) exception;
        // Each getClass() call throws NullPointerException on a null value before the callback is
        // reached.
        getCredentialException.getClass();
        String errorType = getCredentialException.getType();
        errorType.getClass();

        // Only the error type is null-checked; the message is passed on as returned.
        MessageException response = StringDecoder.exceptionFor(getCredentialException.getMessage(), errorType);

        callback.onValue(response);
    }

    public final void onResult(Object response) {
        GetCredentialResponse getCredentialResponse = (GetCredentialResponse) response;
        getCredentialResponse.getClass();
        Credential credential = getCredentialResponse.getCredential();
        credential.getClass();
        String type = credential.getType();
        type.getClass();
        Bundle bundle = credential.getData();
        bundle.getClass();

        // The credential's type string and data bundle together produce the value handed to the
        // callback.
        ReceiverRegistrar credentialType = CloseableUtil.create(type, bundle);

        ResultHolder2 response2 = new ResultHolder2(credentialType);

        callback.onSuccess(response2);
    }
}
