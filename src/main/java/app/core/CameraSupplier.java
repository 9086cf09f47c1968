/*
 * Computes camera-related values on demand, with the branch fixed by type at construction. Type 0
 * builds a CameraInfoImpl for each physical camera id of the context's camera. Type 1 returns
 * CameraChecks.get on the camera's characteristics source, and any other type returns a new
 * Builder.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class CameraSupplier implements Function0 {

   public final int type;

   public final CameraContext context;

   public CameraSupplier(CameraContext localCameraContext, int i) {
      type = i;
      context = localCameraContext;
   }

   @Override
   public final Object invoke() {
      switch (type) {
         case 0:
            CameraContext localCameraContext = context;
            CameraInfo2 localCameraInfo = localCameraContext.info;
            // The source must be a CameraCharacteristicsReader, or the cast throws
            // ClassCastException.
            Set<CameraIdsKt> set = (Set<CameraIdsKt>) ((CameraCharacteristicsReader) localCameraInfo.source).physicalIds.getValue();
            // LinkedHashSet keeps the ids' iteration order and drops entries that compare equal.
            Collection<CameraInfoImpl> infos = new LinkedHashSet<>();
            Iterator<CameraIdsKt> it = set.iterator();
            while (true) {
               if (it.hasNext()) {
                  CameraIdsKt localCameraIdsFlags = it.next();
                  String str = localCameraIdsFlags.id;
                  ContextKey localCameraId = new ContextKey(str);
                  CameraCharacteristicsReader localCameraCharacteristicsWrapper = (CameraCharacteristicsReader) localCameraInfo.source;
                  // Each id is checked again against physicalIds; a miss throws
                  // IllegalStateException naming the formatted id and the reader.
                  if (((Set) localCameraCharacteristicsWrapper.physicalIds.getValue()).contains(localCameraIdsFlags)) {
                     // Characteristics for each physical id come from the reader's repository and
                     // are paired with a ContextKey built from the same id string.
                     CameraDevice2 localCameraCharacteristics = localCameraCharacteristicsWrapper.repository.getCameraInfo(str);
                     CameraInfo2 localCameraInfo2 = new CameraInfo2(localCameraId, localCameraCharacteristics);
                     infos.add(new CameraInfoImpl(localCameraInfo2));
                  } else {
                     throw new IllegalStateException((CameraIdsKt.formatId(str) + " is not a valid physical camera on " + localCameraCharacteristicsWrapper).toString());
                  }
               } else {
                  // An empty id set returns an empty collection.
                  return infos;
               }
            }
         case 1:
            return CameraChecks.get(context.info.source);
         default:
            CameraContext localCameraContext2 = context;
            CameraInfo2 localCameraInfo3 = localCameraContext2.info;
            Builder builder = new Builder();
            String str2 = localCameraInfo3.key.value;
            return builder;
      }
   }
}
