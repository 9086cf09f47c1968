/*
 * Holds the state of one HTTP/2 stream on a connection: a source and sink with their finished and
 * closed flags, a queue of received header blocks, the first error code with its exception, and
 * the peer's write window. The stream's own monitor guards this state. markClosed records the
 * first error, wakes waiters and removes the stream from the connection; closeWithError then sends
 * RST_STREAM through the connection's writer, while resetStream goes through writeSynReset
 * instead. isOpen and closeIfIdle work out the stream's lifecycle from the flags, and they take
 * their decisions under the lock but act on the connection only after releasing it.
 */
package app.core;

import okhttp3.internal.http2.ErrorCode;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.Unit;

public final class Http2StreamImpl implements StreamHandle {
   public final Http2Connection connection;
   public ErrorCode errorCode;
   public IOException errorException;
   public final int id;
   public boolean headersSent;
   public final ArrayDeque headerQueue;
   public final WindowCounter pending;
   public final PingTimeoutTask readTimeout;
   public long readBytes;
   public final StreamSink sink;
   public final StreamSource source;
   public long writeWindow;
   public final PingTimeoutTask writeTimeout;

   public final boolean isLocallyInitiated() {
      // Odd ids count as locally initiated: id 3 gives true and id 2 gives false.
      boolean odd = (this.id & 1) == 1;
      this.connection.getClass();
      return odd;
   }

   /**
    * Checks run in a fixed order: a closed sink reports "stream closed", then a finished sink
    * reports "stream finished", then a recorded error throws the stored exception, or a
    * StreamError built from the code when no exception was stored.
    */
   public final void throwIfClosed() {
      try {
         StreamSink sink = this.sink;
         if (!sink.closed) {
            if (!sink.finished) {
               if (this.getErrorCode() != null) {
                  IOException exception = this.errorException;
                  throw exception == null ? new StreamError(Objects.requireNonNull(this.getErrorCode())) : exception;
               }
               return;
            }
            FactoryAdapter.throwIOSimple("stream finished");
            return;
         }
         FactoryAdapter.throwIOSimple("stream closed");
      } catch (Throwable thrown) {
         // rethrow lets a checked IOException propagate even though this method declares none.
         throw rethrow(thrown);
      }
   }

   public Http2StreamImpl(int id, Http2Connection connection, boolean outFinished, boolean inFinished, Headers headers) {
      connection.getClass();
      this.id = id;
      this.connection = connection;
      this.pending = new WindowCounter(id);
      // The write window starts from the peer's initial window size, while the source's read
      // window starts from the local okHttpSettings.
      this.writeWindow = connection.peerSettings.getInitialWindowSize();
      this.headerQueue = new ArrayDeque();
      this.source = new StreamSource(this, connection.okHttpSettings.getInitialWindowSize(), inFinished);
      this.sink = new StreamSink(this, outFinished);
      this.readTimeout = new PingTimeoutTask(this);
      this.writeTimeout = new PingTimeoutTask(this);
      // Enforces that a remotely initiated stream arrives with its first headers already queued,
      // while a locally initiated stream starts with an empty queue.
      if (headers != null) {
         if (this.isLocallyInitiated()) {
            ErrorThrower.failIllegalStateMessage("locally-initiated streams shouldn't have headers yet");
            throw null;
         }
         this.headerQueue.add(headers);
         return;
      }
      if (!this.isLocallyInitiated()) {
         ErrorThrower.failIllegalStateMessage("remotely-initiated streams should have headers");
         throw null;
      }
   }

   /**
    * Reading under the monitor makes an error stored by markClosed on another thread visible here.
    */
   public final ErrorCode getErrorCode() {
      ErrorCode code;
      synchronized(this) {
         code = this.errorCode;
      }
      return code;
   }

   /**
    * Resolves a stream whose reader has given up. If the source is closed before it finished and
    * the sink is finished or closed, the stream is cancelled, which also sends a reset. Otherwise
    * a stream that is no longer open is just removed from the connection.
    */
   public final void closeIfIdle() {
      TimeZone zone = HttpUtil.GMT_ZONE;
      boolean cancel;
      boolean open;
      synchronized(this) {
         StreamSource source = this.source;
         if (!source.finished && source.closed) {
            StreamSink sink = this.sink;
            cancel = sink.finished || sink.closed;
         } else {
            cancel = false;
         }
         open = this.isOpen();
         Unit unit = Unit.INSTANCE;
      }
      if (cancel) {
         this.closeWithError(ErrorCode.CANCEL, (IOException)null);
         return;
      }
      if (!open) {
         this.connection.removeStream(this.id);
      }
   }

   /**
    * A reset frame is written only when markClosed returns true, which means this is the first
    * error and the stream had not completed in both directions.
    */
   public final void closeWithError(ErrorCode errorCode, IOException exception) {
      errorCode.getClass();
      if (!this.markClosed(errorCode, exception)) {
         return;
      }
      Http2Connection connection = this.connection;
      connection.getClass();
      connection.writer.rstStream(this.id, errorCode);
   }

   public final void receiveHeaders(Headers headers, boolean inFinished) {
      headers.getClass();
      TimeZone zone = HttpUtil.GMT_ZONE;
      boolean open;
      synchronized(this) {
         // After the first block, a headers block carrying neither :status nor :method is kept as
         // the source's trailers instead of being queued.
         if (this.headersSent && headers.findValue(":status") == null && headers.findValue(":method") == null) {
            // Any trailer block received later replaces the stored trailers; it is not appended to
            // them.
            this.source.trailers = headers;
         } else {
            this.headersSent = true;
            this.headerQueue.add(headers);
         }
         if (inFinished) {
            this.source.finished = true;
         }
         open = this.isOpen();
         // Wakes any thread waiting on this stream's monitor, so readers see new headers or the
         // end of input.
         this.notifyAll();
         Unit unit = Unit.INSTANCE;
      }
      if (!open) {
         this.connection.removeStream(this.id);
      }
   }

   /**
    * Same close rule as closeWithError, but the reset is sent through connection.writeSynReset
    * rather than directly through the writer.
    */
   public final void resetStream(ErrorCode errorCode) {
      errorCode.getClass();
      if (this.markClosed(errorCode, (IOException)null)) {
         this.connection.writeSynReset(this.id, errorCode);
      }
   }

   @Override
   public final Sink2 sink() {
      return this.sink;
   }

   @Override
   public final Source2 source() {
      return this.source;
   }

   /**
    * Returns false once an error is recorded, or when both halves are finished or closed and
    * headersSent is set. For example, a finished source with a closed sink and headersSent true is
    * not open, but the same flags with headersSent false still count as open.
    */
   public final boolean isOpen() {
      synchronized(this) {
         if (this.getErrorCode() == null) {
            StreamSource source = this.source;
            if (source.finished || source.closed) {
               StreamSink sink = this.sink;
               if ((sink.finished || sink.closed) && this.headersSent) {
                  return false;
               }
            }
            return true;
         }
      }
      return false;
   }

   /**
    * Only the first error is kept, and later calls return false without changing anything. After a
    * normal completion, with both source and sink finished, the error is still recorded but the
    * method returns false and leaves the stream registered. Otherwise it removes the stream
    * outside the lock and returns true, so the caller sends a reset.
    */
   public final boolean markClosed(ErrorCode errorCode, IOException exception) {
      TimeZone zone = HttpUtil.GMT_ZONE;
      synchronized(this) {
         if (this.getErrorCode() != null) {
            return false;
         }
         this.errorCode = errorCode;
         this.errorException = exception;
         this.notifyAll();
         if (this.source.finished && this.sink.finished) {
            return false;
         }
         Unit unit = Unit.INSTANCE;
      }
      this.connection.removeStream(this.id);
      return true;
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
