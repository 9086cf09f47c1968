package app.core;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;

/** A buffer implementation backed by a byte array. */
public final class ByteArrayBuffer2 extends BufferSink {
  public final byte[] array;
  public final int limit;
  public int position;
  public int mark = -1;

  /**
   * Reads bytes offset to offset + length of the given array. The array is shared, not copied, so
   * later writes to it show through.
   */
  public ByteArrayBuffer2(byte[] array, int offset, int length) {
    Preconditions.package__2("offset must be >= 0", offset >= 0);
    Preconditions.package__2("length must be >= 0", length >= 0);
    Preconditions.package__2("offset + length exceeds array boundary", offset + length <= array.length);
    this.array = array;
    this.position = offset;
    this.limit = offset + length;
  }

  @Override public int getByte() {
    require(1);
    // Masks to 0-255, so a stored -1 reads back as 255.
    return (array[position++] & 0xFF);
  }

  @Override public int remaining() {
    return limit - position;
  }

  @Override public BufferSink subBuffer(int length) {
    require(length);
    int newPosition = position + length;
    // The sub-buffer shares the same array over the next length bytes, and this buffer then moves
    // past them.
    BufferSink result = new ByteArrayBuffer2(array, position, length);
    this.position = newPosition;
    return result;
  }

  @Override public void copyTo(byte[] target, int offset, int length) {
    System.arraycopy(array, position, target, offset, length);
    this.position += length;
  }

  @Override public void copyTo(OutputStream os, int length) throws IOException {
    require(length);
    os.write(array, position, length);
    position += length;
  }

  @Override public void copyTo(ByteBuffer buffer) {
    // Copies exactly buffer.remaining() bytes, which must not exceed what is left here.
    int length = buffer.remaining();
    require(length);
    buffer.put(array, position, length);
    position += length;
  }

  @Override public void skip(int length) {
    require(length);
    position += length;
  }

  @Override public void mark() {
    mark = position;
  }

  /**
   * Without an earlier mark() this throws InvalidMarkException; the mark survives a reset and can
   * be reused.
   */
  @Override public void reset() {
    if (mark == -1) {
      throw new InvalidMarkException();
    }
    this.position = mark;
  }
}
