package app.core;

import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * Combines Source2 reads with the ReadableByteChannel interface for NIO callers.
 */
public interface ByteSource extends Source2, ReadableByteChannel {
    long readAllTo(Buffer3 sink);

    String readString(Charset charset);

    Buffer3 buffer2();

    int select(IndexedArrayList options);

    boolean request(long byteCount);
}
