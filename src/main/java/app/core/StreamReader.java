/*
 * DataReader over an InputStream that reads blocks or single bytes and skips ahead. Reads throw
 * UnexpectedEndOfFileException when the stream ends before any byte arrives. detachStream hands
 * the stream back and clears the field.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

public final class StreamReader implements DataReader {
    public InputStream stream;

    public StreamReader(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public int readBytes(byte[] targetArray, int length) throws IOException {
        int totalRead = 0;
        int bytesRead = 0;
        // Loops because InputStream.read may return fewer bytes than asked for, and stops early if
        // the stream ends. A length of 0 returns 0 without reading.
        while (totalRead < length) {
            bytesRead = this.stream.read(targetArray, totalRead, length - totalRead);
            if (bytesRead == -1) {
                break;
            }
            totalRead += bytesRead;
        }
        // Throws only when the end came before any byte; a partial read returns the smaller count.
        if (totalRead == 0 && bytesRead == -1) {
            throw new UnexpectedEndOfFileException();
        }

        return totalRead;
    }

    @Override
    public short readShort() throws IOException {
        int nextByte = this.stream.read();
        if (nextByte == -1) {
            throw new UnexpectedEndOfFileException();
        } else {
            // The byte arrives as 0–255, so the returned short is never negative.
            return (short) nextByte;
        }
    }

    @Override
    public int readInt() throws IOException {
        // Joins two bytes big-endian into a 16-bit value, e.g. 0x01 then 0x02 gives 258.
        return (this.readShort() << 8) | this.readShort();
    }

    /**
     * After this call the field holds null, so further reads or skips fail unless stream is set
     * again.
     */
    public InputStream detachStream() {
        InputStream detached = this.stream;
        this.stream = null;
        return detached;
    }

    @Override
    public long skip(long n) throws IOException {
        long total = n;
        long skipped;

        if (total < 0L) {
            return 0L;
        }
        while (n > 0L) {
            // InputStream.skip may return 0 without being at the end, so one byte is read to tell
            // a stall apart from end of stream.
            if ((skipped = this.stream.skip(n)) <= 0L) {
                if (this.stream.read() == -1) {
                    break;
                }
                skipped = 1L;
            }
            n -= skipped;
        }
        // Returns the number of bytes actually skipped, which is less than n only when the stream
        // ended.
        return total - n;
    }

    public StreamReader() {}
}
