package app.core;

/**
 * Handle to a cancellable job exposing its parent, state and result.
 */
public interface Cancellable2 {
    void cancel();

    WorkResult getDescriptor();

    JobResult getResult();

    Cancellable2 getParent();

    JobResult getState();

    boolean isDone();
}
