/*
 * A background task that moves bytes from an AsyncSink's shared buffer to its underlying sink, in
 * one of two modes chosen by kind. In both modes it copies from the shared buffer into a local one
 * while holding the owner's lock and clears the owner's pending flag in the same step. The sink
 * I/O happens after the lock is released, so producers appending to the shared buffer are not held
 * up by it.
 */
package app.core;

public final class FlushTask extends SwitchingTask {
    public final int kind;
    public final AsyncSink owner;

    public FlushTask(final AsyncSink owner, final int i) {
        super(0, owner);
        this.kind = i;
        this.owner = owner;
        Diagnostics.mark();
    }

    @Override
    public final void writeOutput() {
        final int kind = this.kind;
        // A nonzero kind flushes, taking everything pending and then flushing the sink; kind 0
        // writes only whole segments.
        if (kind != 0) {
            // Takes all buffered data under the lock, then writes and flushes outside it.
            final Buffer3 buffer = new Buffer3();
            Diagnostics.begin();
            final EmptyStateHolder holder;
            try {
                holder = Diagnostics.holder;
                holder.getClass();
                final AsyncSink owner;
                synchronized (this.owner.lock) {
                    final Buffer3 pending = this.owner.buffer;
                    buffer.write(pending, pending.size);
                    owner = this.owner;
                    // Cleared under the lock in the same step as the snapshot, so the flag and the
                    // buffer contents change together.
                    owner.flushing = false;
                }
                owner.sink.write(buffer, buffer.size);
                this.owner.sink.flush();
            }
            catch (Throwable t) {
                try {
                    Diagnostics.holder.getClass();
                }
                catch (Throwable t2) {
                    t.addSuppressed(t2);
                }
                throw t;
            }
            holder.getClass();
            return;
        }
        // Takes complete segments under the lock, then writes them outside it.
        final Buffer3 buffer3 = new Buffer3();
        Diagnostics.begin();
        final EmptyStateHolder holder;
        try {
            holder = Diagnostics.holder;
            holder.getClass();
            final AsyncSink owner;
            final int bytesWritten;
            synchronized (this.owner.lock) {
                final Buffer3 pending = this.owner.buffer;
                // Only complete segments are taken, leaving a partial tail in the shared buffer
                // for later writes.
                buffer3.write(pending, pending.completeSegmentSize());
                owner = this.owner;
                owner.writing = false;
                // The counter is read at the same moment the bytes are taken, so the later
                // subtraction removes exactly this snapshot. For example, with 8192 counted here
                // and 100 added by another thread during the write, 100 remain.
                bytesWritten = owner.bytesWritten;
            }
            owner.sink.write(buffer3, buffer3.size);
            synchronized (this.owner.lock) {
                this.owner.bytesWritten -= bytesWritten;
            }
        }
        catch (Throwable t) {
            try {
                Diagnostics.holder.getClass();
            }
            catch (Throwable t2) {
                t.addSuppressed(t2);
            }
            throw t;
        }
        holder.getClass();
    }
}
