/*
 * A process-wide LifecycleOwner singleton that counts resumed activities and drives its
 * LifecycleRegistry. The very first zero-to-one resume emits ON_RESUME; every later zero-to-one
 * transition instead cancels a pending delayed pause.
 */
package app.core;

import android.os.Handler;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    public Handler handler;

    public int resumedCount;

    public int startedCount;
    public final LifecycleRegistry registry;
    public boolean firstStart = true;

    public boolean firstResume = true;
    public final DelayedTask delayedPauseRunnable;
    public final Wrapper initializationListener;

    public ProcessLifecycleOwner() {
        registry = new LifecycleRegistry(this);
        delayedPauseRunnable = new DelayedTask(0, this);
        initializationListener = new Wrapper(12, this);
    }

    public void activityResumed() {
        resumedCount++;
        // Only the step from zero to one resumed activity acts; further resumes just raise the
        // count.
        if (resumedCount == 1) {
            if (firstStart) {
                registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                firstStart = false;
            } else {
                Handler handler = this.handler;
                // Null check: handler must be assigned before a second zero-to-one resume, or this
                // throws NullPointerException.
                handler.getClass();
                handler.removeCallbacks(delayedPauseRunnable);
            }
        }
    }

    @Override
    public LifecycleRegistry getLifecycle() { return registry; }
}
