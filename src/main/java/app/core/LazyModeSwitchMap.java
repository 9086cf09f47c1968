/*
 * Maps each Kotlin LazyThreadSafetyMode ordinal to a case number for switch dispatch: SYNCHRONIZED
 * 1, PUBLICATION 2, NONE 3. A constant missing at runtime is skipped, so its slot stays 0, and the
 * array is published only after it is filled.
 */
package app.core;

import kotlin.LazyThreadSafetyMode;

public abstract class LazyModeSwitchMap {
   public static final int[] SWITCH_MAP;

   static {
      int[] map = new int[LazyThreadSafetyMode.values().length];
      try {
         map[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[LazyThreadSafetyMode.NONE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      SWITCH_MAP = map;
   }
}
