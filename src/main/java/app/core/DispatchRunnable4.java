/*
 * Runnable that calls markClosed on a ReferenceCountedSurface when it runs, so the deferred close
 * can be posted to an executor.
 */
package app.core;

public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final ReferenceCountedSurface surface;

    public DispatchRunnable4(ReferenceCountedSurface referenceCountedSurface, int i) {
        this.kind = i;
        this.surface = referenceCountedSurface;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ReferenceCountedSurface referenceCountedSurface = this.surface;
        // Every kind ends in markClosed on the same surface and differs only in null handling.
        // Kinds 1 and 2 do nothing when the surface is null. Kinds 0 and 3 and all other values
        // call it directly, so a null surface throws NullPointerException.
        switch (i) {
            case 0:
                referenceCountedSurface.markClosed();
                break;
            case 1:
                if (referenceCountedSurface != null) {
                    referenceCountedSurface.markClosed();
                    break;
                }
                break;
            case 2:
                if (referenceCountedSurface != null) {
                    referenceCountedSurface.markClosed();
                    break;
                }
                break;
            case 3:
                referenceCountedSurface.markClosed();
                break;
            default:
                referenceCountedSurface.markClosed();
                break;
        }
    }
}
