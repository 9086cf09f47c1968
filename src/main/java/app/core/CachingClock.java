/*
 * Capture result that either forwards to a wrapped capture result or, when built from a supplier,
 * serves a timestamp read from that supplier and a tag history capped at 50 entries. Each state
 * getter checks the source type at call time and falls back to UNKNOWN when no wrapped result
 * exists.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class CachingClock implements CaptureResult2 {
    public final Object source;
    /**
     * Holds -1 when no timestamp is known, and getTimestamp throws in that case.
     */
    public long cachedTimestamp;
    public final Object timestampBuffer;

    public CachingClock(Function0 source) {
        this.source = source;
        this.timestampBuffer = new BoundedHistory(50);
        this.cachedTimestamp = ((Number) source.invoke()).longValue();
    }

    public CachingClock(CaptureResult2 source, CaptureTagHolder timestampBuffer, long cachedTimestamp) {
        this.source = source;
        this.timestampBuffer = timestampBuffer;
        this.cachedTimestamp = cachedTimestamp;
    }

    /**
     * Works only for an instance built from a supplier; with a wrapped capture result the casts
     * fail. History is cleared before the timestamp is read again.
     */
    public void reset() {
        ((BoundedHistory) timestampBuffer).clear();
        cachedTimestamp = ((Number) ((Function0) source).invoke()).longValue();
    }

    @Override
    public AwbState getAwbState() {
        CaptureResult2 delegate = source instanceof CaptureResult2 ? (CaptureResult2) source : null;
        return delegate != null ? delegate.getAwbState() : AwbState.UNKNOWN;
    }

    @Override
    public FocusState getFocusState() {
        CaptureResult2 delegate = source instanceof CaptureResult2 ? (CaptureResult2) source : null;
        return delegate != null ? delegate.getFocusState() : FocusState.UNKNOWN;
    }

    @Override
    public long getTimestamp() {
        CaptureResult2 delegate = source instanceof CaptureResult2 ? (CaptureResult2) source : null;
        if (delegate != null) {
            return delegate.getTimestamp();
        }
        // Reached only for a supplier source, so the cached value is what gets returned.
        long timestamp = cachedTimestamp;
        if (timestamp != -1) {
            return timestamp;
        }
        throw new IllegalStateException("No timestamp is available.");
    }

    @Override
    public CaptureTagHolder getTags() {
        return (CaptureTagHolder) timestampBuffer;
    }

    @Override
    public AutoFocusState getAfState() {
        CaptureResult2 delegate = source instanceof CaptureResult2 ? (CaptureResult2) source : null;
        return delegate != null ? delegate.getAfState() : AutoFocusState.UNKNOWN;
    }

    @Override
    public AeState getAeState() {
        CaptureResult2 delegate = source instanceof CaptureResult2 ? (CaptureResult2) source : null;
        return delegate != null ? delegate.getAeState() : AeState.UNKNOWN;
    }
}
