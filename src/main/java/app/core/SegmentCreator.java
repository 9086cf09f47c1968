/*
 * Function object that creates channel segments. invoke takes a numeric segment id and the
 * previous segment and returns a new SegmentNode linked to that segment and sharing its channel.
 */
package app.core;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

import app.core.d71;

public final class SegmentCreator extends d71 implements Function2 {
    /**
     * The single shared instance; its descriptor strings name ChannelSupport.createSegment, which
     * takes a long id and a channel segment.
     */
    public static final SegmentCreator CREATE_SEGMENT = new SegmentCreator(2, ChannelSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object id, Object prev) {
        long longValue = ((Number) id).longValue();
        SegmentNode previous = (SegmentNode) prev;
        SegmentNode emptySegment = ChannelSupport.EMPTY_SEGMENT;
        // The previous segment must be non-null and must carry a channel; otherwise a
        // NullPointerException is thrown.
        return new SegmentNode(longValue, previous, Objects.requireNonNull(previous.channel), 0);
    }

    public SegmentCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
