/*
 * Holds a result: an optional cause and a cancelled flag. The two shared cause-less instances are
 * made at class load, but both stay null when Flags.isStripped is true.
 */
package app.core;

public final class Outcome {
   public static Outcome NO_CANCEL;
   public static Outcome CANCELLED;
   public final boolean cancelled;
   public final Throwable cause;

   public Outcome(Throwable cause, boolean cancelled) {
      this.cancelled = cancelled;
      this.cause = cause;
   }

   static {
      if (Flags.isStripped) {
         NO_CANCEL = null;
         CANCELLED = null;
      } else {
         NO_CANCEL = new Outcome(null, false);
         CANCELLED = new Outcome(null, true);
      }
   }
}
