package app.core;

import kotlin.jvm.functions.Function2;

/**
 * Function-reference object that builds a new SemaphoreSegment from a numeric id and the previous
 * segment, passing 0 as the third argument. CREATE_SEGMENT is the shared instance, described as
 * createSegment.
 */
public final class SemaphoreSegmentFactory extends FunctionRef implements Function2 {
    public static final SemaphoreSegmentFactory CREATE_SEGMENT = new SemaphoreSegmentFactory(2, SemaphoreSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The id arrives boxed, so any Number is accepted, and longValue narrows it.
        long longValue = ((Number) obj).longValue();
        SemaphoreSegment semaphoreSegment = (SemaphoreSegment) obj2;
        int i = SemaphoreSupport.SEGMENT_SIZE;
        return new SemaphoreSegment(longValue, semaphoreSegment, 0);
    }

    public SemaphoreSegmentFactory(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }
}
