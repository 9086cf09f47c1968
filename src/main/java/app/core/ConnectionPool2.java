/*
 * Serves two unrelated roles, picked by constructor. Built from a serial descriptor and a
 * callback, it keeps one bit per element: the first 64 in keepAliveNanos and the rest in the
 * bitSet long array. Built from an OkHttp TaskRunner, it is a connection pool with a five-minute
 * keep-alive, a task queue, an idle-connection reaper and a concurrent queue, and pruneLeaks works
 * on that form.
 */
package app.core;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * Holds either a set of element bit flags or a pool of connections with an idle cleanup task,
 * depending on the constructor used.
 */
public final class ConnectionPool2 {
    public static final long[] EMPTY_LONGS = new long[0];
    public final Object source;
    public final Object cleanupTask;
    public long keepAliveNanos;
    public final Serializable bitSet;

    public ConnectionPool2(kotlinx.serialization.descriptors.SerialDescriptor descriptor, kotlin.jvm.functions.Function2 callback) {
        this.source = descriptor;
        this.cleanupTask = callback;
        int elementCount = descriptor.getElementsCount();
        // With 10 elements, -1L << 10 leaves only the low 10 bits clear. Exactly 64 needs 0
        // because Java masks long shift counts, so -1L << 64 would stay -1.
        if (elementCount <= 64) {
            // Bits above the element count start out set.
            this.keepAliveNanos = elementCount != 64 ? -1L << elementCount : 0L;
            this.bitSet = EMPTY_LONGS;
            return;
        }
        this.keepAliveNanos = 0L;
        // Each word covers 64 elements past the first 64, so 65 or 128 elements give one word and
        // 129 give two.
        int size = elementCount - 1 >>> 6;
        long[] words = new long[size];
        if ((elementCount & 0x3f) != 0) {
            // The shift wraps modulo 64 here too, so 65 elements give -1L << 1, leaving only bit 0
            // clear.
            words[size - 1] = -1L << elementCount;
        }
        this.bitSet = words;
    }

    public ConnectionPool2(okhttp3.internal.concurrent.TaskRunner connectionSource) {
        this.keepAliveNanos = TimeUnit.MINUTES.toNanos(5L);
        this.source = connectionSource.newQueue();
        this.cleanupTask = new IdleConnectionReaper(this, StringUtils.appendAll(new StringBuilder(), okhttp3.internal._UtilJvmKt.okHttpName, " ConnectionPool connection closer"));
        this.bitSet = new ConcurrentLinkedQueue();
    }

    /**
     * Removes and logs each call reference whose referent was cleared, then returns how many live
     * references remain. i advances only past live references, because remove shifts the next one
     * into slot i.
     */
    public final int pruneLeaks(okhttp3.internal.connection.RealConnection connection, long now) {
        java.util.List references = connection.getCalls();
        int i = 0;
        while (i < references.size()) {
            Reference reference = (Reference) references.get(i);
            if (reference.get() != null) {
                i++;
                continue;
            }
            okhttp3.internal.connection.RealCall.CallReference callReference = (okhttp3.internal.connection.RealCall.CallReference) reference;
            String message = "A connection to " + connection.route().address().url()
                    + " was leaked. Did you forget to close a response body?";
            okhttp3.internal.platform.Platform.Companion.get().logCloseableLeak(message, callReference.getCallStackTrace());
            references.remove(i);
            if (references.isEmpty()) {
                // Backdating idleAtNs by keepAliveNanos makes a connection whose last call leaked
                // count at once as idle for the full keep-alive.
                connection.setIdleAtNs(now - this.keepAliveNanos);
                return 0;
            }
        }
        return references.size();
    }
}
