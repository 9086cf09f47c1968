/*
 * Reads glyph entries from an offset-linked ByteBuffer layout. getTable follows the root's field
 * at slot 6 to a vector of tables, picks the table at this index, and loads its position and
 * vtable into a per-thread GlyphMetadata. getCodepoint and toString then read fields through that
 * entry. The GlyphMetadata is reused and overwritten on every getTable call on the same thread, so
 * a returned entry stays valid only until that thread's next call.
 */
package app.core;

import java.nio.ByteBuffer;

public final class GlyphTable {
    /**
     * Shared by every GlyphTable on a thread, so two tables read on one thread overwrite the same
     * entry.
     */
    public static final ThreadLocal<GlyphMetadata> threadCache = new ThreadLocal<>();
    public volatile int cachedPosition = 0;
    public final SourceHolder table;
    public final int index;

    public GlyphTable(SourceHolder table, int index) {
        this.table = table;
        this.index = index;
    }

    public final GlyphMetadata getTable() {
        GlyphMetadata entry = threadCache.get();
        // Created on the first call on each thread and reused after that.
        if (entry == null) {
            entry = new GlyphMetadata();
            threadCache.set(entry);
        }

        BaseView dummy = (MetadataList) table.root;

        int offset = dummy.offset(6);
        // When the root lacks slot 6, the entry is returned unchanged, holding whatever an earlier
        // call on this thread left in it.
        if (offset != 0) {
            int vectorOffset = offset + dummy.position;
            // The stored int is an offset relative to its own location, so adding it gives the
            // start of the vector, whose first int is its length.
            vectorOffset += ((ByteBuffer) dummy.buffer).getInt(vectorOffset);

            // Step over the vector length to the entry at this index
            int targetOffset = vectorOffset + 4 + (4 * index);
            // For example, index 2 reads the slot at vectorOffset plus 12, and adding that slot's
            // relative offset reaches the table itself.
            targetOffset += ((ByteBuffer) dummy.buffer).getInt(targetOffset);

            ByteBuffer bb = (ByteBuffer) dummy.buffer;
            entry.buffer = bb;
            if (bb != null) {
                entry.position = targetOffset;
                // The vtable lies at the table position minus the signed int stored there, and its
                // first short is the vtable size.
                entry.vtableStart = targetOffset - bb.getInt(targetOffset);
                entry.vtableSize = ((ByteBuffer) entry.buffer).getShort(entry.vtableStart);
            } else {
                entry.position = 0; entry.vtableStart = 0; entry.vtableSize = 0;
            }
        }
        return entry;
    }

    public final int getCodepoint(int i) {
        GlyphMetadata dummy = getTable();
        int off = dummy.offset(16);
        if (off != 0) {
            int j = off + dummy.position;
            // Reads the field at slot 16 as an int vector: it follows the relative offset, skips
            // the 4-byte length, and steps i times 4 bytes. Callers keep i below the length that
            // toString reads, and ByteBuffer.getInt throws IndexOutOfBoundsException past the
            // buffer limit.
            return ((ByteBuffer) dummy.buffer).getInt(((ByteBuffer) dummy.buffer).getInt(j) + j + 4 + i * 4);
        }
        // An absent codepoint field yields 0 rather than an error.
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder();
        s.append(super.toString());
        s.append(", id:");
        GlyphMetadata dummy = getTable();
        // The id comes from slot 4 and is printed as 0 when absent.
        int off = dummy.offset(4);
        s.append(Integer.toHexString(off != 0 ? ((ByteBuffer) dummy.buffer).getInt(off + dummy.position) : 0));
        s.append(", codepoints:");

        // Count
        GlyphMetadata dummy2 = getTable();
        int off2 = dummy2.offset(16);
        int count = 0;
        if (off2 != 0) {
            int j = off2 + dummy2.position;
            int v = ((ByteBuffer) dummy2.buffer).getInt(j);
            // The vector's first int is its element count, which bounds the loop below; every
            // getCodepoint call resolves the table again.
            count = ((ByteBuffer) dummy2.buffer).getInt(v + j);
        }

        for (int j = 0; j < count; j++) {
            s.append(Integer.toHexString(getCodepoint(j)));
            s.append(" ");
        }
        return s.toString();
    }
}
