/*
 * Records channel trace events by logging them through the java.util.logging logger named after
 * ChannelLogger, at a level chosen from each event's severity and with the owner id as a prefix.
 * Construction logs a "created" event at info severity at once.
 */
package app.core;

import com.google.common.base.Preconditions;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class TraceRecorder {
  public static final Logger logger = Logger.getLogger(io.grpc.ChannelLogger.class.getName());
  public final UniqueTypeKey owner;
  public final Object lock = new Object();

  public final void append(ChannelTraceEvent event) {
    Level level;
    // Errors log at FINE, warnings at FINER, and anything else at FINEST, so the info event from
    // the constructor appears only when FINEST is enabled.
    switch (event.severity) {
      case CT_ERROR:
        level = Level.FINE;
        break;
      case CT_WARNING:
        level = Level.FINER;
        break;
      default:
        level = Level.FINEST;
    }
    synchronized (this.lock) {
    }
    logRecord(this.owner, level, event.description);
  }

  public TraceRecorder(UniqueTypeKey owner, long creationTimeNanos, String description) {
    this.owner = owner;
    String s = description.concat(" created");
    ContentType severity = ContentType.CT_INFO;
    Preconditions.checkNotNull(severity, "severity");
    append(new ChannelTraceEvent(s, severity, creationTimeNanos, null));
  }

  public static void logRecord(UniqueTypeKey logId, Level level, String message) {
    Logger logger = TraceRecorder.logger;
    // Checking the level first avoids building the record when it would be dropped.
    if (logger.isLoggable(level)) {
      LogRecord logRecord = new LogRecord(level, "[" + logId + "] " + message);
      // Setting the source class and method stops the record from inferring them from this
      // helper's caller.
      logRecord.setLoggerName(logger.getName());
      logRecord.setSourceClassName(logger.getName());
      logRecord.setSourceMethodName("log");
      logger.log(logRecord);
    }
  }
}
