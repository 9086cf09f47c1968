/*
 * A stateless type with one shared instance, INSTANCE.
 */
package app.core;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
