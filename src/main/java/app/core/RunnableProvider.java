package app.core;

import io.grpc.Status;

/**
 * Client transport contract that adds a listener-to-Runnable conversion and a Status setter.
 */
public interface RunnableProvider extends io.grpc.internal.ClientTransport {
    Runnable toRunnable(io.grpc.internal.ManagedClientTransport.Listener listener);

    void setListener(Status status2);
}
