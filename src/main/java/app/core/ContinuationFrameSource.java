/*
 * Reads the rest of an HTTP/2 header block carried in CONTINUATION frames and returns their
 * payloads as one byte stream. Each read2 either copies bytes from the current frame, capped by
 * what is left in it, or parses the next frame header once the frame is used up. The fields carry
 * frame state from call to call, so reads must go in order on one instance.
 */
package app.core;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ContinuationFrameSource implements Source2 {
  public final BufferedByteSource source;
  public int flags;
  public int streamId;
  /**
   * Payload bytes left in the current frame; 0 makes the next read parse a new header.
   */
  public int remaining;
  public int padding;

  public ContinuationFrameSource(BufferedByteSource source) {
    this.source = source;
  }

  @Override
  public final long read2(Buffer3 sink, long byteCount) {
    try {
      // Reads CONTINUATION frames until the header block ends; the stream id must not change
      while (true) {
        if (this.remaining == 0) {
          this.source.skip(this.padding);
          this.padding = 0;
          // Bit 4 is END_HEADERS on the frame just finished; once it is set, the stream reports
          // end with -1.
          if ((this.flags & 4) != 0) {
            return -1L;
          }
          int previousStreamId = this.streamId;
          // A header is 9 bytes, read in order: 3-byte length, type, flags and a 4-byte stream id.
          this.remaining = ByteUtil.readMedium(this.source);
          int type = this.source.readByte() & 0xFF;
          this.flags = this.source.readByte() & 0xFF;
          Logger logger = FrameLogger.LOGGER;
          if (logger.isLoggable(Level.FINE)) {
            ByteString2 prefix = FrameFormatter.PREFIX;
            boolean received = true;
            int length = this.remaining;
            logger.fine(
                FrameFormatter.format(
                    received, this.streamId, length, type, this.flags
                )
            );
          }
          // Reversing the little-endian read gives the big-endian id, and the mask drops the
          // reserved top bit.
          this.streamId = Integer.reverseBytes(this.source.readIntLe()) & 0x7FFFFFFF;
          // Type 9 is CONTINUATION; any other type throws IOException after the whole header has
          // been consumed.
          if (type != 9) {
            throw new IOException(type + " != TYPE_CONTINUATION");
          }
          // A new stream id leaves the loop and throws; the same id loops back, so a zero-length
          // frame moves straight on to the next header.
          if (this.streamId != previousStreamId) {
            break;
          }
        } else {
          // For example, with 100 bytes left and a request for 8192, at most 100 are read.
          long bytesRead = this.source.read2(sink, Math.min(byteCount, this.remaining));
          if (bytesRead == -1L) {
            return -1L;
          }
          this.remaining = (int) ((long) this.remaining - bytesRead);
          return bytesRead;
        }
      }
      FactoryAdapter.throwIOSimple("TYPE_CONTINUATION streamId changed");
      return 0L;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final IoTimeout timeout() {
    return this.source.source.timeout();
  }

  @Override
  public final void close() {}

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
