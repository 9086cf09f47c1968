/*
 * Runs one of two keepalive steps on a shared Connection, picked by mode. Mode 0 moves the
 * connection to DISCONNECTED and fails its transport with UNAVAILABLE. Any other mode first
 * advances the ping state under the connection lock. Then, under the transport's lock, it either
 * reports the transport's failure, joins a ping already in flight, or writes a new ping. Finally
 * it hands a PingCallback to the executor, or queues it until the outcome of the ping is known.
 */
package app.core;

import io.grpc.Status;

import com.google.common.base.Preconditions;
import com.google.common.base.Stopwatch;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

/**
 * Keepalive work: mode 0 marks the connection as disconnected and fails it, any other mode sends
 * or reschedules a ping.
 */
public final class PingTask implements Runnable {
    public final Connection connection;
    public final int mode;

    public PingTask(Connection connection, int mode) {
        this.mode = mode;
        this.connection = connection;
    }

    @Override
    public final void run() {
        boolean networkRequestInFlight;
        Connection connection;
        // Every path in the default branch returns, so only mode 0 reaches the code after the
        // switch.
        switch (this.mode) {
            default: {
                StopwatchEntry stopwatchEntry;
                CallbackRunnable callbackRunnable;
                connection = this.connection;
                synchronized (connection) {
                    connection = this.connection;
                    connection.pingFuture = null;
                    // A scheduled ping becomes sent and pingRunnable is armed pingIntervalNanos
                    // ahead. Only this case goes on to write a ping.
                    if (connection.state == PingState.PING_SCHEDULED) {
                        Connection connection2 = this.connection;
                        connection2.state = PingState.PING_SENT;
                        connection2.pingTimer = connection2.scheduler.schedule(connection2.pingRunnable, connection2.pingIntervalNanos, TimeUnit.NANOSECONDS);
                        networkRequestInFlight = true;
                    } else {
                        networkRequestInFlight = false;
                        // A delayed ping is re-armed for pingDelayNanos minus the pingStopwatch
                        // reading; for example, 10,000 minus 4,000 schedules delayedPing 6,000 ns
                        // out.
                        if (connection.state == PingState.PING_DELAYED) {
                            this.connection.pingFuture = this.connection.scheduler.schedule(this.connection.delayedPing, this.connection.pingDelayNanos - this.connection.pingStopwatch.else_(), TimeUnit.NANOSECONDS);
                            this.connection.state = PingState.PING_SCHEDULED;
                        }
                    }
                }
                if (!networkRequestInFlight) return;
                connection = this.connection;
                Scoped errorHandler2 = (Scoped) connection.tagged.payload;
                PingCallback callback = new PingCallback(connection.tagged);
                Executor executor = MoreExecutors.else_();
                boolean networkRequestInFlight2 = false;
                synchronized (errorHandler2.lock) {
                    boolean z = errorHandler2.writer != null;
                    Preconditions.extends_(z);
                    // A terminated transport gets no ping. The callback runs on the executor with
                    // the transport's failure, and any executor error is only logged.
                    if (errorHandler2.terminated) {
                        CallbackRunnable failureRunnable = new CallbackRunnable(callback, errorHandler2.failure());
                        try {
                            executor.execute(failureRunnable);
                        } catch (Throwable throwable) {
                            StopwatchEntry.logger.log(Level.SEVERE, "Failed to execute PingCallback", throwable);
                        }
                        return;
                    }
                    stopwatchEntry = errorHandler2.stopwatchEntry;
                    long pingId;
                    // An existing entry means a ping is already outstanding, so this callback
                    // joins it and nothing new is written. Otherwise a random id and a new
                    // stopwatch start a fresh entry.
                    if (stopwatchEntry != null) {
                        pingId = 0L;
                    } else {
                        pingId = errorHandler2.random.nextLong();
                        Stopwatch stopwatch = (Stopwatch) errorHandler2.stopwatchSupplier.get();
                        stopwatch.abstract_();
                        stopwatchEntry = new StopwatchEntry(pingId, stopwatch);
                        errorHandler2.stopwatchEntry = stopwatchEntry;
                        networkRequestInFlight2 = true;
                    }
                    if (networkRequestInFlight2) {
                        // The 64-bit id is sent as two ints, high half first, so
                        // 0x0000000500000007 goes out as 5 and 7.
                        errorHandler2.writer.ping((int) (pingId >>> 32), (int) pingId, false);
                    }
                }
                synchronized (stopwatchEntry) {
                    // Until the entry is flagged, the callback is stored with its executor in
                    // entries. Once flagged, it runs right away with the entry's sink if one is
                    // set, otherwise with its count.
                    if (!stopwatchEntry.flagged) {
                        stopwatchEntry.entries.put(callback, executor);
                        return;
                    }
                    if (stopwatchEntry.sink != null) {
                        callbackRunnable = new CallbackRunnable(callback, stopwatchEntry.sink);
                    } else {
                        callbackRunnable = new CallbackRunnable(callback, stopwatchEntry.count);
                    }
                }
                try {
                    executor.execute(callbackRunnable);
                    return;
                } catch (Throwable throwable) {
                    StopwatchEntry.logger.log(Level.SEVERE, "Failed to execute PingCallback", throwable);
                }
                return;
            }
            case 0:
        }
        synchronized (this.connection) {
            connection = this.connection;
            networkRequestInFlight = true;
            // Only the first run that sees a state other than DISCONNECTED fails the transport;
            // later runs return without doing anything.
            if (connection.state != PingState.DISCONNECTED) {
                connection.state = PingState.DISCONNECTED;
            } else {
                networkRequestInFlight = false;
            }
        }
        if (!networkRequestInFlight) return;
        connection = this.connection;
        ((Scoped) connection.tagged.payload).fail(Status.UNAVAILABLE.withDescription("Keepalive failed. The connection is likely gone"));
    }
}
