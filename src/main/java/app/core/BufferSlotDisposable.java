/*
 * Ties an item and its sequence number to a slot in a shared Flow buffer, along with a waiter.
 * Disposing it clears that slot under the buffer's lock, but only if the slot still holds this
 * object.
 */
package app.core;

public final class BufferSlotDisposable implements Disposable2 {
    public final Flow buffer;
    public final long sequence;
    public final Object item;
    public final Continuation3 waiter;

    public BufferSlotDisposable(Flow publishFlow, long j, Object obj, Continuation3 continuation) {
        this.buffer = publishFlow;
        this.sequence = j;
        this.item = obj;
        this.waiter = continuation;
    }

    @Override
    public final void dispose() {
        Flow bufferVar = this.buffer;
        synchronized (bufferVar) {
            // Sequences below the head index have already left the buffer, so there is nothing to
            // clear.
            if (this.sequence < bufferVar.headIndex()) {
                return;
            }
            // The slot index masks the sequence with length minus one, which relies on a
            // power-of-two length: with 8 slots, sequence 13 maps to slot 5.
            Object[] slots = bufferVar.slots;
            // Only clear the slot if it still holds this entry
            if (slots[(int) this.sequence & (slots.length-1)] != this) {
                return;
            }
            long j = this.sequence;
            Object noValue = FlowBuffers.NO_VALUE;
            FlowBuffers.setBufferAt(slots, j, noValue);
            // Once the slot holds NO_VALUE, the buffer is asked to tidy its tail.
            bufferVar.cleanupTail();
        }
    }
}
