/*
 * Single-method interface declaring a no-argument close operation with no result.
 */
package app.core;

public interface ResourceCloser {
    void close();
}
