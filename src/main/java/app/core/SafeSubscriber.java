package app.core;

/**
 * Forwards items only when they are Strings, using a cast inside a try block as the type check in
 * filter, onNext and poll. In filter and onNext, a failed check goes to fail and the item is not
 * forwarded. In poll, the exception reaches the caller after a fatal-error check. The done flag
 * makes completion and errors terminal, and any error that arrives afterwards goes to
 * RxSupport.reportError.
 */
public final class SafeSubscriber extends OperatorBase {
    public SafeSubscriber(org.reactivestreams.Subscriber SubscriberInfo) {
        super(SubscriberInfo);
    }

    @Override
    public final boolean filter(Object SessionReceiver) {
        if (this.done) {
            return false;
        }
        try {
            String SessionReceiver2 = (String) SessionReceiver;
        } catch (Throwable AsyncActionMethod) {
            fail(AsyncActionMethod);
            return false;
        }
        return this.downstream.filter(SessionReceiver);
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable AsyncActionMethod) {
        if (this.done) {
            RxSupport.reportError(AsyncActionMethod);
        } else {
            this.done = true;
            this.downstream.onError(AsyncActionMethod);
        }
    }

    @Override
    public final void onNext(Object SessionReceiver) {
        if (this.done) {
            return;
        }
        // With a non-zero sourceMode, the item itself is not passed on: downstream gets null, and
        // items are read through poll.
        boolean z = this.sourceMode != 0;
        Subscriber SubscriberInfo = this.downstream;
        if (z) {
            SubscriberInfo.onNext(null);
            return;
        }
        try {
            String SessionReceiver2 = (String) SessionReceiver;
        } catch (Throwable AsyncActionMethod) {
            fail(AsyncActionMethod);
            return;
        }
        SubscriberInfo.onNext(SessionReceiver);
    }

    @Override
    public final Object poll() {
        try {
            Object obj;
            try {
                obj = this.queue.poll();
            } catch (Throwable th) {
                Log2.throwIfFatal(th);
                TerminalError terminated = ErrorHelper.TERMINATED;
                if (th instanceof Exception) {
                    throw (Exception) th;
                }
                throw th;
            }
            if (obj != null) {
                try {
                    // A polled value that is not a String throws ClassCastException out of poll
                    // rather than being skipped.
                    String SessionReceiver = (String) obj;
                    return obj;
                } catch (Throwable th) {
                    Log2.throwIfFatal(th);
                    TerminalError terminated = ErrorHelper.TERMINATED;
                    if (th instanceof Exception) {
                        throw (Exception) th;
                    }
                    throw th;
                }
            }
            return obj;
        } catch (Throwable thrown) {
            // sneakyThrow lets any throwable, checked or not, leave poll without being declared,
            // and it never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
