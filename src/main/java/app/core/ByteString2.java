/*
 * Wraps a byte array and gives it content-based equality and hashing, unsigned lexicographic
 * ordering, range comparison, slicing, ASCII lowercasing, and text views as UTF-8, hex and Base64.
 * The hash code and the UTF-8 string are computed on first use and cached in transient fields, so
 * both are rebuilt after deserialization. Reads go straight to the wrapped array. toByteArray
 * returns a copy, but internalArray returns the array itself, and a full-range substring or a
 * lowercasing that finds no uppercase letter returns the same object. toString builds a short
 * bracketed summary: text when the bytes decode to printable UTF-8, hex otherwise.
 */
package app.core;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Arrays;

import kotlin.text.Charsets;

public class ByteString2 implements Serializable, Comparable {
    public static final ByteString2 EMPTY = new ByteString2(new byte[0]);
    /**
     * Zero means not yet computed, so an array whose real hash is zero is rehashed on every call.
     */
    public transient int hashCodeCache;
    public final byte[] data;
    /**
     * Null until utf8() fills it.
     */
    public transient String utf8Cache;

    /**
     * Stores the reference without copying, so later writes to that array change this value and
     * can leave the cached hash and text stale.
     */
    public ByteString2(byte[] data) {
        this.data = data;
    }

    /**
     * Compares byteCount bytes of this array, starting at offset, with other, starting at
     * otherOffset. It returns false instead of throwing when either range is negative or runs past
     * its array, and true for byteCount 0 with valid offsets. Example: data {1,2,3}, offset 1,
     * other {9,2,3}, otherOffset 1, byteCount 2 gives true.
     */
    public boolean rangeEquals(int offset, int otherOffset, int byteCount, byte[] other) {
        if (offset >= 0 && offset <= this.data.length - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount) {
            for (int i = 0; i < byteCount; i++) {
                if (this.data[i + offset] != other[i + otherOffset]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Identity short-circuits to true. The size check is what makes equality exact: rangeEquals
     * only covers this.data.length bytes, so without the check a longer value that starts with
     * these bytes would compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other != this) {
            if ((other instanceof ByteString2) && ((ByteString2) other).size() == this.data.length) {
                ByteString2 next = (ByteString2) other;
                if (next.rangeEquals(0, 0, this.data.length, this.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public byte[] internalArray() {
        return this.data;
    }

    /**
     * Decodes the whole array once and caches the result; malformed sequences become replacement
     * characters, as the String constructor does.
     */
    public final String utf8() {
        String result = this.utf8Cache;
        if (result == null) {
            byte[] bytes = internalArray();
            result = new String(bytes, Charsets.UTF_8);
            this.utf8Cache = result;
        }
        return result;
    }

    /**
     * Copies the first byteCount bytes into the okio buffer; byteCount is not checked here.
     */
    public void write(okio.Buffer buffer, int byteCount) {
        buffer.write(this.data, 0, byteCount);
    }

    public byte getByte(int pos) {
        return this.data[pos];
    }

    /**
     * Compares bytes as unsigned values and then by length when one value is a prefix of the
     * other; a non-ByteString2 argument throws ClassCastException. Example: {0x80} against {0x7F}
     * compares 128 with 127 and returns 1, though the signed bytes order the other way; {1,2}
     * against {1,2,0} returns -1.
     */
    @Override
    public final int compareTo(Object other) {
        ByteString2 that = (ByteString2) other;
        int sizeA = size();
        int sizeB = that.size();
        int minSize = Math.min(sizeA, sizeB);
        for (int i = 0; i < minSize; i++) {
            int byteA = getByte(i) & 0xFF;
            int byteB = that.getByte(i) & 0xFF;
            if (byteA == byteB) {
                continue;
            }
            return byteA < byteB ? -1 : 1;
        }
        if (sizeA == sizeB) {
            return 0;
        }
        return sizeA < sizeB ? -1 : 1;
    }

    /**
     * Arrays.hashCode hashes the content, so equal contents give equal hashes; an empty array
     * hashes to 1.
     */
    @Override
    public int hashCode() {
        int h = this.hashCodeCache;
        if (h != 0) {
            return h;
        }
        int result = Arrays.hashCode(this.data);
        this.hashCodeCache = result;
        return result;
    }

    /**
     * A fresh copy, so callers may modify it without affecting this value.
     */
    public byte[] toByteArray() {
        return Arrays.copyOf(this.data, this.data.length);
    }

    public int size() {
        return this.data.length;
    }

    /**
     * Decodes with the given charset on every call; unlike utf8(), nothing is cached.
     */
    public String string(Charset charset) {
        return new String(this.data, charset);
    }

    /**
     * Emits two characters per byte, high nibble first, looked up in ValidationUtils.HEX_DIGITS;
     * masking with 0xFF keeps negative bytes in 0..255. Example: byte 0xAB gives HEX_DIGITS[10]
     * then HEX_DIGITS[11], and an empty array gives an empty string.
     */
    public String hex() {
        byte[] data = this.data;
        int length = data.length;
        char[] hexNibblesArray = ValidationUtils.HEX_DIGITS;
        char[] hexArray = new char[length * 2];
        int index = 0;
        for (byte value : data) {
            int v = value & 0xFF;
            hexArray[index++] = hexNibblesArray[v >> 4];
            hexArray[index++] = hexNibblesArray[v & 0x0F];
        }
        return new String(hexArray);
    }

    /**
     * Produces padded output of ceil(n/3)*4 characters, using the Base64Alphabet.STANDARD table.
     * Example: 5 input bytes give an 8-byte output with fullEnd 3; the loop writes 4 characters
     * for bytes 0 to 2, and the last 2 bytes give three characters plus one '='.
     */
    public String base64() {
        byte[] alphabet = Base64Alphabet.STANDARD;
        byte[] data = this.data;
        byte[] out = new byte[(data.length + 2) / 3 * 4];
        int fullEnd = data.length - data.length % 3;
        int in = 0;
        int pos = 0;
        // Encode complete 3-byte groups into 4 characters each
        while (in < fullEnd) {
            byte b0 = data[in];
            byte b1 = data[in + 1];
            byte b2 = data[in + 2];
            in += 3;
            // The 24 bits of a group become four 6-bit indexes: the top 6 bits of b0; b0's low 2
            // with b1's top 4; b1's low 4 with b2's top 2; and b2's low 6.
            out[pos] = alphabet[(b0 & 0xff) >> 2];
            out[pos + 1] = alphabet[(b0 & 3) << 4 | (b1 & 0xff) >> 4];
            out[pos + 2] = alphabet[(b1 & 0xf) << 2 | (b2 & 0xff) >> 6];
            out[pos + 3] = alphabet[b2 & 0x3f];
            pos += 4;
        }
        // Encode the trailing 1 or 2 bytes with '=' padding
        int remaining = data.length - fullEnd;
        if (remaining == 1) {
            byte b0 = data[in];
            out[pos] = alphabet[(b0 & 0xff) >> 2];
            out[pos + 1] = alphabet[(b0 & 3) << 4];
            out[pos + 2] = '=';
            out[pos + 3] = '=';
        } else if (remaining == 2) {
            byte b0 = data[in];
            byte b1 = data[in + 1];
            out[pos] = alphabet[(b0 & 0xff) >> 2];
            out[pos + 1] = alphabet[(b0 & 3) << 4 | (b1 & 0xff) >> 4];
            out[pos + 2] = alphabet[(b1 & 0xf) << 2];
            out[pos + 3] = '=';
        }
        return new String(out, Charsets.UTF_8);
    }

    /**
     * Returns a ByteString2 over a copy of data[beginIndex, endIndex). An empty range gives a
     * zero-length copy. Example: on size 5, substring(1, 3) copies bytes 1 and 2, and substring(0,
     * 5) returns this.
     */
    public ByteString2 substring(int beginIndex, int endIndex) {
        // Bounds errors go through Checks.illegalArgument; the null returns are reached only if that call
        // returns.
        if (beginIndex >= 0) {
            if (endIndex <= this.data.length) {
                if (endIndex - beginIndex >= 0) {
                    if (beginIndex == 0 && endIndex == this.data.length) {
                        return this;
                    }
                    return new ByteString2(kotlin.collections.ArraysKt.copyOfRange(this.data, beginIndex, endIndex));
                }
                Checks.illegalArgument("endIndex < beginIndex");
                return null;
            }
            Checks.illegalArgument("endIndex > length(" + this.data.length + ')');
            return null;
        }
        Checks.illegalArgument("beginIndex < 0");
        return null;
    }

    /**
     * Lowercases only bytes 65 to 90 ('A' to 'Z') by adding 32 and leaves every other byte,
     * non-ASCII included, alone. Nothing is copied until the first uppercase byte is found.
     * Example: {'a','B'} copies at i = 1 and writes 66 + 32 = 98, 'b'.
     */
    public ByteString2 toAsciiLowercase() {
        for (int i = 0; i < this.data.length; i++) {
            byte b = this.data[i];
            if (b >= 65 && b <= 90) {
                byte[] source = this.data;
                byte[] copy = Arrays.copyOf(source, source.length);
                // Bytes before i were already checked and need no change, so the scan of the copy
                // resumes after i.
                int index = i + 1;
                int v = b + 32;
                copy[i] = (byte) v;
                while (index < copy.length) {
                    byte c = copy[index];
                    if (c >= 65 && c <= 90) {
                        int lower = c + 32;
                        copy[index] = (byte) lower;
                    }
                    index++;
                }
                return new ByteString2(copy);
            }
        }
        return this;
    }

    /**
     * True when the first length bytes of prefix equal the first length bytes of this. It returns
     * false rather than throwing when either value is shorter than length, and true for length 0.
     */
    public boolean startsWith(ByteString2 prefix, int length) {
        return prefix.rangeEquals(0, 0, length, this.data);
    }

    /**
     * Summarizes at most 64 code points. Printable UTF-8 is shown as text with backslash, newline
     * and carriage return escaped; anything else is shown as hex. Example: the bytes h, i and
     * newline give [text=hi\n] with a literal backslash-n; a single zero byte gives [hex=] holding
     * its two hex digits; 100 bytes of 'a' stop at 64 and give [size=100 text=, then 64 a's and an
     * ellipsis.
     */
    @Override
    public String toString() {
        byte[] data = this.data;
        if (data.length == 0) {
            return "[size=0]";
        }
        int length = data.length;
        int index = 0;
        // number of UTF-16 chars in the printable prefix, or -1 if the bytes are not printable text
        int charCount = 0;
        // Once this reaches 64, the scan stops and the text is truncated.
        int codePointCount = 0;
        outer:
        while (index < length) {
            byte b0 = data[index];
            // The UTF-16 length of the current code point, lowered to 1 below U+10000, so only
            // four-byte sequences count 2.
            int charLength = 2;
            if (b0 < 0) {
                int nextCount;
                // Shifting a negative byte is arithmetic. Here -2 means the lead bits 110, a
                // two-byte sequence; below, -2 after a shift by 4 means 1110 and after a shift by
                // 3 means 11110. Any other negative byte, such as a continuation byte, starts no
                // valid sequence.
                if (b0 >> 5 == -2) {
                    int end = index + 1;
                    // A sequence cut off by the end of the array is invalid, and so is a following
                    // byte without the 10 continuation marker.
                    if (length <= end) {
                        // At any invalid spot, having already reached 64 code points ends the scan
                        // with the text kept; otherwise control falls to the end of the loop,
                        // which marks the data as non-text.
                        if (codePointCount == 64) {
                            break;
                        }
                    } else {
                        byte b1 = data[end];
                        if ((b1 & 0xc0) != 0x80) {
                            if (codePointCount == 64) {
                                break;
                            }
                        } else {
                            // XOR strips the marker bits: b0 << 6 supplies its low 5 bits, b1 its
                            // low 6, and 0xf80 cancels the 110 and 10 patterns along with their
                            // sign extension. Example: C3 A9 decodes to 0xE9.
                            int codePoint = b1 ^ 0xf80 ^ b0 << 6;
                            // Values below 0x80 are overlong encodings and are rejected.
                            if (codePoint < 128) {
                                if (codePointCount == 64) {
                                    break;
                                }
                            } else {
                                nextCount = codePointCount + 1;
                                if (codePointCount == 64) {
                                    break;
                                }
                                // Printable means newline, carriage return, or any value outside
                                // the controls below 32 and the range 127 to 159, but never
                                // U+FFFD; the two checks below use the same test.
                                if ((codePoint == 10 || codePoint == 13 || (codePoint < 0 || codePoint >= 32) && (127 > codePoint || codePoint >= 160))
                                        && codePoint != 65533) {
                                    if (codePoint < 65536) {
                                        charLength = 1;
                                    }
                                    charCount += charLength;
                                    index += 2;
                                    codePointCount = nextCount;
                                    continue;
                                }
                            }
                        }
                    }
                } else if (b0 >> 4 == -2) {
                    // Three-byte sequence: both following bytes must be present and carry the
                    // continuation marker.
                    int end = index + 2;
                    if (length <= end) {
                        if (codePointCount == 64) {
                            break;
                        }
                    } else {
                        byte b1 = data[index + 1];
                        if ((b1 & 0xc0) != 0x80) {
                            if (codePointCount == 64) {
                                break;
                            }
                        } else {
                            byte b2 = data[end];
                            if ((b2 & 0xc0) != 0x80) {
                                if (codePointCount == 64) {
                                    break;
                                }
                            } else {
                                // Decodes the same way; the constant cancels the 1110 marker, the
                                // two 10 markers and their sign extension.
                                int codePoint = b2 ^ 0xfffe1f80 ^ b1 << 6 ^ b0 << 12;
                                // Values below 0x800 are overlong, and values from 0xD800 up to
                                // 0xE000 are surrogates; both are rejected.
                                if (codePoint < 2048) {
                                    if (codePointCount == 64) {
                                        break;
                                    }
                                } else if (55296 <= codePoint && codePoint < 57344) {
                                    if (codePointCount == 64) {
                                        break;
                                    }
                                } else {
                                    nextCount = codePointCount + 1;
                                    if (codePointCount == 64) {
                                        break;
                                    }
                                    if ((codePoint == 10 || codePoint == 13 || (codePoint < 0 || codePoint >= 32) && (127 > codePoint || codePoint >= 160))
                                            && codePoint != 65533) {
                                        if (codePoint < 65536) {
                                            charLength = 1;
                                        }
                                        charCount += charLength;
                                        index += 3;
                                        codePointCount = nextCount;
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                } else if (b0 >> 3 != -2) {
                    // Lead bytes 10xxxxxx and 11111xxx start no valid sequence.
                    if (codePointCount == 64) {
                        break;
                    }
                } else {
                    int end = index + 3;
                    if (length <= end) {
                        if (codePointCount == 64) {
                            break;
                        }
                    } else {
                        byte b1 = data[index + 1];
                        if ((b1 & 0xc0) != 0x80) {
                            if (codePointCount == 64) {
                                break;
                            }
                        } else {
                            byte b2 = data[index + 2];
                            if ((b2 & 0xc0) != 0x80) {
                                if (codePointCount == 64) {
                                    break;
                                }
                            } else {
                                byte b3 = data[end];
                                if ((b3 & 0xc0) != 0x80) {
                                    if (codePointCount == 64) {
                                        break;
                                    }
                                } else {
                                    // Results above 0x10FFFF, in the surrogate range, or below
                                    // 0x10000 (overlong) are rejected, so an accepted four-byte
                                    // value always counts two UTF-16 chars.
                                    int codePoint = b3 ^ 0x381f80 ^ b2 << 6 ^ b1 << 12 ^ b0 << 18;
                                    if (codePoint > 1114111) {
                                        if (codePointCount == 64) {
                                            break;
                                        }
                                    } else if (55296 <= codePoint && codePoint < 57344) {
                                        if (codePointCount == 64) {
                                            break;
                                        }
                                    } else if (codePoint < 65536) {
                                        if (codePointCount == 64) {
                                            break;
                                        }
                                    } else {
                                        nextCount = codePointCount + 1;
                                        if (codePointCount == 64) {
                                            break;
                                        }
                                        if ((codePoint == 10 || codePoint == 13 || (codePoint < 0 || codePoint >= 32) && (127 > codePoint || codePoint >= 160))
                                                && codePoint != 65533) {
                                            if (codePoint < 65536) {
                                                charLength = 1;
                                            }
                                            charCount += charLength;
                                            index += 4;
                                            codePointCount = nextCount;
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // A non-negative lead byte is plain ASCII.
                int nextCount = codePointCount + 1;
                if (codePointCount == 64) {
                    break;
                }
                // For a byte from 0 to 127, this admits only 10, 13 and 32 to 126.
                if ((b0 == 10 || b0 == 13 || (b0 < 0 || b0 >= 32) && (127 > b0 || b0 >= 160)) && b0 != 65533) {
                    charCount += b0 < 65536 ? 1 : 2;
                    index++;
                    // Fast path over a run of ASCII bytes
                    while (true) {
                        codePointCount = nextCount;
                        if (index < length) {
                            byte b1 = data[index];
                            if (b1 >= 0) {
                                index++;
                                nextCount = codePointCount + 1;
                                if (codePointCount == 64) {
                                    break outer;
                                }
                                // A non-printable ASCII byte leaves the fast path and falls
                                // through to marking the data as non-text.
                                if (b1 != 10 && b1 != 13 && (b1 >= 0 && b1 < 32 || 127 <= b1 && b1 < 160) || b1 == 65533) {
                                    break;
                                }
                                charCount += b1 < 65536 ? 1 : 2;
                                continue;
                            }
                        }
                        // Reached at the end of the array or at a negative byte, which the outer
                        // loop then decodes.
                        continue outer;
                    }
                }
            }
            // Reached only after finding an invalid or non-printable sequence before the
            // 64-code-point limit.
            charCount = -1;
            break;
        }
        if (charCount == -1) {
            // Binary data of up to 64 bytes is shown in full hex; longer data shows its size, the
            // first 64 bytes in hex and an ellipsis.
            if (data.length <= 64) {
                return "[hex=" + hex() + "]";
            }
            StringBuilder append = new StringBuilder("[size=").append(data.length).append(" hex=");
            if (64 <= data.length) {
                ByteString2 byteString2 = 64 != data.length ? new ByteString2(kotlin.collections.ArraysKt.copyOfRange(data, 0, 64)) : this;
                return append.append(byteString2.hex()).append("…]").toString();
            }
            Checks.illegalArgument("endIndex > length(" + data.length + ')');
            return null;
        }

        // The scanned prefix is valid UTF-8, so its UTF-16 count lines up with the start of the
        // decoded string.
        String string = utf8();
        // Backslashes are doubled first, so the ones inserted for newline and carriage return are
        // not doubled again.
        String textReplace2 = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(string.substring(0, charCount), "\\",
                "\\\\", false), "\n", "\\n", false), "\r", "\\r", false);
        // A shorter prefix means the 64-code-point limit cut the text, so the size and an ellipsis
        // are added.
        if (charCount < string.length()) {
            return "[size=" + data.length + " text=" + textReplace2 + "…]";
        }
        return "[text=" + textReplace2 + ']';
    }
}
