/*
 * Static list helpers; unwrapOrDefault compacts and seals the given RootList in place, then
 * returns the shared RootList.EMPTY instead when its size is zero.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public class ListUtils {
   public ListUtils() {}

   public static RootList createEmpty() {
      return new RootList(0, 1, null);
   }

   public static List singletonList(Object value) {
      List list = Collections.singletonList(value);
      return list;
   }

   public static RootList unwrapOrDefault(RootList list) {
      list.compact();
      list.sealed = true;
      return list.size > 0 ? list : RootList.EMPTY;
   }

   public ListUtils(int i) {}
}
