/*
 * Writes HTTP/2 frames to a buffered sink: each public method takes the instance lock, fails with
 * IOException once closed, writes a 9-byte frame header through writeFrameHeader and then the
 * payload. Header blocks are HPACK-encoded into the internal buffer first, then split into a
 * HEADERS frame followed by CONTINUATION frames no larger than maxFrameSize. applySettings takes a
 * peer's SETTINGS, updates maxFrameSize and the HPACK table size and acknowledges them, so later
 * frames follow the new limits. Settings acks, window updates, GOAWAY, RST_STREAM and PING flush
 * at once; headers and data frames do not.
 */
package app.core;

import okhttp3.internal.http2.Header;
import okhttp3.internal.http2.ErrorCode;
import okio.BufferedSink;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Unit;

public final class Http2Writer2 implements Closeable {
    /**
     * Frame tracing runs only when FINE is enabled for this logger.
     */
    public static final Logger LOGGER = Logger.getLogger(FrameLog.class.getName());
    public boolean closed;
    /**
     * Holds the HPACK-encoded header block between encoding and writing; headers writes all of it
     * out before returning.
     */
    public final Buffer2 buffer;
    /**
     * Largest payload per frame; starts at the HTTP/2 default of 16384 and is replaced by the
     * peer's MAX_FRAME_SIZE setting in applySettings.
     */
    public int maxFrameSize;
    public final HpackWriter hpackWriter;
    public final BufferedSink sink;

    public Http2Writer2(BufferedSink frameSink) {
        this.sink = frameSink;
        this.buffer = new Buffer2();
        this.maxFrameSize = 16384;
        this.hpackWriter = new HpackWriter(this.buffer);
    }

    public final void headers(boolean z, int streamId, ArrayList list) throws IOException {
        synchronized (this) {
            if (!this.closed) {
                this.hpackWriter.writeHeaders(list);
                long size = this.buffer.size;
                long min = Math.min(this.maxFrameSize, size);
                // Type 1 is HEADERS; flag 4 (END_HEADERS) is set only when the whole block fits in
                // this frame, and flag 1 (END_STREAM) when z is true. A 40000-byte block with a
                // 16384 limit sends 16384 bytes in HEADERS without END_HEADERS, then CONTINUATION
                // frames of 16384 and 7232 bytes, only the last carrying flag 4.
                int i = size == min ? 4 : 0;
                if (z) {
                    i |= 1;
                }
                writeFrameHeader(streamId, (int) min, 1, i);
                this.sink.write(this.buffer, min);
                // the rest of the header block goes out in continuation frames
                if (size > min) {
                    size -= min;
                    do {
                        long min2 = Math.min(this.maxFrameSize, size);
                        size -= min2;
                        // Type 9 is CONTINUATION; END_STREAM is never repeated here, and
                        // END_HEADERS goes only on the piece that leaves nothing over.
                        writeFrameHeader(streamId, (int) min2, 9, size == 0 ? 4 : 0);
                        this.sink.write(this.buffer, min2);
                    } while (size > 0);
                }
                Unit unit = Unit.INSTANCE;
            } else {
                throw new IOException("closed");
            }
        }
    }

    public final void writeFrameHeader(int streamId, int length, int type, int flags) {
        Level level;
        // WINDOW_UPDATE headers (type 8) are not logged here, because windowUpdate logs its own
        // line with the increment.
        if (type != 8) {
            level = Level.FINE;
            if (LOGGER.isLoggable(level)) {
                LOGGER.fine(FrameLog.frameLog(false, streamId, length, type, flags));
            }
        }
        // Header layout is a 24-bit length, 8-bit type, 8-bit flags and a 31-bit stream id; the
        // length is checked against the current maxFrameSize, so callers must split payloads
        // before calling.
        if (length <= this.maxFrameSize) {
            // The top bit of the stream id is reserved; an id with it set goes to
            // failIllegalArgument instead of being written.
            if ((0x80000000 & streamId) == 0) {
                byte[] emptyBytes = ByteConstants.EMPTY;
                BufferedSink frameSink = this.sink;
                frameSink.writeByte((length >>> 16) & 255);
                frameSink.writeByte((length >>> 8) & 255);
                frameSink.writeByte(length & 255);
                frameSink.writeByte(type & 255);
                frameSink.writeByte(flags & 255);
                // Masking with Integer.MAX_VALUE keeps the reserved bit zero on the wire.
                frameSink.writeInt(streamId & Integer.MAX_VALUE);
                return;
            }
            Preconditions2.failIllegalArgument(MessageText.withPrefix(streamId, "reserved bit set: "));
            return;
        }
        throw new IllegalArgumentException(("FRAME_SIZE_ERROR length > " + this.maxFrameSize + ": " + length).toString());
    }

    @Override
    public final void close() {
        synchronized (this) {
            this.closed = true;
            this.sink.close();
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void applySettings(Settings2 settings) throws IOException {
        settings.getClass();
        synchronized (this) {
            if (!this.closed) {
                // Mask bit 32 stands for setting index 5, the maximum frame size; without it the
                // current limit stays.
                this.maxFrameSize = (settings.mask & 32) != 0 ? settings.values[5] : this.maxFrameSize;
                int i = -1;
                // Setting index 1 is the header table size; the writer caps its own table at 16384
                // bytes even when the peer allows more.
                if (((settings.mask & 2) != 0 ? settings.values[1] : -1) != -1) {
                    HpackWriter hpackWriter = this.hpackWriter;
                    if ((settings.mask & 2) != 0) {
                        i = settings.values[1];
                    }
                    int min = Math.min(i, 16384);
                    int i2 = hpackWriter.headerTableSizeSetting;
                    if (i2 != min) {
                        // Records the lowest size asked for and flags a pending size change for
                        // the HPACK writer to act on.
                        if (min < i2) {
                            hpackWriter.smallestTableSizeSetting = Math.min(hpackWriter.smallestTableSizeSetting, min);
                        }
                        hpackWriter.emitTableSizeChange = true;
                        hpackWriter.headerTableSizeSetting = min;
                        int i3 = hpackWriter.dynamicTableByteCount;
                        // When stored entries exceed the new limit, a limit of 0 clears the
                        // dynamic table outright, otherwise just the excess is evicted; 3000 bytes
                        // in use against a new limit of 1024 evicts 1976.
                        if (min < i3) {
                            if (min == 0) {
                                Header[] headerEntryArr = hpackWriter.dynamicTable;
                                Arrays.fill(headerEntryArr, 0, headerEntryArr.length, (Object) null);
                                hpackWriter.nextEntryIndex = hpackWriter.dynamicTable.length - 1;
                                hpackWriter.dynamicTableCount = 0;
                                hpackWriter.dynamicTableByteCount = 0;
                            } else {
                                hpackWriter.evictEntries(i3 - min);
                            }
                        }
                    }
                }
                // Sends an empty SETTINGS frame (type 4) with the ACK flag 1 and flushes so the
                // peer gets the acknowledgement at once.
                writeFrameHeader(0, 0, 4, 1);
                this.sink.flush();
                Unit unit = Unit.INSTANCE;
            } else {
                throw new IOException("closed");
            }
        }
    }

    public final void windowUpdate(long j, int streamId) throws IOException {
        synchronized (this) {
            if (!this.closed) {
                // The increment must lie between 1 and 2^31-1; it goes out as the 4-byte payload
                // of a type 8 frame.
                if (j == 0 || j > 2147483647L) {
                    throw new IllegalArgumentException(("windowSizeIncrement == 0 || windowSizeIncrement > 0x7fffffffL: " + j).toString());
                }
                Logger logger = LOGGER;
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(FrameLog.windowUpdateLog(false, streamId, 4, j));
                }
                writeFrameHeader(streamId, 4, 8, 0);
                this.sink.writeInt((int) j);
                this.sink.flush();
                Unit unit = Unit.INSTANCE;
            } else {
                throw new IOException("closed");
            }
        }
    }

    public final void flush() {
        try {
            synchronized (this) {
                if (!this.closed) {
                    this.sink.flush();
                    Unit unit = Unit.INSTANCE;
                } else {
                    throw new IOException("closed");
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException come out of flush unchanged, even though
            // flush does not declare them; rstStream does the same.
            throw rethrow(thrown);
        }
    }

    public final void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] bArr) throws IOException {
        errorCode.getClass();
        synchronized (this) {
            if (!this.closed) {
                if (errorCode.getHttpCode() != -1) {
                    // GOAWAY (type 7) carries the last stream id, the error code and optional
                    // debug bytes, so its length is 8 plus their count; error codes whose HTTP/2
                    // value is -1 are refused.
                    writeFrameHeader(0, bArr.length + 8, 7, 0);
                    this.sink.writeInt(lastGoodStreamId);
                    this.sink.writeInt(errorCode.getHttpCode());
                    if (bArr.length != 0) {
                        this.sink.write(bArr);
                    }
                    this.sink.flush();
                    Unit unit = Unit.INSTANCE;
                } else {
                    throw new IllegalArgumentException("errorCode.httpCode == -1".toString());
                }
            } else {
                throw new IOException("closed");
            }
        }
    }

    public final void dataFrame(boolean z, int streamId, Buffer2 buffer, int i) throws IOException {
        synchronized (this) {
            if (!this.closed) {
                int i2 = z ? 1 : 0;
                // Flag 1 is END_STREAM; a zero-length frame writes only the header, which still
                // lets a stream end with no data.
                writeFrameHeader(streamId, i, 0, i2);
                if (i > 0) {
                    BufferedSink frameSink = this.sink;
                    buffer.getClass();
                    frameSink.write(buffer, i);
                }
                Unit unit = Unit.INSTANCE;
            } else {
                throw new IOException("closed");
            }
        }
    }

    public final void rstStream(int streamId, ErrorCode errorCode) {
        try {
            errorCode.getClass();
            synchronized (this) {
                if (!this.closed) {
                    if (errorCode.getHttpCode() != -1) {
                        // RST_STREAM (type 3) carries only the 4-byte error code, and codes with
                        // HTTP/2 value -1 fail the requirement.
                        writeFrameHeader(streamId, 4, 3, 0);
                        this.sink.writeInt(errorCode.getHttpCode());
                        this.sink.flush();
                        Unit unit = Unit.INSTANCE;
                    } else {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                } else {
                    throw new IOException("closed");
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void ping(int streamId, int i, boolean z) throws IOException {
        synchronized (this) {
            if (!this.closed) {
                // PING (type 6) always goes on stream 0 with an 8-byte payload built from the two
                // ints; the streamId argument is the first payload word, and z sets the ACK flag.
                writeFrameHeader(0, 8, 6, z ? 1 : 0);
                this.sink.writeInt(streamId);
                this.sink.writeInt(i);
                this.sink.flush();
                Unit unit = Unit.INSTANCE;
            } else {
                throw new IOException("closed");
            }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
