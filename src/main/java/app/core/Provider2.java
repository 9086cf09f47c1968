/*
 * Single-method supplier whose get returns an untyped value.
 */
package app.core;

public interface Provider2 {
    Object get();
}
