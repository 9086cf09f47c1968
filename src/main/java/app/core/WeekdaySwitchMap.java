/*
 * Lookup table from Weekday ordinals to switch case numbers: MONDAY to FRIDAY map to 1 to 5, and
 * other days stay 0, so a switch on this table sends them to its default branch.
 */
package app.core;

public abstract class WeekdaySwitchMap {
   public static final int[] $SwitchMap$app$core$Weekday;

   static {
      // Sized from the enum, so added weekdays get a slot that stays 0.
      int[] ordinals = new int[Weekday.values().length];
      try {
         // Each entry catches NoSuchFieldError, so a missing constant leaves its slot at 0 instead
         // of failing class initialisation.
         ordinals[Weekday.MONDAY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[Weekday.TUESDAY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[Weekday.WEDNESDAY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[Weekday.THURSDAY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[Weekday.FRIDAY.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$core$Weekday = ordinals;
   }
}
