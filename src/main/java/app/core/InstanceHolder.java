/*
 * Holds one eagerly created, stateless shared instance of this class.
 */
package app.core;

public final class InstanceHolder {

    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
