package app.core;

import java.io.Closeable;

public interface Source2 extends Closeable {
    /**
     * Closeable source, so each holder must close it when done.
     */
    long read2(Buffer3 buffer3, long j);

    Timeout timeout();
}
