/*
 * Caches the runtime's available processor count once, at class load.
 */
package app.core;

public abstract class CpuCount {
   public static final int processorCount;

   static {
      processorCount = Runtime.getRuntime().availableProcessors();
   }
}
