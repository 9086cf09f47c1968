/*
 * A TimelineEntry built from start and end times, a scope and a cached timeline body.
 */
package app.core;

public final class TimeRangeEntry extends TimelineEntry {

    public TimeRangeEntry(long startTime, long endTime, String scope, CachedTimeline body) {
        super(startTime, endTime, scope, body);
    }
}
