/*
 * Reads ahead from an upstream buffered source without consuming it. Bytes are copied out of the
 * upstream buffer starting at offset bytesRead, and more are pulled through request when needed.
 * The head segment and position recorded at construction reveal whether the upstream was read in
 * the meantime, which invalidates the peek.
 */
package app.core;

public final class PeekSource implements Source2 {

    public final ByteSource upstream;
    public final okio.Buffer buffer;
    public okio.Segment peekSegment;
    public int peekPos;
    public long bytesRead;
    public boolean closed;

    public PeekSource(ByteSource upstream) {
        this.upstream = upstream;
        this.buffer = upstream.buffer2();
        okio.Segment head = buffer.head;
        this.peekSegment = head;
        this.peekPos = (head != null ? head.pos : -1);
    }

    @Override
    public final long read2(okio.Buffer sink, long byteCount) {
        long min;
        if (!(byteCount >= 0L)) {
            ErrorThrower.failIllegalArgument("byteCount < 0: " + byteCount);
            return 0L;
        }
        if (!closed) {
            okio.Segment segment = this.peekSegment;
            okio.Buffer buf = this.buffer;
            // The peek is valid only if the buffer was empty at construction, or if its head is
            // still the recorded segment at the recorded position.
            if (segment == null || (segment == buf.head && peekPos == buf.head.pos)) {
                if (byteCount == 0L) {
                    return 0L;
                }
                // Asks for one byte beyond those already peeked, e.g. bytesRead 5 requests 6;
                // false means end of stream.
                if (!upstream.request(1 + bytesRead)) {
                    return -1L;
                }
                if (peekSegment == null) {
                    okio.Segment head = buf.head;
                    if (head != null) {
                        peekSegment = head;
                        peekPos = head.pos;
                    }
                }
                // E.g. byteCount 10, buffer size 8 and bytesRead 5 copy 3 bytes; copyTo leaves the
                // buffer's bytes in place.
                min = Math.min(byteCount, buf.size() - bytesRead);
                buffer.copyTo(sink, bytesRead, min);
                bytesRead += min;
                return min;
            }
            ErrorThrower.failIllegalStateMessage("Peek source is invalid because upstream source was used");
            return 0L;
        }
        ErrorThrower.failIllegalStateMessage("closed");
        return 0L;
    }

    @Override
    public final okio.Timeout timeout() {
        return upstream.timeout();
    }

    @Override
    public final void close() {
        // Only marks this peek closed; upstream stays open.
        closed = true;
    }
}
