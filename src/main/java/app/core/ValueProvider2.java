/*
 * A single method that yields an untyped value for the caller to cast.
 */
package app.core;

public interface ValueProvider2 {
    Object getValue();
}
