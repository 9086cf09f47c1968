/*
 * A buffered reader over a Source2. It pulls data into an okio Buffer in 8192-byte requests and
 * serves reads, searches and skips from that buffer, refilling only when the buffer is short. When
 * the source's read2 returns -1, the input has ended. Many methods refuse to work once close has
 * set the closed flag. buffer2 exposes the same buffer, so bytes read through it are gone for this
 * reader too.
 */
package app.core;

import java.io.EOFException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import kotlin.text.CharsKt;
import okio.Buffer;
import okio.Options;

public final class RealBufferedSource implements ByteSource {

  public final Buffer buffer;
  public boolean closed;
  public final Source2 source;

  public RealBufferedSource(Source2 source2) {
    this.source = source2;
    this.buffer = new Buffer();
  }

  @Override
  public int read(ByteBuffer byteBuffer) throws java.io.IOException {
    // Refills at most once, and only when the buffer is empty, so fewer bytes than the ByteBuffer
    // can hold may be returned.
    if (buffer.size() == 0 && source.read2(buffer, (long) 8192) == -1) {
      return -1;
    }
    return buffer.read(byteBuffer);
  }

  @Override
  public String readString(Charset charset) {
    // Drains the whole source before decoding, so this blocks until end of input and holds
    // everything in memory.
    while (this.source.read2(this.buffer, (long) 8192) != -1) {
    }
    return this.buffer.readString(charset);
  }

  @Override
  public long readAllTo(Buffer sink) {
    long total = 0;
    while (source.read2(this.buffer, (long) 8192) != -1) {
      // Each pass forwards only complete segments and leaves the partial tail to grow. After the
      // source ends, the leftover tail is flushed, and the total counts both.
      long emitted = buffer.completeSegmentByteCount();
      if (emitted > 0) {
        total += emitted;
        sink.write(buffer, emitted);
      }
    }
    long remaining = buffer.size();
    if (remaining > 0) {
      total += remaining;
      sink.write(buffer, remaining);
    }
    return total;
  }

  /**
   * Runs in two phases. The first phase requests one more byte at a time to check that at least
   * one hex digit is present and throws if the first byte is not one. The second phase consumes
   * digits straight from the buffer's segments until it reaches a non-digit or the data runs out.
   */
  public final long readHexadecimalUnsignedLong() throws EOFException {
    require((long) 1);
    int i = 0;
    while (true) {
      int next = i + 1;
      if (!request((long) next)) {
        break;
      }
      byte b = buffer.getByte(i);
      // The byte ranges 48-57, 97-102 and 65-70 are the ASCII characters 0-9, a-f and A-F.
      if ((b >= 48 && b <= 57) || ((b >= 97 && b <= 102) || (b >= 65 && b <= 70))) {
        i = next;
      } else {
        if (i == 0) {
          throw new NumberFormatException("Expected leading [0-9a-fA-F] character but was 0x"
              .concat(Integer.toString(b, CharsKt.checkRadix(16))));
        }
        break;
      }
    }
    if (buffer.size() == 0) {
      throw new EOFException();
    }
    long value = 0;
    int digitCount = 0;
    boolean done = false;
    do {
      okio.Segment segment = buffer.head;
      byte[] data = segment.data;
      int pos = segment.pos;
      int limit = segment.limit;
      while (pos < limit) {
        byte b = data[pos];
        int digit;
        if (b >= 48 && b <= 57) {
          digit = b - 48;
        } else if (b >= 97 && b <= 102) {
          // Lowercase letters map as 'a' (97) minus 87 gives 10, and uppercase letters map below
          // as 'F' (70) minus 55 gives 15.
          digit = b - 87;
        } else if (b < 65 || b > 70) {
          done = true;
          if (digitCount == 0) {
            char[] hexDigits = ValidationUtils.HEX_DIGITS;
            final char[] chars = {hexDigits[(b >> 4) & 15], hexDigits[b & 15]};
            throw new NumberFormatException("Expected leading [0-9a-fA-F] character but was 0x"
                .concat(new String(chars)));
          }
          break;
        } else {
          digit = b - 55;
        }
        // The mask covers the top four bits, which the next shift by 4 would push out. Sixteen F
        // digits still fit, and a seventeenth digit throws. Leading zeros never trip the mask
        // because value stays 0.
        if (((-1152921504606846976L) & value) != 0) {
          Buffer message = new Buffer();
          message.writeHexadecimalUnsignedLong(value);
          message.writeByte(b);
          throw new NumberFormatException("Number too large: ".concat(message.readUtf8()));
        }
        value = (value << 4) | digit;
        pos++;
        digitCount++;
      }
      // A fully consumed segment is unlinked and returned to the pool; a partly consumed one keeps
      // its new read position.
      if (pos == limit) {
        buffer.head = segment.pop();
        okio.SegmentPool.recycle(segment);
      } else {
        segment.pos = pos;
      }
    } while (!done && buffer.head != null);
    // The buffer size is corrected by hand because the segments were edited directly, bypassing
    // the Buffer read methods.
    buffer.setSize$okio(buffer.size() - (long) digitCount);
    return value;
  }

  public byte readByte() {
    require((long) 1);
    try {
      return buffer.readByte();
    } catch (EOFException thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Refills whenever the buffer is empty and skips what is available. It throws EOFException if
   * the source ends before byteCount bytes have been skipped.
   */
  public void skip(long byteCount) {
    if (!closed) {
      while (byteCount > 0) {
        if (buffer.size() == 0 && source.read2(buffer, (long) 8192) == -1) {
          throw sneakyThrow(new EOFException());
        }
        long min = Math.min(byteCount, buffer.size());
        try {
          buffer.skip(min);
        } catch (EOFException thrown) {
          throw sneakyThrow(thrown);
        }
        byteCount -= min;
      }
    } else {
      Checks.failIllegalStateMessage("closed");
    }
  }

  @Override
  public okio.Timeout timeout() {
    return source.timeout();
  }

  @Override
  public void close() {
    try {
      if (!closed) {
        closed = true;
        source.close();
        buffer.clear();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Searches the buffered bytes, reads more and searches again until the byte is found, the buffer
   * reaches toIndex, or the source ends. A negative toIndex is rejected.
   */
  public long indexOf(byte b, long fromIndex, long toIndex) {
    if (!closed) {
      if (0 <= toIndex) {
        long from = 0;
        while (from < toIndex) {
          long index = buffer.indexOf(b, from, toIndex);
          if (index != -1) {
            return index;
          }
          long size = buffer.size();
          if (size >= toIndex || source.read2(buffer, (long) 8192) == -1) {
            return -1;
          }
          // The next search starts at the old buffer size, so bytes already scanned are not
          // scanned again.
          from = Math.max(from, size);
        }
        return -1;
      }
      Checks.illegalArgument(StringUtils.concat(toIndex, "fromIndex=0 toIndex="));
      return 0;
    }
    Checks.failIllegalStateMessage("closed");
    return 0;
  }

  @Override
  public int select(Options options) {
    if (!closed) {
      do {
        int selectPrefix = BufferUtils.selectPrefix(buffer,
            new IndexedArrayList(options.getByteStrings$okio(), options.getTrie$okio()), true);
        if (selectPrefix != -2) {
          if (selectPrefix != -1) {
            try {
              buffer.skip(options.get(selectPrefix).size());
            } catch (EOFException thrown) {
              throw sneakyThrow(thrown);
            }
            return selectPrefix;
          }
          return -1;
        }
      } while (source.read2(buffer, (long) 8192) != -1);
      return -1;
    }
    Checks.failIllegalStateMessage("closed");
    return 0;
  }

  public boolean exhausted() {
    if (!closed) {
      // Returns true only when the buffer is empty and a refill attempt reports end of input;
      // otherwise the refill leaves the data buffered.
      return buffer.exhausted() && source.read2(buffer, (long) 8192) == -1;
    }
    Checks.failIllegalStateMessage("closed");
    return false;
  }

  @Override
  public Buffer buffer2() {
    return buffer;
  }

  @Override
  public boolean isOpen() {
    return !closed;
  }

  public void require(long byteCount) {
    if (!request(byteCount)) {
      throw sneakyThrow(new EOFException());
    }
  }

  @Override
  public boolean request(long byteCount) {
    // Keeps reading until the buffer holds byteCount bytes and returns false if the source ends
    // first. When the reader is open, a count of 0 returns true at once.
    if (byteCount >= 0) {
      if (!closed) {
        while (buffer.size() < byteCount) {
          if (source.read2(buffer, (long) 8192) == -1) {
            return false;
          }
        }
        return true;
      }
      Checks.failIllegalStateMessage("closed");
      return false;
    }
    Checks.illegalArgument(StringUtils.concat(byteCount, "byteCount < 0: "));
    return false;
  }

  public short readShort() {
    require((long) 2);
    try {
      return buffer.readShort();
    } catch (EOFException thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reads a little-endian int and reverses its bytes, so the input bytes 01 02 03 04 first give
   * 0x04030201 and then return 0x01020304.
   */
  public int readInt() {
    require((long) 4);
    int value;
    try {
      value = buffer.readIntLe();
    } catch (EOFException thrown) {
      throw sneakyThrow(thrown);
    }
    // reverse the byte order
    return ((value & 255) << 24) | ((-16777216 & value) >>> 24 | (16711680 & value) >>> 8 | (65280 & value) << 8);
  }

  public int readIntLe() {
    require((long) 4);
    try {
      return buffer.readIntLe();
    } catch (EOFException thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reads and removes byteCount bytes from the buffer as a ByteString, after making sure they are
   * all present.
   */
  public okio.ByteString peek(long byteCount) {
    require(byteCount);
    try {
      return buffer.readByteString(byteCount);
    } catch (EOFException thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public long read2(Buffer sink, long byteCount) {
    if (byteCount >= 0) {
      if (!closed) {
        if (buffer.size() == 0) {
          if (byteCount == 0) {
            return 0;
          }
          if (source.read2(buffer, (long) 8192) == -1) {
            return -1;
          }
        }
        return buffer.read(sink, Math.min(byteCount, buffer.size()));
      }
      Checks.failIllegalStateMessage("closed");
      return 0;
    } else {
      Checks.illegalArgument(StringUtils.concat(byteCount, "byteCount < 0: "));
      return 0;
    }
  }

  public String readUtf8Line(long limit) throws EOFException {
    if (limit >= 0) {
      // Scanning limit+1 bytes lets a newline that sits right at index limit count.
      long scanLength = limit == Long.MAX_VALUE ? Long.MAX_VALUE : limit + 1;
      long newlineIndex = indexOf((byte) 10, 0, scanLength);
      if (newlineIndex != -1) {
        return BufferUtils.readUtf8Line(buffer, newlineIndex);
      }
      // Also accepts a CRLF whose carriage return sits at index limit. With limit 5, "hello\r\n"
      // has no newline in the first 6 bytes, but byte 5 is 13 and byte 6 is 10, so the line is
      // read.
      if (scanLength < Long.MAX_VALUE && request(scanLength) && buffer.getByte(scanLength - 1) == 13
          && request(1 + scanLength) && buffer.getByte(scanLength) == 10) {
        return BufferUtils.readUtf8Line(buffer, scanLength);
      }
      Buffer content = new Buffer();
      // The error message shows at most the first 32 buffered bytes, in hex.
      buffer.copyTo(content, (long) 0, Math.min(32, buffer.size()));
      throw new EOFException("\\n not found: limit=" + Math.min(buffer.size(), limit) + " content="
          + content.readByteString(content.size()).hex() + "\u2026");
    }
    Checks.illegalArgument(StringUtils.concat(limit, "limit < 0: "));
    return null;
  }

  @Override
  public String toString() {
    return "buffer(" + this.source + ")";
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
