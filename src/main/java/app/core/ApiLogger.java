/*
 * Adapts gRPC ChannelLogger calls onto a TraceRecorder. Each channel level is mapped to a
 * java.util.logging level, and the message is written through TraceRecorder's static logger,
 * tagged with the recorder's owner id. The varargs log formats the text and then hands it to the
 * single-string log. When isEnabled accepts a non-DEBUG level, the single-string log also builds a
 * ChannelTraceEvent, using a severity and a timestamp from the injected TimeProvider.
 */
package app.core;

import com.google.common.base.Preconditions;
import io.grpc.ChannelLogger;
import io.grpc.internal.TimeProvider;

import java.text.MessageFormat;
import java.util.logging.Level;

public final class ApiLogger extends ChannelLogger {
    public final TraceRecorder logger;
    public final TimeProvider clock;

    public ApiLogger(TraceRecorder traceRecorder, TimeProvider authenticator) {
        this.logger = traceRecorder;
        Preconditions.checkNotNull(authenticator, "time");
        this.clock = authenticator;
    }

    /**
     * Levels are shifted down so channel logs stay quiet in java.util.logging: ERROR and WARNING
     * become FINE, INFO becomes FINER, and DEBUG falls to FINEST.
     */
    public static Level toLevel(ChannelLogLevel b2) {
        switch (b2) {
            case ERROR: case WARNING: return Level.FINE;
            case INFO: return Level.FINER;
            default: return Level.FINEST;
        }
    }

    public final boolean isEnabled(ChannelLogLevel b2) {
        if (b2 != ChannelLogLevel.DEBUG) {
            synchronized (this.logger.lock) {
            }
        }
        return false;
    }

    @Override
    public final void log(ChannelLogLevel b2, String str, Object... objArr) {
        Level level = toLevel(b2);
        // MessageFormat runs only when some sink would take the message; otherwise null is passed
        // on, and the string log skips both of its branches.
        log(b2, (isEnabled(b2) || TraceRecorder.logger.isLoggable(level)) ? MessageFormat.format(str, objArr) : null);
    }

    @Override
    public final void log(ChannelLogLevel b2, String str) {
        TraceRecorder traceRecorder = this.logger;
        UniqueTypeKey internalLogId = traceRecorder.owner;
        Level level = toLevel(b2);
        if (TraceRecorder.logger.isLoggable(level)) {
            TraceRecorder.logRecord(internalLogId, level, str);
        }
        // DEBUG never becomes a trace event, even when isEnabled accepts it.
        if (!isEnabled(b2) || b2 == ChannelLogLevel.DEBUG) {
            return;
        }
        ContentType contentType;
        switch (b2) {
            case ERROR: contentType = ContentType.CT_ERROR; break;
            case WARNING: contentType = ContentType.CT_WARNING; break;
            default: contentType = ContentType.CT_INFO; break;
        }
        long nanoTime = this.clock.currentTimeNanos();
        Preconditions.checkNotNull(str, "description");
        Preconditions.checkNotNull(contentType, "severity");
        ChannelTraceEvent event = new ChannelTraceEvent(str, contentType, nanoTime, null);
        synchronized (traceRecorder.lock) {
        }
    }
}
