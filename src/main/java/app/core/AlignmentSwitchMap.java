/*
 * Maps each Alignment constant's ordinal to a fixed case number (START 1, END 2, CENTER 3) for
 * switch dispatch. A constant absent at runtime raises NoSuchFieldError, which is skipped, so its
 * slot stays 0.
 */
package app.core;

public abstract class AlignmentSwitchMap {
   public static final int[] SWITCH_MAP = new int[Alignment.values().length];

   static {
      try {
         SWITCH_MAP[Alignment.START.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         SWITCH_MAP[Alignment.END.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         SWITCH_MAP[Alignment.CENTER.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
   }
}
