/*
 * Timeline labelled "Empty Process" with id -1. It ignores every span request and hands back the
 * processor's shared EMPTY span.
 */
package app.core;

public final class EmptyProcessSource extends CachedTimeline {
    public final Processor processor;

    public EmptyProcessSource(Processor processor) {
        super(processor, -1, "Empty Process");
        this.processor = processor;
    }

    @Override // app.core.CachedTimeline
    public final Span getOrCreateSpan(long j, long j2, String str) {
        this.processor.getClass();
        return Processor.EMPTY;
    }
}
