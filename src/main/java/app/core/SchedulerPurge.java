/*
 * Reads the purge settings from system properties once, at class load. When purging is enabled it
 * starts a one-thread scheduled executor that runs a purge action at a fixed rate, and keeps that
 * executor in purgeService.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SchedulerPurge {
    public static final AtomicReference purgeService = new AtomicReference<>();
    public static final ConcurrentHashMap purgeRegistry = new ConcurrentHashMap<>();
    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;

    static {
        boolean z;
        try {
            // Purging is on when the property is absent or unreadable. Any value other than
            // exactly "true" turns it off, so "TRUE" also disables it.
            String property = System.getProperty("rx2.purge-enabled");
            if (property != null) {
                z = "true".equals(property);
            } else {
                z = true;
            }
        } catch (Throwable unused) {
            z = true;
        }
        purgeEnabled = z;
        int i;
        if (z) {
            try {
                // A missing period, or one that fails to parse such as "abc", falls back to 1
                // second.
                String property2 = System.getProperty("rx2.purge-period-seconds");
                if (property2 != null) {
                    i = Integer.parseInt(property2);
                } else {
                    i = 1;
                }
            } catch (Throwable unused) {
                i = 1;
            }
        } else {
            i = 1;
        }
        purgePeriodSeconds = i;
        // Installs a single shared purge executor unless another one is already set.
        if (purgeEnabled) {
            loop1:
            while (true) {
                AtomicReference atomicReference = purgeService;
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) atomicReference.get();
                if (scheduledExecutorService != null) {
                    break;
                }
                // Each pass builds a candidate pool and tries to swap it in for the null read
                // above. If another thread installs one first, the candidate is shut down and the
                // loop re-reads the reference and stops.
                ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, new NamedThreadFactory("RxSchedulerPurge"));
                do {
                    if (atomicReference.compareAndSet(scheduledExecutorService, newScheduledThreadPool)) {
                        ScheduledAction scheduledAction = new ScheduledAction(2);
                        long period = purgePeriodSeconds;
                        // The first purge runs one period after start and then once every period,
                        // so with the default of 1 it runs at 1 s, 2 s, 3 s.
                        newScheduledThreadPool.scheduleAtFixedRate(scheduledAction, period, period, TimeUnit.SECONDS);
                        break loop1;
                    }
                } while (atomicReference.get() == scheduledExecutorService);
                newScheduledThreadPool.shutdownNow();
            }
        }
    }
}
