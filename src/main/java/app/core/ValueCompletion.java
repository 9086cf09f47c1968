package app.core;

public final class ValueCompletion extends Cancellable {
    public final Cancellable3 future;
    public final ResultListener2 listener;

    public ValueCompletion(Cancellable3 future, ResultListener2 listener) {
        super();
        this.future = future;
        this.listener = listener;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void complete(Throwable completion) {
        Cancellable3 future = this.future;
        Object r = future.getState();
        // An exception state is passed on as it is. Any other state is unwrapped by BaseAdapter2
        // before the listener sees it.
        if (!(r instanceof ExceptionState)) {
            r = BaseAdapter2.unwrap(r);
        }
        listener.onResult(future, r);
    }
}
