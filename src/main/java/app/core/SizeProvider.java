/*
 * Single-method interface that reports a maximum count.
 */
package app.core;

public interface SizeProvider {
   int getMaxCount();
}
