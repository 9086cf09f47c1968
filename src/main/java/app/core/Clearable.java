/*
 * Declares a single no-argument, no-result method, clear(), for implementing types to supply.
 */
package app.core;

public interface Clearable {
    void clear();
}
