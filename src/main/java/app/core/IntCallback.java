/*
 * Single-method callback taking one int, so a lambda can implement it.
 */
package app.core;

public interface IntCallback {

  void accept(int value);
}
