/*
 * Job completion handler that calls dispose on its Disposable2 once the job completes, whatever
 * the cause; getOnCancelling returning false keeps it out of the cancelling stage.
 */
package app.core;

import kotlinx.coroutines.JobNode;

public final class DisposeOnCancel extends JobNode {
    public final Disposable2 disposable;

    public DisposeOnCancel(Disposable2 disposable) {
        this.disposable = disposable;
    }

    @Override
    public final boolean getOnCancelling() {
        return false;
    }

    @Override
    public final void invoke(Throwable completion) {
        disposable.dispose();
    }
}
