/*
 * Filters the concurrent camera id sets the repository reports down to those usable with a given
 * list of camera ids. setCallback stores the callback under lock, then collects the camera ids of
 * the repository's camera infos and passes them to updateConcurrentCameraIds. That method keeps a
 * set only when every id in it is in the list, and for sets of two or more checks the first two
 * ids with UninitializedSentinel.isSupported, recording accepted sets and each id's partners. A
 * CameraIdMismatchException skips one set; any other exception aborts the scan as
 * CameraIdResolveException, and rethrow lets every throwable escape without a throws clause.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ConcurrentCameraIdResolver implements ConcurrentCameraIdListener {
   /**
    * Guards callback; setCallback assigns under it but runs the update outside it.
    */
   public final Object lock;
   public final CameraRepository repository;
   public ConcurrentCameraCallback callback;
   public EmptyList cameraIds;
   public final ArrayList concurrentIdSets;
   public int generation;
   public boolean hasPendingUpdate;

   public ConcurrentCameraIdResolver(CameraPipe cameraPipe, CameraRepository repository) {
      repository.getClass();
      this.repository = repository;
      this.lock = new Object();
      Dispatcher.EMPTY.getClass();
      this.cameraIds = EmptyList.EMPTY;
      this.concurrentIdSets = new ArrayList<>();
   }

   public final void setCallback(ConcurrentCameraCallback callback) {
      callback.getClass();
      synchronized (this.lock) {
         this.callback = callback;
         Unit unit = Unit.INSTANCE;
      }

      ArrayList cameraInfos = CameraRepository.getCameraInfos(this.repository);
      List cameraIdList;
      // A null info list from the repository becomes an empty id list, so the update still runs.
      if (cameraInfos != null) {
         ArrayList ids = new ArrayList<>(CapacityHelper.capacity(cameraInfos, 10));
         cameraIdList = ids;
         int size = cameraInfos.size();
         int index = 0;
         while (index < size) {
            Object info = cameraInfos.get(index);
            index++;
            ids.add(((CameraIdsKt) info).cameraId);
         }
      } else {
         cameraIdList = EmptyList.EMPTY;
      }

      this.updateConcurrentCameraIds(cameraIdList);
   }

   @Override
   public final void updateConcurrentCameraIds(List cameraIdList) {
      try {
         cameraIdList.getClass();
         Set supportedSets = new LinkedHashSet<>();
         LinkedHashMap pairedIds = new LinkedHashMap<>();

         try {
            Set idSets = CameraRepository.getConcurrentIdSets(this.repository);
            // A null result from the repository is treated as no sets, leaving the loop body
            // unrun.
            Iterator iterator = (idSets == null ? EmptySet.INSTANCE : idSets).iterator();

            while (iterator.hasNext()) {
               Iterable idSet = (Set) iterator.next();
               ArrayList ids = new ArrayList<>(CapacityHelper.capacity(idSet, 10));
               for (CameraIdsKt cameraIdInfo : (Iterable<CameraIdsKt>) idSet) {
                  ids.add(cameraIdInfo.cameraId);
               }

               Set idsInSet = CollectionsKt.g(ids);
               // With list ["0","1"] and set {"0","2"}, "2" is absent, so the set is dropped
               // before any support check.
               if (!cameraIdList.containsAll(idsInSet)) {
                  if (Log2.isDebugEnabled()) {
                     Objects.toString(idsInSet);
                     cameraIdList.toString();
                  }
                  continue;
               }

               List orderedIds = CollectionsKt.c(idSet);
               // Sets with one id are never paired; in a larger set only the elements at positions
               // 0 and 1 of orderedIds are checked.
               if (orderedIds.size() >= 2) {
                  String firstId = ((CameraIdsKt) orderedIds.get(0)).cameraId;
                  String secondId = ((CameraIdsKt) orderedIds.get(1)).cameraId;

                  try {
                     if (UninitializedSentinel.isSupported(firstId, this.repository) && UninitializedSentinel.isSupported(secondId, this.repository)) {
                        supportedSets.add(idSet);
                        // Pairing is symmetric: accepting {"0","1"} then {"0","2"} maps "0" to
                        // ["1","2"], "1" to ["0"] and "2" to ["0"]; a repeated pair is appended
                        // again.
                        if (!pairedIds.containsKey(firstId)) {
                           pairedIds.put(firstId, new ArrayList<>());
                        }

                        Object firstPartners = pairedIds.get(firstId);
                        firstPartners.getClass();
                        ((List) firstPartners).add(secondId);
                        if (!pairedIds.containsKey(secondId)) {
                           pairedIds.put(secondId, new ArrayList<>());
                        }

                        Object secondPartners = pairedIds.get(secondId);
                        secondPartners.getClass();
                        ((List) secondPartners).add(firstId);
                     }
                  } catch (CameraIdMismatchException mismatch) {
                     if (Log2.isDebugEnabled()) {
                        Objects.toString(idSet);
                        mismatch.getMessage();
                     }
                  }
               }
            }
         } catch (Exception e) {
            // Any other failure, including one from getConcurrentIdSets itself, ends the whole
            // update with the original exception as cause.
            throw new CameraIdResolveException("Failed to retrieve concurrent camera id info for camera-pipe.", e);
         }

         synchronized (this.lock) {
            Unit unit = Unit.INSTANCE;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Generic erasure makes the cast unchecked, so the original throwable is thrown as is and
      // the declared return is never reached.
      throw (T) thrown;
   }
}
