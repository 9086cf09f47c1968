/*
 * Delivers a subject's values to one downstream observer until it is disposed. The first emit
 * takes the lock, drops a value whose index equals lastIndex, and queues the value instead when
 * fastPath is set. Otherwise it sets emitting and emitted and passes the value through test. Once
 * emitted is true, later emits skip the lock and go straight to test.
 */
package app.core;

public final class DisposableEmitter implements Disposable, Predicate {
    public boolean emitted;
    public boolean emitting;
    public boolean fastPath;
    public final io.reactivex.Observer downstream;
    public long lastIndex;
    public final PublishSubject parent;
    public StatusLine queue;
    public volatile boolean disposed;

    public DisposableEmitter(io.reactivex.Observer downstream, PublishSubject subject) {
        this.downstream = downstream;
        this.parent = subject;
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        // Setting the flag before calling remove makes repeated dispose calls do nothing after the
        // first.
        this.disposed = true;
        this.parent.remove(this);
    }

    public final void emit(long j, Object obj) {
        if (this.disposed) {
            return;
        }
        if (!this.emitted) {
            synchronized (this) {
                if (this.disposed) {
                    return;
                }
                if (this.lastIndex == j) {
                    return;
                }
                if (this.fastPath) {
                    // Values are queued in chunks of four; the fifth slot links to the next chunk.
                    StatusLine statusLine = this.queue;
                    if (statusLine == null) {
                        statusLine = new StatusLine(1);
                        this.queue = statusLine;
                    }
                    int i = statusLine.code;
                    // For example, when the fifth value arrives, code is already 4. A new array is
                    // linked into slot 4, it becomes the tail, and the value goes into its slot 0.
                    if (i == 4) {
                        Object[] objArr = new Object[5];
                        ((Object[]) statusLine.second)[4] = objArr;
                        statusLine.second = objArr;
                        i = 0;
                    }
                    ((Object[]) statusLine.second)[i] = obj;
                    statusLine.code = i + 1;
                    return;
                }
                this.emitting = true;
            }
            this.emitted = true;
        }
        test(obj);
    }

    @Override
    public final boolean test(Object obj) {
        // After dispose this returns true without touching downstream.
        return this.disposed || PredicateFilter.accept(obj, this.downstream);
    }
}
