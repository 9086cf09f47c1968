/*
 * Names five backpressure modes as plain constants, with no fields or behavior.
 */
package app.core;

@SuppressWarnings({ "rawtypes", "unchecked" })
public enum BackpressureStrategy {
  MISSING(),
  ERROR(),
  BUFFER(),
  DROP(),
  LATEST(),
  ;
}
