/*
 * Byte source that reads into an okio Buffer, exposes a timeout and can be closed.
 */
package app.core;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;

public interface Source2 extends Closeable {
    long read2(Buffer buffer3, long j);

    Timeout timeout();
}
