/*
 * Exposes a single name string through getName2.
 */
package app.core;

public interface Named {
    String getName2();
}
