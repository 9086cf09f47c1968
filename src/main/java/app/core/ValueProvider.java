/*
 * Single-method source that turns a raw value, a string and an int into a result object.
 */
package app.core;

public interface ValueProvider {
    Object provide(RawValue rawValue, String str, int i);
}
