/*
 * Runnable that forwards one call to the owner's realCall: mode 0 flushes it, and any other mode
 * half-closes it.
 */
package app.core;

public final class DispatchRunnable5 implements Runnable {
    public final int mode;
    public final AbstractClientCall owner;

    public DispatchRunnable5(AbstractClientCall abstractClientCall, int i) {
        this.mode = i;
        this.owner = abstractClientCall;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.realCall.flush();
                return;
            // Every mode other than 0 takes this branch, not just mode 1.
            default:
                this.owner.realCall.halfClose();
                return;
        }
    }
}
