/*
 * Stateless class with one shared instance reachable through INSTANCE.
 */
package app.core;

public final class EmptyHolder3 {
    public static final EmptyHolder3 INSTANCE = new EmptyHolder3();
}
