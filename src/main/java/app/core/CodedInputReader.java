/*
 * Decodes protocol-buffer wire format from a slice of a byte array. bufferPos advances from
 * bufferStart, and bufferSize is the exclusive end that reads may reach. pushLimit and setLimit
 * shrink bufferSize to the current message limit, keeping the hidden byte count in pendingSkip so
 * it can be restored when the limit changes. Typed readers build on the raw varint, little-endian
 * and length-prefixed readers, and every bad or short input throws InvalidProtocolBufferException.
 * readTag records lastTag, which checkLastTagWas uses to verify that a skipped group ends with the
 * matching end-group tag.
 */
package app.core;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Arrays;

public final class CodedInputReader extends CodedInput {

    /**
     * Tag most recently returned by readTag; set to 0 when readTag hits the end of the readable
     * region.
     */
    public int lastTag;
    public final byte[] buffer;
    /**
     * Exclusive end index for reads: offset + length, minus whatever pendingSkip currently hides
     * beyond the limit.
     */
    public int bufferSize;
    /**
     * Origin for getBytesRead and for limits, which are counted in bytes from here rather than
     * from index 0.
     */
    public final int bufferStart;
    /**
     * Number of bytes cut from the end of the slice by the current limit; recomputeBufferLimit
     * adds them back before trimming again.
     */
    public int pendingSkip;
    public int bufferPos;
    /**
     * Integer.MAX_VALUE means no limit; otherwise this is a byte count measured from bufferStart.
     */
    public int currentLimit = 2147483647;

    /**
     * Reads buffer[offset, offset + length) in place; the array reference is stored, not copied.
     */
    public CodedInputReader(byte[] buffer, int offset, int length, boolean slice) {
        this.buffer = buffer;
        this.bufferSize = offset + length;
        this.bufferPos = offset;
        this.bufferStart = offset;
    }

    @Override
    public int getBytesRead() {
        // Counts from bufferStart, so for a slice starting at offset 20 with bufferPos 35 this
        // returns 15.
        return this.bufferPos - this.bufferStart;
    }

    @Override
    public int readFixed32() throws InvalidProtocolBufferException {
        return readRawLittleEndian32();
    }

    @Override
    public double readDouble() throws InvalidProtocolBufferException {
        // The eight bytes are read little-endian and reinterpreted as IEEE 754 bits.
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    @Override
    public long readVarint64() throws InvalidProtocolBufferException {
        return readRawVarint64();
    }

    @Override
    public int readTag() throws InvalidProtocolBufferException {
        if (isAtEnd()) {
            this.lastTag = 0;
            return 0;
        }
        int tag = readRawVarint32();
        this.lastTag = tag;
        if (tag >>> 3 != 0) {
            return tag;
        }
        throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
    }

    @Override
    public int readVarint32() throws InvalidProtocolBufferException {
        return readRawVarint32();
    }

    @Override
    public ByteString readBytes() throws InvalidProtocolBufferException {
        // Reads a varint length and copies that many bytes out of the buffer, so the result does
        // not share the array.
        int size = readRawVarint32();
        byte[] bytes = this.buffer;
        if (size > 0 && size <= this.bufferSize - this.bufferPos) {
            ByteString copy = ByteString.copyFrom(bytes, this.bufferPos, size);
            this.bufferPos += size;
            return copy;
        }
        // A zero length returns the shared empty value without touching the buffer.
        if (size == 0) {
            return ByteString.EMPTY;
        }
        // A positive size past bufferSize is reported as truncated, and a negative size as
        // negativeSize; for example, a size of 5 with 3 bytes left throws truncatedMessage.
        if (size <= 0 || size > this.bufferSize - this.bufferPos) {
            if (size > 0) {
                throw InvalidProtocolBufferException.truncatedMessage();
            }
            if (size != 0) {
                throw InvalidProtocolBufferException.negativeSize();
            }
            bytes = Bytes.EMPTY_BYTES;
        } else {
            bytes = Arrays.copyOfRange(bytes, this.bufferPos, this.bufferPos + size);
            this.bufferPos += size;
        }
        ByteString empty = ByteString.EMPTY;
        return new ByteString(bytes);
    }

    @Override
    public boolean isAtEnd() {
        // Because bufferSize is trimmed by the limit, this is also true at the end of an embedded
        // message.
        return this.bufferPos == this.bufferSize;
    }

    @Override
    public void checkLastTagWas(int tag) throws InvalidProtocolBufferException {
        if (this.lastTag != tag) {
            // Raised when a group's closing tag has a different field number or wire type than
            // expected.
            throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
        }
    }

    @Override
    public long readSFixed64() throws InvalidProtocolBufferException {
        return readRawLittleEndian64();
    }

    @Override
    public int readSInt32() throws InvalidProtocolBufferException {
        int value = readRawVarint32();
        // ZigZag decoding maps 0→0, 1→-1, 2→1 and 3→-2: the low bit chooses the sign and the other
        // bits give the magnitude.
        return -(value & 1) ^ (value >>> 1);
    }

    // Fast path decodes in place when at least ten bytes remain; otherwise falls back byte by byte.
    public long readRawVarint64() throws InvalidProtocolBufferException {
        int pos = this.bufferPos;
        int limit = this.bufferSize;
        if (limit != pos) {
            int next = pos + 1;
            byte[] buf = this.buffer;
            byte first = buf[pos];
            // A byte with its high bit clear is a whole varint, so for example 0x05 returns 5
            // after one byte.
            if (first >= 0) {
                this.bufferPos = next;
                return first;
            }
            // With nine or more bytes after the first, all ten bytes of the longest varint are in
            // range, so the unrolled steps skip bounds checks.
            if (limit - next >= 9) {
                int end = pos + 2;
                // Each further byte is shifted into place and XORed with the running value.
                // Because the first byte is negative, the sign of the running value flips with
                // each byte that still has its high bit set, so the tests alternate between < 0
                // and >= 0 to find the last byte. The XOR constants then cancel the continuation
                // bits folded in by earlier bytes. Example: 0xAC 0x02 gives x7 = 0xFFFFFEAC, which
                // is negative, and XOR with 0xFFFFFF80 leaves 300.
                int x7 = buf[next] << 7 ^ first;
                long result;
                if (x7 < 0) {
                    result = x7 ^ 0xffffff80;
                } else {
                    int idx3 = pos + 3;
                    int x14 = buf[end] << 14 ^ x7;
                    if (x14 >= 0) {
                        result = x14 ^ 0x3f80;
                        end = idx3;
                    } else {
                        int idx = pos + 4;
                        int x21 = x14 ^ buf[idx3] << 21;
                        if (x21 >= 0) {
                            end = pos + 5;
                            long x28 = x21 ^ (long) buf[idx] << 28;
                            if (x28 < 0L) {
                                idx = pos + 6;
                                long x35 = x28 ^ (long) buf[end] << 35;
                                if (x35 < 0L) {
                                    result = -34093383808L ^ x35;
                                    end = idx;
                                } else {
                                    end = pos + 7;
                                    long x42 = x35 ^ (long) buf[idx] << 42;
                                    if (x42 >= 0L) {
                                        result = 4363953127296L ^ x42;
                                    } else {
                                        idx = pos + 8;
                                        long x49 = x42 ^ (long) buf[end] << 49;
                                        if (x49 >= 0L) {
                                            end = pos + 9;
                                            result = x49 ^ (long) buf[idx] << 56 ^ 0xfe03f80fe03f80L;
                                            // A negative value here means the ninth byte had its
                                            // high bit set, so a tenth byte must exist and end the
                                            // varint.
                                            if (result < 0L) {
                                                pos += 10;
                                                // If even the tenth byte continues, the slow path
                                                // re-reads from the unchanged bufferPos and throws
                                                // malformedVarint.
                                                if (buf[end] < 0L) {
                                                    return readRawVarint64SlowPath();
                                                }
                                                end = pos;
                                            }
                                        } else {
                                            result = -558586000294016L ^ x49;
                                            end = idx;
                                        }
                                    }
                                }
                            } else {
                                result = 266354560L ^ x28;
                            }
                        } else {
                            result = 0xffe03f80 ^ x21;
                            end = idx;
                        }
                    }
                }
                this.bufferPos = end;
                return result;
            }
        }
        // Reached at the end of the buffer, where the slow path throws truncatedMessage, or when
        // fewer than ten bytes remain, where it reads with a bounds check on each byte.
        return readRawVarint64SlowPath();
    }

    @Override
    public int readInt32() throws InvalidProtocolBufferException {
        return readRawVarint32();
    }

    @Override
    public int readSFixed32() throws InvalidProtocolBufferException {
        return readRawLittleEndian32();
    }

    public long readRawLittleEndian64() throws InvalidProtocolBufferException {
        int pos = this.bufferPos;
        // The bounds check runs before bufferPos moves, so a short read leaves the position
        // unchanged.
        if (this.bufferSize - pos < 8) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        this.bufferPos = pos + 8;
        byte[] buf = this.buffer;
        // The byte at pos is least significant; masking with 255 stops sign extension from
        // corrupting the higher bytes.
        return ((((long) buf[pos + 7]) & 255) << 56) | (((long) buf[pos]) & 255) | ((((long) buf[pos + 1]) & 255) << 8) | ((((long) buf[pos + 2]) & 255) << 16) | ((((long) buf[pos + 3]) & 255) << 24) | ((((long) buf[pos + 4]) & 255) << 32) | ((((long) buf[pos + 5]) & 255) << 40) | ((((long) buf[pos + 6]) & 255) << 48);
    }

    @Override
    public void setLimit(int limit) {
        // Unlike pushLimit, this sets an absolute limit without checks; it is how a caller puts
        // back the old limit returned by pushLimit.
        this.currentLimit = limit;
        recomputeBufferLimit();
    }

    @Override
    public String readStringRequireUtf8() throws InvalidProtocolBufferException {
        String result;
        int size = readRawVarint32();
        // Decodes with Utf8.encoder instead of the String constructor used by readString; the size
        // checks are the same.
        if (size > 0 && size <= this.bufferSize - this.bufferPos) {
            result = Utf8.encoder.decode(this.buffer, this.bufferPos, size);
            this.bufferPos += size;
        } else {
            if (size == 0) {
                return "";
            }
            // Reached only for a size outside 1..remaining, so a nonzero size that is not negative
            // must be too long.
            if (size <= 0) {
                throw InvalidProtocolBufferException.negativeSize();
            }
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        return result;
    }

    public long readRawVarint64SlowPath() throws InvalidProtocolBufferException {
        long result = 0;
        // Shifts 0, 7, …, 63 allow ten bytes, each adding its low seven bits; a tenth byte with
        // the high bit set falls through to malformedVarint. Example: 0xAC 0x02 gives 0x2C | 2 <<
        // 7 = 300.
        for (int shift = 0; shift < 64; shift += 7) {
            int pos = this.bufferPos;
            // Checked before each byte, so a varint cut off by the limit throws truncatedMessage
            // instead of reading past bufferSize.
            if (pos == this.bufferSize) {
                throw InvalidProtocolBufferException.truncatedMessage();
            }
            this.bufferPos = pos + 1;
            byte b = this.buffer[pos];
            result |= ((long) (b & Byte.MAX_VALUE)) << shift;
            if ((b & 128) == 0) {
                return result;
            }
        }
        throw InvalidProtocolBufferException.malformedVarint();
    }

    public void recomputeBufferLimit() {
        // Restores the previously hidden bytes first, so a wider limit can expose them again.
        // Example: bufferStart 0, bufferSize 100 and limit 30 give pendingSkip 70 and bufferSize
        // 30; a later setLimit(Integer.MAX_VALUE) restores bufferSize to 100 and pendingSkip to 0.
        this.bufferSize += this.pendingSkip;
        int bufferEnd = this.bufferSize - this.bufferStart;
        int limit = this.currentLimit;
        if (bufferEnd > limit) {
            this.pendingSkip = bufferEnd - limit;
            this.bufferSize -= this.pendingSkip;
        } else {
            this.pendingSkip = 0;
        }
    }

    @Override
    public int pushLimit(int byteLimit) throws InvalidProtocolBufferException {
        if (byteLimit >= 0) {
            int newLimit = getBytesRead() + byteLimit;
            // A negative sum means getBytesRead() + byteLimit overflowed int.
            if (newLimit < 0) {
                throw new InvalidProtocolBufferException("Failed to parse the message.");
            }
            int oldLimit = this.currentLimit;
            // A nested limit may not extend past the enclosing one.
            if (newLimit > oldLimit) {
                throw InvalidProtocolBufferException.truncatedMessage();
            }
            this.currentLimit = newLimit;
            recomputeBufferLimit();
            return oldLimit;
        }
        throw InvalidProtocolBufferException.negativeSize();
    }

    @Override
    public boolean readBool() throws InvalidProtocolBufferException {
        // Reads the full 64-bit varint, so any nonzero encoding, however long, is true.
        return readRawVarint64() != 0;
    }

    @Override
    public float readFloat() throws InvalidProtocolBufferException {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    @Override
    public int readUInt32() throws InvalidProtocolBufferException {
        return readRawVarint32();
    }

    @Override
    public boolean skipField(int tag) throws IOException {
        // The low three bits of the tag are the wire type and choose how many bytes to skip.
        int wireType = tag & 7;
        if (wireType == 0) {
            int count = 0;
            // With ten bytes available, the scan needs no end check; it stops at the first byte
            // with its high bit clear.
            if (this.bufferSize - this.bufferPos >= 10) {
                while (count < 10) {
                    byte[] buf = this.buffer;
                    int pos = this.bufferPos;
                    this.bufferPos = pos + 1;
                    if (buf[pos] >= 0) {
                        return true;
                    }
                    count++;
                }
                throw InvalidProtocolBufferException.malformedVarint();
            }
            // Near the end, each byte is bounds-checked, so a cut-off varint throws
            // truncatedMessage.
            while (count < 10) {
                int pos = this.bufferPos;
                if (pos != this.bufferSize) {
                    this.bufferPos = pos + 1;
                    if (this.buffer[pos] >= 0) {
                        return true;
                    }
                    count++;
                } else {
                    throw InvalidProtocolBufferException.truncatedMessage();
                }
            }
            throw InvalidProtocolBufferException.malformedVarint();
        }
        if (wireType != 1) {
            if (wireType != 2) {
                if (wireType == 3) {
                    skipMessage();
                    // The expected end tag keeps the field number and uses wire type 4, so a group
                    // opened as tag 11 must close with tag 12.
                    checkLastTagWas((((tag >>> 3) << 3) | 4));
                    return true;
                }
                if (wireType == 4) {
                    // An end-group tag is not skipped; false tells the caller that the enclosing
                    // group ends here.
                    return false;
                }
                if (wireType == 5) {
                    skipRawBytes(4);
                    return true;
                }
                throw InvalidProtocolBufferException.invalidWireType();
            }
            // Length-delimited field: the varint length is read first, and skipRawBytes rejects a
            // negative or too-long value.
            skipRawBytes(readRawVarint32());
            return true;
        }
        skipRawBytes(8);
        return true;
    }

    @Override
    public long readUInt64() throws InvalidProtocolBufferException {
        return readRawVarint64();
    }

    public void skipRawBytes(int length) throws InvalidProtocolBufferException {
        // The position moves only after both checks pass.
        if (length < 0 || length > this.bufferSize - this.bufferPos) {
            if (length < 0) {
                throw InvalidProtocolBufferException.negativeSize();
            }
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        this.bufferPos += length;
    }

    @Override
    public String readString() throws InvalidProtocolBufferException {
        String str;
        int size = readRawVarint32();
        if (size > 0 && size <= this.bufferSize - this.bufferPos) {
            // Decodes through the String constructor with Bytes.UTF8, after the same size checks
            // as readStringRequireUtf8.
            str = new String(this.buffer, this.bufferPos, size, Bytes.UTF8);
            this.bufferPos += size;
        } else {
            if (size == 0) {
                return "";
            }
            if (size < 0) {
                throw InvalidProtocolBufferException.negativeSize();
            }
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        return str;
    }

    @Override
    public long readSInt64() throws InvalidProtocolBufferException {
        return readZigZag64();
    }

    public int readRawLittleEndian32() throws InvalidProtocolBufferException {
        int pos = this.bufferPos;
        if (this.bufferSize - pos < 4) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        this.bufferPos = pos + 4;
        byte[] buf = this.buffer;
        // The byte at pos is least significant, and masking each byte with 255 avoids sign
        // extension.
        return (buf[pos] & 255) | ((buf[pos + 1] & 255) << 8) | ((buf[pos + 2] & 255) << 16) | ((buf[pos + 3] & 255) << 24);
    }

    // Fast path decodes in place when at least ten bytes remain; otherwise falls back byte by byte.
    public int readRawVarint32() throws InvalidProtocolBufferException {
        int pos = this.bufferPos;
        int limit = this.bufferSize;
        if (limit != pos) {
            int next = pos + 1;
            byte[] buf = this.buffer;
            byte first = buf[pos];
            if (first >= 0) {
                this.bufferPos = next;
                return first;
            }
            // Uses the same sign-alternation scheme as readRawVarint64, but only the first five
            // bytes contribute to the 32-bit result.
            if (limit - next >= 9) {
                int end = pos + 2;
                int x7 = buf[next] << 7 ^ first;
                int result;
                if (x7 < 0) {
                    result = x7 ^ 0xffffff80;
                } else {
                    int idx = pos + 3;
                    int x14 = buf[end] << 14 ^ x7;
                    if (x14 < 0) {
                        end = pos + 4;
                        int x21 = x14 ^ buf[idx] << 21;
                        if (x21 >= 0) {
                            idx = pos + 5;
                            byte b28 = buf[end];
                            result = x21 ^ b28 << 28 ^ 0xfe03f80;
                            // If the fifth byte still continues, up to five more bytes are
                            // consumed and only checked for termination, because negative int32
                            // values are encoded as ten-byte varints whose upper bytes do not fit
                            // in an int.
                            if (b28 < 0) {
                                end = pos + 6;
                                if (buf[idx] < 0) {
                                    idx = pos + 7;
                                    if (buf[end] >= 0) {
                                        end = idx;
                                    } else {
                                        end = pos + 8;
                                        if (buf[idx] < 0) {
                                            idx = pos + 9;
                                            if (buf[end] >= 0) {
                                                end = idx;
                                            } else {
                                                pos += 10;
                                                if (buf[idx] < 0) {
                                                    // Casting to int keeps the low 32 bits of the
                                                    // slow-path result.
                                                    return (int) readRawVarint64SlowPath();
                                                }
                                                end = pos;
                                            }
                                        }
                                    }
                                }
                            } else {
                                end = idx;
                            }
                        } else {
                            result = 0xffe03f80 ^ x21;
                        }
                    } else {
                        result = x14 ^ 0x3f80;
                        end = idx;
                    }
                }
                this.bufferPos = end;
                return result;
            }
        }
        // The cast keeps the low 32 bits, matching the fast path.
        return (int) readRawVarint64SlowPath();
    }

    @Override
    public long readZigZag64() throws InvalidProtocolBufferException {
        long value = readRawVarint64();
        // 64-bit ZigZag decoding, for example 3 → -2 and 4 → 2.
        return -(value & 1L) ^ (value >>> 1);
    }
}
