/*
 * Reads a window of a shared byte array as a gRPC ReadableBuffer by moving a cursor from the start
 * offset toward a fixed limit. Each read consumes bytes from position. readBytes(int) returns a
 * new buffer over the same array rather than a copy, then moves past those bytes. mark and reset
 * let a caller go back to a saved position.
 */
package app.core;

import com.google.common.base.Preconditions;

import io.grpc.internal.AbstractReadableBuffer;
import io.grpc.internal.ReadableBuffer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;

/** A buffer implementation backed by a byte array. */
public final class ByteArrayBuffer2 extends AbstractReadableBuffer {
  public final byte[] array;
  public final int limit;
  public int position;
  /**
   * -1 means no mark has been set, so reset throws until mark() has been called at least once.
   */
  public int mark = -1;

  public ByteArrayBuffer2(byte[] array, int offset, int length) {
    Preconditions.checkArgument(offset >= 0, "offset must be >= 0");
    Preconditions.checkArgument(length >= 0, "length must be >= 0");
    // Example: for a 10-byte array, offset 4 and length 6 give position 4 and limit 10, while
    // length 7 fails here.
    Preconditions.checkArgument(offset + length <= array.length, "offset + length exceeds array boundary");
    this.array = array;
    this.position = offset;
    this.limit = offset + length;
  }

  @Override public int readUnsignedByte() {
    checkReadable(1);
    // Masking with 0xFF turns the signed byte -1 into 255, so results always fall in 0 to 255.
    return (array[position++] & 0xFF);
  }

  @Override public int readableBytes() {
    return limit - position;
  }

  @Override public ReadableBuffer readBytes(int length) {
    checkReadable(length);
    int newPosition = position + length;
    // The slice shares the backing array, so a later change to the array shows through both
    // buffers.
    ReadableBuffer result = new ByteArrayBuffer2(array, position, length);
    this.position = newPosition;
    return result;
  }

  @Override public void readBytes(byte[] target, int offset, int length) {
    System.arraycopy(array, position, target, offset, length);
    this.position += length;
  }

  @Override public void readBytes(OutputStream os, int length) throws IOException {
    checkReadable(length);
    os.write(array, position, length);
    position += length;
  }

  @Override public void readBytes(ByteBuffer buffer) {
    int length = buffer.remaining();
    checkReadable(length);
    buffer.put(array, position, length);
    position += length;
  }

  @Override public void skipBytes(int length) {
    checkReadable(length);
    position += length;
  }

  @Override public void mark() {
    mark = position;
  }

  @Override public void reset() {
    if (mark == -1) {
      throw new InvalidMarkException();
    }
    this.position = mark;
  }
}
