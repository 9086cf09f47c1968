/*
 * Decodes HPACK header fields from a buffered source over continuation frames. The dynamic table
 * is an array filled from the high end downward: nextSlot is the next free index, so the newest
 * entry sits at nextSlot + 1 and the oldest at the last index. Insertions evict from the old end
 * and grow the array by doubling. Every emitted header adds its name and value lengths to
 * headerByteCount, which is capped at 262144 bytes for the whole block.
 */
package app.core;

import okhttp3.internal.http2.Header;

import java.util.ArrayList;
import java.util.Arrays;

public final class HpackDecoder {
    public long headerByteCount;
    /**
     * Sum of the hpackSize of the live dynamic entries, kept within maxDynamicTableSize.
     */
    public int dynamicTableSize = 0;
    public int dynamicTableCount = 0;
    public Header[] dynamicTable = new Header[8];
    public int nextSlot = 7;
    public int maxDynamicTableSize = 4096;
    public final ArrayList headerEntries = new ArrayList();
    public final RealBufferedSource source;

    public HpackDecoder(ContinuationFrameSource continuationFrameSource) {
        this.source = new RealBufferedSource(continuationFrameSource);
    }

    /**
     * Drops the oldest entries until at least bytesToRecover bytes are freed, then shifts the
     * survivors up so they end at the last index. Example: length 8, entries in slots 5, 6 and 7
     * sized 40, 50 and 60, and a request of 70. Slot 7 leaves 10, slot 6 leaves -40, so the loop
     * stops with count 2. Slot 5 moves to 7, nextSlot goes from 4 to 6, and 2 is returned. Zero or
     * a negative request returns 0.
     */
    public final int evictEntries(int bytesToRecover) {
        int evicted = 0;
        if (bytesToRecover > 0) {
            int slot = this.dynamicTable.length - 1;
            int count = 0;
            int firstSlot;
            while (true) {
                firstSlot = this.nextSlot;
                if (slot < firstSlot || bytesToRecover <= 0) {
                    break;
                }
                Header entry = this.dynamicTable[slot];
                entry.getClass();
                int entrySize = entry.hpackSize;
                bytesToRecover -= entrySize;
                this.dynamicTableSize -= entrySize;
                this.dynamicTableCount--;
                count++;
                slot--;
            }
            Header[] table = this.dynamicTable;
            int start = firstSlot + 1;
            // Only dynamicTableCount entries move, because that many survive and they start just
            // past firstSlot.
            System.arraycopy(table, start, table, start + count, this.dynamicTableCount);
            this.nextSlot += count;
            evicted = count;
        }
        return evicted;
    }

    /**
     * Index is 0-based here: values below the static table length read the static table, and
     * larger ones address the dynamic table.
     */
    public final ByteString2 headerName(int index) {
        ByteString2 name;
        if (index >= 0) {
            Header[] staticTable = StaticTable.TABLE;
            if (index <= staticTable.length - 1) {
                name = staticTable[index].name;
                return name;
            }
        }
        // The first index past the static table maps to nextSlot + 1, the newest dynamic entry,
        // and higher indexes reach older ones.
        int dynamicIndex = (index - StaticTable.TABLE.length) + this.nextSlot + 1;
        if (dynamicIndex >= 0) {
            Header[] table = this.dynamicTable;
            if (dynamicIndex < table.length) {
                Header entry = table[dynamicIndex];
                entry.getClass();
                name = entry.name;
                return name;
            }
        }
        // index + 1 is the 1-based HPACK index shown in the error text.
        ErrorHelpers.throwIOWithIndex(index + 1, "Header index too large ");
        return null;
    }

    public final void addHeader(Header entry) {
        this.headerEntries.add(entry);
        // The byte limit counts the raw name and value lengths, not hpackSize.
        int size = entry.value.size() + entry.name.size();
        long count = this.headerByteCount + size;
        this.headerByteCount = count;
        if (count > 262144) {
            FactoryAdapter.throwIOSimple("header byte count limit of 262144 exceeded");
        }
    }

    /**
     * Every inserted header is also emitted through addHeader, so it counts against the byte limit
     * even when it cannot be stored.
     */
    public final void insertIntoDynamicTable(Header entry) {
        addHeader(entry);
        int size = entry.hpackSize;
        int maxSize = this.maxDynamicTableSize;
        // An entry bigger than the whole table empties the table and is not stored.
        if (size > maxSize) {
            Header[] table = this.dynamicTable;
            Arrays.fill(table, 0, table.length, (Object) null);
            this.nextSlot = this.dynamicTable.length - 1;
            this.dynamicTableCount = 0;
            this.dynamicTableSize = 0;
            return;
        }
        // Frees only the excess; when the new entry already fits, the request is zero or negative
        // and evictEntries frees nothing.
        evictEntries((this.dynamicTableSize + size) - maxSize);
        int newCount = this.dynamicTableCount + 1;
        Header[] table = this.dynamicTable;
        // Old entries are copied into the upper half of an array twice the size. Example: a full
        // table of 8 becomes 16 with entries in slots 8 to 15 and nextSlot 7, which is read before
        // dynamicTable is replaced.
        if (newCount > table.length) {
            Header[] doubled = new Header[table.length * 2];
            System.arraycopy(table, 0, doubled, table.length, table.length);
            this.nextSlot = this.dynamicTable.length - 1;
            this.dynamicTable = doubled;
        }
        Header[] current = this.dynamicTable;
        int slot = this.nextSlot;
        this.nextSlot = slot - 1;
        current[slot] = entry;
        this.dynamicTableCount++;
        this.dynamicTableSize += size;
    }

    /**
     * Reads one string literal: the first byte's top bit marks Huffman coding, and its low 7 bits
     * start the length integer.
     */
    public final ByteString2 readByteString() {
        RealBufferedSource source = this.source;
        byte first = source.readByte();
        byte[] emptyBytes = ByteUtil.EMPTY_BYTE_ARRAY;
        boolean huffmanEncoded = true;
        int accumulator = 0;
        if ((first & 128) != 128) {
            huffmanEncoded = false;
        }
        long length = readInt(first & 255, 127);
        // The encoded length is checked against the remaining header budget before any bytes are
        // read.
        if (this.headerByteCount + length > 262144) {
            FactoryAdapter.throwIOSimple("header byte count limit of 262144 exceeded");
            return null;
        } else if (!huffmanEncoded) {
            return source.peek(length);
        } else {
            Buffer3 buffer = new Buffer3();
            HuffmanNode root = HuffmanTable.ROOT;
            HuffmanNode node = root;
            int bitCount = 0;
            for (long read = 0; read < length; read++) {
                byte next = source.readByte();
                byte[] emptyBytes2 = ByteUtil.EMPTY_BYTE_ARRAY;
                // Bytes are shifted into accumulator; bitCount tracks how many low bits have not
                // been consumed yet.
                accumulator = (accumulator << 8) | (next & 255);
                bitCount += 8;
                while (bitCount >= 8) {
                    HuffmanNode[] children = (HuffmanNode[]) node.children;
                    children.getClass();
                    // The top 8 unconsumed bits pick a child; a leaf consumes only its codeLength
                    // bits, while an inner node consumes all 8 and descends.
                    node = children[(accumulator >>> (bitCount - 8)) & 255];
                    node.getClass();
                    if (node.children == null) {
                        buffer.writeByte(node.symbol);
                        bitCount -= node.codeLength;
                        node = root;
                    } else {
                        bitCount -= 8;
                    }
                }
            }
            // Decodes codes that end inside the final byte: the leftover bits are left-aligned
            // into an 8-bit window. Example: 3 bits left are shifted up by 5.
            while (bitCount > 0) {
                HuffmanNode[] children = (HuffmanNode[]) node.children;
                children.getClass();
                HuffmanNode leaf = children[(accumulator << (8 - bitCount)) & 255];
                leaf.getClass();
                // Stops on a partial code or when the leaf needs more bits than remain, so
                // trailing padding is not emitted.
                if (leaf.children != null || leaf.codeLength > bitCount) {
                    break;
                }
                buffer.writeByte(leaf.symbol);
                bitCount -= leaf.codeLength;
                node = root;
            }
            return buffer.readByteString(buffer.size);
        }
    }

    // Reads an HPACK prefix-encoded integer of at most five continuation bytes.
    public final int readInt(int firstByte, int prefixMask) {
        // Example with prefixMask 31: a prefix of 31 followed by bytes 0x9A and 0x0A gives 31 + 26
        // + (10 << 7) = 1337.
        int prefix = firstByte & prefixMask;
        if (prefix < prefixMask) {
            return prefix;
        }
        long value = (long) prefixMask;
        int bytesRead = 0;
        int shift = 0;
        while (bytesRead != 5) {
            byte next = this.source.readByte();
            byte[] emptyBytes = ByteUtil.EMPTY_BYTE_ARRAY;
            bytesRead++;
            long part = ((long) (next & Byte.MAX_VALUE)) << shift;
            // Refuses any addition that would push the value past Integer.MAX_VALUE.
            if (part <= 2147483647L - value) {
                value += part;
                if ((next & 128) != 0) {
                    shift += 7;
                } else {
                    return (int) value;
                }
            } else {
                FactoryAdapter.throwIOSimple("HPACK integer overflow");
                return 0;
            }
        }
        // Reached when the fifth byte still has its continuation bit set.
        FactoryAdapter.throwIOSimple("HPACK integer overflow");
        return 0;
    }
}
