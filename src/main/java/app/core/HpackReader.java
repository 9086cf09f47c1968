/*
 * Decodes HPACK header-block pieces from an HTTP/2 continuation source: prefix-coded integers, raw
 * or Huffman-coded strings, and header names by index across the static table and a dynamic table.
 * The dynamic table lives in an array filled from the back. insertEntry, evictEntries and
 * getHeaderEntry all rely on headerStart marking the free slot just before the newest entry, with
 * entryCount and dynamicTableSize kept in step with the array. readHuffmanString gets its length
 * from readVarint, and insertEntry evicts before storing so the byte total stays within
 * settingsTableSize.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public final class HpackReader {
    /**
     * insertEntry appends every entry it receives to this list.
     */
    public final ArrayList dynamicTable;
    /**
     * The newest entry sits at headerStart + 1 and the oldest at the last slot, so entries run
     * from newest to oldest.
     */
    public HeaderEntry2[] entries;
    /**
     * Starts at 7, the last slot of the initial array of 8, because the table is empty.
     */
    public int headerStart;
    public int entryCount;
    /**
     * Sum of the sizes of the entries now held in entries.
     */
    public int dynamicTableSize;
    public int maxDynamicTableSize;
    /**
     * Byte limit that insertEntry uses both for the too-large check and for eviction.
     */
    public int settingsTableSize;
    public final RealBufferedSource source;

    public HpackReader(Http2ContinuationSource http2ContinuationSource) {
        this.dynamicTable = new ArrayList();
        this.entries = new HeaderEntry2[8];
        this.headerStart = 7;
        this.entryCount = 0;
        this.dynamicTableSize = 0;
        this.maxDynamicTableSize = 4096;
        this.settingsTableSize = 4096;
        this.source = new RealBufferedSource(http2ContinuationSource);
    }

    public final ByteString2 getHeaderEntry(int i) {
        // Indices below the static table's length are served from the static table, with the index
        // 0-based here.
        if (i >= 0) {
            HeaderEntry2[] headerEntry2Arr = StaticTable.ENTRIES;
            if (i <= headerEntry2Arr.length - 1) {
                return headerEntry2Arr[i].name;
            }
        }
        // Higher indices count into the dynamic table from the newest entry: with two entries in
        // slots 6 and 7 (headerStart 5), index S, the static length, gives slot 6 and index S + 1
        // gives slot 7.
        int length = (this.headerStart + 1) + (i - StaticTable.ENTRIES.length);
        if (length >= 0) {
            HeaderEntry2[] headerEntry2Arr2 = this.entries;
            if (length < headerEntry2Arr2.length) {
                return headerEntry2Arr2[length].name;
            }
        }
        // The message reports i + 1, the index as 1-based.
        MultiModeCallback.throwIoWithInt(i + 1, "Header index too large ");
        return null;
    }

    public final void insertEntry(HeaderEntry2 headerEntry2) {
        this.dynamicTable.add(headerEntry2);
        int i = headerEntry2.size;
        int i2 = this.settingsTableSize;
        // An entry larger than the whole limit cannot fit, so the table is emptied and the new
        // entry is not stored.
        if (i > i2) {
            Arrays.fill(this.entries, (Object) null);
            this.headerStart = this.entries.length - 1;
            this.entryCount = 0;
            this.dynamicTableSize = 0;
            return;
        }
        // Passes the bytes over the limit, for example 4000 held plus 200 new against 4096 asks
        // evictEntries to free at least 104; zero or less evicts nothing.
        evictEntries((this.dynamicTableSize + i) - i2);
        int i3 = this.entryCount + 1;
        HeaderEntry2[] headerEntry2Arr = this.entries;
        // When full, the array doubles and the old entries are copied into the back half, keeping
        // their order and their distance from the end. headerStart then points at the slot just
        // before them; for example, 8 slots grow to 16 and headerStart becomes 7.
        if (i3 > headerEntry2Arr.length) {
            HeaderEntry2[] headerEntry2Arr2 = new HeaderEntry2[headerEntry2Arr.length * 2];
            System.arraycopy(headerEntry2Arr, 0, headerEntry2Arr2, headerEntry2Arr.length, headerEntry2Arr.length);
            this.headerStart = this.entries.length - 1;
            this.entries = headerEntry2Arr2;
        }
        // Stores the new entry at the free slot and moves headerStart one slot toward the front.
        int i4 = this.headerStart;
        this.headerStart = i4 - 1;
        this.entries[i4] = headerEntry2;
        this.entryCount++;
        this.dynamicTableSize += i;
    }

    /**
     * Walks from the oldest slot toward the newest, subtracting sizes until the requested bytes
     * are freed, then shifts the remaining entries back by the count and returns it. Example:
     * entries in slots 5, 6, 7 sized 50, 60, 70 with 100 requested evict slots 7 and 6. The entry
     * in slot 5 moves to 7, headerStart goes from 4 to 6, and 2 is returned.
     */
    public final int evictEntries(int i) {
        if (i > 0) {
            int i3 = 0;
            for (int length = this.entries.length - 1; length >= this.headerStart && i > 0; length--) {
                int i4 = this.entries[length].size;
                i -= i4;
                this.dynamicTableSize -= i4;
                this.entryCount--;
                i3++;
            }
            HeaderEntry2[] headerEntry2Arr = this.entries;
            int i5 = this.headerStart;
            System.arraycopy(headerEntry2Arr, i5 + 1, headerEntry2Arr, i5 + 1 + i3, this.entryCount);
            this.headerStart += i3;
            return i3;
        }
        return 0;
    }

    public final ByteString2 readHuffmanString() {
        RealBufferedSource realBufferedSource = this.source;
        boolean z = false;
        byte readByte = realBufferedSource.readByte();
        // The first byte's high bit flags Huffman coding, and its low 7 bits start the length
        // prefix.
        if ((readByte & 128) == 128) {
            z = true;
        }
        int readVarint = readVarint(readByte & 0xff, 127);
        if (z) {
            HuffmanTable huffmanTable = HuffmanTable.INSTANCE;
            long j = readVarint;
            // Ensures the whole coded string is buffered before it is read as one array.
            realBufferedSource.require(j);
            byte[] readByteArray = realBufferedSource.buffer.readByteArray(j);
            huffmanTable.getClass();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int i = 0;
            int i2 = 0;
            HuffmanNode huffmanNode = huffmanTable.root;
            HuffmanNode huffmanNode2 = huffmanNode;
            // Bits collect in i2, with i counting how many are unread. Each step uses the next 8
            // bits to index a child. A leaf writes its symbol and consumes only its code length,
            // leaving the remaining bits for the next code. An inner node consumes all 8 bits and
            // descends.
            for (byte b : readByteArray) {
                i2 = (i2 << 8) | (b & 0xff);
                i += 8;
                while (i >= 8) {
                    huffmanNode2 = ((HuffmanNode[]) huffmanNode2.children)[(i2 >>> (i - 8)) & 255];
                    if (((HuffmanNode[]) huffmanNode2.children) == null) {
                        byteArrayOutputStream.write(huffmanNode2.symbol);
                        i -= huffmanNode2.codeLength;
                        huffmanNode2 = huffmanNode;
                    } else {
                        i -= 8;
                    }
                }
            }
            // Leftover bits are left-aligned into one 8-bit index. Only leaves whose code fits in
            // the remaining bits are emitted, so trailing padding bits produce no symbol.
            while (i > 0) {
                HuffmanNode huffmanNode3 = ((HuffmanNode[]) huffmanNode2.children)[(i2 << (8 - i)) & 255];
                if (((HuffmanNode[]) huffmanNode3.children) != null || huffmanNode3.codeLength > i) {
                    break;
                }
                byteArrayOutputStream.write(huffmanNode3.symbol);
                i -= huffmanNode3.codeLength;
                huffmanNode2 = huffmanNode;
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            ByteString2 byteString2 = ByteString2.EMPTY;
            return MiscHelper.copyBytes(byteArray);
        }
        // Without the Huffman flag, the length goes to the source's peek and the bytes are not
        // decoded.
        return realBufferedSource.peek(readVarint);
    }

    /**
     * Reads an HPACK prefix integer: i2 is the prefix mask, and a prefix below it is the whole
     * value. Otherwise continuation bytes add 7 bits each, lowest first, until a byte has a clear
     * high bit. Example: mask 31 with prefix 31, then bytes 0x9a and 0x0a, gives 31 + 26 + (10 <<
     * 7) = 1337.
     */
    public final int readVarint(int i, int i2) {
        int i3 = i & i2;
        if (i3 >= i2) {
            int i4 = 0;
            while (true) {
                byte readByte = this.source.readByte();
                if ((readByte & 128) != 0) {
                    i2 += (readByte & Byte.MAX_VALUE) << i4;
                    i4 += 7;
                } else {
                    return i2 + (readByte << i4);
                }
            }
        } else {
            return i3;
        }
    }
}
