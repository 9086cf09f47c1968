/*
 * Buffers written bytes in a growing list of ByteChunks obtained from the owner's resolver. Bytes
 * fill the current chunk, and once it is full a new chunk at least twice its size is added, so
 * earlier chunks stay in the list in write order.
 */
package app.core;

import java.io.OutputStream;
import java.util.ArrayList;

public final class ChunkedOutputStream extends OutputStream {
    public static final int INITIAL_VALUE = 0;
    public final ArrayList chunks;
    public ByteChunk currentChunk;
    public final ChunkedOutputSink owner;

    public ChunkedOutputStream(ChunkedOutputSink chunkedOutputSink) {
        this.chunks = new ArrayList();
        this.owner = chunkedOutputSink;
    }

    @Override
    public final void write(byte[] bArr, int offset, int length) {
        BaseParamNameResolver baseParamNameResolver = this.owner.resolver;
        ByteChunk byteChunk = this.currentChunk;
        ArrayList arrayList = this.chunks;
        // The first write sizes the first chunk to exactly its length.
        if (byteChunk == null) {
            baseParamNameResolver.getClass();
            this.currentChunk = BaseParamNameResolver.createChunk(length);
            arrayList.add(this.currentChunk);
        }
        while (length > 0) {
            // Each pass copies as much as fits in the current chunk. For example, 10 bytes into a
            // chunk with 4 bytes left copies 4, and the next pass finds it full and adds a chunk
            // of max(6, twice its size).
            int minOf = Math.min(length, this.currentChunk.remaining);
            ByteChunk chunk = this.currentChunk;
            if (minOf == 0) {
                // current chunk is full: start a new one at least twice as large
                int current = Math.max(length, chunk.size * 2);
                baseParamNameResolver.getClass();
                this.currentChunk = BaseParamNameResolver.createChunk(current);
                arrayList.add(this.currentChunk);
            } else {
                chunk.append(bArr, offset, minOf);
                offset += minOf;
                length -= minOf;
            }
        }
    }

    @Override
    public final void write(int value) {
        ByteChunk chunk = this.currentChunk;
        // A single byte is written directly only when a chunk exists and has room; otherwise it
        // goes through the array path, which creates or grows a chunk.
        if (chunk == null || chunk.remaining <= 0) {
            write(new byte[]{(byte) value}, 0, 1);
            return;
        }
        chunk.buffer.write((byte) value);
        chunk.remaining--;
        chunk.size++;
    }
}
