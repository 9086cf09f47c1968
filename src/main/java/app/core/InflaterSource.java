/*
 * Decompresses a buffered okio source with java.util.zip.Inflater and writes the inflated bytes
 * into an okio Buffer. When the inflater needs input, each read2 lends it the source's head
 * segment, inflates into the destination's writable segment, and then skips from the source
 * exactly the bytes the inflater used, which inputRemaining tracks. close ends the inflater and
 * closes the source only once, and reads after close fail.
 */
package app.core;

import okio.Buffer;
import okio.RealBufferedSource;
import okio.Segment;
import okio.SegmentPool;
import okio.Timeout;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source2 {

    public final Inflater inflater;

    public int inputRemaining;
    public boolean closed;
    public final RealBufferedSource source;

    public InflaterSource(RealBufferedSource realBufferedSource, Inflater inflater) {
        this.source = realBufferedSource;
        this.inflater = inflater;
    }

    @Override
    public final long read2(Buffer buffer2, long j) {
        try {
            // Loops until bytes are produced (returns their count), the stream ends (finished or
            // needing a dictionary gives -1), or the source runs out first (EOFException).
            while (true) {
                if (!(j >= 0)) {
                    Checks.illegalArgument(StringUtils.concat(j, "byteCount < 0: "));
                    return 0L;
                }
                if (!(!this.closed)) {
                    Checks.illegalState("closed");
                    return 0L;
                }
                long j2 = 0;
                if (j != 0) {
                    try {
                        Segment writableSegment = buffer2.writableSegment$okio(1);
                        // Limits the write to the room left in the 8192-byte segment: with limit
                        // 8000 and j 1000, min is 192.
                        int min = (int) Math.min(j, 8192 - writableSegment.limit);
                        // New input is given only after the inflater has used its previous input,
                        // and only from the head segment, so one pass sees at most one segment of
                        // compressed data.
                        if (this.inflater.needsInput() && !this.source.exhausted()) {
                            Segment segment = this.source.bufferField.head;
                            int i = segment.limit;
                            int limit = segment.pos;
                            this.inputRemaining = i - limit;
                            this.inflater.setInput(segment.data, limit, this.inputRemaining);
                        }
                        int inflate = this.inflater.inflate(writableSegment.data, writableSegment.limit, min);
                        // Input is lent from the source's segment without being consumed, so the
                        // source is only advanced here. For example, 500 bytes lent with 120 left
                        // means skipping 380 and keeping 120 in inputRemaining.
                        int i2 = this.inputRemaining;
                        if (i2 != 0) {
                            int remaining = i2 - this.inflater.getRemaining();
                            this.inputRemaining -= remaining;
                            this.source.skip(remaining);
                        }
                        // Produced bytes extend the segment limit and the buffer size; an empty
                        // writable segment is popped and recycled so the buffer keeps no empty
                        // tail.
                        if (inflate > 0) {
                            writableSegment.limit += inflate;
                            buffer2.setSize$okio(buffer2.size() + inflate);
                            j2 = inflate;
                        } else if (writableSegment.pos == writableSegment.limit) {
                            buffer2.head = writableSegment.pop();
                            SegmentPool.recycle(writableSegment);
                        }
                    } catch (DataFormatException e) {
                        // Corrupt compressed data surfaces as an IOException.
                        throw new IOException(e);
                    }
                }
                if (j2 > 0) {
                    return j2;
                }
                if (this.inflater.finished() || this.inflater.needsDictionary()) {
                    return -1L;
                }
                if (this.source.exhausted()) {
                    throw new EOFException("source exhausted prematurely");
                }
            }
        } catch (Throwable thrown) {
            // Anything thrown in the loop leaves unwrapped, checked exceptions included.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.source.source.timeout();
    }

    @Override
    public final void close() {
        // A second close does nothing; the inflater is ended before the flag is set and the source
        // closed.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
