/*
 * Turns any uncaught exception into a gRPC StatusRuntimeException, whose status is derived from
 * the throwable and given a fixed description, and throws it from the handler.
 */
package app.core;

import io.grpc.Status;

public final class SyncContextExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        String description = "Uncaught exception in the SynchronizationContext. Re-thrown.";
        throw Status.fromThrowable(e).withDescription(description).asRuntimeException();
    }
}
