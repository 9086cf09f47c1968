/*
 * Runs one of two steps against a ScheduledRefresher, chosen by the action code. Action 0 posts a
 * new instance with action 1 to the shared scheduler. Any other code refreshes the host, but only
 * while its enabled flag is false.
 */
package app.core;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledRunnable implements Runnable {

    public final int action;

    public final ScheduledRefresher host;

    public ScheduledRunnable(ScheduledRefresher host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        int action = this.action;
        ScheduledRefresher host = this.host;
        switch (action) {
            case 0:
                // Hand the work over to the scheduler, which then runs action 1.
                ScheduledExecutorService scheduler = DurationMath.getScheduler();
                // The cast requires the scheduler to be a SchedulerExecutor; any other
                // implementation throws ClassCastException here.
                SchedulerExecutor executor = (SchedulerExecutor) scheduler;
                Runnable r = new ScheduledRunnable(host, 1);
                executor.execute(r);
                return;
            default:
                // The flag is read on the scheduler thread at run time, not when the task was
                // created.
                if (!host.enabled) {
                    host.refresh();
                }
                return;
        }
    }
}
