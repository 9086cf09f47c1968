package app.core;

/**
 * Shared stateless instance whose run only completes the given subscriber.
 */
public final class CompletionCallback2 extends Task5 {
    public static final CompletionCallback2 instance = new CompletionCallback2();

    @Override // app.core.Task5
    public final void run(Subscriber subscriber) {
        SubscriberUtils.complete(subscriber);
    }
}
