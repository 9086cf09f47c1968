/*
 * Declares status checks, a same-source comparison, and start, stop and clear operations.
 */
package app.core;

public interface ServiceLifecycle {
    boolean isSameSource(ServiceLifecycle p);

    boolean isCompleted();

    boolean isRunning();

    boolean isFailed();

    boolean isStopped();

    void clear();

    void start();

    void stop();
}
