/*
 * Returns the first map with all of the second map's entries added. A map that is not mutable is
 * copied first. If the second map is empty, the first is returned as is.
 */
package app.core;

import java.util.AbstractMap;

public final class MapMerger {
   public static FieldMap merge(Object first, Object second) {
      FieldMap target = (FieldMap) first;
      AbstractMap source = (FieldMap) second;
      if (!source.isEmpty()) {
         if (!target.mutable) {
            target = target.copy();
         }

         target.checkWritable();
         if (!source.isEmpty()) {
            target.putAll(source);
         }
      }

      return target;
   }
}
