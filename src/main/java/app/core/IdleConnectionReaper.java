/*
 * A named task whose value() does one of two jobs, chosen by the constructor. Mode 0 runs one
 * cleanup pass over a ConnectionPool2; mode 1 invokes a Function0 once and returns -1. A cleanup
 * pass scans the pool's connection queue and evicts at most one connection per call. It returns
 * the nanoseconds until the next pass: 0 means run again at once, and -1 means there is nothing
 * left to watch.
 */
package app.core;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Task that either prunes idle connections of a pool or runs a block once.
 */
public final class IdleConnectionReaper extends NamedQuantity {

    /**
     * Holds the pool in mode 0 and the block in mode 1; value() casts it according to mode.
     */
    public final Object payload;

    public final int mode;

    @Override
    public final long value() {
        switch (this.mode) {
            case 0: {
                final ConnectionPool2 pool = (ConnectionPool2) this.payload;
                final long now = System.nanoTime();

                // Find either a connection to evict, or the time that the next eviction is due.
                // Connections idle since before this moment have outlived the keep-alive.
                long evictIdleAt = now - pool.keepAliveNanos + 1L;
                final Iterator iterator = ((ConcurrentLinkedQueue) pool.bitSet).iterator();
                iterator.getClass();
                okhttp3.internal.connection.RealConnection toEvict = null;
                // Starting at Long.MAX_VALUE makes the first idle connection the oldest so far.
                long oldestIdleAt = Long.MAX_VALUE;
                int idleConnectionCount = 0;
                okhttp3.internal.connection.RealConnection expired = null;
                okhttp3.internal.connection.RealConnection oldest = null;
                int inUseConnectionCount = 0;
                while (iterator.hasNext()) {
                    final okhttp3.internal.connection.RealConnection connection = (okhttp3.internal.connection.RealConnection) iterator.next();
                    connection.getClass();
                    // Each connection is locked while its calls and idle time are read, so both
                    // values come from the same moment.
                    synchronized (connection) {
                        // If the connection is in use, keep searching.
                        if (pool.pruneLeaks(connection, now) > 0) {
                            inUseConnectionCount++;
                        } else {
                            // Only connections with no live calls get here; the one idle the
                            // longest past the keep-alive cutoff becomes the expiry candidate.
                            final long idleAtNanos = connection.getIdleAtNs();
                            if (idleAtNanos < evictIdleAt) {
                                evictIdleAt = idleAtNanos;
                                expired = connection;
                            }
                            idleConnectionCount++;
                            if (idleAtNanos < oldestIdleAt) {
                                oldestIdleAt = idleAtNanos;
                                oldest = connection;
                            }
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }

                // An expired connection is evicted first. Otherwise, more than five idle
                // connections (e.g. six) evicts the oldest one even if it is still within
                // keep-alive. With five or fewer, nothing is evicted on this pass.
                if (expired != null) {
                    toEvict = expired;
                } else if (idleConnectionCount > 5) {
                    evictIdleAt = oldestIdleAt;
                    toEvict = oldest;
                } else {
                    // -1 marks that this pass has no eviction target.
                    evictIdleAt = -1L;
                }

                if (toEvict != null) {
                    synchronized (toEvict) {
                        // Rechecks under the lock: if the connection gained a call or its idle
                        // time changed since the scan, eviction is skipped and 0 asks for another
                        // pass at once.
                        if (!toEvict.getCalls().isEmpty() || toEvict.getIdleAtNs() != evictIdleAt) {
                            return 0L;
                        }
                        // Flagging noNewExchanges first keeps new exchanges off the connection
                        // before it leaves the queue.
                        toEvict.setNoNewExchanges(true);
                        ((ConcurrentLinkedQueue) pool.bitSet).remove(toEvict);
                    }

                    // The socket is closed after the lock is released.
                    okhttp3.internal._UtilJvmKt.closeQuietly(toEvict.socket());
                    // Once the pool is empty, pending cleanup tasks are cancelled.
                    if (((ConcurrentLinkedQueue) pool.bitSet).isEmpty()) {
                        ((okhttp3.internal.concurrent.TaskQueue) pool.source).cancelAll();
                    }
                    return 0L;
                }
                // The next pass is due when the oldest idle connection reaches the keep-alive
                // limit, e.g. a 300 s keep-alive and 100 s of idling gives 200 s.
                if (oldest != null) {
                    return oldestIdleAt + pool.keepAliveNanos - now;
                }
                // With only in-use connections, the pass returns one keep-alive period; an empty
                // pool returns -1.
                return inUseConnectionCount > 0 ? pool.keepAliveNanos : -1L;
            }
            default: {
                ((Function0) this.payload).invoke();
                // After the block runs, it returns -1, the same value the pool pass uses when
                // there is no further work.
                return -1L;
            }
        }
    }

    public IdleConnectionReaper(final ConnectionPool2 pool, final String name) {
        super(name);
        this.mode = 0;
        this.payload = pool;
    }

    public IdleConnectionReaper(final String name, final Function0 block) {
        super(name);
        this.mode = 1;
        this.payload = block;
    }
}
