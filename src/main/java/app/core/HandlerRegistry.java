/*
 * Lock-guarded queue of handlers that can be closed only once.
 */
package app.core;

import java.util.Iterator;

import androidx.camera.camera2.pipe.Request;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;

public final class HandlerRegistry implements AutoCloseable {
    public boolean closed;
    public final Object lock = new Object();
    public final ArrayDeque handlers = new ArrayDeque();

    @Override // java.lang.AutoCloseable
    public final void close() {
        synchronized (this.lock) {
            // Only the first close proceeds, and later calls return at once.
            if (this.closed) {
                return;
            }
            this.closed = true;
            Unit unit = Unit.INSTANCE;
        }
        Iterator it = this.handlers.iterator();
        // The queue is checked outside the lock; any remaining handler makes close throw, so clear
        // runs only when the queue is already empty.
        if (it.hasNext()) {
            throw StringUtils.buildException(it);
        }
        this.handlers.clear();
    }

    public final void assertNoHandlers(Request request) {
        request.getClass();
        synchronized (this.lock) {
            // Returns normally when closed or when no handler is queued; otherwise it throws
            // NullPointerException for a null head and ClassCastException for any other.
            if (!this.closed) {
                Iterator it = this.handlers.iterator();
                if (!it.hasNext()) {
                    return;
                }
                if (it.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }
}
