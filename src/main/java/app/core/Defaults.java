/*
 * Holds shared defaults: an IdCreator from newIntBox(0) and OPTIONAL priority.
 */
package app.core;

public abstract class Defaults {
   public static final IdCreator defaultValue = ImageUtils.newIntBox(0);
   public static final Priority2 defaultMode;

   static {
      defaultMode = Priority2.OPTIONAL;
   }
}
