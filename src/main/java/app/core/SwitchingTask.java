/*
 * Runnable that chooses its path by kind. Kind 0 writes output for an AsyncSink and hands any
 * exception to the sink's error handler. Any other kind runs runTask inside a CallScope.
 * Subclasses supply writeOutput and runTask, and payload must be the type that kind expects.
 */
package app.core;

import java.io.IOException;

public abstract class SwitchingTask implements Runnable {
    public final int kind;
    public final Object payload;

    public SwitchingTask(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                AsyncSink asyncSink = (AsyncSink) obj;
                try {
                    // A missing sink becomes an IOException, so it takes the same error path as a
                    // failed write and does not escape run.
                    if (asyncSink.sink == null) {
                        throw new IOException("Unable to perform write due to unavailable sink.");
                    }
                    writeOutput();
                } catch (Exception e) {
                    asyncSink.errorHandler.fail(e);
                }
                return;
            default:
                CallScope callScope = (CallScope) obj;
                CallScope callScopeEnter = callScope.enter();
                try {
                    runTask();
                } finally {
                    callScope.exit(callScopeEnter);
                }
                return;
        }
    }

    public abstract void runTask();

    public abstract void writeOutput();
}
