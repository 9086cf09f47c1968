package app.core;

import okhttp3.Request;
import retrofit2.Callback;

/**
 * A call that can be executed, enqueued with a handler, cancelled and cloned.
 */
public interface Call extends Cloneable {

    /**
     * Returns the response of this call.
     */
    Request getResponse();

    /**
     * Schedules this call, passing its outcome to the given handler.
     */
    void enqueue(Callback cacheRequest);

    /**
     * Cancels this call.
     */
    void cancel();

    /**
     * Returns true if this call has been executed.
     */
    boolean isExecuted();

    /**
     * Overrides Object.clone with a public Call return type, so callers need no cast.
     */
    Call clone();
}
