/*
 * Looks like a FileOutputStream opened on a file descriptor, but forwards every write, flush and
 * close to a wrapped stream instead of the descriptor. getChannel throws, so callers cannot reach
 * a channel on the descriptor and go around the wrapped stream.
 */
package app.core;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public final class EncryptedFileOutputStream extends FileOutputStream {

    public final OutputStream stream;

    public EncryptedFileOutputStream(FileDescriptor descriptor, OutputStream stream) {
        super(descriptor);
        this.stream = stream;
    }

    @Override
    public void close() throws IOException {
        // Only the wrapped stream is closed; the superclass close is not called here.
        stream.close();
    }

    @Override
    public void flush() throws IOException {
        stream.flush();
    }

    @Override
    public FileChannel getChannel() {
        throw new UnsupportedOperationException("For encrypted files, please open the relevant FileInput/FileOutputStream.");
    }

    @Override
    public void write(byte[] b) throws IOException {
        stream.write(b);
    }

    @Override
    public void write(int b) throws IOException {
        stream.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        stream.write(b, off, len);
    }
}
