/*
 * Exposes a duration in nanoseconds along with a unit holder, a count and an index.
 */
package app.core;

public interface DurationSource {
   CaptureTagHolder getUnit();

   int getCount();

   long getDurationNanos();

   int getIndex();
}
