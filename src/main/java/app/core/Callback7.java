/*
 * Defines a callback that runs an action and exposes an Object result.
 */
package app.core;

public interface Callback7 {
    Object getResult();

    void run();
}
