/*
 * Runnable that takes one memory reading from a MemoryGaugeCollector at the given Timer. When the
 * reading is non-null, it adds it to the collector's abstract_ collection. Both switch branches
 * run the same steps, so mode has no effect on the outcome.
 */
package app.core;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;

public final class MemoryGaugeTask implements Runnable {
    /**
     * Chooses the switch branch; 0 and any other value lead to identical steps.
     */
    public final int mode;
    public final MemoryGaugeCollector collector;
    public final Timer timer;

    public MemoryGaugeTask(MemoryGaugeCollector memoryGaugeCollector, Timer timer, int i) {
        this.mode = i;
        this.collector = memoryGaugeCollector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        Timer timer;
        MemoryGaugeCollector memoryGaugeCollector;
        int i = this.mode;
        AndroidMemoryReading androidMemoryReading;
        AndroidLogger logger;
        switch (i) {
            case 0:
                memoryGaugeCollector = this.collector;
                timer = this.timer;
                logger = MemoryGaugeCollector.protected_;
                androidMemoryReading = memoryGaugeCollector.abstract_(timer);
                // A null reading adds nothing.
                if (androidMemoryReading != null) {
                    memoryGaugeCollector.abstract_.add(androidMemoryReading);
                    return;
                }
                return;
            default:
                memoryGaugeCollector = this.collector;
                timer = this.timer;
                logger = MemoryGaugeCollector.protected_;
                androidMemoryReading = memoryGaugeCollector.abstract_(timer);
                if (androidMemoryReading != null) {
                    memoryGaugeCollector.abstract_.add(androidMemoryReading);
                    return;
                }
                return;
        }
    }
}
