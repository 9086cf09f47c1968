/*
 * Lookup from OverflowStrategy ordinals to the switch labels 1, 2 and 3 for SUSPEND, DROP_LATEST
 * and DROP_OLDEST.
 */
package app.core;

public abstract class OverflowStrategyMapping {
   public static final int[] $SwitchMap$app$core$OverflowStrategy;

   static {
      // Sizing the array from values() keeps every ordinal in range, and any ordinal not set below
      // stays 0.
      int[] mapping = new int[OverflowStrategy.values().length];
      // constants missing at runtime are skipped
      try {
         mapping[OverflowStrategy.SUSPEND.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[OverflowStrategy.DROP_LATEST.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[OverflowStrategy.DROP_OLDEST.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$core$OverflowStrategy = mapping;
   }
}
