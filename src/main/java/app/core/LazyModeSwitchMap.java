package app.core;

public abstract class LazyModeSwitchMap {
   public static final int[] SWITCH_MAP;

   static {
      // Filled locally and assigned once; a missing or unmapped constant stays at 0.
      int[] map = new int[LazyMode.values().length];
      try {
         map[LazyMode.SYNCHRONIZED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[LazyMode.PUBLICATION.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[LazyMode.NONE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      SWITCH_MAP = map;
   }
}
