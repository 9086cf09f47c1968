/*
 * Holds one shared instance of an otherwise empty class in INSTANCE.
 */
package app.core;

public final class DefaultInstance {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
