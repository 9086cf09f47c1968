/*
 * Forwards gRPC channel log calls to TraceRecorder, mapping the channel level to a
 * java.util.logging Level and writing only when TraceRecorder's logger accepts that level. The
 * varargs form runs MessageFormat only after that check, so suppressed messages are never
 * formatted.
 */
package app.core;

import io.grpc.ChannelLogger;
import java.text.MessageFormat;
import java.util.logging.Level;

public final class LoggerAdapter extends ChannelLogger {
    public UniqueTypeKey logger;

    @Override
    public final void log(ChannelLogLevel logLevel, String str, Object... objArr) {
        UniqueTypeKey logger = this.logger;
        Level level = ApiLogger.toLevel(logLevel);
        if (TraceRecorder.logger.isLoggable(level)) {
            TraceRecorder.logRecord(logger, level, MessageFormat.format(str, objArr));
        }
    }

    @Override
    public final void log(ChannelLogLevel logLevel, String str) {
        UniqueTypeKey logger = this.logger;
        Level level = ApiLogger.toLevel(logLevel);
        if (TraceRecorder.logger.isLoggable(level)) {
            TraceRecorder.logRecord(logger, level, str);
        }
    }
}
