/*
 * Abstracts sequential reads of bytes, ints and shorts plus skipping, each of which may throw
 * IOException.
 */
package app.core;

import java.io.IOException;

public interface DataReader {
    int readBytes(byte[] buffer, int n) throws IOException;

    int readInt() throws IOException;

    short readShort() throws IOException;

    long skip(long n) throws IOException;
}
