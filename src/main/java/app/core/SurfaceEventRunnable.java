/*
 * Sends one SurfaceEvent for a fixed surface to a consumer each time it runs. The type given at
 * construction picks the event code.
 */
package app.core;

import androidx.core.util.Consumer;

import android.view.Surface;

public final class SurfaceEventRunnable implements Runnable {
    public final int type;
    public final Consumer consumer;
    public final Surface surface;

    /**
     * The argument order differs from the field order: the type comes last.
     */
    public SurfaceEventRunnable(Consumer consumer2, Surface surface, int i) {
        this.type = i;
        this.consumer = consumer2;
        this.surface = surface;
    }

    @Override
    public final void run() {
        int type = this.type;
        Surface surface = this.surface;
        Consumer consumer = this.consumer;
        // The runnable's type selects the event code sent for the surface.
        switch (type) {
            // Type 0 sends code 2, type 1 sends code 3, and every other type, negatives included,
            // sends code 4.
            case 0:
                consumer.accept(new SurfaceEvent(2, surface));
                return;
            case 1:
                consumer.accept(new SurfaceEvent(3, surface));
                return;
            default:
                consumer.accept(new SurfaceEvent(4, surface));
                return;
        }
    }
}
