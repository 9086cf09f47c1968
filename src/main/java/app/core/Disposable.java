/*
 * Declares a single no-argument dispose operation for implementers to define.
 */
package app.core;

public interface Disposable {
    void dispose();
}
