/*
 * Function0 that removes one stream, by its integer key, from an Http2Connection's stream map
 * while holding the connection's monitor, and then returns Unit.
 */
package app.core;

import okhttp3.internal.http2.ErrorCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveEntryAction implements Function0 {
    public final Http2Connection owner;
    public final int key;

    public RemoveEntryAction(Http2Connection owner, int key, ErrorCode errorCode) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        Http2Connection http2Connection = this.owner;
        int key = this.key;
        // Reading lock and calling getClass makes invoke throw NullPointerException if lock is
        // null, before any stream is removed.
        LifecycleCallback lifecycleCallback = http2Connection.lock;
        lifecycleCallback.getClass();
        // The lock is taken on the connection object itself, so the removal is serialized with
        // other code that synchronizes on the connection.
        synchronized (http2Connection) {
            http2Connection.streams.remove(key);
        }
        return Unit.INSTANCE;
    }
}
