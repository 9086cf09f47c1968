/*
 * UTF-8 decoder and encoder with two strategies chosen by the mode given at construction. Mode 0
 * works by hand over the array: decoding copies ASCII runs fast and checks each multi-byte
 * sequence, rejecting overlong forms, encoded surrogates and code points above U+10FFFF, while
 * encoding writes an ASCII prefix and then one to four bytes per char inside a bounded window. Any
 * other mode decodes with the String constructor plus a replacement-character check, and encodes
 * the same way as mode 0 but writes through UnsafeUtil at long positions. Both encoders return the
 * position just past the last written byte.
 */
package app.core;

import com.google.protobuf.InvalidProtocolBufferException;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class Utf8Coder extends BaseAdapter2 {
    /**
     * 0 selects the hand-written array paths; any other value selects the alternative paths.
     */
    public final int mode;

    public Utf8Coder(int i) {
        super();
        this.mode = i;
    }

    @Override
    public final String decodeUtf8(byte[] bytes, int index, int size) throws InvalidProtocolBufferException {
        switch (this.mode) {
            case 0:
                // One sign test covers three bounds: index, size and the bytes left after the
                // window must all be non-negative, or the OR has its sign bit set. Length 10,
                // index 8, size 4 gives 10-8-4 = -2, which falls through to the formatted failure.
                if ((index | size | (bytes.length - index) - size) >= 0) {
                    int limit = index + size;
                    // Each byte yields at most one char, and a four-byte sequence yields two
                    // chars, so size chars always suffice.
                    char[] chars = new char[size];
                    int charCount = 0;
                    // Leading run of ASCII bytes
                    while (index < limit) {
                        byte b = bytes[index];
                        // Negative signed bytes have the high bit set and start or continue a
                        // multi-byte sequence.
                        if (b < 0) {
                            break;
                        }
                        index++;
                        chars[charCount] = (char) b;
                        charCount++;
                    }
                    // Each pass consumes either a run of ASCII bytes or exactly one multi-byte
                    // sequence.
                    while (index < limit) {
                        int next = index + 1;
                        byte lead = bytes[index];
                        if (lead >= 0) {
                            int count = charCount + 1;
                            chars[charCount] = (char) lead;
                            // Copies the ASCII bytes that follow in a tight loop before going back
                            // to the sequence dispatch.
                            while (next < limit) {
                                byte ascii = bytes[next];
                                if (ascii < 0) {
                                    break;
                                }
                                next++;
                                chars[count] = (char) ascii;
                                count++;
                            }
                            charCount = count;
                            index = next;
                        } else if (lead < -32) {
                            // Two-byte sequence
                            if (next >= limit) {
                                // A lead byte at the end of the window leaves no room for its
                                // trailing byte.
                                throw InvalidProtocolBufferException.invalidUtf8();
                            }
                            index += 2;
                            byte second = bytes[next];
                            int count = charCount + 1;
                            // Leads below -62 (0x80 to 0xC1) are stray trailing bytes or overlong
                            // forms of ASCII, so they are rejected, as is a bad trailing byte.
                            if (lead < -62 || Bytes.isNotTrailingByte(second)) {
                                throw InvalidProtocolBufferException.invalidUtf8();
                            }
                            // Five low bits of the lead and six of the trailer: C3 A9 gives
                            // (3<<6)|41 = 233, U+00E9.
                            chars[charCount] = (char) ((second & 63) | ((lead & 31) << 6));
                            charCount = count;
                        } else if (lead < -16) {
                            // Three-byte sequence
                            if (next >= limit - 1) {
                                // Two more bytes must fit inside the window.
                                throw InvalidProtocolBufferException.invalidUtf8();
                            }
                            int thirdIndex = index + 2;
                            byte second = bytes[next];
                            index += 3;
                            byte third = bytes[thirdIndex];
                            int count = charCount + 1;
                            // Lead E0 (-32) with a second byte below A0 would be overlong, and
                            // lead ED (-19) with a second byte of A0 or more would encode a
                            // surrogate in U+D800 to U+DFFF; both are rejected.
                            if (Bytes.isNotTrailingByte(second) || (lead == -32 && second < -96) || (lead == -19 && second >= -96) || Bytes.isNotTrailingByte(third)) {
                                throw InvalidProtocolBufferException.invalidUtf8();
                            }
                            // Four bits of the lead and six from each trailer: E2 82 AC gives
                            // (2<<12)|(2<<6)|44 = 8364, U+20AC.
                            chars[charCount] = (char) (((second & 63) << 6) | ((lead & 15) << 12) | (third & 63));
                            charCount = count;
                        } else {
                            // Four-byte sequence, stored as a surrogate pair
                            if (next >= limit - 2) {
                                // Three more bytes must fit inside the window.
                                throw InvalidProtocolBufferException.invalidUtf8();
                            }
                            byte second = bytes[next];
                            int fourthIndex = index + 3;
                            byte third = bytes[index + 2];
                            index += 4;
                            byte fourth = bytes[fourthIndex];
                            int lowIndex = charCount + 1;
                            // For lead F0 (-16) the shifted lead is 0, so the second byte must be
                            // 90 to BF, which is 0 to 47 after adding 112; F0 80 gives -16 and is
                            // rejected as overlong. For F4 the shifted lead is 2^30, so only 80 to
                            // 8F pass, which caps the result at U+10FFFF; leads F5 and above
                            // always fail.
                            if (Bytes.isNotTrailingByte(second) || (((second + 112) + (lead << 28)) >> 30) != 0 || Bytes.isNotTrailingByte(third) || Bytes.isNotTrailingByte(fourth)) {
                                throw InvalidProtocolBufferException.invalidUtf8();
                            }
                            // Three bits of the lead and six from each trailer give a code point
                            // from 0x10000 to 0x10FFFF.
                            int codePoint = ((second & 63) << 12) | ((lead & 7) << 18) | ((third & 63) << 6) | (fourth & 63);
                            // 55232 is 0xD800 minus 0x10000>>10, so this adds the high surrogate
                            // base and removes the 0x10000 offset in one step: U+1F600 gives 0x7D
                            // + 0xD7C0 = 0xD83D.
                            chars[charCount] = (char) ((codePoint >>> 10) + 55232);
                            // Low ten bits plus 0xDC00 (56320): U+1F600 gives 0xDE00.
                            chars[lowIndex] = (char) ((codePoint & 1023) + 56320);
                            charCount += 2;
                        }
                    }
                    // Only the filled prefix of the buffer becomes the string.
                    return new String(chars, 0, charCount);
                }
                // Out-of-range windows are reported with the array length, index and size.
                ThrowingFactory.throwFormatted("buffer length=%d, index=%d, size=%d", new Object[]{Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(size)});
                return null;
            default: {
                Charset charset = CharsetHolder.UTF_8;
                // The String constructor checks the window bounds itself here.
                String str = new String(bytes, index, size, charset);
                // The platform decoder puts U+FFFD (65533) in place of malformed input instead of
                // failing. When that char appears, re-encoding must give back exactly the input
                // bytes, which holds only if U+FFFD was really in the input; otherwise the input
                // is rejected.
                if (str.indexOf(65533) < 0 || Arrays.equals(str.getBytes(charset), Arrays.copyOfRange(bytes, index, size + index))) {
                    return str;
                }
                throw InvalidProtocolBufferException.invalidUtf8();
            }
        }
    }

    @Override
    public final int encodeUtf8(int index, int size, String str, byte[] bytes) {
        switch (this.mode) {
            case 0: {
                int length = str.length();
                int limit = size + index;
                int i;
                // ASCII fast path stops at the first non-ASCII char or when the window is full.
                for (i = 0; i < length; i++) {
                    int p = i + index;
                    if (p >= limit) {
                        break;
                    }
                    char c = str.charAt(i);
                    if (c >= '\u0080') {
                        break;
                    }
                    bytes[p] = (byte) c;
                }
                int pos;
                // Every char was ASCII and fit, so the end is index plus length.
                if (i == length) {
                    pos = index + length;
                } else {
                    // Resumes at the first unwritten char, which may still be ASCII if the window
                    // filled up.
                    pos = index + i;
                    for (; i < length; i++) {
                        char c = str.charAt(i);
                        if (c < '\u0080' && pos < limit) {
                            bytes[pos] = (byte) c;
                            pos++;
                        } else if (c < '\u0800' && pos <= limit - 2) {
                            int second = pos + 1;
                            // 960 is 0x3C0 and c>>>6 is at most 0x1F, so the byte cast leaves 0xC0
                            // plus the top five bits: 'é' (233) writes C3, then A9.
                            bytes[pos] = (byte) ((c >>> 6) | 960);
                            pos += 2;
                            bytes[second] = (byte) ((c & 63) | 128);
                        } else {
                            // Surrogates land here, and so does any char when fewer than three
                            // bytes remain.
                            if ((c >= '\ud800' && '\udfff' >= c) || pos > limit - 3) {
                                // Reaching this test means c is a surrogate, since a non-surrogate
                                // enters the branch only with under three bytes left; four bytes
                                // of room let a pair be written as one sequence.
                                if (pos <= limit - 4) {
                                    int low = i + 1;
                                    if (low != str.length()) {
                                        char lowChar = str.charAt(low);
                                        if (Character.isSurrogatePair(c, lowChar)) {
                                            int codePoint = Character.toCodePoint(c, lowChar);
                                            // 240 is 0xF0, the four-byte lead; each trailer takes
                                            // six bits with 0x80 set.
                                            bytes[pos] = (byte) ((codePoint >>> 18) | 240);
                                            bytes[pos + 1] = (byte) (((codePoint >>> 12) & 63) | 128);
                                            int fourth = pos + 3;
                                            bytes[pos + 2] = (byte) (((codePoint >>> 6) & 63) | 128);
                                            pos += 4;
                                            bytes[fourth] = (byte) ((codePoint & 63) | 128);
                                            // Skips the low surrogate already used; the loop's
                                            // increment then moves past it.
                                            i = low;
                                            continue;
                                        }
                                        i = low;
                                    }
                                    // A high surrogate without a matching low one, or a lone low
                                    // surrogate, fails with UnpairedSurrogateException.
                                    throw new UnpairedSurrogateException(--i, length);
                                }
                                // With too little room, a lone surrogate is still reported as such
                                // before the out-of-space failure.
                                if ('\ud800' <= c && c <= '\udfff') {
                                    int low = i + 1;
                                    if (low == str.length() || !Character.isSurrogatePair(c, str.charAt(low))) {
                                        throw new UnpairedSurrogateException(i, length);
                                    }
                                }
                                // Otherwise the char does not fit in what is left of the window.
                                ThrowingFactory.throwWriteFailure(c, pos);
                                return 0;
                            }
                            // 480 is 0x1E0 and c>>>12 is at most 0xF, so the byte cast leaves 0xE0
                            // plus the top four bits: '€' (8364) writes E2 82 AC.
                            bytes[pos] = (byte) ((c >>> 12) | 480);
                            int third = pos + 2;
                            bytes[pos + 1] = (byte) (((c >>> 6) & 63) | 128);
                            pos += 3;
                            bytes[third] = (byte) ((c & 63) | 128);
                        }
                    }
                }
                // Index just past the last byte written.
                return pos;
            }
            default: {
                // Same encoding, written through UnsafeUtil
                long pos = index;
                long limit = size + pos;
                int length = str.length();
                // Requires no more chars than window bytes and a window that ends within the
                // array; multi-byte chars are still checked one by one below.
                if (length <= size && bytes.length - size >= index) {
                    int i = 0;
                    while (i < length) {
                        char c = str.charAt(i);
                        if (c >= '\u0080') {
                            break;
                        }
                        UnsafeUtil.putByte(bytes, (byte) c, pos);
                        i++;
                        pos = 1L + pos;
                    }
                    if (i != length) {
                        for (; i < length; i++) {
                            char c = str.charAt(i);
                            if (c < '\u0080' && pos < limit) {
                                UnsafeUtil.putByte(bytes, (byte) c, pos);
                                pos += 1L;
                            } else if (c < '\u0800' && pos <= limit - 2L) {
                                long second = pos + 1L;
                                UnsafeUtil.putByte(bytes, (byte) ((c >>> 6) | 960), pos);
                                pos += 2L;
                                UnsafeUtil.putByte(bytes, (byte) ((c & 63) | 128), second);
                            } else {
                                if ((c >= '\ud800' && '\udfff' >= c) || pos > limit - 3L) {
                                    if (pos <= limit - 4L) {
                                        int low = i + 1;
                                        if (low != length) {
                                            char lowChar = str.charAt(low);
                                            if (Character.isSurrogatePair(c, lowChar)) {
                                                int codePoint = Character.toCodePoint(c, lowChar);
                                                UnsafeUtil.putByte(bytes, (byte) ((codePoint >>> 18) | 240), pos);
                                                UnsafeUtil.putByte(bytes, (byte) (((codePoint >>> 12) & 63) | 128), pos + 1L);
                                                long fourth = pos + 3L;
                                                UnsafeUtil.putByte(bytes, (byte) (((codePoint >>> 6) & 63) | 128), pos + 2L);
                                                pos += 4L;
                                                UnsafeUtil.putByte(bytes, (byte) ((codePoint & 63) | 128), fourth);
                                                i = low;
                                                continue;
                                            }
                                            i = low;
                                        }
                                        throw new UnpairedSurrogateException(--i, length);
                                    }
                                    if ('\ud800' <= c && c <= '\udfff') {
                                        int low = i + 1;
                                        if (low == length || !Character.isSurrogatePair(c, str.charAt(low))) {
                                            throw new UnpairedSurrogateException(i, length);
                                        }
                                    }
                                    ThrowingFactory.throwUnsafeWriteFailure(pos, c);
                                    return 0;
                                }
                                UnsafeUtil.putByte(bytes, (byte) ((c >>> 12) | 480), pos);
                                long third = pos + 2L;
                                UnsafeUtil.putByte(bytes, (byte) (((c >>> 6) & 63) | 128), pos + 1L);
                                pos += 3L;
                                UnsafeUtil.putByte(bytes, (byte) ((c & 63) | 128), third);
                            }
                        }
                    }
                    // Narrowing to int is exact because the end never passes index + size, which
                    // the entry check keeps within the array length.
                    return (int) pos;
                } else {
                    // When the entry check fails, the last char and the window end are passed to
                    // the failure.
                    length--;
                    ThrowingFactory.throwOutOfSpace(str.charAt(length), index + size);
                }
                return 0;
            }
        }
    }
}
