package app.core;

import java.util.Objects;

/**
 * Counts marks and turns the gate on when the count reaches limit. A value of -1 means cancelled,
 * and later marks or resets keep it at -1.
 */
public final class CountLimitSubscriber implements SessionEventListener, LifecycleListener {
    public final long limit;
    public final LongCounter counter;
    public CoroutineOwner gate;

    public CountLimitSubscriber(long limit) {
        this.limit = limit;
        // limit must be positive; zero or a negative value throws.
        if (limit > 0) {
            LongCounter c = new LongCounter();
            c.counter = 0L;
            this.counter = c;
        } else {
            Checks.requireArgument("Failed requirement.");
            throw null;
        }
    }

    @Override
    public final void cancel() {
        this.counter.counter = -1L;
        this.gate.setActive(false);
    }

    @Override
    public final void onMark(CameraCaptureSession2 session, long frameNumber, Callback5 callback) {
        LongCounter c = this.counter;
        long count;
        long next;
        // The compare-and-set loop makes concurrent marks each count exactly once.
        do {
            count = c.counter;
            next = (count == -1) ? -1L : count + 1;
        } while (!LongCounter.updater.compareAndSet(c, count, next));
        // Equality, not >=, so only the mark that reaches limit turns the gate on. With limit 3,
        // that is the third mark.
        if (next == this.limit) {
            Objects.toString(this.gate);
            this.gate.setActive(true);
        }
    }

    @Override
    public final void reset() {
        LongCounter c = this.counter;
        long count;
        long next;
        do {
            count = c.counter;
            next = (count == -1) ? -1L : 0L;
        } while (!LongCounter.updater.compareAndSet(c, count, next));
        this.gate.setActive(false);
        this.gate.toString();
    }

    @Override
    public final void onStart() {
    }
}
