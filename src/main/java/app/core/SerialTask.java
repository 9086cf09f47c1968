/*
 * Runnable whose kind, fixed at construction, picks one of thirteen actions, with target cast to
 * the type that kind expects. Kind 5 drains a SerialExecutor's queue one task at a time through
 * drainQueue. Kind 7 runs ready tasks from a TaskScheduler on this thread, one after another,
 * naming the thread after each task. Kind 9 rebuilds a toolbar action bar's menu, kind 11
 * disconnects a billing connection, and the default branch reports a billing timeout. The
 * remaining kinds forward a single call to the target.
 */
package app.core;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjs;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class SerialTask implements Runnable {
    public final Object target;
    public final int kind;

    public SerialTask(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the queued tasks of the executor one after another until the queue is empty.
     * Returns at once if another worker is already running them.
     */
    public void drainQueue() {
        boolean hasSetRunning = false;
        boolean interruptedDuringTask = false;
        final SerialExecutor serialExecutor = (SerialExecutor) this.target;
        try {
            while (true) {
                Runnable task;
                synchronized (serialExecutor.queue) {
                    // Only the first pass tries to claim the executor. If another worker already
                    // marked it RUNNING, this one leaves; otherwise it raises runCount and keeps
                    // RUNNING until the queue is empty.
                    if (!hasSetRunning) {
                        if (serialExecutor.state == ExecutorState.RUNNING) {
                            return;
                        }
                        ++serialExecutor.runCount;
                        serialExecutor.state = ExecutorState.RUNNING;
                        hasSetRunning = true;
                    }
                    // The poll and the switch back to IDLE happen in one locked block, so code
                    // holding the same lock never finds an empty queue still marked RUNNING after
                    // a drain has ended.
                    task = (Runnable) serialExecutor.queue.poll();
                    if (task == null) {
                        serialExecutor.state = ExecutorState.IDLE;
                        return;
                    }
                }
                // Clears the interrupt flag before each task so one task's interrupt does not
                // reach the next, and remembers whether any interrupt was seen.
                interruptedDuringTask |= Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException ex) {
                    // A RuntimeException from a task is logged and the loop goes on to the next
                    // task. An Error escapes to run's kind-5 branch.
                    task.toString();
                    Log2.logError("SequentialExecutor");
                }
            }
        } finally {
            // Restores the interrupt flag cleared while running the tasks.
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final PreferenceGroupAdapter preferenceGroupAdapter = (PreferenceGroupAdapter) this.target;
                preferenceGroupAdapter.refresh();
                return;
            case 1:
                final PanelTask panelTask = (PanelTask) this.target;
                panelTask.owner.dispatch(panelTask);
                return;
            case 2:
                final ReceiverHolder receiverHolder = (ReceiverHolder) this.target;
                // The handler is cancelled only when the receiver is not registered.
                if (!receiverHolder.registered) {
                    receiverHolder.handler.cancel();
                }
                return;
            case 3:
                final PayloadRequest payloadRequest = (PayloadRequest) this.target;
                // The receiver of the request's parent is cast to ReceiverHolder and given the
                // request's payload.
                final ReceiverHolder receiverHolder2 = (ReceiverHolder) payloadRequest.parent.receiver;
                final EventPayload eventPayload = payloadRequest.info;
                final LogTag logTag = ReceiverHolder.LOG_TAG;
                receiverHolder2.handlePayload(eventPayload);
                return;
            case 4:
                ((StateTask) this.target).perform();
                return;
            case 5:
                try {
                    drainQueue();
                    return;
                } catch (Error error) {
                    // Leaves the executor idle when a task threw an Error.
                    synchronized (((SerialExecutor) this.target).queue) {
                        ((SerialExecutor) this.target).state = ExecutorState.IDLE;
                    }
                    throw error;
                }
            case 6:
                ((StaggeredGridLayoutManager) this.target).O();
                return;
            case 7: {
                final TaskScheduler scheduler = (TaskScheduler) this.target;
                NamedQuantity nextTask;
                // activeCount is raised and the first task taken in one step under the scheduler's
                // lock. If no task is ready, the method returns straight away.
                synchronized (scheduler) {
                    ++scheduler.activeCount;
                    nextTask = scheduler.nextTask();
                }
                if (nextTask == null) {
                    return;
                }
                final Thread thread = Thread.currentThread();
                // The thread's name is saved so it can be restored when the loop ends, whether the
                // last task succeeded or failed.
                final String originalName = thread.getName();
                while (true) {
                    final NamedQuantity task = nextTask;
                    try {
                        thread.setName(task.name);
                        final Logger logger = scheduler.logger;
                        final TaskGroup group = task.queue;
                        group.getClass();
                        // Timing and log lines are produced only when FINE logging is on.
                        // Otherwise startNanos is -1 and is never read.
                        final boolean loggable = logger.isLoggable(Level.FINE);
                        final long startNanos;
                        if (loggable) {
                            final SchedulerBackend backend = group.runner.backend;
                            startNanos = System.nanoTime();
                            TaskLogUtils.log(logger, task, group, "starting");
                        } else {
                            startNanos = -1L;
                        }
                        long delayNanos;
                        try {
                            // The value runOnce returns is passed to afterRun as this task's
                            // delay.
                            delayNanos = task.runOnce();
                        } catch (final Throwable runFailure) {
                            if (loggable) {
                                final SchedulerBackend backend = group.runner.backend;
                                TaskLogUtils.log(logger, task, group,
                                        "failed a run in " + TaskLogUtils.formatDuration(System.nanoTime() - startNanos));
                            }
                            // Rethrowing sends the failure to the outer catch, which reports the
                            // run to the scheduler as failed.
                            throw runFailure;
                        }
                        if (loggable) {
                            final SchedulerBackend backend = group.runner.backend;
                            TaskLogUtils.log(logger, task, group,
                                    "finished run in " + TaskLogUtils.formatDuration(System.nanoTime() - startNanos));
                        }
                        // Recording the finished run and taking the next task happen together
                        // under the scheduler's lock.
                        synchronized (scheduler) {
                            scheduler.afterRun(task, delayNanos, true);
                            nextTask = scheduler.nextTask();
                        }
                    } catch (final Throwable failure) {
                        try {
                            synchronized (scheduler) {
                                // A failed run is reported to the scheduler with delay -1 and
                                // false.
                                scheduler.afterRun(task, -1L, false);
                            }
                            // An InterruptedException is absorbed and the thread's interrupt flag
                            // is set again. Any other failure is rethrown, and the finally block
                            // still restores the thread's name.
                            if (!(failure instanceof InterruptedException)) {
                                throw failure;
                            }
                            Thread.currentThread().interrupt();
                        } finally {
                            thread.setName(originalName);
                        }
                        return;
                    }
                    // With no further task, the original name is restored and the thread leaves.
                    // Otherwise the loop runs the next task on this same thread.
                    if (nextTask == null) {
                        thread.setName(originalName);
                        return;
                    }
                }
            }
            case 8:
                ((Toolbar) this.target).class_();
                return;
            case 9:
                final ToolbarActionBar toolbarActionBar = (ToolbarActionBar) this.target;
                final Window.Callback windowCallback = toolbarActionBar.windowCallback;
                final Menu menu = toolbarActionBar.ensureMenu();
                MenuBuilder menuBuilder;
                if (menu instanceof MenuBuilder) {
                    menuBuilder = (MenuBuilder) menu;
                }
                else {
                    menuBuilder = null;
                }
                // Item-change dispatching is paused while the menu is cleared and rebuilt, so the
                // changes are not dispatched one at a time.
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // If the window callback declines to create or to prepare panel 0, the menu is
                    // left empty.
                    if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                }
                finally {
                    // The finally block resumes dispatching even when a callback throws.
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
                return;
            case 10:
                ((DelayedAction2) this.target).trigger(0);
                return;
            case 11:
                final EventStoreHolder eventStoreHolder = (EventStoreHolder) this.target;
                try {
                    ((BillingClient) eventStoreHolder.owner).connection.disconnect();
                }
                catch (final Throwable t2) {
                    // Failures while disconnecting are ignored.
                    int ignored = zzc.else_;
                }
                return;
            default:
                final RetryTask retryTask = (RetryTask) this.target;
                final BillingClient client = retryTask.client;
                // The same TIMEOUT_RESULT is both sent as the timeout report under retryTask's tag
                // and delivered as the retry task's completion.
                client.setState(0);
                client.sendTimeout(retryTask.tag, zzjs.EXECUTE_ASYNC_TIMEOUT, BillingResponses.TIMEOUT_RESULT);
                retryTask.complete(BillingResponses.TIMEOUT_RESULT);
        }
    }
}
