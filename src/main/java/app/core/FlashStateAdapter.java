/*
 * Adapts a capture result to DurationSource by forwarding each getter. The count is the flash
 * state of the result's state, the duration is its timestamp, the unit is its tag holder, and the
 * length is always zero.
 */
package app.core;

/**
 * Exposes a [CaptureResult2] as a [DurationSource].
 */
public final class FlashStateAdapter implements DurationSource {
    public final CaptureResult2 delegate;

    public FlashStateAdapter(CaptureResult2 captureResult) {
        this.delegate = captureResult;
    }

    @Override
    public final int getCount() {
        return this.delegate.getState().toFlashState();
    }

    @Override
    public final long getDurationNanos() {
        return this.delegate.getTimestamp();
    }

    @Override
    public final CaptureTagHolder getUnit() {
        return this.delegate.getTagHolder();
    }

    @Override
    public final int getLength() {
        return 0;
    }
}
