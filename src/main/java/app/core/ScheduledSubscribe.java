/*
 * Source that, for each subscriber, wraps the subscriber and the stored callback in a CallbackTask
 * and hands it to the ScheduledTaskRunner.
 */
package app.core;

public final class ScheduledSubscribe extends CoreUtils {

    public final ScheduledTaskRunner runner;
    public final MultiModeCallback callback;

    public ScheduledSubscribe(ScheduledTaskRunner runner, MultiModeCallback callback) {
        this.runner = runner;
        this.callback = callback;
    }

    @Override
    public final void handleEvent(io.reactivex.Observer downstreamObserver) {
        CallbackTask task = new CallbackTask(downstreamObserver, 2, callback);
        // onSubscribe is called before execute, so the observer holds the task before any callback
        // can run on the runner.
        downstreamObserver.onSubscribe(task);
        runner.execute(task);
    }
}
