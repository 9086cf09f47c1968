/*
 * Wraps an Http2FrameWriter so that each outbound HTTP/2 frame is first logged through a frame
 * logger and then written. Any IOException from a write is handed to the ErrorHandler2 transport
 * instead of being thrown, so callers never see write failures directly. Only close reports its
 * own failure, and it logs it at a level chosen by the exception class.
 */
package app.core;

import io.grpc.okhttp.internal.framed.ErrorCode;

import java.io.Closeable;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Http2Writer implements Closeable {
    /**
     * Named after ErrorHandler2's class, so close-failure messages go to that class's logger.
     */
    public static final Logger logger = Logger.getLogger(ErrorHandler2.class.getName());

    public final ErrorHandler2 transport;
    public final Http2FrameWriter frameWriter;
    public final Wrapper frameLogger;

    public Http2Writer(ErrorHandler2 transport, Http2FrameWriter frameWriter) {
        // Each method logs its frame before writing it, so a frame whose write fails still appears
        // in the log.
        this.frameLogger = new Wrapper(8);
        this.transport = transport;
        this.frameWriter = frameWriter;
    }

    public final void rstStream(int streamId, ErrorCode errorCode) {
        this.frameLogger.logRstStream(Direction.OUTBOUND, streamId, errorCode);

        try {
            this.frameWriter.rstStream(streamId, errorCode);
        } catch (IOException e) {
            this.transport.handle(e);
        }

    }

    /**
     * Logs and writes a GOAWAY frame carrying the error code and the debug bytes, with the logged
     * last stream id fixed at 0, then flushes so the frame is sent without waiting for more
     * output.
     */
    public final void data(ErrorCode errorCode, byte[] debugData) {
        Http2FrameWriter frameWriter = this.frameWriter;
        Direction direction = Direction.OUTBOUND;
        ByteString2 empty = ByteString2.EMPTY;
        ByteString2 byteString = MiscHelper.copyBytes(debugData);
        this.frameLogger.logGoAway(direction, 0, errorCode, byteString);

        try {
            frameWriter.goAway(errorCode, debugData);
            frameWriter.flush();
        } catch (IOException e) {
            this.transport.handle(e);
        }

    }

    @Override
    public final void close() {
        try {
            this.frameWriter.close();
        } catch (IOException e) {
            Level level;
            // A plain IOException is logged at FINE, while any subclass of IOException is logged
            // at INFO.
            if (e.getClass().equals(IOException.class)) {
                level = Level.FINE;
            } else {
                level = Level.INFO;
            }

            logger.log(level, "Failed closing connection", e);
        }

    }

    /**
     * Logs a SETTINGS acknowledgement only when the frame logger is enabled, then applies the
     * given settings through the writer.
     */
    public final void settings(AlertDialogBuilder settings) {
        Direction direction = Direction.OUTBOUND;
        Wrapper frameLogger = this.frameLogger;
        if (frameLogger.isEnabled()) {
            ((Logger) frameLogger.logger).log(Level.FINE, direction + " SETTINGS: ack=true");
        }

        try {
            this.frameWriter.applySettings(settings);
        } catch (IOException e) {
            this.transport.handle(e);
        }

    }

    public final void flush() {
        try {
            this.frameWriter.flush();
        } catch (IOException e) {
            this.transport.handle(e);
        }

    }

    public final void ping(int payload1, int payload2, boolean ack) {
        Wrapper frameLogger = this.frameLogger;
        if (ack) {
            Direction direction = Direction.OUTBOUND;
            // The two 32-bit halves form one 64-bit payload. payload1 is the high word and
            // payload2 the low word, masked so its sign does not spread. For example, payload1 = 1
            // and payload2 = -1 give 8589934591.
            long payload = 4294967295L & payload2 | (long) payload1 << 32;
            if (frameLogger.isEnabled()) {
                ((Logger) frameLogger.logger).log(Level.FINE, direction + " PING: ack=true bytes=" + payload);
            }
        } else {
            frameLogger.logPing(Direction.OUTBOUND, 4294967295L & payload2 | (long) payload1 << 32);
        }

        try {
            this.frameWriter.ping(payload1, payload2, ack);
        } catch (IOException e) {
            this.transport.handle(e);
        }

    }

    public final void dataFrame(boolean outFinished, int streamId, Buffer2 source, int byteCount) {
        Wrapper frameLogger = this.frameLogger;
        Direction direction = Direction.OUTBOUND;
        source.getClass();
        frameLogger.logData(direction, streamId, source, byteCount, outFinished);

        try {
            // Holding the sink's lock keeps this DATA frame's header and body adjacent when other
            // threads write frames.
            FrameSink frameSink = this.frameWriter.sink;
            synchronized (frameSink) {
                // Writing to a closed sink becomes an IOException, which reaches the transport
                // handler like any other write failure.
                if (frameSink.closed) {
                    throw new IOException("closed");
                }
                // Frame type 0 (DATA); flag 1 marks the end of the stream.
                frameSink.writeHeader(streamId, byteCount, (byte) 0, outFinished ? (byte) 1 : (byte) 0);
                // A zero-length frame still sends its header, so an empty frame can carry the
                // end-of-stream flag.
                if (byteCount > 0) {
                    frameSink.sink.write(source, byteCount);
                }
            }
        } catch (IOException e) {
            this.transport.handle(e);
        }

    }

    public final void windowUpdate(long windowSizeIncrement, int streamId) {
        Wrapper frameLogger = this.frameLogger;
        Direction direction = Direction.OUTBOUND;
        frameLogger.logWindowUpdate(direction, streamId, windowSizeIncrement);

        try {
            this.frameWriter.windowUpdate(windowSizeIncrement, streamId);
        } catch (IOException e) {
            this.transport.handle(e);
        }

    }
}
