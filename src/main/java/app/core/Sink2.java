/*
 * Closeable, flushable sink that writes from an okio Buffer with a long count and exposes an okio
 * Timeout.
 */
package app.core;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink2 extends Closeable, Flushable {
    Timeout timeout();

    @Override // java.io.Closeable, java.lang.AutoCloseable
    void close();

    @Override // java.io.Flushable
    void flush();

    void write(Buffer buffer3, long j);
}
