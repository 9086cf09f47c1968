/*
 * A timeline that hands out spans by id. Each span is created on first request and cached, so
 * later lookups with the same id get the same Span.
 */
package app.core;

public class CachedTimeline extends TimelineBase {
    public volatile Span firstSpan;
    public volatile Span lastSpan;
    public final SpanMap spanCache;

    public CachedTimeline(TimelineOwner timelineOwner, int maxEvents, String description) {
        // Each instance takes the next value of the shared IdSeed counter as its id.
        super(timelineOwner, IdSeed.SEED.incrementAndGet());
        int timeoutDefault = AccessibilityTimeoutDefaults.DEFAULT;
        this.spanCache = new SpanMap(6);
        new Tracker();
    }

    public Span getOrCreateSpan(long spanId, long startTime, String eventName) {
        Span span;
        // Holding the cache's lock makes the get and put one step, so two threads asking for a new
        // id create only one Span. Once a span exists, the startTime and eventName of later calls
        // are ignored.
        synchronized(spanCache) {
            Object currentSpan = spanCache.get(spanId);
            if (currentSpan == null) {
                Span newSpan = new Span(spanId, startTime, eventName, this);
                spanCache.put(spanId, newSpan);
                currentSpan = newSpan;
            }
            span = (Span) currentSpan;
        }
        return span;
    }
}
