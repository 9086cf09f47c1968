/*
 * Provides a shared INSTANCE of a class with no fields or behavior.
 */
package app.core;

public final class InstanceHolder2 {
    public static final InstanceHolder2 INSTANCE = new InstanceHolder2();

}
