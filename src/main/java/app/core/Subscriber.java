package app.core;

/**
 * Receives completion or error notifications.
 */
public interface Subscriber {

    /**
     * Called when the source finishes without error.
     */
    void onComplete();

    void onError(Throwable error);

    /**
     * Receives the handle of the subscription.
     *
     * @param subscription the subscription handle
     */
    void onSubscribe(Disposable subscription);
}
