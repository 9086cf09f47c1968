/*
 * Supplies a set for int arrays, built by CloseableUtil.createSet.
 */
package app.core;

import java.util.Set;

public abstract class ConfigSets {
   public static Set<int[]> getIntArraySet() {
      return CloseableUtil.createSet();
   }
}
