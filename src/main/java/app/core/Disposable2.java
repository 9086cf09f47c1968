/*
 * Single-method interface for objects that can be disposed on demand.
 */
package app.core;

public interface Disposable2 {
    void dispose();
}
