/*
 * Base Runnable with a mutable delay in milliseconds and a repeating flag for subclasses to use.
 */
package app.core;

public abstract class TimedRunnable implements Runnable {
  public long delayMs;
  public boolean repeating;

  public TimedRunnable(boolean repeating, long delayMs) {
    this.delayMs = delayMs;
    this.repeating = repeating;
  }
}
