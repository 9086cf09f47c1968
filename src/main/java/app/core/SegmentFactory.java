/*
 * A function reference object that builds a SemaphoreSegment from an id and the previous segment.
 * Its shared INSTANCE carries the reference metadata for SemaphoreSupport.createSegment.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class SegmentFactory extends FunctionRefBase implements Function2 {
    public static final SegmentFactory INSTANCE = new SegmentFactory(2, SemaphoreSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a non-null Number and p2 a SemaphoreSegment or null; any other input throws.
        long id = ((Number) p1).longValue();
        SemaphoreSegment prev = (SemaphoreSegment) p2;
        int segmentSize = SemaphoreSupport.segmentSize;
        // Every new segment gets 0 as its third constructor argument.
        return new SemaphoreSegment(id, prev, 0);
    }
    public SegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
