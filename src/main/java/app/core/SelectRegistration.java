/*
 * Exposes a channel-style Producer's registerSelectForReceive as a three-argument Kotlin function.
 * invoke claims the next receive cell by incrementing the receivers counter and finds the segment
 * that holds that cell. It then asks the producer to update the cell for the given select, and
 * records the outcome in the ResultListener2. A RETRY outcome loops to claim a fresh cell, and a
 * closed producer records CLOSED instead.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.Unit;

public final class SelectRegistration extends FunctionReference implements Function32 {
    public static final SelectRegistration INSTANCE = new SelectRegistration(3, Producer.class, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public SelectRegistration(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Producer producer = (Producer) obj;
        ResultListener2 resultListener2 = (ResultListener2) obj2;
        AtomicLongFieldUpdater atomicLongFieldUpdater = Producer.updater;
        producer.getClass();
        // Starts from the current receive segment, read with a volatile load so the latest segment
        // set by another thread is seen.
        Segment segment = (Segment) UnsafeHolder.UNSAFE.getObjectVolatile(producer, Producer.receiveSegmentOffset);
        while (true) {
            if (producer.isClosed()) {
                // A closed producer records CLOSED and returns without claiming a cell.
                resultListener2.result = SelectConstants.CLOSED;
            } else {
                // Each pass claims a new cell index, which splits into a segment id and a slot;
                // with a segment size of 32, index 70 would give segment 2 and slot 6.
                long andIncrement = Producer.receiversCounter.getAndIncrement(producer);
                long segmentSize = SelectConstants.SEGMENT_SIZE;
                long j = andIncrement / segmentSize;
                int i2 = (int) (andIncrement % segmentSize);
                Segment current;
                if (segment.id != j) {
                    // When the cached segment is not the one for this id, findSegment looks it up;
                    // a null result restarts the loop, which checks for closing and claims again.
                    current = producer.findSegment(j, segment);
                    if (current == null) {
                        continue;
                    }
                } else {
                    current = segment;
                }
                Object updateCellReceive = producer.updateCellReceive(current, i2, andIncrement, resultListener2);
                if (updateCellReceive == SelectConstants.RESUMED) {
                    // The listener records the segment and slot where the registration was placed.
                    if (resultListener2 != null) {
                        resultListener2.segment = current;
                        resultListener2.index = i2;
                    }
                } else {
                    if (updateCellReceive == SelectConstants.RETRY) {
                        // On RETRY, the segment is released only if the claimed index is below the
                        // senders counter; the next pass then searches from this segment.
                        if (andIncrement < producer.getSendersCounter()) {
                            current.release();
                        }
                        segment = current;
                        continue;
                    }
                    // INVALID is reported as an error through ErrorHelper and ends the call with
                    // null.
                    if (updateCellReceive == SelectConstants.INVALID) {
                        ErrorHelper.throwIllegalState("unexpected");
                        return null;
                    }
                    // Any other outcome releases the segment and becomes the listener's result.
                    current.release();
                    resultListener2.result = updateCellReceive;
                }
            }
            return Unit.INSTANCE;
        }
    }
}
