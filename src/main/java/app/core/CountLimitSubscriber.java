/*
 * Counts marked frames and enables capture processing on gate once the count reaches limit.
 * Stopping the graph resets the count and disables processing, and shutting it down disables
 * processing for good. The counter uses -1 as a shutdown sentinel that the CAS loops never leave.
 * gate is not set by the constructor and must be assigned before any callback runs.
 */
package app.core;

import androidx.camera.camera2.pipe.FrameInfo;
import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.camera.camera2.pipe.graph.GraphLoop;

import java.util.Objects;

public final class CountLimitSubscriber implements SessionEventListener, GraphLoop.Listener {
    public final long limit;
    public final LongCounter counter;
    public GraphLoop gate;

    public CountLimitSubscriber(long limit) {
        this.limit = limit;
        if (limit > 0) {
            LongCounter c = new LongCounter();
            c.counter = 0L;
            this.counter = c;
        } else {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final void onGraphShutdown() {
        this.counter.counter = -1L;
        this.gate.setCaptureProcessingEnabled(false);
    }

    @Override
    public final void onMark(RequestMetadata session, long frameNumber, FrameInfo callback) {
        LongCounter c = this.counter;
        long count;
        long next;
        do {
            count = c.counter;
            next = (count == -1) ? -1L : count + 1;
        } while (!LongCounter.updater.compareAndSet(c, count, next));
        // The test is equality, not >=, so processing is enabled once per count cycle. With limit
        // 3, the third mark enables it and the fourth (count 4) does nothing.
        if (next == this.limit) {
            Objects.toString(this.gate);
            this.gate.setCaptureProcessingEnabled(true);
        }
    }

    @Override
    public final void onGraphStopped() {
        LongCounter c = this.counter;
        long count;
        long next;
        do {
            count = c.counter;
            next = (count == -1) ? -1L : 0L;
        } while (!LongCounter.updater.compareAndSet(c, count, next));
        this.gate.setCaptureProcessingEnabled(false);
        this.gate.toString();
    }

    @Override
    public final void onStopRepeating() {
    }
}
