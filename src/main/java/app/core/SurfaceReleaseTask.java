/*
 * Runnable that acts on a DeferrableSurface in one of three ways chosen by mode. Mode 0 waits for
 * the surface's close future and then updates the shared counters. Mode 1 closes the surface, and
 * any other value releases it. The constructor that takes a name always sets mode 0.
 */
package app.core;

public final class SurfaceReleaseTask implements Runnable {
   public final DeferrableSurface surface;
   public final int mode;

   public SurfaceReleaseTask(String name, DeferrableSurface surface) {
      super();
      this.mode = 0;
      this.surface = surface;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      DeferrableSurface surface = this.surface;
      switch (mode) {
         case 0:
            try {
               // get() blocks until the close future completes; only after that is the created
               // count decremented and trackCreation called.
               surface.surfaceCloseFuture.get();
               DeferrableSurface.sCreatedCount.decrementAndGet();
               DeferrableSurface.sTotalCount.get();
               surface.trackCreation();
               return;
            } catch (Exception exception) {
               surface.toString();
               Log2.error("DeferrableSurface");
               // The closed flag and use count are read under the surface lock, and the original
               // exception is kept as the cause of the IllegalArgumentException.
               synchronized (surface.lock) {
                  Object[] args = new Object[3];
                  Boolean closed = surface.closed;
                  int useCount = surface.useCount;
                  args[0] = surface;
                  args[1] = closed;
                  args[2] = useCount;
                  throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", args), exception);
               }
            }
         case 1:
            surface.close();
            return;
         default:
            surface.release();
            return;
      }
   }

   /**
    * Lets the caller choose the action: 1 closes the surface, and any value other than 0 or 1
    * releases it.
    */
   public SurfaceReleaseTask(DeferrableSurface surface, int mode) {
      super();
      this.mode = mode;
      this.surface = surface;
   }
}
