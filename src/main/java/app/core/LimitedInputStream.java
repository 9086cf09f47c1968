/*
 * Wraps a buffered stream so that, after mark, no more than the mark's read limit can be read or
 * skipped until reset. markLimit holds the remaining budget, and Integer.MIN_VALUE means no mark
 * is active. Each read and skip first asks availableFor for its allowance, then charges what it
 * actually used through consume.
 */
package app.core;

import java.io.FilterInputStream;
import java.io.IOException;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class LimitedInputStream extends FilterInputStream {
    public int markLimit = Integer.MIN_VALUE;

    public LimitedInputStream(RecyclableBufferedInputStream inputStream) {
        super(inputStream);
    }

    public final void consume(long count) {
        int i = this.markLimit;
        // A count of -1 is a read's end-of-stream result and consumes nothing.
        if (i != Integer.MIN_VALUE && count != -1) {
            this.markLimit = (int) (i - count);
        }
    }

    /**
     * Caps a request at the remaining budget and returns -1 once the budget is spent. For example,
     * budget 10 and a request for 16 give 10, and after that the spent budget gives -1.
     */
    public final long availableFor(long expectedAvailable) {
        int i = this.markLimit;
        if (i == 0) {
            return -1L;
        }
        return (i == Integer.MIN_VALUE || expectedAvailable <= ((long) i)) ? expectedAvailable : i;
    }

    @Override
    public final int available() throws IOException {
        int i = this.markLimit;
        return i == Integer.MIN_VALUE ? super.available() : Math.min(i, super.available());
    }

    @Override
    public final synchronized void mark(int readLimit) {
        super.mark(readLimit);
        this.markLimit = readLimit;
    }

    @Override
    public final int read() throws IOException {
        if (availableFor(1L) == -1) {
            return -1;
        }
        int r0 = super.read();
        consume(1L);
        return r0;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int i3 = (int) availableFor((long) i2);
        if (i3 == -1) {
            return -1;
        }
        int r0 = super.read(bArr, i, i3);
        consume((long) r0);
        return r0;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        // Clearing the budget after reset lets reads run unlimited until the next mark.
        this.markLimit = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long j) throws IOException {
        long availableFor = availableFor(j);
        // A spent budget makes skip report 0 bytes instead of -1.
        if (availableFor == -1) {
            return 0;
        }
        long r13 = super.skip(availableFor);
        consume(r13);
        return r13;
    }
}
