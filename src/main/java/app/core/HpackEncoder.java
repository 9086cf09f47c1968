/*
 * Writes HPACK integers and length-prefixed strings into an okio Buffer and keeps a dynamic header
 * table capped at 4096 bytes of entry size. The array fills from its end toward index 0: headIndex
 * is the next free slot, so the newest entry sits just above it and the oldest sits in the last
 * slot. dynamicSize and dynamicCount change together on every insert and eviction.
 */
package app.core;

import okhttp3.internal.http2.Header;
import okio.Buffer;
import okio.ByteString;

import java.util.Arrays;

public final class HpackEncoder {
    public final Buffer out;
    public Header[] table;
    public int headIndex;
    public int dynamicSize;
    public int dynamicCount;

    public HpackEncoder(Buffer out) {
        this.out = out;
        this.table = new Header[8];
        this.headIndex = table.length - 1;
    }

    public final void encode(ByteString name) {
        this.encodeInteger(name.size(), 127, 0);
        this.out.write(name);
    }

    /**
     * Values below the prefix limit fit in one byte. Larger values write the limit, then the
     * remainder in 7-bit groups, low bits first, with 0x80 marking that more bytes follow. For
     * value 300 and limit 31, the bytes are 31, then 0x8D for the remainder 269, then 2.
     */
    public final void encodeInteger(int value, int headerType, int prefixMask) {
        if (value < headerType) {
            this.out.writeByte(prefixMask | value);
            return;
        }
        Buffer out = this.out;
        out.writeByte(headerType | prefixMask);
        for (value -= headerType; value >= 0x80; value >>>= 7) {
            this.out.writeByte(0x80 | value & 0x7f);
        }
        out = this.out;
        out.writeByte(value);
    }

    public final void addEntry(Header entry) {
        int entrySize = entry.hpackSize;
        // An entry larger than the whole 4096 budget empties the table and is not stored.
        if (entrySize > 4096) {
            Arrays.fill(this.table, null);
            this.headIndex = this.table.length - 1;
            this.dynamicCount = 0;
            this.dynamicSize = 0;
            return;
        }
        int overage = this.dynamicSize + entrySize - 4096;
        if (overage > 0) {
            // Evict the oldest entries until the new one fits.
            int count = 0;
            for (int index = this.table.length - 1; index >= this.headIndex && overage > 0; --index) {
                overage -= this.table[index].hpackSize;
                this.dynamicSize -= this.table[index].hpackSize;
                this.dynamicCount--;
                count++;
            }
            Header[] slice = this.table;
            Header[] target = this.table;
            int head = this.headIndex;
            System.arraycopy(slice, head + 1, target, head + 1 + count, this.dynamicCount);
            this.headIndex += count;
        }
        Header[] table = this.table;
        // When the array is full it doubles, and the old entries are copied into the upper half:
        // with length 8 they land in slots 8 to 15 and headIndex becomes 7.
        if (this.dynamicCount + 1 > table.length) {
            table = new Header[this.table.length * 2];
            System.arraycopy(this.table, 0, table, this.table.length, this.table.length);
            this.headIndex = this.table.length - 1;
            this.table = table;
        }
        int slot = this.headIndex--;
        table[slot] = entry;
        this.dynamicCount++;
        this.dynamicSize += entrySize;
    }
}
