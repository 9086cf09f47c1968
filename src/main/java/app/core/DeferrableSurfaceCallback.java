/*
 * Stores a ResultCompleter on the surface under its lock and returns a descriptive label. Mode 0
 * fills pendingRelease and returns a termination label. Any other mode fills terminationFuture and
 * returns a close label.
 */
package app.core;

public final class DeferrableSurfaceCallback implements ResultSink {
    public final int mode;
    public final DeferrableSurface surface;

    public DeferrableSurfaceCallback(DeferrableSurface surfaceHandle, int mode) {
        this.mode = mode;
        this.surface = surfaceHandle;
    }

    @Override
    public final Object setResult(ResultCompleter completer) {
        switch (this.mode) {
            case 0:
                // The write is made while holding surface.lock, so other code that synchronizes on
                // that lock sees it.
                synchronized (this.surface.lock) {
                    this.surface.pendingRelease = completer;
                }
                return "DeferrableSurface-termination(" + this.surface + ")";
            default:
                synchronized (this.surface.lock) {
                    this.surface.terminationFuture = completer;
                }
                return "DeferrableSurface-close(" + this.surface + ")";
        }
    }
}
