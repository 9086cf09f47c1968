/*
 * Static helpers; unwrapOrDefault trims the array's backing store in place, then returns
 * TrackedLongArray.EMPTY_SET instead when the trimmed length is zero.
 */
package app.core;

import java.util.Collections;
import java.util.Set;

public class SingletonUtils {
   public SingletonUtils() {}

   public static <T> Set<T> singleton(T o) {
      return Collections.singleton(o);
   }

   public static TrackedLongArray unwrapOrDefault(TrackedLongArray arr) {
      BackingStore backing = arr.backing;
      backing.trim();
      return backing.length > 0 ? arr : TrackedLongArray.EMPTY_SET;
   }

   public SingletonUtils(int i) {}
}
