/*
 * Stateless class whose one shared instance is held in INSTANCE.
 */
package app.core;

public final class EmptyHolder2 {
    public static final EmptyHolder2 INSTANCE = new EmptyHolder2();
}
