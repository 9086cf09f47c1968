/*
 * Writes the HTTP/2 connection preface and control frames through a shared FrameSink. Each method
 * other than close locks the sink, throws IOException("closed") once the sink is closed, writes a
 * header via writeHeader(streamId, length, type, flags) and its payload, then flushes. The type
 * codes follow HTTP/2 framing: 3 RST_STREAM, 4 SETTINGS, 6 PING, 7 GOAWAY, 8 WINDOW_UPDATE.
 * applySettings, rstStream and acknowledging pings increment connection.pendingBytes before taking
 * the lock.
 */
package app.core;

import io.grpc.okhttp.internal.framed.ErrorCode;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Http2FrameWriter implements Closeable {
   public final AsyncSink connection;
   public final FrameSink sink;

   public Http2FrameWriter(final AsyncSink connection, final FrameSink sink) {
      this.connection = connection;
      this.sink = sink;
   }

   /**
    * Increments pendingBytes even when the sink turns out to be closed.
    */
   public final void applySettings(final AlertDialogBuilder settings) throws IOException {
      this.connection.pendingBytes++;
      final FrameSink sink = this.sink;
      synchronized (sink) {
         if (!sink.closed) {
            sink.headerTableSize = sink.headerTableSize;
            // Flag 32 is 1 << 5, the presence bit for slot 5; only when it is set does the header
            // table size come from values[5].
            if ((settings.flags & 32) != 0) {
               sink.headerTableSize = ((int[])settings.values)[5];
            }
            // A zero-length SETTINGS frame with flag 1, the acknowledgement form.
            sink.writeHeader(0, 0, (byte)4, (byte)1);
            sink.out.flush();
         } else {
            throw new IOException("closed");
         }
      }
   }

   @Override
   public final void close() {
      this.sink.close();
   }

   public final void connectionPreface() throws IOException {
      final FrameSink sink = this.sink;
      synchronized (sink) {
         if (!sink.closed) {
            final Logger logger = Http2.logger;
            // The preface bytes are rendered as hex only when FINE logging is enabled.
            if (logger.isLoggable(Level.FINE)) {
               final StringBuilder value = new StringBuilder();
               value.append(">> CONNECTION ");
               value.append(Http2.CONNECTION_PREFACE.hex());
               logger.fine(value.toString());
            }
            sink.out.write(Http2.CONNECTION_PREFACE.toByteArray());
            sink.out.flush();
         } else {
            throw new IOException("closed");
         }
      }
   }

   public final void flush() throws IOException {
      final FrameSink sink = this.sink;
      synchronized (sink) {
         if (!sink.closed) {
            sink.out.flush();
         } else {
            throw new IOException("closed");
         }
      }
   }

   public final void goAway(final ErrorCode errorCode3, final byte[] debugData) throws IOException {
      final FrameSink sink = this.sink;
      synchronized (sink) {
         if (!sink.closed) {
            // httpCode -1 marks a code with no wire value, and such a code is rejected. Payload
            // length is 8 bytes (last stream id 0, then the error code) plus the debug data; 5
            // bytes of debug data give 13.
            if (errorCode3.httpCode != -1) {
               sink.writeHeader(0, debugData.length + 8, (byte)7, (byte)0);
               sink.out.writeInt(0);
               sink.out.writeInt(errorCode3.httpCode);
               if (debugData.length > 0) {
                  sink.out.write(debugData);
               }
               sink.out.flush();
            } else {
               final Locale us = Locale.US;
               throw new IllegalArgumentException("errorCode.httpCode == -1");
            }
         } else {
            throw new IOException("closed");
         }
      }
   }

   public final void ping(final int payload1, final int payload2, final boolean ack) throws IOException {
      // Only acknowledgements increment pendingBytes.
      if (ack) {
         this.connection.pendingBytes++;
      }
      final FrameSink sink = this.sink;
      synchronized (sink) {
         if (!sink.closed) {
            // The payload is two ints, 8 bytes in total; flag 1 marks an acknowledgement.
            sink.writeHeader(0, 8, (byte)6, ack ? (byte)1 : (byte)0);
            sink.out.writeInt(payload1);
            sink.out.writeInt(payload2);
            sink.out.flush();
         } else {
            throw new IOException("closed");
         }
      }
   }

   public final void rstStream(final int streamId, final ErrorCode errorCode3) throws IOException {
      // Increments pendingBytes before checking whether the sink is closed.
      this.connection.pendingBytes++;
      final FrameSink sink = this.sink;
      synchronized (sink) {
         if (!sink.closed) {
            if (errorCode3.httpCode != -1) {
               // A 4-byte payload carrying the error code for the given stream.
               sink.writeHeader(streamId, 4, (byte)3, (byte)0);
               sink.out.writeInt(errorCode3.httpCode);
               sink.out.flush();
            } else {
               throw new IllegalArgumentException();
            }
         } else {
            throw new IOException("closed");
         }
      }
   }

   public final void settings(final AlertDialogBuilder settings) throws IOException {
      final FrameSink sink = this.sink;
      synchronized (sink) {
         if (!sink.closed) {
            // Each present setting takes 6 bytes (2-byte id plus 4-byte value); flags with bits 1
            // and 4 set give a length of 12.
            final int bitCount = Integer.bitCount(settings.flags);
            sink.writeHeader(0, bitCount * 6, (byte)4, (byte)0);
            for (int i = 0; i < 10; ++i) {
               boolean present = true;
               if ((1 << i & settings.flags) == 0x0) {
                  present = false;
               }
               if (present) {
                  // Setting slots 4 and 7 are written with ids 3 and 4
                  int id;
                  if (i != 4) {
                     if (i != 7) {
                        id = i;
                     }
                     else {
                        id = 4;
                     }
                  }
                  else {
                     id = 3;
                  }
                  sink.out.writeShort(id);
                  // values is an int array indexed by slot, not by the wire id.
                  sink.out.writeInt(((int[])settings.values)[i]);
               }
            }
            sink.out.flush();
         } else {
            throw new IOException("closed");
         }
      }
   }

   public final void windowUpdate(final long increment, final int streamId) throws IOException {
      final FrameSink sink = this.sink;
      synchronized (sink) {
         if (!sink.closed) {
            // An increment of zero or above 0x7fffffff is rejected before anything is written.
            if (increment == 0L || increment > 2147483647L) {
               final Locale us = Locale.US;
               throw new IllegalArgumentException("windowSizeIncrement == 0 || windowSizeIncrement > 0x7fffffffL: " + increment);
            }
            // A 4-byte payload carrying the increment for the given stream, or 0 for the
            // connection.
            sink.writeHeader(streamId, 4, (byte)8, (byte)0);
            sink.out.writeInt((int)increment);
            sink.out.flush();
         } else {
            throw new IOException("closed");
         }
      }
   }
}
