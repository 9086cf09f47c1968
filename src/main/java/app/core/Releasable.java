/*
 * Declares one release() method for objects that their owners release explicitly.
 */
package app.core;

public interface Releasable {
    void release();
}
