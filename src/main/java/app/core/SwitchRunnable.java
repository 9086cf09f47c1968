/*
 * Runnable that acts on a PendingSurfaceRequest according to mode: mode 0 calls cancelRequest, and
 * any other mode cancels its surfaceFuture with interruption allowed.
 */
package app.core;

public final class SwitchRunnable implements Runnable {
    public final int mode;
    public final PendingSurfaceRequest target;

    /**
     * The request comes first and the mode second, unlike the field order.
     */
    public SwitchRunnable(PendingSurfaceRequest surfaceRequest, int i) {
        this.mode = i;
        this.target = surfaceRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.cancelRequest();
                break;
            default:
                this.target.surfaceFuture.cancel(true);
                break;
        }
    }
}
