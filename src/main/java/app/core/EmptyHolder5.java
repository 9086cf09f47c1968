/*
 * A stateless class exposed as a single shared instance.
 */
package app.core;

public final class EmptyHolder5 {
    public static final EmptyHolder5 INSTANCE = new EmptyHolder5();
}
