/*
 * Named source of input and output streams; opening either kind of stream can throw IOException.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StreamProvider {
    InputStream openInput(InputSource source) throws IOException;

    OutputStream openOutput(ChunkedOutputStream chunkedOutputStream) throws IOException;

    String getName();
}
