/*
 * Byte-level helpers for okio buffers. selectPrefix walks a flat-int trie over the buffer's linked
 * segments, without consuming bytes, to find which option the buffer starts with. readUtf8Line
 * reads text up to a known newline index and strips a trailing LF or CRLF. The static tables hold
 * the lowercase hex digit bytes and the largest decimal value for each digit count.
 */
package app.core;

import kotlin.text.Charsets;

import java.io.EOFException;

import okio.Buffer;
import okio.Segment;

public abstract class BufferUtils {

    /**
     * Lowercase hex digits as UTF-8 bytes, so entry n is the character for nibble value n.
     */
    public static final byte[] HEX_DIGITS;

    /**
     * Index n holds the largest n-digit decimal value, for example 999 at index 3. Index 0 is -1
     * and the last entry is Long.MAX_VALUE.
     */
    public static final long[] LONG_LIMITS;

    // Walks the trie of the given options over the buffered bytes and returns the index of the matched option,
    // -1 if none matched, or -2 when the data ran out and reportTruncated is set.
    public static final int selectPrefix(Buffer buffer, IndexedArrayList indexedArrayList, boolean reportTruncated) {
        // The dereference acts as a null check on the options.
        indexedArrayList.getClass();
        Segment head = buffer.head;
        if (head != null) {
            byte[] data = head.data;
            int pos = head.pos;
            int limit = head.limit;
            // Each trie node starts with an opcode and the index of the option ending there, or -1
            // if none. A run of scan bytes or a select table follows.
            int[] trie = indexedArrayList.indices;
            Segment segment = head;
            int prefixIndex = -1;
            int triePos = 0;
            trieWalk:
            while (true) {
                // A negative opcode means a scan of that many literal bytes, and a non-negative
                // one means a select over that many branch bytes.
                int scanOrSelect = trie[triePos];
                int possiblePrefixIndex = trie[triePos + 1];
                triePos += 2;
                if (possiblePrefixIndex != -1) {
                    // Keeps the longest option fully matched so far, which is returned if a later
                    // byte fails.
                    prefixIndex = possiblePrefixIndex;
                }
                // A null segment means the last buffered byte was consumed on the previous step.
                // The loop exits to report either truncation or the remembered match.
                if (segment == null) {
                    break;
                }
                int nextPos;
                int nextStep;
                if (scanOrSelect < 0) {
                    // scan: every following trie byte must match in turn
                    int trieLimit = triePos - scanOrSelect;
                    while (true) {
                        nextPos = pos + 1;
                        int curByte = data[pos] & 0xff;
                        int nextTriePos = triePos + 1;
                        if (curByte != trie[triePos]) {
                            return prefixIndex;
                        }
                        boolean scanComplete = nextTriePos == trieLimit;
                        // At the end of a segment the walk moves to the next one, and wrapping
                        // back to head means the buffer is exhausted.
                        if (nextPos == limit) {
                            segment = segment.next;
                            nextPos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            if (segment == head) {
                                if (!scanComplete) {
                                    // The data ran out mid-scan, so the match is incomplete.
                                    break trieWalk;
                                }
                                segment = null;
                            }
                        }
                        if (scanComplete) {
                            // One int after the scan bytes gives the next step.
                            nextStep = trie[nextTriePos];
                            break;
                        }
                        pos = nextPos;
                        triePos = nextTriePos;
                    }
                } else {
                    // select: the current byte picks one of the branches
                    nextPos = pos + 1;
                    int curByte = data[pos] & 0xff;
                    // Branch bytes take scanOrSelect slots, and each branch's next step sits
                    // scanOrSelect slots after its byte. For example, with 3 branches at positions
                    // 10 to 12, a match at 11 reads its step from 14.
                    int selectLimit = triePos + scanOrSelect;
                    while (true) {
                        if (triePos == selectLimit) {
                            // The byte matches none of the branches.
                            return prefixIndex;
                        }
                        if (curByte == trie[triePos]) {
                            nextStep = trie[triePos + scanOrSelect];
                            if (nextPos == limit) {
                                segment = segment.next;
                                nextPos = segment.pos;
                                data = segment.data;
                                limit = segment.limit;
                                if (segment == head) {
                                    segment = null;
                                }
                            }
                            break;
                        }
                        triePos++;
                    }
                }
                // A non-negative step is the index of a completed option, and a negative one is
                // the negated position of the next trie node.
                if (nextStep >= 0) {
                    return nextStep;
                }
                triePos = -nextStep;
                pos = nextPos;
            }
            if (reportTruncated) {
                return -2;
            }
            return prefixIndex;
        }
        // An empty buffer matches nothing, or counts as truncated when reportTruncated is set.
        if (!reportTruncated) {
            return -1;
        }
        return -2;
    }

    public static final String readUtf8Line(Buffer buffer, long newlineIndex) throws EOFException {
        // A CR byte (13) just before the LF is dropped too. For example, "ab\r\n" with
        // newlineIndex 3 reads 2 bytes and then skips 2.
        if (newlineIndex <= 0 || buffer.getByte(newlineIndex - 1) != 13) {
            String line = buffer.readString(newlineIndex, Charsets.UTF_8);
            buffer.skip(1L);
            return line;
        }
        String line = buffer.readString(newlineIndex - 1, Charsets.UTF_8);
        buffer.skip(2L);
        return line;
    }

    public BufferUtils() {
    }

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        bytes.getClass();
        HEX_DIGITS = bytes;
        LONG_LIMITS = new long[]{-1, 9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, 9999999999L, 99999999999L, 999999999999L, 9999999999999L, 99999999999999L, 999999999999999L, 9999999999999999L, 99999999999999999L, 999999999999999999L, Long.MAX_VALUE};
    }
}
