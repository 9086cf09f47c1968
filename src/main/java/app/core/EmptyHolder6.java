/*
 * Holds one shared instance with no state or behavior.
 */
package app.core;

public final class EmptyHolder6 {
    public static final EmptyHolder6 INSTANCE = new EmptyHolder6();
}
