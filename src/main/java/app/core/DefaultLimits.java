/*
 * Exposes one shared OkHttpTransportImpl built with the value 20.
 */
package app.core;

public final class DefaultLimits {

    public static final OkHttpTransportImpl defaultLimit = new OkHttpTransportImpl(20);
}
