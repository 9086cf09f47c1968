/*
 * Combines a readable byte channel with a source contract that can drain into an okio Buffer,
 * decode a string, match one of several options and ask for bytes ahead.
 */
package app.core;

import okio.Buffer;
import okio.Options;

import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface ByteSource extends Source2, ReadableByteChannel {
    long readAllTo(Buffer sink);

    String readString(Charset charset);

    Buffer buffer2();

    int select(Options options);

    boolean request(long byteCount);
}
