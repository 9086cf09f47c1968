/*
 * Contract for a cancellable connection step: it can be cancelled, exposes its connection, result,
 * state and parent step, and reports completion.
 */
package app.core;

import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RoutePlanner;

public interface Cancellable2 {
    void cancel();

    RealConnection getDescriptor();

    RoutePlanner.ConnectResult getResult();

    Cancellable2 getParent();

    RoutePlanner.ConnectResult getState();

    boolean isDone();
}
