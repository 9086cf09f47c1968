/*
 * Collects the single reply of a unary gRPC call into a SettableFuture. onMessage stores the
 * message, and onClose then completes the future from the closing status and from whether a
 * message arrived.
 */
package app.core;

import com.google.common.util.concurrent.SettableFuture;

import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;

public final class UnaryResponseObserver extends io.grpc.ClientCall.Listener {
    public final SettableFuture responseFuture;
    public Object response;
    public boolean hasResponse = false;

    public UnaryResponseObserver(SettableFuture responseFuture) {
        this.responseFuture = responseFuture;
    }

    @Override
    public final void onHeaders(Metadata headers) {
    }

    @Override
    public final void onMessage(Object response) {
        // A second message throws an INTERNAL status exception instead of replacing the first.
        if (this.hasResponse) {
            throw Status.INTERNAL.withDescription("More than one value received for unary call").asRuntimeException();
        } else {
            this.response = response;
            this.hasResponse = true;
        }
    }

    @Override
    public final void onClose(Status status, Metadata trailers) {
        if (status.isOk()) {
            // An OK close with no message counts as an error, so the future fails with INTERNAL
            // and the trailers.
            if (!this.hasResponse) {
                StatusRuntimeException apiException = new StatusRuntimeException(Status.INTERNAL.withDescription("No value received for unary call"), trailers);
                this.responseFuture.setException(apiException);
            }
            this.responseFuture.set(this.response);
        } else {
            // A non-OK close fails the future with that status and trailers, whether or not a
            // message arrived.
            this.responseFuture.setException(new StatusRuntimeException(status, trailers));
        }
    }
}
