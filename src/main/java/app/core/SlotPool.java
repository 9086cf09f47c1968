/*
 * A pool of reusable slots handed out to concurrent users, with an optional flow that reports how
 * many slots are held. acquireSlot and releaseSlot change slots, count and nextIndex only while
 * holding the pool's monitor, and push count changes to the flow after releasing it. getFlow
 * creates that flow on its first call. Subclasses supply the array and the slot objects.
 */
package app.core;

import java.util.Arrays;

import kotlin.Unit;

public abstract class SlotPool {
    public ParserRule[] slots;
    public int count;
    public int nextIndex;
    public SubscriptionCountFlow sharedFlow;

    public final SubscriptionCountFlow getFlow() {
        SubscriptionCountFlow flow;
        synchronized (this) {
            flow = this.sharedFlow;
            if (flow == null) {
                int count = this.count;
                flow = new SubscriptionCountFlow(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
                // The flow is seeded with the count read under the same lock, so later increments
                // from acquire and release start from a matching value.
                flow.setCount(count);
                this.sharedFlow = flow;
            }
        }
        return flow;
    }

    public abstract ParserRule[] createSlotArray();

    public abstract ParserRule createSlot();

    public final ParserRule acquireSlot() {
        SubscriptionCountFlow mSharedFlow;
        ParserRule slot;
        synchronized (this) {
            ParserRule[] slots = this.slots;
            if (slots == null) {
                slots = createSlotArray();
                this.slots = slots;
            } else if (this.count >= slots.length) {
                ParserRule[] copyOf = Arrays.copyOf(slots, slots.length * 2);
                this.slots = copyOf;
                slots = copyOf;
            }
            int i = this.nextIndex;
            slot = null;
            // A circular scan from nextIndex that creates missing slots along the way and stops at
            // the first slot whose matches returns true. nextIndex then points just past that
            // slot.
            do {
                slot = slots[i];
                if (slot == null) {
                    slot = createSlot();
                    slots[i] = slot;
                }
                i++;
                if (i >= slots.length) {
                    i = 0;
                }
            } while (!slot.matches(this));
            this.nextIndex = i;
            this.count++;
            mSharedFlow = this.sharedFlow;
        }
        // Counted after the lock is released, using the flow reference read inside it.
        if (mSharedFlow != null) {
            mSharedFlow.increment(1);
        }
        return slot;
    }

    public final void releaseSlot(ParserRule slot) {
        SubscriptionCountFlow mSharedFlow;
        Continuation2[] mContinuations;
        synchronized (this) {
            this.count--;
            mSharedFlow = this.sharedFlow;
            // Once the last slot is freed, the next scan starts again from index 0.
            if (this.count == 0) {
                this.nextIndex = 0;
            }
            // createChildren must return an array. Its non-null continuations are resumed with
            // Unit after the lock is released.
            mContinuations = slot.createChildren(this);
        }
        for (Object obj : mContinuations) {
            if (obj != null) {
                ResultCompanion companion = ResultFactory.COMPANION;
                ((Continuation2) obj).resumeWith(Unit.INSTANCE);
            }
        }
        if (mSharedFlow != null) {
            mSharedFlow.increment(-1);
        }
    }
}
