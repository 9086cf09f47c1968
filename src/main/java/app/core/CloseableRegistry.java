/*
 * Keeps one Surface slot per stream key, gets a handle from a SurfaceTracker for each surface
 * present, reports collected surfaces to a notifier, and releases the handles. The constructor
 * fills the slots with null. attachSurfaces acquires handles, notifyReady reads the slots against
 * the pipe configuration, and drain or close hand the handles back. After construction the two
 * maps are read and changed only while holding lock, while handle release and the listener call
 * happen after it is released.
 */
package app.core;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public final class CloseableRegistry implements AutoCloseable {
   public final StreamGraph sourceConfig;
   public final ValueSupplier3 provider;
   public final SurfaceTracker factory;
   /**
    * Only its key set is used, to seed surfaces; its values are ignored.
    */
   public final Map keys;
   public final Object lock;
   /**
    * Maps each stream key to its Surface or null; notifyReady looks entries up with a new
    * StreamSizeInfo built from a capture code, so keys must match by equals and hashCode.
    */
   public final LinkedHashMap surfaces;
   /**
    * Maps each Surface to the handle the factory returned for it; drain and close copy its values
    * and then empty it.
    */
   public final LinkedHashMap resources;
   public boolean open;
   /**
    * Once set by close it stays set, so attachSurfaces fails and later close calls return at once.
    */
   public boolean closed;

   public CloseableRegistry(StreamGraph sourceConfig, CallbackProvider provider, SurfaceTracker factory, Map keys) {
      super();
      this.sourceConfig = sourceConfig;
      this.provider = provider;
      this.factory = factory;
      this.keys = keys;
      this.lock = new Object();
      LinkedHashMap initial = new LinkedHashMap<>();

      // Every known stream starts without a surface.
      for (Map.Entry entry : (Set<Map.Entry>) keys.entrySet()) {
         initial.put(entry.getKey(), null);
      }

      this.surfaces = initial;
      this.resources = new LinkedHashMap<>();
      this.open = true;
   }

   public final void attachSurfaces() {
      synchronized (this.lock) {
         // The check and the acquisitions share one hold of lock, so close cannot clear the maps
         // in between.
         if (this.closed) {
            throw new IllegalStateException("Check failed.");
         }

         for (Surface surface : (Collection<Surface>) this.surfaces.values()) {
            // A missing surface gets no handle, and a surface that already has one keeps it, so
            // no handle is lost.
            if (surface == null || this.resources.containsKey(surface)) {
               continue;
            }

            // Calling this again after drain acquires new handles for every surface still in its
            // slot, because drain empties resources but keeps surfaces.
            Object handle = this.factory.acquire(surface);
            this.resources.put(surface, handle);
         }

         this.open = true;
      }
   }

   public final void notifyReady() {
      Map ready;
      synchronized (this.lock) {
         ready = new LinkedHashMap<>();

         // For each pipe in order, the surface stored under each pending capture's code is added
         // to ready.
         pipes:
         for (PipeConfig pipe : (List<PipeConfig>) this.sourceConfig.pipes) {
            ArrayList pending = pipe.pending;
            int size = pending.size();

            for (int index = 0; index < size; index++) {
               PendingCapture capture = (PendingCapture) pending.get(index);
               Surface surface = (Surface) this.surfaces.get(new StreamSizeInfo(capture.code));
               // A missing surface stops reporting only when its pipe has no encoder; in a pipe
               // with an encoder that capture is skipped and the rest are still collected.
               if (surface == null) {
                  if (pipe.encoder == null) {
                     // A required surface is still missing, so nothing is reported.
                     ready = Dispatcher.INSTANCE;
                     break pipes;
                  }
               } else {
                  ready.put(new StreamSizeInfo(capture.code), surface);
               }
            }
         }
      }

      if (!ready.isEmpty()) {
         CameraCallbackNotifier notifier = (CameraCallbackNotifier) this.provider.get();
         Config listener;
         // The notifier is read and updated under its own lock after this registry's lock is
         // released, so the two locks are never held together here.
         synchronized (notifier.lock) {
            if (notifier.isClosed()) {
               return;
            }

            notifier.surfaceMap = ready;
            listener = notifier.listener;
         }

         // The listener is called outside the notifier lock with the same map stored in
         // surfaceMap; a closed notifier gets neither.
         if (listener != null) {
            listener.onSurfacesReady(ready);
         }
      }
   }

   /**
    * Releases all handles but keeps the surface slots and the closed flag, so attachSurfaces can
    * run again afterwards.
    */
   public final void drain() {
      try {
         List list;
         synchronized (this.lock) {
            this.open = false;
            // Handles are copied and the map cleared inside the lock, then released outside it, so
            // slow releases do not block other users of lock.
            list = CollectionsKt.c(this.resources.values());
            this.resources.clear();
         }

         for (AutoCloseable resource : (List<AutoCloseable>) list) {
            if (resource instanceof AutoCloseable) {
               resource.close();
            } else if (resource instanceof ExecutorService) {
               ExecutorService service = (ExecutorService) resource;
               // The shared common pool is never shut down; any other executor is shut down and
               // awaited in one-day steps until it terminates.
               if (service != ForkJoinPool.commonPool()) {
                  boolean terminated = service.isTerminated();
                  if (!terminated) {
                     service.shutdown();
                     boolean interrupted = false;

                     while (!terminated) {
                        try {
                           terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                           // The first interrupt escalates to shutdownNow and waiting continues;
                           // the interrupt flag is restored once the executor has terminated.
                           if (!interrupted) {
                              service.shutdownNow();
                              interrupted = true;
                           }
                        }
                     }

                     if (interrupted) {
                        Thread.currentThread().interrupt();
                     }
                  }
               }
            } else if (resource instanceof TypedArray) {
               ((TypedArray) resource).recycle();
            } else if (resource instanceof MediaMetadataRetriever) {
               ((MediaMetadataRetriever) resource).release();
            } else {
               if (!(resource instanceof MediaDrm)) {
                  // A type not matched above goes to Checks.throwIllegalArgument, and the loop
                  // stops there.
                  Checks.throwIllegalArgument();
                  break;
               }

               ((MediaDrm) resource).release();
            }
         }
      } catch (Throwable thrown) {
         // Any failure, checked exceptions included, is rethrown unchanged; handles after the
         // failing one were already removed from resources.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void close() {
      try {
         List list;
         synchronized (this.lock) {
            if (this.closed) {
               return;
            }

            this.closed = true;
            // Unlike drain, close also empties the surface slots, so a later notifyReady finds no
            // surfaces.
            this.surfaces.clear();
            list = CollectionsKt.c(this.resources.values());
            this.resources.clear();
         }

         // Handles are released by the same per-type rules as in drain.
         for (AutoCloseable resource : (List<AutoCloseable>) list) {
            if (resource instanceof AutoCloseable) {
               resource.close();
            } else if (resource instanceof ExecutorService) {
               ExecutorService service = (ExecutorService) resource;
               if (service != ForkJoinPool.commonPool()) {
                  boolean terminated = service.isTerminated();
                  if (!terminated) {
                     service.shutdown();
                     boolean interrupted = false;

                     while (!terminated) {
                        try {
                           terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                           if (!interrupted) {
                              service.shutdownNow();
                              interrupted = true;
                           }
                        }
                     }

                     if (interrupted) {
                        Thread.currentThread().interrupt();
                     }
                  }
               }
            } else if (resource instanceof TypedArray) {
               ((TypedArray) resource).recycle();
            } else if (resource instanceof MediaMetadataRetriever) {
               ((MediaMetadataRetriever) resource).release();
            } else {
               if (!(resource instanceof MediaDrm)) {
                  Checks.throwIllegalArgument();
                  break;
               }

               ((MediaDrm) resource).release();
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
