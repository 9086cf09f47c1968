/*
 * Buffered output stream over a FileOutputStream that borrows its byte array from Glide's
 * ArrayPool. Writes collect in the array and go to the file whenever it fills, on flush, or on
 * close. close flushes, closes the file and then returns the array to the pool.
 */
package app.core;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class PooledFileOutputStream extends OutputStream {

    // Primary attributes.

    public final ArrayPool bufferPool;
    public final FileOutputStream out;
    public byte[] buffer;
    public int count;

    // Life.

    public PooledFileOutputStream(FileOutputStream out, ArrayPool bufferPool) {
        this.out = out;
        this.bufferPool = bufferPool;
        // The pool may hand out an array of at least 65536 bytes, which is why the methods below
        // use buffer.length instead of a fixed size.
        this.buffer = (byte[]) this.bufferPool.get((int) 65536, (Class) byte[].class);
    }

    // Public.

    @Override
    public final void close() throws IOException {
        OutputStream thisOut = this.out;
        try {
            this.flush();
        } finally {
            // The file is closed even when flushing fails.
            thisOut.close();
        }
        byte[] temp = this.buffer;
        if (temp != null) {
            this.bufferPool.put(temp);
            this.buffer = null;
        }
    }
    @Override
    public final void flush() throws IOException {
        int thisCount = this.count;
        OutputStream thisOut = this.out;
        if (thisCount > 0) {
            thisOut.write(this.buffer, 0, thisCount);
            this.count = 0;
        }
        thisOut.flush();
    }
    @Override
    public final void write(byte[] arg, int olderIndex, int diff) throws IOException {
        int amount = 0;
        do {
            int thisDiff = diff - amount;
            int thisOlderIndex = olderIndex + amount;
            int currentCount = this.count;
            OutputStream thisOut1 = this.out;
            // With an empty buffer, a chunk at least as large as the buffer goes straight to the
            // file without copying.
            if (currentCount == 0 && thisDiff >= this.buffer.length) {
                thisOut1.write(arg, thisOlderIndex, thisDiff);
                return;
            }
            // Example with a 65536-byte buffer: count 60000 plus a 10000-byte write copies 5536,
            // writes the full buffer out, then loops and copies the other 4464.
            int diffHere = Math.min(thisDiff, this.buffer.length - currentCount);
            System.arraycopy(arg, thisOlderIndex, this.buffer, this.count, diffHere);
            int thisCount = this.count + diffHere;
            this.count = thisCount;
            amount += diffHere;
            if (thisCount == this.buffer.length && thisCount > 0) {
                thisOut1.write(this.buffer, 0, thisCount);
                this.count = 0;
            }
        } while (amount < diff);
    }
    @Override
    public final void write(byte[] arg) throws IOException {
        this.write(arg, 0, arg.length);
    }
    @Override
    public final void write(int arg) throws IOException {
        byte[] thisBuffer = this.buffer;
        int thisCount = this.count;
        this.count = thisCount + 1;
        thisBuffer[thisCount] = (byte) arg;
        // A full buffer is written out right away, so the next single-byte write always has room.
        if (this.count == this.buffer.length && this.count > 0) {
            this.out.write(this.buffer, 0, this.count);
            this.count = 0;
        }
    }
}
