/*
 * Presents an HTTP/2 header block split over a frame and its CONTINUATION frames as one byte
 * stream. read2 serves up to remaining bytes of the current frame. When those run out, it skips
 * that frame's padding and stops at the END_HEADERS flag 0x4. Otherwise it reads the next 9-byte
 * frame header, which must have type 9 and the same stream id. The fields carry this frame state
 * between calls, and close does nothing, so the underlying source stays open.
 */
package app.core;

import java.util.logging.Level;

public final class Http2ContinuationSource implements Source2 {

    public final RealBufferedSource source;

    public int remaining;

    public byte flags;

    public int streamId;

    public int frameLength;

    public short paddingLength;

    public Http2ContinuationSource(RealBufferedSource source) {
        this.source = source;
    }

    @Override
    public final long read2(Buffer2 sink, long byteCount) {
        while (true) {
            if (this.remaining != 0) {
                // Capping at remaining keeps a read from running into the next frame header; for
                // example, byteCount 8192 with 100 bytes left reads at most 100.
                long read = this.source.read2(sink, Math.min(byteCount, this.remaining));
                if (read != -1L) {
                    this.remaining -= (int) read;
                    return read;
                }
                return -1L;
            } else {
                this.source.skip(this.paddingLength);
                this.paddingLength = 0;

                if ((this.flags & 0x4) != 0) {
                    return -1L;
                }

                int previousStreamId = this.streamId;

                this.remaining = this.frameLength = Http2Reader.readMedium(this.source);

                byte type = (byte) (this.source.readByte() & 0xff);
                this.flags = (byte) (this.source.readByte() & 0xff);

                if (Http2Reader.logger.isLoggable(Level.FINE)) {
                    Http2Reader.logger.fine(Http2.frameLog(true, this.streamId, this.frameLength, type, this.flags));
                }

                this.streamId = this.source.readInt() & 0x7fffffff;

                // 9 is the CONTINUATION frame type
                if (type != 9) {
                    Http2Reader.fail("%s != TYPE_CONTINUATION", (byte) type);
                    throw null;
                }
                if (this.streamId != previousStreamId) {
                    Http2Reader.fail("TYPE_CONTINUATION streamId changed");
                    throw null;
                }
            }
        }
    }

    @Override
    public final Timeout timeout() {
        return this.source.source.timeout();
    }

    @Override
    public final void close() {
    }

}
