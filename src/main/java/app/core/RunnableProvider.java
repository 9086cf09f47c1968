package app.core;

import io.grpc.Status;

/**
 * Transport that yields a runnable for a listener and accepts a status.
 */
public interface RunnableProvider extends BaseTransport {
    Runnable toRunnable(TransportListener listener);

    void setListener(Status status2);
}
