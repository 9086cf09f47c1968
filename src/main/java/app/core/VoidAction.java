/*
 * Declares one callback that takes no arguments and returns no result, so a lambda can implement
 * it.
 */
package app.core;

public interface VoidAction {
    void run();
}
